/*
 * Tests WSClient and WebServiceUtil against the Echo service published on a free local port. One
 * client is built once for all tests and calls through the typed port and through SOAP-message and
 * payload dispatchers; the other tests cover credentials, WSDL lookup and the WebServiceUtil
 * helpers.
 */
package sr.xa2.commons.ws;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class WSClientTest {

	/**
	 * Payload of an echo request with %s as the argument, used bare by the payload dispatcher and
	 * inside an envelope by the SOAP dispatcher.
	 */
	static final String REQUEST = "<e:echo xmlns:e='" + Echo.NS + "'><arg0>%s</arg0></e:echo>";

	/** A client as callers write it: service and port from the WSDL at the endpoint. */
	static class EchoClient extends WSClient<Service, Echo.Port> {
		EchoClient(String endpoint) throws Exception {
			setEndpoint(endpoint);
			service = Service.create(getWsdlLocation(endpoint + "?wsdl"), Echo.SERVICE);
			port = service.getPort(getPortName(), Echo.Port.class);
		}

		@Override
		public QName getPortName() {
			return Echo.PORT;
		}
	}

	static String address;
	static EchoClient client;

	@BeforeAll
	static void publish() throws Exception {
		// Port 0 takes a free port; publish starts the server and returns its http URL.
		address = Echo.publish(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
		client = new EchoClient(address);
	}

	@Test
	void callsThroughPortAndDispatchers() throws Exception {
		assertFalse(client.isSecure());
		assertEquals("echo:port", client.getServicePort().echo("port"));

		String envelope = "<S:Envelope xmlns:S='http://schemas.xmlsoap.org/soap/envelope/'><S:Body>" + String.format(REQUEST, "soap")
				+ "</S:Body></S:Envelope>";
		SOAPMessage request = MessageFactory.newInstance().createMessage(null, new ByteArrayInputStream(envelope.getBytes("UTF-8")));
		// The body's text content is just the returned text, because the response holds only the
		// return element.
		assertEquals("echo:soap", client.getSoapDispatcher().invoke(request).getSOAPBody().getTextContent());

		Source answer = client.getPayloadDispatcher().invoke(new StreamSource(new StringReader(String.format(REQUEST, "payload"))));
		DOMResult result = new DOMResult();
		TransformerFactory.newInstance().newTransformer().transform(answer, result);
		// The DOM document's first child is the response element, whose text is the returned
		// value.
		assertEquals("echo:payload", result.getNode().getFirstChild().getTextContent());
	}

	@Test
	void credentialsOnRequestContext() {
		BindingProvider port = (BindingProvider) client.getServicePort();
		client.setUsernameAndPassword("user", "pass");
		assertEquals("user", port.getRequestContext().get(BindingProvider.USERNAME_PROPERTY));
		assertEquals("pass", port.getRequestContext().get(BindingProvider.PASSWORD_PROPERTY));
		// Empty names and passwords are rejected, and the WebServiceUtil setters also reject a
		// blank of one space.
		assertThrows(IllegalArgumentException.class, () -> client.setUsernameAndPassword("", "pass"));
		assertThrows(IllegalArgumentException.class, () -> WSClient.setPassword(port, ""));
		assertThrows(IllegalArgumentException.class, () -> WebServiceUtil.setUsername(port, " "));
		assertThrows(IllegalArgumentException.class, () -> WebServiceUtil.setPassword(port, " "));
	}

	@Test
	void wsdlLocationLookup() throws Exception {
		File file = new File("pom.xml");
		// A path that exists as a file gives its file URL; otherwise a classpath resource gives
		// the resource URL; neither gives IllegalArgumentException with the name in the message.
		assertEquals(file.toURI().toURL(), WSClient.getWsdlLocation("pom.xml"));
		assertEquals(getClass().getClassLoader().getResource("messages.properties"), WSClient.getWsdlLocation("messages.properties"));
		Exception ex = assertThrows(IllegalArgumentException.class, () -> WSClient.getWsdlLocation("nope.wsdl"));
		assertEquals("Can not find specified WSDL 'nope.wsdl'", ex.getMessage());
	}

	@Test
	void webServiceUtilHelpers() throws Exception {
		// Uses a client of its own, so that changing its endpoint leaves the shared client
		// untouched.
		BindingProvider port = (BindingProvider) new EchoClient(address).getServicePort();
		assertEquals(address, WebServiceUtil.getEndpointAddress(port));
		WebServiceUtil.setEndpointAddress(port, address.replace("echo", "none"));
		// No service sits behind the moved address, so the call fails.
		assertThrows(RuntimeException.class, () -> ((Echo.Port) port).echo("lost"));

		Map<String, String> annotation = WebServiceUtil.getWebServiceAnnotations(Echo.class);
		assertEquals("EchoPort", annotation.get(WebServiceUtil.WS_PORTNAME));
		// Attributes not set on the annotation appear with an empty value.
		assertEquals("", annotation.get(WebServiceUtil.WS_ENDPOINT_INTERFACE));
		// The namespace is the service QName built from targetNamespace and serviceName; a class
		// without the annotation gives null.
		assertEquals(Echo.SERVICE, WebServiceUtil.getWebServiceNamespace(Echo.class));
		assertNull(WebServiceUtil.getWebServiceNamespace(String.class));

		// The operation is the name of the method in which the exception was created.
		assertEquals("webServiceUtilHelpers", WebServiceUtil.getWebServiceOperation(new Exception()));
		assertEquals("", WebServiceUtil.getWebServiceOperation(null));
		assertTrue(WebServiceUtil.getHostName().matches(".+ \\(.+\\)"));
		// getContainerId reads the system property endpointInterface, which is cleared again
		// afterwards.
		System.setProperty("endpointInterface", "container-1");
		assertEquals("container-1", WebServiceUtil.getContainerId());
		System.clearProperty("endpointInterface");
	}
}
