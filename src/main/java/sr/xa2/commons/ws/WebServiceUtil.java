package sr.xa2.commons.ws;

import java.lang.annotation.Annotation;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.commons.lang3.Validate;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * JAX WS Utilities.<br>
 * 
 * <ul>
 * <li>Get {@link WebService} annotation information</li>
 * <li>Get a client endpoint from a {@link BindingProvider}</li>
 * <li>Set a client username and password in a {@link BindingProvider}</li>
 * <li>Get a WebMethod name from a {@link Throwable}</li>
 * <li>Replace the current endpoint in a {@link BindingProvider}</li>
 * </ul>
 */
public class WebServiceUtil {

	final static Log logger = LogFactory.getLog(WebServiceUtil.class);

	public static final String EMPTY = "";
	public static final String WS_NAME = "name";
	public static final String WS_TARGET_NAMESPACE = "targetNamespace";
	public static final String WS_SERVICENAME = "serviceName";
	public static final String WS_ENDPOINT_INTERFACE = "endpointInterface";
	public static final String WS_PORTNAME = "portName";

	private WebServiceUtil() {
	}

	/**
	 * Retrieves the name of the current endpoint
	 * 
	 * @param service
	 *            the service instance
	 * @return the endpoint
	 */
	public static String getEndpointAddress(BindingProvider service) {
		// This returns null when no address is stored under the key. It fails with
		// ClassCastException if a value that is not a String was stored.
		return (String) service.getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY);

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
		// notBlank rejects null, "" and whitespace-only names.
		Validate.notBlank(userName, "Invalid parameter 'String userName'");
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
		Validate.notBlank(password, "Invalid parameter 'String password'");
		service.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
	}

	/**
	 * Sets the endpoint used by the client (this can be updated at any time)
	 * 
	 * @param service
	 *            the service instance
	 * @param address
	 *            the new endpoint address
	 */
	public static void setEndpointAddress(BindingProvider service, String address) {
		// The new address applies to requests sent after this call through the same
		// BindingProvider.
		Validate.notBlank(address, "Invalid parameter 'String address'");
		service.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
	}

	/**
	 * Returns WebService Annotations ('name', 'targetNamespace', 'serviceName', 'portName', 'endpointInterface')
	 * 
	 * @param clazz
	 *            Class to extract the info
	 * @return the annotation info
	 */
	public static Map<String, String> getWebServiceAnnotations(Class<?> clazz) {
		// A null class gets the same immutable empty map as a class without WebService. Callers
		// must not add to the result.
		if (clazz == null) {
			return Collections.emptyMap();
		}

		// Get WebService Annotation
		Annotation[] values = clazz.getAnnotations();
		for (Annotation item : values) {
			if (item instanceof WebService) {
				// Elements that are not set in the annotation take their default "", so every key
				// is present and no value is null.
				Map<String, String> map = new HashMap<String, String>();

				map.put(WS_NAME, ((WebService) item).name());
				map.put(WS_TARGET_NAMESPACE, ((WebService) item).targetNamespace());
				map.put(WS_SERVICENAME, ((WebService) item).serviceName());
				map.put(WS_PORTNAME, ((WebService) item).portName());
				map.put(WS_ENDPOINT_INTERFACE, ((WebService) item).endpointInterface());

				if (logger.isDebugEnabled()) {
					logger.debug(String.format("Annotations for class '%s' are %s", clazz.getName(), String.valueOf(map)));
				}

				return map;
			}
		}

		// Empty information, return nothing
		return Collections.emptyMap();
	}

	/**
	 * Returns the WebService Namespace
	 * 
	 * @param clazz
	 *            Class to extract the info
	 * @return the Qualified name
	 */
	public static QName getWebServiceNamespace(Class<?> clazz) {
		Map<String, String> values = getWebServiceAnnotations(clazz);

		// A null return means the class is null or has no WebService annotation.
		if (values.isEmpty()) {
			return null;
		}

		String targetNS = values.get(WS_TARGET_NAMESPACE);
		String serviceName = values.get(WS_SERVICENAME);

		targetNS = targetNS != null ? targetNS : "";
		serviceName = serviceName != null ? serviceName : "";

		// For example, targetNamespace "urn:acme" and serviceName "Orders" give the QName
		// {urn:acme}Orders.
		return new QName(targetNS, serviceName);
	}
	
	/**
	 * Returns the current WebService Operation
	 * @param ex Throwable to extract operation information
	 * @return return the current operation info
	 */
	public static String getWebServiceOperation(Throwable ex) {
		// A null throwable yields "" rather than null.
		if (ex == null) {
			return EMPTY;
		}
		
		StackTraceElement[] elem = ex.getStackTrace();
		
		// The JVM may record no frames for a throwable, so an empty trace yields "".
		if (elem != null && elem.length >= 1) {
			// This is the top frame, meaning the method where the throwable was created. That is
			// not necessarily the web method.
			return elem[0].getMethodName();			
		}
		
		return EMPTY;
	}
	
	/**
	 * Returns the current WebService Host Name
	 * 
	 * @return the host name and address, or an empty string if unknown
	 */
	public static String getHostName() {
		try {
			InetAddress localhost = InetAddress.getLocalHost();

			return String.format("%s (%s)", localhost.getHostName(), localhost.getHostAddress());
		} catch (UnknownHostException ex) {
			// A failed lookup is logged and "" is returned; the exception is not thrown to the
			// caller.
			logger.error(ex.getMessage());
		}

		return EMPTY;
	}
	
	/**
	 * Retrieves the Container ID from the 'endpointInterface' system property
	 * @return the ID
	 */
	public static String getContainerId() {
		// This reads a system property literally named "endpointInterface" and returns "" when it
		// is unset.
		return System.getProperty("endpointInterface", EMPTY);
	}

}
