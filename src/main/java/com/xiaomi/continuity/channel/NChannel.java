/*
 * Java side of a native channel: most Channel methods are native, and the Java methods adapt
 * arguments or results around them. The static map links a send sequence number to that send's
 * packet, progress callback and executor. The static queue holds NObjects strongly, which keeps
 * them reachable while queued. Both collections are thread-safe and shared by all instances.
 */
package com.xiaomi.continuity.channel;

import android.os.Bundle;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.jni.NObject;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

class NChannel extends NObject implements Channel {

    /**
     * Each entry keeps its packet, callback and executor reachable until delSendParams removes it.
     */
    private final static ConcurrentHashMap<Long, SendParams> sSendParamsMap = new ConcurrentHashMap<>();
    private final static ConcurrentLinkedQueue<NObject> sListeningNObjs = new ConcurrentLinkedQueue<>();

    private boolean mActive = true;

    private static void addSendParams(long sequence, SendParams params) {
        sSendParamsMap.put(sequence, params);
    }

    private static void delSendParams(long sequence) {
        sSendParamsMap.remove(sequence);
    }

    private static SendParams getSendParams(long sequence) {
        return sSendParamsMap.get(sequence);
    }

    private static void keepListening(NObject it){
        sListeningNObjs.add(it);
    }

    private static void stopListening(NObject it){
        sListeningNObjs.remove(it);
    }

    public NChannel() {
    }

    @Override
    public boolean isActive(){
        return mActive;
    }

    @Override
    public void send(Packet packet) {
        send2(packet);
    }

    @Override
    public int setTransCapacity(String capacity){
        return setTransQosCapacity(capacity);
    }

    /**
     * Sends with the packet's own extras bundle and turns a null response into
     * ChannelRuntimeException, so callers never receive null.
     */
    @Override
    public Packet syncSend(Packet packet) {
        Bundle receivedExtras = packet.getExtras();
        Packet resp = syncSend(packet, receivedExtras);
        if (resp == null) {
            throw new ChannelRuntimeException("response Package is null!");
        }
        return resp;
    }

    @Override
    public String toString() {
        // Channel 7 on device "dev1", for example, prints as "7/dev1".
        return getChannelId() + "/" + getDeviceId();
    }

    @Override
    public native int getChannelId();
    @Override
    public native String getDeviceId();
    @Override
    public native ServiceName getServiceName();
    @Override
    public native ChannelInfo getChannelInfo();
    @Override
    public native void send(Packet packet, PacketTransferProgressCallback callback, Executor executor);
    private native void send2(Packet packet);
    private native Packet syncSend(Packet packet, Bundle bundle);
    private native int setTransQosCapacity(String capacity);
    @Override
    public native int getChannelRole();
    @Override
    public native boolean hasSyncSendSupport();
    @Override
    public native boolean hasFragmentSupport();
    @Override
    public native ChannelFeatureInfo getChannelStatus(String feature);

    /**
     * Holds one send's packet, callback and executor; the references are final, but the objects
     * they point to are not copied.
     */
    public static class SendParams {
        public final Packet packet;
        public final PacketTransferProgressCallback callback;
        public final Executor executor;

        public SendParams(Packet packet,
                          PacketTransferProgressCallback callback, Executor executor) {
            this.packet = packet;
            this.callback = callback;
            this.executor = executor;
        }
    }
}
