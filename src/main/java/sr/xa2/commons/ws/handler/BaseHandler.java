package sr.xa2.commons.ws.handler;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;

/**
 * Base of the JAX-WS handlers: holds the handler name, lets faults pass and closes nothing.
 * 
 * @param <C>
 *            The message context
 */
public abstract class BaseHandler<C extends MessageContext> implements Handler<C> {

	private String handlerName;

	/**
	 * Sets the handler name
	 */
	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	/**
	 * Lets the fault continue through the handler chain
	 */
	@Override
	public boolean handleFault(C context) {
		return true;
	}

	/**
	 * DO NOTHING
	 */
	@Override
	public void close(MessageContext context) {
	}
}
