/*
 * Static setup hook and instance lookup; as written, getInstance throws IllegalArgumentException
 * on every call.
 */
package app.bootstrap;

public abstract class ServiceHolder {
    public static ServiceHolder getInstance() {
        throw new IllegalArgumentException("please call init first!!!");
    }

    public static void setup(String appId) {
    }
}
