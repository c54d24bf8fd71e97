/*
 * Checks CalendarUtil's round trips between Date, German-format text, UI date-field text,
 * Calendar, ISO text and XMLGregorianCalendar.
 */
package sr.xa2.commons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.jupiter.api.Test;

class CalendarUtilTest {

	@Test
	void formatsParseBack() {
		Date date = CalendarUtil.parseGerman("24.12.2026 18:30:05");
		assertEquals("24.12.2026 18:30:05", CalendarUtil.formatGerman(date));
		String uiDate = CalendarUtil.formatUiDateFieldDate(date);
		// Only the day and the year are checked; the month text between them is not.
		assertTrue(uiDate.startsWith("24 ") && uiDate.endsWith(" 2026"), uiDate);
		// Parsing the UI text gives the same day at midnight, so the time of day is dropped.
		assertEquals(CalendarUtil.parseGerman("24.12.2026 00:00:00"), CalendarUtil.parseUiDateFieldDate(uiDate));
		assertEquals(date, CalendarUtil.createCalendar(date).getTime());
	}

	@Test
	void xmlCalendarsAndTimestamps() {
		Date date = CalendarUtil.parseIsoDate("2026-12-24T18:30:05.250Z");
		// The expected epoch milliseconds keep the 250 ms fraction of the ISO text.
		assertEquals(1798137005250L, date.getTime());
		XMLGregorianCalendar fromText = CalendarUtil.toXmlGregorianCalendar("2026-12-24T18:30:05.250Z");
		assertEquals(date.getTime(), CalendarUtil.createTimestamp(fromText).getTime());
		assertEquals(date.getTime(), CalendarUtil.createTimestamp(CalendarUtil.toXmlGregorianCalendar(date)).getTime());
		// Null inputs give null rather than an exception.
		assertNull(CalendarUtil.createTimestamp(null));
		assertNull(CalendarUtil.toXmlGregorianCalendar((Date) null));
	}
}
