package sr.xa2.commons.logging;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class JmeterLoggerTest {

	/** Returns what is written to System.out (slf4j-simple writes there, see simplelogger.properties) while the task runs. */
	public static String captured(Runnable task) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			task.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	void logsSuccessLine() {
		long start = System.currentTimeMillis();
		String line = captured(() -> JmeterLogger.logSuccess(new JmeterEventContext("7", start, UseCaseConstant.UC4_SUBMISSION, "OK")));
		assertTrue(line.startsWith("[main] DEBUG " + JmeterLogger.JMETER_LOGGER_NAME + " - " + start + ","), line);
		assertTrue(line.matches("(?s).* - \\d+,\\d+,UC4_SUBMISSION,[-0-9a-f]{36},\"ID: 7;RESULT: OK;\",main,text,true,0,0,0,0\\s*"), line);
	}

	@Test
	void logsErrorLineSanitized() {
		JmeterErrorEventContext context = JmeterErrorEventContext.builder().id("8").start(System.currentTimeMillis())
				.useCase(UseCaseConstant.TWS_CANCEL_JOB).error("  it's \"bad\",\u0000 really ").build();
		String line = captured(() -> JmeterLogger.logError(context));
		assertTrue(line.contains(",TWS_CANCEL_JOB,") && line.contains(",\"ERROR: its bad. really ;ID: 8;\",main,text,false,"), line);
	}
}
