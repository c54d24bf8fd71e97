package sr.xa2.commons;

import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Collection of useful methods operating with XML.
 */
public final class XMLUtils {

	private XMLUtils() {
	}

	/**
	 * Writes the node as indented XML, without an XML declaration.
	 * 
	 * @param node
	 *            the node to write
	 * @param out
	 *            the target stream
	 * @param indent
	 *            the number of spaces per level
	 * @throws Exception
	 */
	public static void writeTo(Node node, OutputStream out, int indent) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(indent));
		transformer.transform(new DOMSource(node), new StreamResult(out));
	}
}
