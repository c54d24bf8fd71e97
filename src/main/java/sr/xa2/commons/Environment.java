package sr.xa2.commons;

/**
 * These are the WAS JVM environments name.
 * 
 */
public enum Environment {
	EXPERIMENTAL,
	DEVELOPMENT,
	TRAINING,
	PRODUCTION
}
