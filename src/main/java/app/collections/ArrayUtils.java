/*
 * Wraps an array as a fixed-size List whose writes go through to the array.
 */
package app.collections;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static <T> List<T> asFixedList(T[] array) {
        //noinspection Java8ListOfMethod
        return Arrays.asList(array);
    }
}
