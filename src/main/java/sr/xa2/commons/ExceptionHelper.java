package sr.xa2.commons;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Library containing methods operating with exceptions
 */
public final class ExceptionHelper {

	private ExceptionHelper() {
		// Hide default constructor
	}

	/**
	 * This method will return the Throwable specified by clazz or null.
	 * 
	 * @param <T>
	 * @param clazz
	 * @param ex
	 * @return
	 */
	public static <T> Throwable getException(Class<T> clazz, Exception ex) {
		for (Throwable t : ExceptionUtils.getThrowableList(ex)) {
			if (clazz.isInstance(t)) {
				return t;
			}
		}
		return null;
	}

	public static <T> boolean isInstanceOf(Class<T> clazz, Throwable ex) {
		if (clazz == null || ex == null)
			return false;

		// check whether top exception is instance of clazz
		if (clazz.isInstance(ex))
			return true;
		else {
			// if there is no cause there is nothing more to check
			if (ex.getCause() == null)
				return false;

			if (clazz.isInstance(ex.getCause()))
				return true;

			return false;
		}
	}
}
