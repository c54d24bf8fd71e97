package sr.xa2.commons;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Collection of useful methods operating with date and time.
 *
 */
public class CalendarUtil {
	private static final DatatypeFactory dataTypeFactory = initDatatypeFactory();
	public static final String FMT_GERMAN_TIMESTAMP = "dd.MM.yyyy HH:mm:ss";
	public static final String FMT_FIELD_DATE = "dd MMMMM yyyy";

	private static final DateTimeFormatter GERMAN_FORMATTER = DateTimeFormat.forPattern(FMT_GERMAN_TIMESTAMP);
	private static final DateTimeFormatter XA2_UI_FORMATTER = DateTimeFormat.forPattern(FMT_FIELD_DATE);

	private static DatatypeFactory initDatatypeFactory() {
		try {
			return DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException ex) {
			return null;
		}
	}

	public static Date parseIsoDate(Object value) {
		return DateTime.parse(value.toString()).toDate();
	}

	public static String currentDateTime() {
		return formatGerman(new Date());
	}

	/**
	 * Returns value in German format 'dd.MM.yyyy HH:mm:ss'
	 * 
	 * @param today
	 * @return
	 */
	public static String formatGerman(Date today) {
		return GERMAN_FORMATTER.print(today.getTime());
	}

	/**
	 * Parses date and time string in format 'dd.MM.yyyy HH:mm:ss'
	 * 
	 * @param date
	 * @return
	 */
	public static Date parseGerman(String date) {
		return GERMAN_FORMATTER.parseDateTime(date).toDate();
	}

	/**
	 * Returns value in format 'dd MMMMM yyyy'
	 * 
	 * @param date
	 * @return
	 */
	public static String formatUiDateFieldDate(Date date) {
		return XA2_UI_FORMATTER.print(date.getTime());
	}

	/**
	 * Parses date string in format 'dd MMMMM yyyy'
	 * 
	 * @param date
	 * @return
	 */
	public static Date parseUiDateFieldDate(String date) {
		return XA2_UI_FORMATTER.parseDateTime(date).toDate();
	}

	/**
	 * 
	 * @param value
	 *            - time in XML Schema lexical format (e.g. yyyy-MM-dd'T'HH:mm:ss.SSSZ)
	 * @return
	 */
	public static XMLGregorianCalendar toXmlGregorianCalendar(String value) {
		return (value != null) ? getDatatypeFactory().newXMLGregorianCalendar(value) : null;
	}

	public static XMLGregorianCalendar toXmlGregorianCalendar(Date value) {
		return (value != null) ? CalendarUtil.toXmlGregorianCalendar(value.getTime()) : null;
	}

	public static XMLGregorianCalendar toXmlGregorianCalendar(long millis) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTimeInMillis(millis);
		return getDatatypeFactory().newXMLGregorianCalendar(cal);
	}

	public static Timestamp createTimestamp(XMLGregorianCalendar time) {
		if (time == null) return null;
		return new Timestamp(time.toGregorianCalendar().getTimeInMillis());
	}

	public static Calendar createCalendar(Date time) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(time);
		return cal;
	}

	private CalendarUtil() {
	}

	public static DatatypeFactory getDatatypeFactory() {
		if (dataTypeFactory == null)
			throw new RuntimeException("DatatypeFactory isn't properly configured");
		return dataTypeFactory;
	}
}
