/*
 * Failure context that keeps a separate error text, with the inherited result fixed to NA.
 */
package sr.xa2.commons.logging;

public class JmeterErrorEventContext extends JmeterEventContext {

	String error = "NA";

	@lombok.Builder
	public JmeterErrorEventContext(String id, long start, String useCase, String error) {
		super(id, start, useCase, JmeterEvent.NA);
		this.error = error;
	}

}
