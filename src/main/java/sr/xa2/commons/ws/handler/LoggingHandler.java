/*
 * Prints SOAP envelopes and faults passing through a JAX-WS handler chain, either to standard
 * output between banner lines or to the class logger at info level. Message logging runs only when
 * DEBUG_ENABLED is true, through the inherited handleMessage calling log(SOAPMessage, boolean).
 * Fault logging in handleFault ignores that flag. Both paths render the XML into an in-memory
 * buffer with XMLUtils.writeTo before choosing where to print it.
 */
package sr.xa2.commons.ws.handler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import sr.xa2.commons.XMLUtils;

/**
 * Logging SOAP Handler.<br>
 */
public class LoggingHandler extends AbstractLoggingHandler {

	final static Log logger = LogFactory.getLog(LoggingHandler.class);

	/**
	 * Read once when the class loads, so later property changes have no effect; Boolean.valueOf
	 * gives true only for "true" in any letter case.
	 */
	static boolean DEBUG_ENABLED = Boolean.valueOf(System.getProperty("sr.xa2.wsclient.debug", "false"));
	/**
	 * Read once at class load; when true, both messages and faults go to the logger instead of
	 * standard output.
	 */
	static boolean USE_LOG4J_LOGGER = Boolean.valueOf(System.getProperty("sr.xa2.logger.log4j", "false"));

	static final String FMT_MESSAGE_HEADER = "*********** %s **************";
	static final String FMT_MESSAGE_FOOTER = "****************************";
	static final String TXT_OUTBOUND = "Outbound Soap Message";
	static final String TXT_INBOUND = "Inbound-Soap Message";
	static final String TXT_SOAP_FAULT = "Soap Fault";

	/**
	 * Creates a new Object
	 */
	public LoggingHandler() {
		// Replaces the name set by the superclass constructor, which runs first.
		setHandlerName(LoggingHandler.class.getName());
	}

	/**
	 * Returns <code>true</code> If {@link #DEBUG_ENABLED}
	 */
	@Override
	protected boolean isLoggingEnable() {
		return DEBUG_ENABLED;
	}

	@Override
	public boolean handleFault(SOAPMessageContext smc) {
		// Errors while reading or printing the fault are logged and swallowed, so the call still
		// falls through to the superclass result below.
		try {
			SOAPMessage message = smc.getMessage();

			if (message != null) {
				SOAPBody body = message.getSOAPBody();

				if (body != null && body.hasFault()) {
					log(body.getFault());
				}
			}
		} catch (Exception ex) {
			if (logger.isErrorEnabled()) {
				logger.error(ex.getMessage(), ex);
			}

			// swallow the exception
		}

		// default @return
		return super.handleFault(smc);
	}

	/**
	 * Logs a WebServiceFault
	 * 
	 * @param fault
	 *            SoapFault to log
	 * @throws Exception
	 */
	private void log(SOAPFault fault) throws Exception {
		// 1024 is only the starting capacity; the buffer grows as needed, and trim strips
		// surrounding whitespace before printing.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
		PrintStream writer = new PrintStream(buffer);
		XMLUtils.writeTo(fault, writer, 2);

		if (isUseLog4Logger()) {
			logger.info(buffer.toString().trim());
		} else {
			System.out.println(String.format(FMT_MESSAGE_HEADER, TXT_SOAP_FAULT));

			System.out.println(buffer.toString().trim());

			System.out.println(FMT_MESSAGE_FOOTER);
		}
	}

	/**
	 * Logs a SOAP message
	 * 
	 * @param message
	 *            SoapMessage to log
	 * @param direction
	 *            <code>true</code> to out, <code>false</code> to inbound
	 * @throws Exception
	 */
	@Override
	protected void log(SOAPMessage message, boolean direction) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
		PrintStream writer = new PrintStream(buffer);
		// The whole envelope is written; direction only picks the banner text and is not passed to
		// the logger.
		XMLUtils.writeTo(message.getSOAPPart().getEnvelope(), writer, 2);

		if (isUseLog4Logger()) {
			logger.info(buffer.toString().trim());
		} else {
			System.out.println(String.format(FMT_MESSAGE_HEADER, direction ? TXT_OUTBOUND : TXT_INBOUND));

			System.out.println(buffer.toString().trim());

			System.out.println(FMT_MESSAGE_FOOTER);
		}
	}
	
	private boolean isUseLog4Logger() {
		return LoggingHandler.USE_LOG4J_LOGGER;
	}

}
