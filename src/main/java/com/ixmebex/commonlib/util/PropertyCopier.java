/*
 * Copies bean properties between objects by reflection. For each non-static field declared
 * directly on the source's class, it calls the matching public getter on src and, when that
 * returns non-null, the setter of the same name on dest. Failures are printed rather than thrown,
 * so a property without a usable getter or setter is skipped.
 */
package com.ixmebex.commonlib.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class PropertyCopier {

	public static void copyProperties(Object src, Object dest) {
		Class<?> cls = src.getClass();
		Field[] fields = cls.getDeclaredFields();

		int m;
		String fname;

		for (Field f : fields) {
			fname = f.getName();
			m = f.getModifiers();

			// A missing getter also returns null here, so the field is skipped; boolean fields
			// with only an isX getter are skipped this way. The getter runs a second time to fetch
			// the value passed on.
			if (Modifier.isStatic(m) || getProperty(fname, src) == null)
				continue;
			setProperty(fname, f.getType(), getProperty(fname, src), dest);
		}
	}

	private static Object getProperty(String propertyName, Object o) {
		Object ret = null;

		try {
			String methodNamePrefix = "get";
			String firstLetter = propertyName.substring(0, 1).toUpperCase();
			// Example: the field "name" maps to getName and setName.
			String methodName = methodNamePrefix + firstLetter + propertyName.substring(1);
			Method m;

			Class<?> cls = o.getClass();
			m = cls.getMethod(methodName);
			ret = m.invoke(o);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	private static Boolean setProperty(String propertyName, Class<?> type, Object value, Object o) {
		Boolean ret = true;

		try {
			String methodNamePrefix = "set";
			String firstLetter = propertyName.substring(0, 1).toUpperCase();
			String methodName = methodNamePrefix + firstLetter + propertyName.substring(1);
			Method m;

			Class<?> cls = o.getClass();
			// The setter is matched on the field's declared type, so an int field finds setX(int).
			m = cls.getMethod(methodName, type);
			m.invoke(o, value);
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}

		return ret;
	}
}
