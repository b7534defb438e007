/*
 * Stand-in for util.ReflectUtils of the lock kit (com.drariro), which the tree lacks. Its one call,
 * create("callback") in LockProviderFacade, makes what LockClient is built with: the executor that
 * receives the lock service's connection. create(name) makes a single-thread executor whose daemon
 * thread carries that name.
 */
package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ReflectUtils {
    public static Executor create(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
