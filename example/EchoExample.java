import java.net.InetSocketAddress;
import java.util.Collections;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;
import javax.xml.ws.handler.Handler;

import com.sun.net.httpserver.HttpServer;

import sr.xa2.commons.ws.WSClient;
import sr.xa2.commons.ws.handler.LoggingHandler;

/**
 * Example: publishes a tiny echo service on 127.0.0.1 (the part of the remote server) and calls it
 * through a WSClient with the LoggingHandler in its handler chain. Run it with
 * -Dsr.xa2.wsclient.debug=true to see both SOAP envelopes.
 */
public class EchoExample {

	static final String NS = "urn:example:echo";

	@WebService(targetNamespace = NS)
	public interface Echo {
		String echo(String text);
	}

	@WebService(name = "Echo", targetNamespace = NS, serviceName = "EchoService", portName = "EchoPort")
	public static class EchoImpl {
		public String echo(String text) {
			// Reverses the text and upper-cases it, e.g. "hello world" gives "DLROW OLLEH".
			return new StringBuilder(text).reverse().toString().toUpperCase();
		}
	}

	static class EchoClient extends WSClient<Service, Echo> {
		EchoClient(String endpoint) throws Exception {
			setEndpoint(endpoint);
			// The QName must match the targetNamespace and serviceName of EchoImpl, or the service
			// is not found in the WSDL.
			service = Service.create(getWsdlLocation(endpoint + "?wsdl"), new QName(NS, "EchoService"));
			port = service.getPort(getPortName(), Echo.class);
			((BindingProvider) port).getBinding().setHandlerChain(Collections.<Handler>singletonList(new LoggingHandler()));
		}

		public QName getPortName() {
			return new QName(NS, "EchoPort");
		}
	}

	public static void main(String[] args) throws Exception {
		String input = args.length > 0 ? args[0] : "hello world";
		// Port 0 lets the system pick a free port, which getAddress reads back when the client URL
		// is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		Endpoint endpoint = Endpoint.create(new EchoImpl());
		endpoint.publish(server.createContext("/echo"));
		server.start();
		try {
			EchoClient client = new EchoClient("http://127.0.0.1:" + server.getAddress().getPort() + "/echo");
			System.out.println("Answer: " + client.getServicePort().echo(input));
		} finally {
			endpoint.stop();
			server.stop(0);
		}
	}
}
