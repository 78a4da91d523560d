/*
 * Reads a field, private ones included, declared on the given class. It returns null when the
 * class is null or the lookup or access throws. Each path prints the elapsed milliseconds only
 * above a fixed threshold.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {

	public static  Object getFieldValue(Object obj, Class<?> clazz, String fieldName) {
		long startTime = System.currentTimeMillis();
		if (clazz == null) {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1756375970192L)  {
				System.out.println( costTime + "ms)");
			}
			return null;
		}
		try {
			// getDeclaredField sees only fields declared on clazz itself, not inherited ones; obj
			// may be null for a static field.
			Field field = clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			Object value = field.get(obj);
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1756375970192L)  {
				System.out.println( costTime + "ms)");
			}
			return value;
		} catch (Throwable e) {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1756375970192L)  {
				System.out.println( costTime + "ms)");
			}
			return null;
		}
	}
}
