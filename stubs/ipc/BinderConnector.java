/*
 * Stands in for the continuity SDK's binder connector (ipc.BinderConnector, SDK internal, not in the
 * tree). Base binds one service intent on first use, turns the binder into its interface, runs calls
 * on the connector's handler once connected, and tells its callbacks about connect, disconnect and
 * binder death. Connection callbacks are delivered on the same handler, so a caller blocked on a
 * call's future never waits on the main thread.
 */
package ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public interface BinderConnector<T> {

    interface Callback<T> {
        default void onConnected(T binder) {
        }

        default void onDisconnected(T binder) {
        }

        default void onBinderDied() {
        }
    }

    interface Job<T, R> {
        R run(T service) throws Exception;
    }

    void addCallback(Callback<T> callback);

    /** Runs the job against the service, binding first if needed; the future holds its result or failure. */
    <R> CompletableFuture<R> call(Job<T, R> job);

    void unbind();

    abstract class Base<T> implements BinderConnector<T> {
        private final Context context;
        private final Intent intent;
        private final int bindFlags;
        private final Function<IBinder, T> asInterface;
        private final List<Callback<T>> callbacks = new CopyOnWriteArrayList<>();
        /** Jobs waiting for the connection; touched only on the handler. */
        private final List<Runnable> pending = new ArrayList<>();
        private T service;
        private IBinder binder;
        private boolean bound;
        private final Runnable idleUnbind = this::doUnbind;
        private volatile Handler handler;

        private final IBinder.DeathRecipient deathRecipient = () -> handler().post(this::onDied);

        private final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                onConnected(iBinder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                T old = service;
                service = null;
                binder = null;
                for (Callback<T> callback : callbacks) {
                    callback.onDisconnected(old);
                }
            }
        };

        /**
         * @param bindFlags   flags added to BIND_AUTO_CREATE
         * @param asInterface turns the binder into the interface; null uses toInterface
         */
        protected Base(Context context, Intent intent, int bindFlags, Function<IBinder, T> asInterface) {
            this.context = context;
            this.intent = intent;
            this.bindFlags = bindFlags;
            this.asInterface = asInterface;
        }

        public abstract T toInterface(IBinder binder);

        /** The handler that runs calls and connection callbacks. */
        public abstract Handler getHandler();

        /** Milliseconds to stay bound after the last call; a negative value keeps the binding. */
        public abstract long getTimeout();

        /** getHandler() once, so posted work can be found again by removeCallbacks. */
        private Handler handler() {
            if (handler == null) {
                handler = getHandler();
            }
            return handler;
        }

        @Override
        public void addCallback(Callback<T> callback) {
            callbacks.add(callback);
        }

        @Override
        public <R> CompletableFuture<R> call(Job<T, R> job) {
            CompletableFuture<R> future = new CompletableFuture<>();
            Runnable run = () -> runJob(job, future);
            handler().post(() -> {
                handler().removeCallbacks(idleUnbind);
                if (service != null) {
                    run.run();
                } else {
                    pending.add(run);
                    bind();
                }
            });
            return future;
        }

        @Override
        public void unbind() {
            handler().post(this::doUnbind);
        }

        private <R> void runJob(Job<T, R> job, CompletableFuture<R> future) {
            T current = service;
            if (current == null) {
                future.completeExceptionally(new RemoteException("service not connected"));
                return;
            }
            try {
                future.complete(job.run(current));
            } catch (Exception e) {
                future.completeExceptionally(e);
            }
            if (getTimeout() > 0) {
                handler().postDelayed(idleUnbind, getTimeout());
            }
        }

        private void bind() {
            if (bound) {
                return;
            }
            bound = context.bindService(intent, Context.BIND_AUTO_CREATE | bindFlags,
                runnable -> handler().post(runnable), connection);
            if (!bound) {
                runPending();
            }
        }

        private void onConnected(IBinder iBinder) {
            T connected = asInterface != null ? asInterface.apply(iBinder) : toInterface(iBinder);
            try {
                iBinder.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                onDied();
                return;
            }
            binder = iBinder;
            service = connected;
            for (Callback<T> callback : callbacks) {
                callback.onConnected(connected);
            }
            runPending();
        }

        private void runPending() {
            List<Runnable> jobs = new ArrayList<>(pending);
            pending.clear();
            for (Runnable job : jobs) {
                job.run();
            }
        }

        /** The binding is dropped; the next call binds again. */
        private void onDied() {
            if (bound) {
                context.unbindService(connection);
                bound = false;
            }
            service = null;
            binder = null;
            for (Callback<T> callback : callbacks) {
                callback.onBinderDied();
            }
        }

        private void doUnbind() {
            if (!bound) {
                return;
            }
            context.unbindService(connection);
            bound = false;
            T old = service;
            if (binder != null) {
                binder.unlinkToDeath(deathRecipient, 0);
            }
            service = null;
            binder = null;
            if (old != null) {
                for (Callback<T> callback : callbacks) {
                    callback.onDisconnected(old);
                }
            }
        }
    }
}
