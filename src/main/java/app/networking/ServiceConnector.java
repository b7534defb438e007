/*
 * Binds to a remote service on demand and runs calls against it on one shared worker thread with
 * bounded waits. A call builds a task that finds the cached interface or binds and waits for it,
 * then applies the caller's function. The caller's thread waits up to 3 s for the result and falls
 * back to the supplier default or null. The cached service is guarded by BindGuard's lock. The
 * connection and death callbacks update the service and signal waiting binders, and a lost service
 * is cleared and reported to the caller's death recipient.
 */
package app.networking;

import common.VersionInfo;
import handler.CallbackHandler;
import logging.Logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;
import java.util.function.Supplier;

public final class ServiceConnector<T extends IInterface> {

    /**
     * One worker runs every call in order, with a fair queue of 128. When the queue is full the
     * oldest waiting task is dropped, and its caller then times out and gets the default.
     */
    public static final Executor EXECUTOR = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new ArrayBlockingQueue(128, true), new ThreadPoolExecutor.DiscardOldestPolicy());

    public static final Long BIND_TIMEOUT_SECONDS = 4L;
    public final Intent bindIntent;
    public CallbackHandler callbackHandler = null;
    public Handler looperHandler = null;

    public final Context context;

    public ServiceConnection serviceConnection;

    /**
     * Guards service, the connecting flag and the condition that bindService waits on.
     */
    public final BindGuard bindGuard;
    public T service = null;

    public final String tag;

    public final BinderConverter<T> binderConverter;

    public final IBinder.DeathRecipient serviceDeathRecipient;

    /**
     * Linked to each bound binder so that its death clears the cached service.
     */
    public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public final void binderDied() {
            ServiceConnector.this.clearService();
        }
    };

    public static class BindGuard {

        public final ReentrantLock lock = new ReentrantLock();

        public final Condition condition = lock.newCondition();

        /**
         * Set while a bind is in progress, so that concurrent callers wait on the condition
         * instead of binding again.
         */
        public boolean connecting = false;
    }

    @FunctionalInterface
    public interface ErrorCallback {
        void onError(Exception exception);
    }

    public interface BinderConverter<T> {
        T convert(IBinder binder);
    }


    public ServiceConnector(Context context, Intent intent, String tag, BinderConverter<T> binderConverter, IBinder.DeathRecipient serviceDeathRecipient) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(intent);
        Objects.requireNonNull(tag);
        Objects.requireNonNull(binderConverter);
        Objects.requireNonNull(serviceDeathRecipient);

        initHandler();
        this.context = context.getApplicationContext();
        this.bindIntent = intent;
        this.tag = tag;
        this.binderConverter = binderConverter;
        this.serviceDeathRecipient = serviceDeathRecipient;
        this.bindGuard = new BindGuard();
        this.serviceConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Logger.info(ServiceConnector.this.tag, "onServiceConnected()");
                ServiceConnector.this.setService(iBinder);
            }

            public void onServiceDisconnected(ComponentName componentName) {
                Logger.info(ServiceConnector.this.tag, "onServiceDisconnected()");
                ServiceConnector.this.clearService();
            }
        };
    }

    /**
     * Unlinks and drops the service under the lock, then calls the external death recipient
     * outside it. The recipient is called only when a service was actually cleared, so a death
     * followed by onServiceDisconnected reports once.
     */
    public final void clearService() {
        T currentService;
        this.bindGuard.lock.lock();
        try {
            currentService = getService();
            if (currentService != null) {
                try {
                    currentService.asBinder().unlinkToDeath(this.deathRecipient, 0);
                } catch (NoSuchElementException unused) {
                    Logger.warn(this.tag, "death recipient already released");
                }
                setService(null);
            }
        } finally {
            this.bindGuard.lock.unlock();
        }
        if (currentService != null) {
            this.serviceDeathRecipient.binderDied();
        }
    }

    public final void bindService() throws InterruptedException {
        Logger.info(this.tag, "binderService()");
        BindGuard bindGuard = this.bindGuard;
        bindGuard.lock.lock();
        try {
            // The first caller starts the bind. Later callers, and the first one too, wait up to 4
            // s for setService to signal.
            if (!bindGuard.connecting) {
                bindGuard.connecting = true;
                this.context.bindService(this.bindIntent, Context.BIND_AUTO_CREATE | VersionInfo.getBindFlags(), this.callbackHandler, this.serviceConnection);
            }
            // await releases the lock while waiting, which lets setService acquire it from the
            // callback thread and signal.
            if (!this.bindGuard.condition.await(BIND_TIMEOUT_SECONDS.longValue(), TimeUnit.SECONDS)) {
                Logger.error(this.tag, "bind service timeout");
            }
            // The flag is reset after a success or a timeout, so the next call with no service
            // starts a fresh bind.
            bindGuard.connecting = false;
            bindGuard.lock.unlock();
        } catch (Throwable th) {
            bindGuard.connecting = false;
            bindGuard.lock.unlock();
            throw th;
        }
    }

    public <R> R runWithService(final Function<T, R> function) {
        return runWithServiceCallback(function, new ErrorCallback() {
            @Override
            public final void onError(Exception exc) {
                ServiceConnector.this.reportError(exc);
            }
        }, null);
    }

    /**
     * Runs on EXECUTOR and waits 3 s. A first call that must bind can wait up to 4 s on the
     * worker, so the caller may get the supplier value while the bind still completes for later
     * calls.
     */
    public <R> R runWithServiceCallback(final Function<T, R> function, final ErrorCallback errorCallback, final Supplier<R> supplier) {
        Objects.requireNonNull(function);
        Objects.requireNonNull(errorCallback);
        FutureTask futureTask = new FutureTask(new Callable() {
            @Override
            public final Object call() {
                return ServiceConnector.this.invokeService(errorCallback, function, supplier);
            }
        });
        EXECUTOR.execute(futureTask);
        try {
            return (R) futureTask.get(3L, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
            // Restores the interrupt flag so that callers further up can still see the
            // interruption.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            if (supplier != null) {
                return supplier.get();
            }
            return null;
        }
    }

    public <R> R runWithServiceOrDefault(final Function<T, R> function, final Supplier<R> supplier) {
        return runWithServiceCallback(function, new ErrorCallback() {
            @Override
            public final void onError(Exception exc) {
                ServiceConnector.this.reportError(exc);
            }
        }, supplier);
    }

    public final T getService() {
        BindGuard bindGuard = this.bindGuard;
        bindGuard.lock.lock();
        try {
            return this.service;
        } finally {
            bindGuard.lock.unlock();
        }
    }

    public final void reportError(Exception exc) {
        Logger.exception(this.tag, exc.getMessage(), exc);
        clearService();
    }

    /**
     * Binds if needed. It returns the function's result only on success; otherwise it reports
     * through errorCallback and returns the supplier value or null.
     */
    public final Object invokeService(ErrorCallback errorCallback, Function function, Supplier supplier) {
        T currentService = getService();
        try {
            if (currentService == null) {
                bindService();
                currentService = getService();
            }
            if (currentService == null) {
                errorCallback.onError(new RuntimeException("service is null,bind failed"));
            } else {
                return function.apply(currentService);
            }
        } catch (Exception e) {
            errorCallback.onError(e);
        }
        return supplier != null ? supplier.get() : null;
    }

    /**
     * Same binding path as invokeService without a function. A failure is logged and clears any
     * service.
     */
    public final void ensureBound() {
        T currentService = getService();
        try {
            if (currentService == null) {
                bindService();
                currentService = getService();
            }
            if (currentService == null) {
                reportError(new RuntimeException("service is null,bind failed"));
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    public void ensureBoundAsync() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                ServiceConnector.this.ensureBound();
            }
        });
    }

    /**
     * The finally block signals waiting binders even when the binder is null or linking fails, so
     * that they do not wait for the full timeout.
     */
    public void setService(IBinder binder) {
        BindGuard bindGuard = this.bindGuard;
        bindGuard.lock.lock();
        try {
            if (binder != null) {
                binder.linkToDeath(this.deathRecipient, 0);
                this.service = this.binderConverter.convert(binder);
            } else {
                this.service = null;
            }
        } catch (Exception e) {
            // If linkToDeath or convert throws, reportError runs on the same thread. The lock is
            // reentrant, so clearService can take it again here.
            reportError(e);
        } finally {
            bindGuard.condition.signalAll();
            bindGuard.lock.unlock();
        }
    }

    /**
     * looperHandler starts null, so the constructor always creates its own HandlerThread. Bind
     * callbacks go through callbackHandler on that thread.
     */
    public final void initHandler() {
        if (this.looperHandler == null) {
            HandlerThread handlerThread = new HandlerThread("ServiceExecutorHandler");
            handlerThread.start();
            this.looperHandler = new Handler(handlerThread.getLooper());
        }
        this.callbackHandler = new CallbackHandler(this.looperHandler.getLooper());
    }
}
