/*
 * Describes how to bind to the remote manager service: the explicit component to bind, the bind
 * flags, the conversion from a raw binder to the typed interface, and the thread on which
 * connection work is handled.
 */
package app.continuity;

import ipc.BinderConnector;
import common.VersionInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;

public class ContinuityServiceConnector extends BinderConnector.Base<ContinuityServiceManager2> {

  /**
   * Volatile so the double-checked locking below publishes a fully started thread to other
   * threads.
   */
  public static volatile HandlerThread handlerThread;

  public ContinuityServiceConnector(Context context) {
    super(context, new Intent()
        .setClassName("com.xiaomi.mi_connect_service", "com.xiaomi.continuity.ContinuityServiceManagerService"),
        VersionInfo.getBindFlags(),
        null);
  }

  public static HandlerThread getHandlerThread() {
    if (handlerThread == null) {
      synchronized (ContinuityServiceConnector.class) {
        if (handlerThread == null) {
          // The thread is never quit, so it lives for the process.
          HandlerThread thread = new HandlerThread("continuity-service-manager-connector", Process.THREAD_PRIORITY_DEFAULT);
          thread.start();
          handlerThread = thread;
        }
      }
    }
    return handlerThread;
  }

  @Override
  public ContinuityServiceManager2 toInterface(IBinder binder) {
    return ContinuityServiceManager2.Stub.asInterface(binder);
  }

  @Override
  public Handler getHandler() {
    // Each call makes a new Handler, but all of them share the single lazily started thread's
    // looper.
    return new Handler(getHandlerThread().getLooper());
  }

  @Override
  public long getTimeout() {
    return -1;
  }
}
