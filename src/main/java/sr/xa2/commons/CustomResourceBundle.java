/*
 * Loads a ResourceBundle once by base name in the constructor, failing construction if it cannot
 * be found, and then serves its texts by key, either raw through getString or filled with
 * String.format arguments through format.
 */
package sr.xa2.commons;

import java.io.Serializable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomResourceBundle implements Serializable {

	static final long serialVersionUID = 3507560854287741697L;

	static final Log logger = LogFactory.getLog(CustomResourceBundle.class);
	
	private final ResourceBundle resourceBundle;

	public CustomResourceBundle(final String bundleName) {
		super();
		if(logger.isDebugEnabled()) {
			logger.debug(String.format("Reading resource file '%s'", bundleName));
		}
		this.resourceBundle = ResourceBundle.getBundle(bundleName);
	}

	public String getString(final String key) {
		return resourceBundle.getString(key);
	}
	
	/**
	 * A missing key yields a placeholder text instead of an exception, but a format that needs
	 * more arguments than given still throws from String.format.
	 */
	public String format(final String key, final Object... values) {
		String format;
		try {
			format = getString(key);
		} catch(MissingResourceException ex) {
			return String.format("Can not find text for key '%s'", String.valueOf(key));
		}
		return String.format(format, values);
	}
}
