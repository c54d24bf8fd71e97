/*
 * Expands ${name} placeholders in text, looking each name up first in its own Properties, then in
 * JVM system properties, then in environment variables. parse drives repeated passes of
 * parseString, and each pass replaces every placeholder it finds. A name found nowhere is logged
 * as an error and removed from the output.
 */
package sr.xa2.commons;

import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TextParserUtil {

    static final Log logger = LogFactory.getLog(TextParserUtil.class);

    /**
     * Shared by reference: the object passed in, or returned by getProperties, is this same
     * instance, so changes made to it outside show up in later parses.
     */
    private Properties properties;

    public TextParserUtil() {
        this(new Properties());
    }

    public TextParserUtil(Properties properties) {
        this.properties = properties;
    }

    /**
     * Copies the map into a fresh Properties, so later changes to the map are not seen.
     */
    public TextParserUtil(Map<String, String> properties) {
        this();
        this.properties.putAll(properties);
    }

    public Properties getProperties() {
        return properties;
    }

    public void addProperty(String key, String value) {
        properties.setProperty(key, value);
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    /**
     * Null gives "". Passes repeat while "${" remains, so a value that itself contains a
     * placeholder is expanded on the next pass. A chain of distinct names needs no more passes
     * than there are names to look up, so placeholders that refer to themselves or to each other
     * are left in the text after that many passes.
     */
    public String parse(String text) {
        if (text == null) return "";
        String result = text;
        int passes = properties.stringPropertyNames().size() + System.getProperties().size() + System.getenv().size() + 1;
        while (result.contains("${") && passes-- > 0) {
            result = parseString(result);
        }
        return result;
    }

    private String parseString(String text) {
        StringBuilder buffer = new StringBuilder();
        int pos = 0, idx = 0, endIdx;
        while (pos < text.length() && (idx = text.indexOf('$', pos)) >= 0) {
            if (idx > pos) {
                buffer.append(text.substring(pos, idx));
            }
            endIdx = ++idx;
            // Any '$' starts a name, with or without a following '{'. The name runs to the next
            // '}' or to the end of the text.
            if (endIdx < text.length() && text.charAt(endIdx) == '{') endIdx++;
            StringBuilder word = new StringBuilder();
            for (; endIdx < text.length(); endIdx++) {
                char letter = text.charAt(endIdx);
                if (letter == '}') {
                    endIdx++;
                    break;
                }
                word.append(letter);
            }
            // An empty name, as in "${}", drops the marker and writes nothing. For example, with
            // x=1, "a ${x} b" becomes "a 1 b", while with x unset it becomes "a  b".
            if (word.length() > 0) {
                String key = word.toString().trim();
                String value = getProperty(key);
                if (value != null) {
                    buffer.append(value);
                } else if (logger.isErrorEnabled()) {
                    logger.error(String.format("Can't replace placeholder '%s'", key));
                }
            }
            pos = endIdx;
        }
        if (pos < text.length()) {
            buffer.append(text.substring(pos));
        }
        // Trims every pass, including leading or trailing whitespace that came from a substituted
        // value.
        return buffer.toString().trim();
    }

    private String getProperty(String key) {
        String value = properties.getProperty(key);
        if (value == null) value = System.getProperty(key);
        return value != null ? value : System.getenv(key);
    }

}
