/*
 * Tests GenericComparator on beans sorted by a named property and on plain values, covering
 * ascending, reverse and null ordering.
 */
package sr.xa2.commons;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class GenericComparatorTest {

	public static class Bean {
		private final Object value;

		Bean(Object value) {
			this.value = value;
		}

		public Object getValue() {
			return value;
		}
	}

	/**
	 * Wraps each value in a Bean, sorts by the value property and unwraps the beans, so the result
	 * shows the comparator's order.
	 */
	static List<Object> sortedValues(boolean reverse, Object... values) {
		List<Bean> beans = new ArrayList<>();
		for (Object value : values) {
			beans.add(new Bean(value));
		}
		Collections.sort(beans, new GenericComparator<Bean>("value", reverse));
		List<Object> result = new ArrayList<>();
		for (Bean bean : beans) {
			result.add(bean.getValue());
		}
		return result;
	}

	@Test
	void sortsBeansByProperty() {
		assertEquals(Arrays.asList("apple", "banana", "cherry"), sortedValues(false, "cherry", "apple", "banana"));
	}

	@Test
	void nullsFirstAndReverseOrder() {
		assertEquals(Arrays.asList(null, 1L, 3L), sortedValues(false, 3L, null, 1L));
		// Reverse order also moves null from first to last.
		assertEquals(Arrays.asList(3L, 1L, null), sortedValues(true, 1L, null, 3L));
		Timestamp early = new Timestamp(1000), late = new Timestamp(2000);
		// Timestamps are compared as well, e.g. 2000 ms comes before 1000 ms when reversed.
		assertEquals(Arrays.asList(late, early), sortedValues(true, early, late));
	}

	@Test
	void comparesPlainValuesDirectly() {
		List<Double> values = new ArrayList<>(Arrays.asList(2.5, null, -1.0, 0.5));
		// The elements are not beans, so they are compared directly and the property name plays no
		// part.
		Collections.sort(values, new GenericComparator<Double>("ignored"));
		assertEquals(Arrays.asList(null, -1.0, 0.5, 2.5), values);
	}
}
