/*
 * Stand-in for LockProvider of the lock kit (com.drariro.kit.lock), which the tree lacks: what
 * LockProviderFacade hands its calls to. LockClient implements it.
 */
package com.drariro.kit.lock;

import android.content.Context;

public interface LockProvider {
    DrariRoLock getLock(String lockUrn, String tag);

    DrariRoLock requireLock(Context context, String lockUrn, String tag, DrariRoLockCallback callback);
}
