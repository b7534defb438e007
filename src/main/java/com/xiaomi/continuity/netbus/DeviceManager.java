/*
 * Gives apps an asynchronous way to ask a remote device service for a link address.
 * requestLinkAddress creates a Task and wraps it in a ResultReceiver, then hands a call to the
 * ServiceConnector. Once the service is available, it receives the medium type, this app's package
 * name and the receiver. It answers through the receiver, which completes the Task with a parsed
 * LinkAddress or with an error code and message. Exceptions reported by the connector reach the
 * same Task with code -1.
 */
package com.xiaomi.continuity.netbus;

import common.Task;
import common.VersionInfo;
import logging.Logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * query device information on current device
 */
public final class DeviceManager {
    private static final String TAG = "NetBusDeviceManager";

    /**
     * Process-wide instance, created lazily by getInstance.
     */
    public static DeviceManager instance;
    public final ServiceConnector<DeviceService> connector;
    public final Context appContext;
    public final String packageName;

    public DeviceManager(@NonNull Context context) {
        appContext = context.getApplicationContext();
        Intent intent = new Intent();
        ComponentName name =
                new ComponentName(VersionInfo.getServicePackageName(), "com.xiaomi.continuity.netbus.service.DeviceService");
        intent.setComponent(name);
        // asInterface turns the bound binder into a DeviceService; DeviceManager::noop fills the
        // connector's last callback slot with a method that does nothing.
        connector = new ServiceConnector<>(context, intent, TAG,
                DeviceService.DeviceServiceStub::asInterface, DeviceManager::noop);
        this.packageName = context.getPackageName();
    }

    /**
     * Get a instance of DeviceManager
     *
     * @param context Application's context
     * @return the instance of DeviceManager.
     */
    public static synchronized DeviceManager getInstance(@NonNull Context context) {
        Objects.requireNonNull(context);
        // The first caller's context decides the instance; contexts passed on later calls are
        // ignored.
        if(instance == null){
            instance = new DeviceManager(context);
        }
        return instance;
    }

    public static LinkAddress parseLinkAddress(@NonNull Bundle resultData) {
        // Reads the "result" entry; the receiver sets the Bundle's class loader first so that the
        // concrete LinkAddress subclass can be rebuilt.
        return resultData.getParcelable("result");
    }

    public static void noop() {
    }

    @FunctionalInterface
    public interface ResultParser<T> {
        T parse(Bundle bundle);
    }

    public static <T> ResultReceiver newResultReceiver(@NonNull Task<T> callback,
                                                       ResultParser<T> parser) {
        // Index 1 of the stack trace is the method that called this one, for example
        // requestLinkAddress, and it serves only to label the log line.
        String methodName = new Throwable().getStackTrace()[1].getMethodName();
        // With a null Handler, onReceiveResult runs directly on whichever thread delivers the
        // result, not on a looper.
        return new ResultReceiver(null) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                resultData.setClassLoader(getClass().getClassLoader());
                // Code 0 means success and skips reading a message; any other code reports the
                // "message" string, which is null if the service sent none.
                String message = (resultCode == 0) ? "" : resultData.getString("message");
                Logger.debug(TAG, "%s result code:%s,message:%s", methodName, resultCode, message);
                if (resultCode == 0) {
                    callback.onResult(parser.parse(resultData));
                } else {
                    callback.onError(resultCode, message);
                }
            }
        };
    }

    public static <T> void reportFailure(@NonNull Task<T> callback,
                                         @NonNull Exception exception) {
        logAndFail(exception, callback);
    }

    public static <T> void logAndFail(@NonNull Exception e, @NonNull Task<T> callback) {
        Logger.error(TAG, e.getMessage(), e);
        // Local exceptions always surface to the Task as code -1, carrying the exception's
        // message.
        callback.onError(-1, e.getMessage());
    }

    /**
     * get link address of received medium type
     *
     * @param mediumType,{@link MediumType}，each type represents support link address type
     * @return callback of link address, see also {@link Task} and {@link LinkAddress}
     */
    @NonNull
    public Task<LinkAddress> requestLinkAddress(int mediumType) {
        Task<LinkAddress> callback = new Task<>();
        ResultReceiver receiver = newResultReceiver(callback, bundle->parseLinkAddress(bundle));
        // The receiver and Task are created before the call, so one Task is completed whichever
        // path ends the request: success, a remote error code or a connector exception.
        connector.runWithService(
                service -> DeviceManager.this.callService(mediumType, receiver, service),
                exception -> DeviceManager.reportFailure(callback, exception));
        return callback;
    }

    public final void callService(int mediumType, ResultReceiver receiver, DeviceService service)
            throws RemoteException {
        service.sendDeviceRequest(mediumType, packageName, receiver);
    }
}
