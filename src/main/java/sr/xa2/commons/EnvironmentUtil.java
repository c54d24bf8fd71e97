/*
 * Works out the current environment from a JVM system property and translates it into the XA2_ and
 * UC4_ code strings from Constants or a TWS name. Every public getter except
 * getEnvironmentShortNameById starts from getCurrentEnvironment, so an unset property yields the
 * DEVELOPMENT results and an unparseable value fails in each of them.
 */
package sr.xa2.commons;

public class EnvironmentUtil {
	
	public static Environment getCurrentEnvironment() {
		// Enum.valueOf is exact and case-sensitive, so "production" throws
		// IllegalArgumentException; EXPERIMENTAL parses but has no case in the switches below and
		// throws from their default branches.
		String targetEnvironment = System.getProperty(Constants.WAS_ENVIRONMENT_KEY, Environment.DEVELOPMENT.name());
		Environment res = Environment.valueOf(targetEnvironment);
		if (res == null) {
			throw new RuntimeException("Configuration error: getting Current environment returned unexpected: " + targetEnvironment);
		}
		return res;
	}

	public static String getCurrentEnvironmentShortName() {
		return getShortNameByEnvironment(getCurrentEnvironment());
	}
	
	private static String getShortNameByEnvironment(Environment env) {
		switch(env) {
			case DEVELOPMENT:
				return Constants.XA2_DEV;
			case TRAINING:
				return Constants.XA2_ITE;
			case PRODUCTION:
				return Constants.XA2_PROD;
			default:
				throw new RuntimeException("Error getting correct UC4 instance by environment");
		}
	}
	
	private static String getUC4EnvironmentByXa2Env(Environment env) {
		switch(env) {
			case DEVELOPMENT:
				return Constants.UC4_DEV;
			case TRAINING:
				return Constants.UC4_ITE;
			case PRODUCTION:
				return Constants.UC4_PROD;
			default:
				throw new RuntimeException("Error getting correct UC4 instance by environment");
		}
	}

	public static String getCurrentUC4EnvironmentName() {
		return getUC4EnvironmentByXa2Env(getCurrentEnvironment());
	}

	/**
	 * Returns short representation of Environment name by UC4 environment code  
	 * 
	 * @param targetEnvironmentId
	 * @return
	 */
	public static String getEnvironmentShortNameById(final String targetEnvironmentId) {
		// The code is returned unchanged when listed, e.g. "EXP2" gives "EXP2", while "exp2" or
		// null throw IllegalArgumentException.
		if(!Constants.UC4_ENGINES.contains(targetEnvironmentId))
			throw new IllegalArgumentException("Unknown environment code: " + targetEnvironmentId);
		return targetEnvironmentId;
	}

	/**
	 * Returns default TWS environment name by XA2 environment name
	 * 
	 * @return
	 */
	public static String getDefaultTWSEnvironmentName() {
		// DEVELOPMENT maps to TWS3, TRAINING to TWS2 and PRODUCTION to TWS1; EXPERIMENTAL throws.
		Environment env = getCurrentEnvironment();
		switch(env) {
			case DEVELOPMENT:
				return "TWS3";
			case TRAINING:
				return "TWS2";
			case PRODUCTION:
				return "TWS1";
			default:
				throw new RuntimeException("Non-existing environment: " + env);
		}
	}
}
