/*
 * Runs a Consumer2 on an instance and logs any Exception it throws under the tag "Sugar" instead
 * of passing it on; Errors are not caught.
 */
package com.drariro.kit.lock;

import android.util.Log;

public final class SafeCall {
    public interface Action {
        void run();
    }

    public interface Supplier2<R> {
        R get();
    }

    public interface Consumer2<T> {
        void apply(T instance);
    }

    public static <P> void applySafely(P instance, Consumer2<P> consumer2) {
        try {
            consumer2.apply(instance);
        } catch (Exception e) {
            Log.e("Sugar", "eat exception", e);
        }
    }
}
