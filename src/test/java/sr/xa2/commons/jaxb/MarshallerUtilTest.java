/*
 * Round-trips the test-own Note element through MarshallerUtil and checks that a DOCTYPE with an
 * internal entity is rejected.
 */
package sr.xa2.commons.jaxb;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import org.junit.jupiter.api.Test;

import sr.xa2.commons.jaxb.sample.Note;
import sr.xa2.commons.jaxb.sample.ObjectFactory;

class MarshallerUtilTest {

	static final String PACKAGE = Note.class.getPackage().getName();

	@Test
	void marshalsAndUnmarshals() throws Exception {
		Note note = new Note();
		note.text = "Grüße";
		String xml = MarshallerUtil.marshall(new ObjectFactory().createNote(note));
		// The output declares UTF-8 and indents child elements by four spaces.
		assertTrue(xml.contains("encoding=\"UTF-8\"") && xml.contains("\n    <text>Grüße</text>"), xml);
		// unmarshall takes the package name of the JAXB classes and returns the element together
		// with its QName.
		JAXBElement<?> read = MarshallerUtil.unmarshall(PACKAGE, new ByteArrayInputStream(xml.getBytes("UTF-8")));
		assertEquals(ObjectFactory.NOTE, read.getName());
		assertEquals("Grüße", ((Note) read.getValue()).text);
	}

	@Test
	void doesNotExpandDoctypeEntities() {
		String xml = "<!DOCTYPE n [<!ENTITY x \"expanded\">]><n:note xmlns:n=\"urn:test:note\"><text>&x;</text></n:note>";
		// Unmarshalling fails with JAXBException instead of expanding the entity x.
		assertThrows(JAXBException.class, () -> MarshallerUtil.unmarshall(PACKAGE, new ByteArrayInputStream(xml.getBytes())));
	}
}
