/*
 * Static entry point that forwards lock lookups and lock requests to one shared client held in
 * sClient. getImpl builds that client on first use, or gets it back from the weak reference left
 * by release. release keeps the client only weakly, so it can be collected when nothing else holds
 * it, and the next call then builds a new one.
 */
package com.drariro.kit.lock;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.WorkerThread;

import util.ReflectUtils;

import java.lang.ref.WeakReference;

/**
 * 锁的外观对象
 */
@Keep
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public final class LockProviderFacade {

    private static WeakReference<LockClient> sImplWeakRef = null;

    private static LockClient sClient = null;

    private LockProviderFacade() {
    }

    private synchronized static LockProvider getImpl() {
        // 如果持有弱引用，从弱引用恢复
        if (sClient == null) {
            // Reuses the client kept by release if it has not been collected yet.
            sClient = null != sImplWeakRef ? sImplWeakRef.get() : null;
            // 如果弱引用中没有，则新建
            sClient = null != sClient ? sClient : new LockClient(ReflectUtils.create("callback"));
        }
        return sClient;
    }

    @Nullable
    public static DrariRoLock getLock(@NonNull String tag, @NonNull String identify) {
        return getImpl().getLock(tag, identify);
    }

    /**
     * 改为仅通过弱引用持有当前客户端。
     */
    public synchronized static void release() {
        // If release runs before any getImpl call, this weakly refers to null, so the next getImpl
        // builds a fresh client.
        sImplWeakRef = new WeakReference<>(sClient);
        sClient = null;
    }

    @WorkerThread
    @NonNull
    public static DrariRoLock requireLock(
            @NonNull Context context,
            @NonNull String tag,
            @NonNull String identify,
            @NonNull DrariRoLockCallback callback
    ) {
        return getImpl().requireLock(context, tag, identify, callback);
    }
}
