/*
 * Configures a JAX-WS client proxy for HTTPS by putting an SSL socket factory, and optionally a
 * host name verifier, into the proxy's request context. Construction turns trust-all off and
 * records the trust store file in the superclass. Trust managers come from the superclass once and
 * are cached for later calls, and the instance itself serves as the verifier.
 */
package sr.xa2.commons.ws.metro;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.xml.ws.BindingProvider;

import sr.xa2.commons.net.ssl.AbstractHttpsConfigurator;
import sr.xa2.commons.net.ssl.SimpleSSLSocketFactory;

public class HttpsConfigurator extends AbstractHttpsConfigurator implements HostnameVerifier {

    /**
     * Defaults to false; only when true does configure register this object as the verifier.
     */
    private boolean disableCNCheck;
    
    /**
     * Null until the first getTrustManagers call fills it.
     */
    private TrustManager[] trustManagers = null;

    public HttpsConfigurator() {
        this(null);
    }

    public HttpsConfigurator(String trustStoreFile) {
        this.disableCNCheck = false;
        super.setTrustAllEnabled(false);
        super.setTrustStoreFile(trustStoreFile);
    }

    public boolean isDisableCNCheck() {
        return disableCNCheck;
    }

    public void setDisableCNCheck(boolean disableCNCheck) {
        this.disableCNCheck = disableCNCheck;
    }

    public void configure(Object proxy) {
        // Only a BindingProvider exposes the request context this method writes to.
        if(! (proxy instanceof BindingProvider)) {
            throw new RuntimeException("Input parameter must be a web service proxy");
        }
        final Map<String, Object> ctx = ((BindingProvider) proxy).getRequestContext();
        // This instance accepts every host name, so it is only installed when the CN check is disabled
        if(isDisableCNCheck()) {
            ctx.put("com.sun.xml.ws.transport.https.client.hostname.verifier", this);
        }
        try {
            SSLSocketFactory sslSocketFactory = new SimpleSSLSocketFactory(null, this.getTrustManagers());
            ctx.put("com.sun.xml.ws.transport.https.client.SSLSocketFactory", sslSocketFactory);
        } catch(Exception ex) {
            // Checked failures from building trust managers or the factory are rethrown unchecked.
            throw new RuntimeException(ex);
        }
    }

    @Override
    protected synchronized TrustManager[] getTrustManagers() throws Exception {
        if(this.trustManagers != null) return this.trustManagers;
        this.trustManagers = super.getTrustManagers();
        return this.trustManagers;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }

}
