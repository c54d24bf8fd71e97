package sr.xa2.commons.ws;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

/**
 * Test-own echo web service: the server that the web service tests call on 127.0.0.1.
 */
@WebService(name = "Echo", targetNamespace = Echo.NS, serviceName = "EchoService", portName = "EchoPort")
public class Echo {
	public static final String NS = "urn:test:echo";
	public static final QName SERVICE = new QName(NS, "EchoService"), PORT = new QName(NS, "EchoPort");

	/** The operation: an empty text gives a SOAP fault. */
	public String echo(String text) {
		if (text.isEmpty()) {
			throw new IllegalArgumentException("empty text");
		}
		return "echo:" + text;
	}

	/** The client's view of the service. */
	@WebService(name = "Echo", targetNamespace = NS)
	public interface Port {
		String echo(String text);
	}

	/** Publishes the service at /echo of the server, starts it and returns its address. */
	public static String publish(HttpServer server) {
		Endpoint.create(new Echo()).publish(server.createContext("/echo"));
		server.start();
		return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort() + "/echo";
	}
}
