/*
 * Calls the Echo service through a port whose handler chain holds only a LoggingHandler, and
 * inspects what gets printed. The static flags DEBUG_ENABLED and USE_LOG4J_LOGGER decide whether
 * normal messages are shown and where the output goes. The port and the flags are shared by all
 * tests, so defaults resets both flags after each test.
 */
package sr.xa2.commons.ws.handler;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.soap.SOAPFaultException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import sr.xa2.commons.logging.JmeterLoggerTest;
import sr.xa2.commons.ws.Echo;

class LoggingHandlerTest {

	static Echo.Port port;

	@BeforeAll
	static void publish() throws Exception {
		String address = Echo.publish(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
		port = Service.create(new URL(address + "?wsdl"), Echo.SERVICE).getPort(Echo.PORT, Echo.Port.class);
		((BindingProvider) port).getBinding().setHandlerChain(Collections.<Handler>singletonList(new LoggingHandler()));
	}

	@AfterEach
	void defaults() {
		LoggingHandler.DEBUG_ENABLED = false;
		LoggingHandler.USE_LOG4J_LOGGER = false;
	}

	/** Calls echo and returns what was written to System.out meanwhile. */
	static String printed(String text) {
		// A SOAP fault is expected only for empty text, which Echo rejects; any other text must
		// come back with the echo: prefix.
		return JmeterLoggerTest.captured(() -> {
			try {
				assertEquals("echo:" + text, port.echo(text));
			} catch (SOAPFaultException ex) {
				assertTrue(text.isEmpty(), ex.getMessage());
			}
		});
	}

	@Test
	void printsBothEnvelopesInDebug() {
		LoggingHandler.DEBUG_ENABLED = true;
		String out = printed("hi");
		String outbound = "*********** Outbound Soap Message **************";
		String inbound = "*********** Inbound-Soap Message **************";
		assertTrue(out.contains(outbound) && out.contains(inbound) && out.indexOf(outbound) < out.indexOf(inbound), out);
		// Envelopes are indented two spaces per level, so the echo element at the third level has
		// four.
		assertTrue(out.contains("\n    <ns2:echo xmlns:ns2=\"urn:test:echo\">\n      <arg0>hi</arg0>"), out);
		assertTrue(out.contains("<return>echo:hi</return>\n    </ns2:echoResponse>\n  </S:Body>\n</S:Envelope>\n****************************"), out);
	}

	@Test
	void printsFaultsAlwaysAndMessagesOnlyInDebug() {
		// Without debug a normal call prints nothing, while a fault is printed and comes first in
		// the output.
		assertEquals("", printed("quiet"));
		String out = printed("");
		assertTrue(out.startsWith("*********** Soap Fault **************"), out);
		assertTrue(out.contains("<faultstring>empty text</faultstring>"), out);
	}

	@Test
	void writesToLogInsteadOfConsole() {
		LoggingHandler.DEBUG_ENABLED = true;
		LoggingHandler.USE_LOG4J_LOGGER = true;
		String out = printed("logged");
		assertFalse(out.contains("Outbound Soap Message"), out);
		// With the logger flag set, the envelope goes through the class's logger at INFO, which
		// the test setup writes to System.out, instead of through the banner lines.
		assertTrue(out.contains("INFO " + LoggingHandler.class.getName()) && out.contains("<arg0>logged</arg0>"), out);
	}
}
