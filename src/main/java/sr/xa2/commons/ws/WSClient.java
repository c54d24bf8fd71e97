package sr.xa2.commons.ws;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.Source;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;

import org.apache.commons.lang3.Validate;

/**
 * Wraps a JAX-WS client to provide a defined contract with other methods<br>
 * 
 * @param <E>
 *            The JAXWS Class
 * @param <P>
 *            The JAXWS Port Interface
 */
public abstract class WSClient<E extends Service, P> {

	private String endpoint;

	protected E service;
	protected P port;

	/**
	 * Initializes a new object
	 */
	protected WSClient() {
	}

	/**
	 * Whether or not to use "https"
	 */
	public boolean isSecure() {
		return endpoint != null && endpoint.startsWith("https");
	}

	/**
	 * Returns the endpoint
	 */
	public String getEndpoint() {
		return this.endpoint;
	}

	/**
	 * Sets the endpoint
	 */
	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	/**
	 * Returns The SOAPMessage dispatcher
	 */
	public Dispatch<SOAPMessage> getSoapDispatcher() {
		// This needs service to be set by the subclass. MESSAGE mode works with the whole SOAP
		// envelope.
		return this.service.createDispatch(getPortName(), SOAPMessage.class, Service.Mode.MESSAGE);
	}

	/**
	 * Returns The Payload dispatcher
	 * 
	 * @return dispatcher
	 */
	public Dispatch<Source> getPayloadDispatcher() {
		// PAYLOAD mode works with the body content only. The envelope and headers are built by the
		// runtime.
		return this.service.createDispatch(getPortName(), Source.class, Service.Mode.PAYLOAD);
	}

	/**
	 * Sets Username and Password
	 * 
	 * @param userName
	 *            User Name
	 * @param password
	 *            password
	 */
	public void setUsernameAndPassword(String userName, String password) {
		// The port must be set and must implement BindingProvider, or this call fails. The
		// username is stored before the password is validated, so an invalid password leaves only
		// the username set.
		setUsername((BindingProvider) this.getServicePort(), userName);
		setPassword((BindingProvider) this.getServicePort(), password);
	}

	/**
	 * Sets the Username for a Request
	 * 
	 * @param service
	 *            the {@link BindingProvider} for a JAX-WS Service
	 * @param userName
	 *            User Name
	 */
	public static void setUsername(BindingProvider service, String userName) {
		// notEmpty rejects null and "" but accepts whitespace-only values.
		// WebServiceUtil.setUsername rejects those as well.
		Validate.notEmpty(userName, "Invalid parameter 'String userName'");
		service.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, userName);
	}

	/**
	 * Sets the Password for a Request
	 * 
	 * @param service
	 *            the {@link BindingProvider} for a JAX-WS Service
	 * @param password
	 *            password
	 */
	public static void setPassword(BindingProvider service, String password) {
		Validate.notEmpty(password, "Invalid parameter 'String password'");
		service.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
	}

	/**
	 * Returns the PortName
	 * 
	 * @return QName
	 */
	public abstract QName getPortName();

	/**
	 * Returns the JAXWS Service instance
	 */
	public E getServiceClass() {
		return this.service;
	}

	/**
	 * Returns the service Port
	 */
	public P getServicePort() {
		return this.port;
	}

	/**
	 * Gets the WSDL Location, looked up as a file, then in the class path, then as a URL<br>
	 * <i>Example: my-ws.wsdl, /tmp/my-ws.wsdl, http://my-server.example/my-ws.wsdl </i>
	 * 
	 * @param wsdl
	 *            the WSDL location
	 * @return the WSDL URL
	 * @throws Exception
	 */
	protected static URL getWsdlLocation(String wsdl) throws Exception {
		// A null or empty location fails here with an exception.
		Validate.notEmpty(wsdl, "Invalid parameter 'String wsdlLocation'. A WSDL Location must be specified");

		// if wsdl is an existing file, convert and use
		File file = new File(wsdl);
		if (file.isFile() && file.exists()) {
			return file.toURI().toURL();
		}

		// using classloader
		URL url = WSClient.class.getClassLoader().getResource(wsdl);

		if (url != null) {
			return url;
		}

		// convert to url
		try {
			return new URL(wsdl);
		} catch (MalformedURLException ex) {
		}

		// neither a file, a class-path resource nor a URL: an error
		Validate.isTrue(url != null, String.format("Can not find specified WSDL '%s'", wsdl));

		return url;
	}

	/**
	 * Whether or not a string is null or empty
	 * 
	 * @param value
	 *            the string to check
	 * @return <code>true</code> if null or blank, <code>false</code> otherwise
	 */
	protected boolean isEmpty(String value) {
		// Whitespace-only strings count as empty.
		return value == null || value.trim().length() == 0;
	}

	/**
	 * Whether or not an object is null, if is null generate a {@link IllegalArgumentException}
	 * 
	 * @param value
	 *            the object to check null
	 * @param message
	 *            the exception message
	 */
	protected void checkNotNull(final Object value, final String message) {
		// A null value causes an IllegalArgumentException that carries the given message.
		Validate.isTrue(value != null, message);
	}

}
