/*
 * Turns event contexts into single CSV lines and writes them at debug level to a logger named
 * after this class. A success context contributes its id and result, and an error context its
 * error and id. Either becomes a semicolon-separated response message, which buildEvent wraps in a
 * JmeterEvent timed from the context's start to now. Nothing is built while debug logging is off.
 */
package sr.xa2.commons.logging;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JmeterLogger {

    public static final String JMETER_LOGGER_NAME = JmeterLogger.class.getCanonicalName();
    private static final Logger jmeterLogger = LoggerFactory.getLogger(JMETER_LOGGER_NAME);

    public static final String TEXT = "text";

    private static String prepareJmeterEventLogEntry(JmeterEventContext context) {
        String responseMessage = prepareParameters(context);
        // The overload is picked by static type, so an error context passed as a
        // JmeterEventContext takes this success path.
        JmeterEvent event = buildEvent(context.start, context.useCase, responseMessage, true);
        return toCsv(event);
    }

    private static String prepareJmeterEventLogEntry(JmeterErrorEventContext context) {
        String responseMessage = prepareParameters(context.id, context.error);
        JmeterEvent event = buildEvent(context.start, context.useCase, responseMessage, false);
        return toCsv(event);
    }

    private static String prepareParameters(String id, String error) {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("ERROR", error);
        parameters.put("ID", id);
        return parametersDetails(parameters);
    }

    public static JmeterEvent buildEvent(final long start, final String useCase, final String responseMessage, boolean success) {
        JmeterEvent.JmeterEntryBuilder builder = new JmeterEvent.JmeterEntryBuilder();
        builder.setTimeStamp(start);
        // Elapsed time runs up to this call: a start of 1000 and a current time of 1250 give 250
        // ms.
        builder.setElapsed(System.currentTimeMillis() - start);
        builder.setThreadName(Thread.currentThread().getName());
        builder.setDataType(TEXT);
        // The builder sanitizes the message by turning commas into dots, stripping quotes and
        // wrapping it in double quotes. This keeps "ID: 7;RESULT: OK;" a single CSV field, and
        // LinkedHashMap keeps the keys in insertion order.
        builder.setResponseMessage(responseMessage);
        builder.setLabel(useCase);
        builder.setSuccess(success);
        return builder.build();
    }

    private static String toCsv(JmeterEvent event) {
        // %n adds the platform line separator, so each entry ends its own line.
        return String.format("%s%n", event.toCsv());
    }

    private static String prepareParameters(JmeterEventContext context) {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("ID", context.id);
        parameters.put("RESULT", context.result);
        return parametersDetails(parameters);
    }

    private static String parametersDetails(Map<String, String> parameters) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            builder.append(entry.getKey()).append(": ").append(entry.getValue()).append(";");
        }
        return builder.toString();
    }

    public static void logSuccess(JmeterEventContext context) {
        if (jmeterLogger.isDebugEnabled()) {
                final String eventLogEntry = prepareJmeterEventLogEntry(context);
                jmeterLogger.debug(eventLogEntry);
        }
    }

    public static void logError(JmeterErrorEventContext context) {
        if (jmeterLogger.isDebugEnabled()) {
            final String eventLogEntry = prepareJmeterEventLogEntry(context);
            jmeterLogger.debug(eventLogEntry);
        }
    }
}
