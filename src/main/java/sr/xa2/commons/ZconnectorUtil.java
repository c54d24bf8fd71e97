package sr.xa2.commons;

/**
 * Helpers for environment-specific JST IDs, chosen from the environment name system property.
 */
public final class ZconnectorUtil {

	public static final String DEVELOPMENT = "DEVELOPMENT";
	public static final String TRAINING = "TRAINING";

	public static final String JST_PREFIX_DEV = "X2D";
	public static final String JST_PREFIX_ITE = "X2T";
	public static final String JST_PREFIX_PROD = "X2P";

	private ZconnectorUtil() {
	}

	/**
	 * Replaces the first three characters of the given JST ID with the prefix of the current environment,
	 * taken from the environment name system property (default: development).
	 *   <ul>
	 *   		<li>X2D ~ development</li>
	 *   		<li>X2T ~ training</li>
	 *   		<li>X2P ~ any other environment</li>
	 *   </ul>
	 *
	 * @param jstId - JST ID with any three-character prefix
	 * @return JST ID according to the current environment
	 */
	public static String getJSTID(String jstId) {

		// jstId must be non-null and hold at least three characters, or substring throws.
		String jstIdPrefix =  jstId.substring(0,2);
		String jstIdSuffix = jstId.substring(3, jstId.length());
		// An unset property counts as development. In development, "X2P123" becomes "X2D123".
		String environment = System.getProperty(Constants.WAS_ENVIRONMENT_KEY, DEVELOPMENT);

		if (DEVELOPMENT.equals(environment)) {
			jstIdPrefix = JST_PREFIX_DEV;
		} else if (TRAINING.equals(environment)) {
			jstIdPrefix = JST_PREFIX_ITE;
		} else {
			jstIdPrefix = JST_PREFIX_PROD;
		}
		return jstIdPrefix + jstIdSuffix;
	}

}
