/*
 * Tests TextParserUtil's ${...} expansion: nested placeholders, lookup order and placeholders that
 * refer to themselves.
 */
package sr.xa2.commons;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class TextParserUtilTest {

	@Test
	void expandsNestedPlaceholders() {
		TextParserUtil parser = new TextParserUtil(Collections.singletonMap("name", "World"));
		parser.addProperty("greeting", "Hello ${name}");
		// greeting expands to text that itself holds ${name}, which is expanded in turn.
		assertEquals("Hello World!", parser.parse("${greeting}!"));
		assertEquals("", parser.parse(null));
	}

	@Test
	void propertiesThenSystemPropertiesThenEnvironment() {
		TextParserUtil parser = new TextParserUtil();
		System.setProperty("parser.test.key", "system");
		try {
			assertEquals("system", parser.parse("${parser.test.key}"));
			parser.addProperty("parser.test.key", "own");
			// An own property wins over a system property with the same key; environment variables
			// come after both.
			assertEquals("own", parser.parse("${parser.test.key}"));
			assertEquals(System.getenv("PATH"), parser.parse("${PATH}"));
			// An unknown placeholder is replaced by nothing, which leaves both spaces.
			assertEquals("a  b", parser.parse("a ${no.such.placeholder} b"));
		} finally {
			System.clearProperty("parser.test.key");
		}
	}

	@Test
	void placeholdersReferringToThemselvesEnd() {
		TextParserUtil parser = new TextParserUtil();
		parser.addProperty("a", "${b}");
		parser.addProperty("b", "${a}");
		parser.addProperty("path", "${path}/bin");
		// Guards against endless expansion: the block is aborted after ten seconds.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			assertTrue(parser.parse("${a}").matches("\\$\\{[ab]\\}"));
			assertTrue(parser.parse("${path}").startsWith("${path}/bin/bin"));
		});
	}
}
