/*
 * Carries the id, start time, use-case label and result of one event. @ConstructorProperties lets
 * bean tools map these named properties onto the constructor.
 */
package sr.xa2.commons.logging;

import java.beans.ConstructorProperties;

public class JmeterEventContext {

	String id = JmeterEvent.NA;
	final long start;
	String useCase = JmeterEvent.NA;
	String result = JmeterEvent.NA;

	@ConstructorProperties({"id", "start", "useCase", "result"})
	public JmeterEventContext(String id, long start, String useCase, String result) {
		this.id = id;
		this.start = start;
		this.useCase = useCase;
		this.result = result;
	}
}
