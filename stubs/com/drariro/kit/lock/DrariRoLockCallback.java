/*
 * Stand-in for DrariRoLockCallback of the lock kit (com.drariro.kit.lock), which the tree lacks:
 * what the lock service tells a handle's owner. In onAcceptUnlock, tag and lockHolder name the
 * handle that asks for the unlock; elsewhere tag is the handle's own tag.
 */
package com.drariro.kit.lock;

import androidx.annotation.NonNull;

public interface DrariRoLockCallback {
    void onRequestLockDenied(@NonNull String lockUrn, @NonNull String tag);

    void onLockGranted(@NonNull String lockUrn, @NonNull String tag);

    void onLockRevoked(@NonNull String lockUrn, @NonNull String tag);

    boolean onAcceptUnlock(@NonNull String lockUrn, @NonNull String tag, @NonNull String lockHolder);

    /** The service waits until this returns before it takes the lock away. */
    void onBeforeLockRevoke(@NonNull String lockUrn, @NonNull String tag);
}
