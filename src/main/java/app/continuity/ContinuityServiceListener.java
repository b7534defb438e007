/*
 * Connection event callbacks; every method defaults to doing nothing.
 */
package app.continuity;

public interface ContinuityServiceListener {

  default void onConnected(ContinuityServiceManager manager) {
  }

  default void onDisconnected(ContinuityServiceManager manager) {
  }

  default void onBinderDied() {
  }
}
