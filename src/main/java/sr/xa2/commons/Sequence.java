/*
 * Thread-safe counter handing out consecutive longs, by default starting at the current time in
 * milliseconds.
 */
package sr.xa2.commons;

import java.util.concurrent.atomic.AtomicLong;

public final class Sequence {

    private AtomicLong counter;

    public Sequence() {
        this(System.currentTimeMillis());
    }

    public Sequence(long startValue) {
        counter = new AtomicLong(startValue);
    }

    public long nextValue() {
        // Yields the pre-increment value, so the first call returns the start value itself.
        return counter.getAndIncrement();
    }

    @Override
    public String toString() {
        return String.valueOf(counter.get());
    }
}
