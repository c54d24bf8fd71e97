/*
 * Checks how EnvironmentUtil and ZconnectorUtil derive names from the WAS environment system
 * property. Each test starts with the property cleared, because restore removes it after every
 * test.
 */
package sr.xa2.commons;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EnvironmentUtilTest {

	@AfterEach
	void restore() {
		System.clearProperty(Constants.WAS_ENVIRONMENT_KEY);
	}

	static String describe() {
		// Joins five values with spaces; in the expected strings the JSTID keeps the digits of
		// ABC123 and replaces its first three letters with a prefix for each environment.
		return EnvironmentUtil.getCurrentEnvironment() + " " + EnvironmentUtil.getCurrentEnvironmentShortName() + " "
				+ EnvironmentUtil.getCurrentUC4EnvironmentName() + " " + EnvironmentUtil.getDefaultTWSEnvironmentName() + " "
				+ ZconnectorUtil.getJSTID("ABC123");
	}

	@Test
	void namesFollowTheEnvironmentProperty() {
		// With the property unset, the environment is DEVELOPMENT.
		assertEquals("DEVELOPMENT DEV DEV TWS3 X2D123", describe());
		System.setProperty(Constants.WAS_ENVIRONMENT_KEY, "TRAINING");
		assertEquals("TRAINING ITE ITE TWS2 X2T123", describe());
		System.setProperty(Constants.WAS_ENVIRONMENT_KEY, "PRODUCTION");
		assertEquals("PRODUCTION PROD PROD TWS1 X2P123", describe());
	}

	@Test
	void experimentalAndUnknownValues() {
		System.setProperty(Constants.WAS_ENVIRONMENT_KEY, "EXPERIMENTAL");
		// EXPERIMENTAL has no short, UC4 or TWS name, yet its JSTID prefix matches PRODUCTION.
		assertThrows(RuntimeException.class, EnvironmentUtil::getCurrentEnvironmentShortName);
		assertThrows(RuntimeException.class, EnvironmentUtil::getCurrentUC4EnvironmentName);
		assertThrows(RuntimeException.class, EnvironmentUtil::getDefaultTWSEnvironmentName);
		assertEquals("X2P123", ZconnectorUtil.getJSTID("ABC123"));
		System.setProperty(Constants.WAS_ENVIRONMENT_KEY, "NOWHERE");
		// An unknown value makes getCurrentEnvironment throw.
		assertThrows(IllegalArgumentException.class, EnvironmentUtil::getCurrentEnvironment);
	}

	@Test
	void uc4CodesAndFlags() {
		assertEquals("EXP2", EnvironmentUtil.getEnvironmentShortNameById(Constants.UC4_EXP2));
		assertThrows(IllegalArgumentException.class, () -> EnvironmentUtil.getEnvironmentShortNameById("TWS1"));
		assertTrue(Constants.yes("Y") && Constants.no("N"));
		assertFalse(Constants.yes("N") || Constants.no("Y"));
	}
}
