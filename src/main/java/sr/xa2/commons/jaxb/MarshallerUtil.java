/*
 * Converts JAXB elements to indented XML text and reads XML streams back into JAXB elements. Each
 * call builds a new JAXBContext for the given context path.
 */
package sr.xa2.commons.jaxb;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class MarshallerUtil {

	static final String UTF8_CHARSET = "UTF-8";

	public static <E> String marshall(String contextPath, JAXBElement<E> elem) throws Exception {
		JAXBContext ctx = JAXBContext.newInstance(contextPath);
		Marshaller marshaller = ctx.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		marshaller.marshal(elem, stream);
		// Decodes the bytes as UTF-8, which matches the marshaller's default output encoding.
		return stream.toString(UTF8_CHARSET);
	}

	public static <E> String marshall(JAXBElement<E> elem) throws Exception {
		// Uses the package of the element's value class as the context path, so that package must
		// hold the JAXB bindings, such as an ObjectFactory or a jaxb.index.
		return marshall(elem.getValue().getClass().getPackage().getName(), elem);
	}

	public static JAXBElement<?> unmarshall(String contextPath, InputStream stream) throws JAXBException {
		JAXBContext ctx = JAXBContext.newInstance(contextPath);
		Unmarshaller unmarshaller = ctx.createUnmarshaller();
		// DTDs and external entities are not resolved
		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		try {
			XMLStreamReader reader = inputFactory.createXMLStreamReader(stream);
			// The root element must be bound as a JAXBElement, otherwise this cast throws
			// ClassCastException.
			return (JAXBElement<?>) unmarshaller.unmarshal(reader);
		} catch (XMLStreamException e) {
			// Wraps reader failures in a JAXBException, so callers deal with one exception type.
			throw new JAXBException(e);
		}
	}

}
