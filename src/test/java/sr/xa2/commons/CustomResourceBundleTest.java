/*
 * Checks that CustomResourceBundle formats messages from the messages bundle with arguments and
 * handles unknown keys.
 */
package sr.xa2.commons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;

class CustomResourceBundleTest {

	CustomResourceBundle bundle = new CustomResourceBundle("messages");

	@Test
	void formatsMessages() {
		assertEquals("Hello Ann, you have 3 new messages", bundle.format("greeting", "Ann", 3));
	}

	@Test
	void missingKey() {
		// format gives a fallback text for a missing key, while getString throws.
		assertEquals("Can not find text for key 'no.such.key'", bundle.format("no.such.key"));
		assertThrows(MissingResourceException.class, () -> bundle.getString("no.such.key"));
	}
}
