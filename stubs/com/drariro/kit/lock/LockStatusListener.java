/*
 * Stand-in for LockStatusListener of the lock kit (com.drariro.kit.lock), which the tree lacks:
 * told of every holder change on a lock URN (tag and target name the new holder, "" when free;
 * state is "locked" or "unlocked").
 */
package com.drariro.kit.lock;

public interface LockStatusListener {
    void onLockStatusChanged(String lockUrn, String tag, String state, String target);
}
