/*
 * Checks that Sequence counts up from its start value and hands out distinct values under
 * concurrent use.
 */
package sr.xa2.commons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

class SequenceTest {

	@Test
	void ascendsFromStartValue() {
		Sequence sequence = new Sequence(5);
		assertEquals(5, sequence.nextValue());
		assertEquals(6, sequence.nextValue());
	}

	@Test
	void neverRepeatsAcrossThreads() throws Exception {
		Sequence sequence = new Sequence(0);
		Set<Long> seen = ConcurrentHashMap.newKeySet();
		Thread[] threads = new Thread[4];
		for (int i = 0; i < threads.length; i++) {
			threads[i] = new Thread(() -> {
				for (int n = 0; n < 5000; n++) {
					seen.add(sequence.nextValue());
				}
			});
			threads[i].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		// Four threads times 5000 calls give 20000 values, all of them distinct.
		assertEquals(20000, seen.size());
		// The next value is 20000, so 0 to 19999 were each used once, with no gaps.
		assertEquals(20000, sequence.nextValue());
	}
}
