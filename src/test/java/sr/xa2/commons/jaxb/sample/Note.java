package sr.xa2.commons.jaxb.sample;

/**
 * Test-own JAXB value class.
 */
public class Note {
	public String text;
}
