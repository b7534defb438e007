/*
 * Interface for objects that expose a name through getName.
 */
package app.bluetooth;

public interface Named {

    String getName();
}
