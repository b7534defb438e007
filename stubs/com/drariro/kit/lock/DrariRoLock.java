/*
 * Stand-in for DrariRoLock of the lock kit (com.drariro.kit.lock), which the tree lacks: a handle on
 * one lock URN, held under one tag, as LockProvider.requireLock hands it out. LockClient implements
 * it over the lock service of com.drariro.service.
 */
package com.drariro.kit.lock;

import androidx.annotation.NonNull;

public interface DrariRoLock {
    /** 0 when the request reached the service; the outcome comes later on the callback. */
    int requestLock();

    /** 0 when the request reached the service; a revoke follows if the holder lets go. */
    int requestUnlock();

    void release();

    void setWeakLockStatusListener(LockStatusListener listener);

    void cleanLockStatusListener();

    @NonNull
    LockHolder getCurrentLockHolder();
}
