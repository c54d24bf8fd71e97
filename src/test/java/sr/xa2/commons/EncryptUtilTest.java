/*
 * Tests EncryptUtil through its command line, run in a child JVM, and through its instance API
 * with matching and wrong keys.
 */
package sr.xa2.commons;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.jupiter.api.Test;

class EncryptUtilTest {

	/** Runs EncryptUtil's main in a child JVM, as main calls System.exit; returns "exit code:output". */
	static String run(String... args) throws Exception {
		// Uses the java binary of the running JVM and the compiled classes under target/classes,
		// so the main classes must be built first.
		List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", "target/classes", EncryptUtil.class.getName()));
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A").next().trim();
		// The output is read to its end before waitFor, so the child cannot block on a full pipe.
		return process.waitFor() + ":" + out;
	}

	@Test
	void commandsEncryptAndDecrypt() throws Exception {
		String encrypted = run("encrypt", "k1", "hello world");
		assertTrue(encrypted.matches("0:\\[[A-Za-z0-9+/]+=*\\]"), encrypted);
		// Strips the leading "0:[" and the trailing "]", e.g. "0:[aGk=]" gives "aGk=".
		String cipher = encrypted.substring(3, encrypted.length() - 1);
		assertEquals("0:hello world", run("decrypt", "k1", cipher));
		assertEquals("hello world", EncryptUtil.getInstance("k1").decrypt(cipher));
	}

	@Test
	void usageAndInvalidCommand() throws Exception {
		// Too few arguments print the usage line and exit 0; an unknown command exits 1.
		assertEquals("0:EncryptUtil <encrypt|decrypt> <secrete key> <text>", run("encrypt", "k1"));
		assertEquals("1:Invalid command: sign", run("sign", "k1", "text"));
	}

	@Test
	void wrongKeyFails() {
		String cipher = EncryptUtil.getInstance("right").encrypt("secret text");
		assertThrows(RuntimeException.class, () -> EncryptUtil.getInstance("wrong").decrypt(cipher));
	}
}
