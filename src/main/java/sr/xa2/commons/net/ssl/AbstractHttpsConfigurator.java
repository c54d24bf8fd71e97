package sr.xa2.commons.net.ssl;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An abstract class to allows set TrustStore<br>
 */
public abstract class AbstractHttpsConfigurator {

	final static Log logger = LogFactory.getLog(AbstractHttpsConfigurator.class);

	static X509TrustManager[] TRUST_ALL_MANAGER = new X509TrustManager[] { new TrustAllX509TrustManager() };

	private String trustStoreFile;
	private String trustStorePass;
	private String trustStoreType;
	private boolean trustAllEnabled = false;

	/**
	 * Initializes a new object
	 */
	public AbstractHttpsConfigurator() {
		// The default comes from the platform's keystore type setting, typically "jks" or
		// "pkcs12", and can be replaced with setTrustStoreType.
		this.trustStoreType = KeyStore.getDefaultType();
		this.trustStorePass = null;
	}


	/**
	 * Returns TrustStore Availability
	 * 
	 * @return <code>true</code> if TrustStore Availability, <code>false</code> otherwise
	 */
	protected boolean hasTrustStore() {
		return StringUtils.isNotBlank(this.trustStoreFile);
	}

	/**
	 * Returns the configured trustManagers
	 * 
	 * @return an Array of TrustManager
	 * @throws Exception
	 */
	protected TrustManager[] getTrustManagers() throws Exception {
		// if TrustStore not available trust all or use the platform default
		if (!hasTrustStore()) {
			// With no trust store configured, trust-all accepts every certificate.
			if (isTrustAllEnabled()) {
				return TRUST_ALL_MANAGER;
			}
			// Without a trust store and without trust-all, null lets the SSLContext use the
			// platform's default trust store.
			return null;
		}
		
		URL tsURL = getResource(this.trustStoreFile);
		
		// The guard avoids the String.format call when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug(String.format("Truststore located in %s", tsURL.getPath()));
		}
		
		KeyStore keyStore = KeyStore.getInstance(this.trustStoreType);
		// A null password loads the store without checking its integrity. This is how a store that
		// has no password is read.
		try (InputStream in = tsURL.openStream()) {
			keyStore.load(in, this.trustStorePass != null ? this.trustStorePass.toCharArray() : null);
		}

		// creates the TrustManagerFactory
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// Only certificates in the configured store are trusted. The platform default trust store
		// is not added here.
		factory.init(keyStore);
		// returns the trust managers
		return factory.getTrustManagers();
	}
	
	/**
	 * The lookup order is: an existing file first, then a class-path resource, then a well-formed
	 * URL. A file therefore takes priority over a class-path resource with the same name.
	 */
	private URL getResource(String path) throws Exception {
		// if path is an existing file, convert and use
		File file = new File(path);
		if (file.isFile() && file.exists()) {
			return file.toURI().toURL();
		}

		// using classloader
		URL url = getClass().getClassLoader().getResource(path);

		if (url != null) {
			return url;
		}

		// convert to url
		try {
			// A MalformedURLException is ignored here, so a plain name that matched nothing falls
			// through to the code below.
			return new URL(path);
		} catch (MalformedURLException ex) {
		}

		// neither a file, a class-path resource nor a URL: an error
		Validate.isTrue(url != null, String.format("Can not find specified WSDL '%s'", path));
		
		return url;
	}
	
	/**
	 * Whether or not to trust any https server when no trust store is set
	 */
	public boolean isTrustAllEnabled() {
		return trustAllEnabled;
	}

	/**
	 * Sets whether or not to trust any https server when no trust store is set
	 */
	public void setTrustAllEnabled(boolean trustAllEnabled) {
		this.trustAllEnabled = trustAllEnabled;
	}

	/**
	 * Returns TrustStore Path or File. Looked up as a file, then in the class path, then as a URL<br>
	 * <i>Example: /tmp/truststore.jks, /etc/ssl/cacerts, or trusted.jks</i>
	 */
	public String getTrustStoreFile() {
		return this.trustStoreFile;
	}

	/**
	 * Sets TrustStore Path or File. Looked up as a file, then in the class path, then as a URL<br>
	 * <i>Example: /tmp/truststore.jks, /etc/ssl/cacerts, or trusted.jks</i>
	 */
	public void setTrustStoreFile(String trustStoreFile) {
		this.trustStoreFile = trustStoreFile;
	}

	/**
	 * Returns the trustore password
	 */
	public String getTrustStorePass() {
		return this.trustStorePass;
	}

	/**
	 * Sets the trustore password
	 */
	public void setTrustStorePass(String trustStorePass) {
		this.trustStorePass = trustStorePass;
	}

	/**
	 * Returns the trustStoreType
	 */
	public String getTrustStoreType() {
		return this.trustStoreType;
	}

	/**
	 * Sets the trustStoreType<br>
	 * <i>Example: jks, pkcs12</i>
	 */
	public void setTrustStoreType(String trustStoreType) {
		this.trustStoreType = trustStoreType;
	}

}
