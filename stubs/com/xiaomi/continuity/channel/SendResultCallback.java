/*
 * Stands in for the continuity SDK's SendResultCallback (SDK internal, not in the tree): the
 * connection service's result for one sendData, "0" when the bytes went.
 */
package com.xiaomi.continuity.channel;

public interface SendResultCallback {
    void onResult(int packetId, String result);
}
