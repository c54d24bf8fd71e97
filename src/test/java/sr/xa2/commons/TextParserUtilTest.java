package sr.xa2.commons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class TextParserUtilTest {

	@Test
	void expandsNestedPlaceholders() {
		TextParserUtil parser = new TextParserUtil(Collections.singletonMap("name", "World"));
		parser.addProperty("greeting", "Hello ${name}");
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
			assertEquals("own", parser.parse("${parser.test.key}"));
			assertEquals(System.getenv("PATH"), parser.parse("${PATH}"));
			assertEquals("a  b", parser.parse("a ${no.such.placeholder} b"));
		} finally {
			System.clearProperty("parser.test.key");
		}
	}
}
