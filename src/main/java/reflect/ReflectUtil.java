/*
 * Reads a static field or invokes a static method by reflection, making the member accessible
 * first. Any reflective or runtime failure becomes a null result, so a caller cannot tell a
 * failure from a member whose value is null.
 */
package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective reads of hidden members; a member that cannot be reached reads as null.
 */
public class ReflectUtil {

    public static Object getStaticField(Class<?> cls, String name) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static Object invokeStatic(String className, String methodName, Object... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                // Parameter types come from the arguments' runtime classes. A method declared with
                // a primitive or supertype parameter is therefore not found, and a null argument
                // throws here and yields null.
                types[i] = args[i].getClass();
            }
            Method method = Class.forName(className).getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
