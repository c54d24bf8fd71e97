/*
 * Unchecked exception with the four usual constructor forms (none, message, cause, or both), so it
 * needs no throws clause.
 */
package sr.xa2.commons;

public class UnsupportedCapabilityException extends RuntimeException {

    public UnsupportedCapabilityException() {
    }

    public UnsupportedCapabilityException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedCapabilityException(String message) {
        super(message);
    }

    public UnsupportedCapabilityException(Throwable cause) {
        super(cause);
    }

}
