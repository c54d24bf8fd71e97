/*
 * Orders objects either directly, when they belong to one of the value classes listed in
 * DataTypeEnum, or by reading a named bean property from each and comparing those values. compare
 * picks the mode, doCompare dispatches on the runtime class name through DataTypeEnum, and
 * reverseSorting flips the sign of the result. Null objects sort first regardless of
 * reverseSorting, while null property values are ordered first and then flipped along with
 * everything else.
 */
package sr.xa2.commons;

import java.sql.Timestamp;
import java.util.Comparator;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Simple bean comparator
 * 
 * 
 */
public class GenericComparator<T> implements Comparator<T> {

	protected Class<T> clazz = null;
	private String property;
	private boolean reverseSorting;

	public GenericComparator(String property) {
		this(property, false);
	}
	
	public GenericComparator(String property, boolean reverseSorting) {
		this.property = property;
		this.reverseSorting = reverseSorting;
	}

	@Override
	public int compare(T object1, T object2) {
		// Sign multiplier: with reverseSorting a result of 1 from doCompare becomes -1.
		int value = (reverseSorting) ? -1 : 1; 
		
		// These checks return before the multiplier is applied, so null elements stay first even
		// in reverse order.
		if (object1 == null && object2 == null) {
			return 0;
		} else if (object1 != null && object2 == null) {
			return 1;
		} else if (object1 == null && object2 != null) {
			return -1;
		}
		
		// plain values of a known data type are compared directly
		if(DataTypeEnum.isDataTypeEnum(object1)) {
			// The type comes from object1 alone and property is not used in this mode; e.g. the
			// Integers 3 and 5 give -1, or 1 when reversed.
			return value * doCompare(object1, object2, getObjectType(object1));
		}
		
		try {
			// PropertyUtils reads the named property through its getter; any failure, such as an
			// unknown property, is rethrown wrapped in a RuntimeException.
			Object value1 = PropertyUtils.getProperty(object1, property);
			Object value2 = PropertyUtils.getProperty(object2, property);
			return 
					value * doCompare(value1, 
							value2,
							getObjectType(value1 != null? value1 : value2));
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	private int doCompare(Object object1, Object object2, String objectType) {

		// check for NULL objects
		if (object1 == null && object2 == null) {
			return 0;
		} else if (object1 != null && object2 == null) {
				return 1;
		} else if (object1 == null && object2 != null) {
			return -1;
		}
		
		// Dispatch is by exact class name, so a subclass of a listed type or any unlisted type
		// lands in DATATYPE_UNDEFINED and compares as equal.
		switch (DataTypeEnum.fromValue(objectType)) {
		case DATATYPE_STRING:
			return ((String) object1).compareTo(((String) object2));
		case DATATYPE_DATE:
			return ((Date) object1).compareTo(((Date) object2));
		case DATATYPE_TIMESTAMP:
			return ((Timestamp) object1).compareTo(((Timestamp) object2));
		case DATATYPE_SHORT:
			return ((Short) object1).compareTo(((Short) object2));
		case DATATYPE_INTEGER:
			return ((Integer) object1).compareTo(((Integer) object2));
		case DATATYPE_LONG:
			return ((Long) object1).compareTo(((Long) object2));
		case DATATYPE_FLOAT:
			return ((Float) object1).compareTo(((Float) object2));
		case DATATYPE_DOUBLE:
			return ((Double) object1).compareTo(((Double) object2));
		default:
			return 0;
		}

	}

	private String getObjectType(Object item) {
		if (item == null) {
			return null;
		}
		return item.getClass().getName();
	}

	public enum DataTypeEnum {

		DATATYPE_STRING("java.lang.String"), DATATYPE_DATE("java.util.Date"),
		DATATYPE_TIMESTAMP("java.sql.Timestamp"), DATATYPE_INTEGER(
				"java.lang.Integer"), DATATYPE_SHORT("java.lang.Short"), DATATYPE_LONG(
						"java.lang.Long"), DATATYPE_FLOAT("java.lang.Float"), DATATYPE_DOUBLE(
								"java.lang.Double"), DATATYPE_UNDEFINED("java.lang.Undefined");

		private String value;

		DataTypeEnum(String v) {
			value = v;
		}

		public String value() {
			return value;
		}

		/**
		 * Matching uses getClass().getName() exactly, so this is false for subclasses such as
		 * java.sql.Date, even though java.util.Date is listed.
		 */
		public static boolean isDataTypeEnum(Object item) {
			if (item == null) return false;
			String name = item.getClass().getName();
			for (DataTypeEnum c : DataTypeEnum.values()) {
				if (c.value.equals(name)) {
					return true;
				}
			}
			return false;
		}

		public static DataTypeEnum fromValue(String v) {
			for (DataTypeEnum c : DataTypeEnum.values()) {
				if (c.value.equals(v)) {
					return c;
				}
			}
			return DATATYPE_UNDEFINED;
		}

	}

}
