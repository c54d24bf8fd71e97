package sr.xa2.commons.logging;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class JmeterEvent {

	public static final String NA = "NA";

	private static final String SPACE = " ";
	private static final String DELIMITER = ",";
	public static final String EMPTY = "";
	private static final String DOUBLE_QUOTE = "\"";

	final long timeStamp;
	final long elapsed;
	final String label;
	final String responseCode;
	final String responseMessage;
	final String threadName;
	final String dataType;
	final boolean success;
	private final String failureMessage;
	private final int bytes;
	private final int grpThreads;
	private final int allThreads;
	private final String url;
	private final String filename;
	private final long latency;
	private final long connect;
	private final String encoding;
	private final int sampleCount;
	private final int errorCount;
	private final String hostname;
	private final long idleTime;
	private final String variables;

	JmeterEvent(final JmeterEntryBuilder builder) {
		timeStamp = builder.timeStamp;
		elapsed = builder.elapsed;
		label = builder.label;
		responseCode = builder.responseCode;
		responseMessage = builder.responseMessage;
		threadName = builder.threadName;
		dataType = builder.dataType;
		success = builder.success;
		failureMessage = builder.failureMessage;
		bytes = builder.bytes;
		grpThreads = builder.grpThreads;
		allThreads = builder.allThreads;
		url = builder.url;
		filename = builder.filename;
		latency = builder.latency;
		connect = builder.connect;
		encoding = builder.encoding;
		sampleCount = builder.sampleCount;
		errorCount = (builder.success ? 0 : 1);
		hostname = builder.hostname;
		idleTime = builder.idleTime;
		variables = builder.variables;
	}

	public String toCsv() {
		StringBuilder builder = new StringBuilder();
		builder.append(timeStamp).append(DELIMITER);
		builder.append(elapsed).append(DELIMITER);
		builder.append(label).append(DELIMITER);
		builder.append(responseCode).append(DELIMITER);
		builder.append(responseMessage).append(DELIMITER);
		builder.append(threadName).append(DELIMITER);
		builder.append(dataType).append(DELIMITER);
		builder.append(success).append(DELIMITER);
		builder.append(bytes).append(DELIMITER);
		builder.append(grpThreads).append(DELIMITER);
		builder.append(allThreads).append(DELIMITER);
		builder.append(latency);
		return builder.toString();
	}

	public static class JmeterEntryBuilder {

		long timeStamp = 0;
		long elapsed = 0L;
		String label = NA;
		String responseCode = UUID.randomUUID().toString();
		String responseMessage = NA;
		String threadName = NA;
		String dataType = NA;
		boolean success;
		String failureMessage = NA;
		int bytes = 0;
		int grpThreads = 0;
		int allThreads = 0;
		String url = NA;
		String filename = NA;
		long latency = 0L;
		long connect = 0L;
		String encoding = NA;
		int sampleCount = 1;
		String hostname = NA;
		long idleTime = 0L;
		String variables = NA;

		public JmeterEntryBuilder() {
		}

		public JmeterEntryBuilder setTimeStamp(long timeStamp) {
			this.timeStamp = timeStamp;
			return this;
		}

		public JmeterEntryBuilder setElapsed(long elapsed) {
			this.elapsed = elapsed;
			return this;
		}

		public JmeterEntryBuilder setLabel(String label) {
			this.label = label;
			return this;
		}

		public JmeterEntryBuilder setResponseCode(String responseCode) {
			this.responseCode = responseCode;
			return this;
		}

		JmeterEntryBuilder setResponseMessage(String responseMessage) {
			this.responseMessage = sanitizeString(responseMessage);
			return this;
		}

		public JmeterEntryBuilder setThreadName(String threadName) {
			this.threadName = threadName;
			return this;
		}

		public JmeterEntryBuilder setDataType(String dataType) {
			this.dataType = dataType;
			return this;
		}

		public JmeterEntryBuilder setSuccess(boolean success) {
			this.success = success;
			return this;
		}

		public JmeterEntryBuilder setFailureMessage(String failureMessage) {
			this.failureMessage = failureMessage;
			return this;
		}

		public JmeterEntryBuilder setBytes(int bytes) {
			this.bytes = bytes;
			return this;
		}

		public JmeterEntryBuilder setGrpThreads(int grpThreads) {
			this.grpThreads = grpThreads;
			return this;
		}

		public JmeterEntryBuilder setAllThreads(int allThreads) {
			this.allThreads = allThreads;
			return this;
		}

		public JmeterEntryBuilder setUrl(String url) {
			this.url = url;
			return this;
		}

		public JmeterEntryBuilder setFilename(String filename) {
			this.filename = filename;
			return this;
		}

		public JmeterEntryBuilder setLatency(long latency) {
			this.latency = latency;
			return this;
		}

		public JmeterEntryBuilder setConnect(long connect) {
			this.connect = connect;
			return this;
		}

		public JmeterEntryBuilder setEncoding(String encoding) {
			this.encoding = encoding;
			return this;
		}

		public JmeterEntryBuilder setSampleCount(int sampleCount) {
			this.sampleCount = sampleCount;
			return this;
		}

		public JmeterEntryBuilder setHostname(String hostname) {
			this.hostname = hostname;
			return this;
		}

		public JmeterEntryBuilder setIdleTime(long idleTime) {
			this.idleTime = idleTime;
			return this;
		}

		public JmeterEntryBuilder setVariables(String variables) {
			this.variables = variables;
			return this;
		}

		public JmeterEvent build() {
			return new JmeterEvent(this);
		}

	}

	static String sanitizeString(String responseMessage) {
		String result;
		if (responseMessage != null) {
			result = responseMessage.replace("\u0000", SPACE);
			result = result.replace("\\u0000", SPACE);
			result = StringUtils.strip(result);
			result = StringUtils.normalizeSpace(result);
			result = result.replace(",", ".");
			result = result.replace(DOUBLE_QUOTE, EMPTY);
			result = result.replace("'", EMPTY);
			result = DOUBLE_QUOTE + result + DOUBLE_QUOTE;
		} else {
			result = NA;
		}
		return result;
	}

}
