/*
 * Checks ExceptionHelper's cause-chain lookups on a three-level chain of RuntimeException,
 * IllegalStateException and IOException.
 */
package sr.xa2.commons;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class ExceptionHelperTest {

	IOException root = new IOException("disk");
	RuntimeException top = new RuntimeException(new IllegalStateException(root));

	@Test
	void findsExceptionInWholeChain() {
		// getException searches the whole chain and returns the very instance found.
		assertSame(root, ExceptionHelper.getException(IOException.class, top));
		assertNull(ExceptionHelper.getException(SQLException.class, top));
	}

	@Test
	void isInstanceOfLooksAtTopAndDirectCause() {
		assertTrue(ExceptionHelper.isInstanceOf(RuntimeException.class, top));
		assertTrue(ExceptionHelper.isInstanceOf(IllegalStateException.class, top));
		// isInstanceOf looks only at the top and its direct cause, so the IOException two levels
		// down is not found.
		assertFalse(ExceptionHelper.isInstanceOf(IOException.class, top));
		assertFalse(ExceptionHelper.isInstanceOf(IOException.class, null));
	}
}
