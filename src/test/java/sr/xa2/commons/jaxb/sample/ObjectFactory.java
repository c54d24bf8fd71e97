/*
 * Declares the note element in the urn:test:note namespace, so that a JAXB context built from this
 * package can map Note to and from that element.
 */
package sr.xa2.commons.jaxb.sample;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Test-own JAXB registry of the element note.
 */
@XmlRegistry
public class ObjectFactory {
	public static final QName NOTE = new QName("urn:test:note", "note");

	@XmlElementDecl(namespace = "urn:test:note", name = "note")
	public JAXBElement<Note> createNote(Note note) {
		return new JAXBElement<Note>(NOTE, Note.class, note);
	}
}
