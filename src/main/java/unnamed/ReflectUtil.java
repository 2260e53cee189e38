package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads SDK internals by reflection: a declared field or the result of a no-argument method
 * looked up on a given class of the object's hierarchy.
 */
public class ReflectUtil {

    public static Object getFieldValue(Object target, Class<?> clazz, String fieldName) throws Exception {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }

    public static Object invoke(Object target, Class<?> clazz, String methodName) throws Exception {
        Method method = clazz.getDeclaredMethod(methodName);
        method.setAccessible(true);
        return method.invoke(target);
    }
}
