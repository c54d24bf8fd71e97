package sr.xa2.commons.ws.metro;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPBinding;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpsServer;

import sr.xa2.commons.ws.Echo;

class HttpsConfiguratorTest {

	static final File STORE = new File("target/https-test.p12");
	static final String PASSWORD = "secret";
	static String address;

	/** Makes a self-signed certificate for 127.0.0.1 with keytool and serves the echo service with it. */
	@BeforeAll
	static void publish() throws Exception {
		// Removes a store left by an earlier run, since keytool refuses to add an alias that
		// already exists.
		STORE.delete();
		Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
				"-alias", "server", "-keyalg", "RSA", "-dname", "CN=server", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
				"-storetype", "PKCS12", "-keystore", STORE.getPath(), "-storepass", PASSWORD).inheritIO().start();
		assertEquals(0, keytool.waitFor());
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(new FileInputStream(STORE), PASSWORD.toCharArray());
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, PASSWORD.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		// The server only presents its key, so it needs no trust managers.
		ssl.init(keys.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Written fully qualified because the tested class in this package has the same simple
		// name.
		server.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(ssl));
		address = Echo.publish(server);
	}

	/** Calls echo on the host through a dispatcher that the configurator has configured. */
	static String call(HttpsConfigurator configurator, String host) throws Exception {
		Service service = Service.create(Echo.SERVICE);
		// Replacing the host lets the same service be reached by a name the certificate does not
		// list.
		service.addPort(Echo.PORT, SOAPBinding.SOAP11HTTP_BINDING, address.replace("127.0.0.1", host));
		Dispatch<javax.xml.transform.Source> dispatch = service.createDispatch(Echo.PORT, javax.xml.transform.Source.class, Service.Mode.PAYLOAD);
		configurator.configure(dispatch);
		DOMResult result = new DOMResult();
		TransformerFactory.newInstance().newTransformer().transform(dispatch.invoke(new StreamSource(new StringReader(
				"<e:echo xmlns:e='" + Echo.NS + "'><arg0>tls</arg0></e:echo>"))), result);
		return result.getNode().getFirstChild().getTextContent();
	}

	static String refusal(HttpsConfigurator configurator, String host) {
		return assertThrows(WebServiceException.class, () -> call(configurator, host)).getMessage();
	}

	static HttpsConfigurator withStore() {
		// The keystore that holds the server's self-signed certificate also serves as the trust
		// store.
		HttpsConfigurator configurator = new HttpsConfigurator(STORE.getPath());
		configurator.setTrustStoreType("PKCS12");
		configurator.setTrustStorePass(PASSWORD);
		return configurator;
	}

	@Test
	void trustStoreAndHostNameCheck() throws Exception {
		assertEquals("echo:tls", call(withStore(), "127.0.0.1"));
		// The refusal message names the host that failed the check.
		assertTrue(refusal(withStore(), "localhost").contains("localhost"));
		HttpsConfigurator configurator = withStore();
		configurator.setDisableCNCheck(true);
		assertEquals("echo:tls", call(configurator, "localhost"));
	}

	@Test
	void trustAll() throws Exception {
		HttpsConfigurator configurator = new HttpsConfigurator();
		// Trust-all is paired with the disabled host name check, because the call goes to
		// localhost, which the certificate does not name.
		configurator.setTrustAllEnabled(true);
		configurator.setDisableCNCheck(true);
		assertEquals("echo:tls", call(configurator, "localhost"));
	}

	@Test
	void platformDefaultTrust() throws Exception {
		// The platform default trust does not know the self-signed certificate, so the PKIX path
		// check fails.
		assertTrue(refusal(new HttpsConfigurator(), "127.0.0.1").contains("PKIX"));
		// With these properties naming the store, a configurator without a store of its own trusts
		// the server.
		System.setProperty("javax.net.ssl.trustStore", STORE.getAbsolutePath());
		System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
		try {
			assertEquals("echo:tls", call(new HttpsConfigurator(), "127.0.0.1"));
		} finally {
			System.clearProperty("javax.net.ssl.trustStore");
			System.clearProperty("javax.net.ssl.trustStorePassword");
		}
	}

	@Test
	void configurationErrors() {
		Exception ex = assertThrows(RuntimeException.class, () -> call(new HttpsConfigurator("nope.p12"), "127.0.0.1"));
		// A missing store is looked up like a WSDL location, since the cause carries that lookup's
		// message.
		assertEquals("Can not find specified WSDL 'nope.p12'", ex.getCause().getMessage());
		// configure accepts only a web service proxy.
		ex = assertThrows(RuntimeException.class, () -> new HttpsConfigurator().configure("not a proxy"));
		assertEquals("Input parameter must be a web service proxy", ex.getMessage());
	}
}
