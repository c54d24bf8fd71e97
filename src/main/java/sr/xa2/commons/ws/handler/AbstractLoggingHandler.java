package sr.xa2.commons.ws.handler;

import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract Logging Handler.<br>
 * 
 * Implementations must override {@link AbstractLoggingHandler#isLoggingEnable()} and
 * {@link AbstractLoggingHandler#log(SOAPMessage, boolean)}.
 */
public abstract class AbstractLoggingHandler extends BaseHandler<SOAPMessageContext>
		implements SOAPHandler<SOAPMessageContext> {

	final static Log logger = LogFactory.getLog(AbstractLoggingHandler.class);

	/**
	 * Creates a new Object
	 */
	public AbstractLoggingHandler() {
		// Subclass constructors run after this one and can replace the name, as LoggingHandler
		// does.
		setHandlerName(AbstractLoggingHandler.class.getName());
	}

	/**
	 * Defines whether or not to log messages
	 */
	protected abstract boolean isLoggingEnable();

	/**
	 * Logs a message
	 * 
	 * @param message
	 *            The message instance
	 * @param direction
	 *            <code>true</code> if is outbound, <code>false</code> otherwise
	 * @throws Exception
	 */
	protected abstract void log(SOAPMessage message, boolean direction) throws Exception;

	/**
	 * DO NOTHING
	 */
	@Override
	public Set<QName> getHeaders() {
		return null;
	}

	/**
	 * Logs Messages
	 */
	@Override
	public boolean handleMessage(SOAPMessageContext smc) {

		// stops logging
		if (!isLoggingEnable()) {
			// Returning true lets the handler chain continue, so turning logging off never blocks
			// a message.
			return true;
		}

		try {
			// If the outbound property is missing, unboxing throws a NullPointerException, which
			// is caught and logged below.
			boolean direction = (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
			SOAPMessage message = smc.getMessage();

			if (message != null) {
				log(message, direction);
			}
		} catch (Exception ex) {
			// Any logging failure is logged and swallowed, and the message continues on its way.
			if (logger.isErrorEnabled()) {
				logger.error(ex.getMessage(), ex);
			}

			// swallow the exception
		}

		// default @return
		return true;
	}

}
