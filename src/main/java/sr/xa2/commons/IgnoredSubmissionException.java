/*
 * Checked exception with a message and an optional cause, so callers must either catch it or
 * declare it.
 */
package sr.xa2.commons;

public class IgnoredSubmissionException extends Exception {

    public IgnoredSubmissionException(String message) {
        super(message);
    }

    public IgnoredSubmissionException(String message, Exception userConditionFailed) {
        super(message, userConditionFailed);
    }

}
