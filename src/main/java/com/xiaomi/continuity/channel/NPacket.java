/*
 * Packet whose metadata lives in a PacketInfo and an extras Bundle, with content and lifecycle
 * operations in native methods. The byte factories build the PacketInfo from the given length and
 * copy the content into mNativeData, which asBytes returns. The file, stream and message factories
 * are native. setExFlag is the only setter that updates both the Java metadata and the native
 * side.
 */
package com.xiaomi.continuity.channel;

import android.net.Uri;
import android.os.Bundle;

import com.xiaomi.continuity.jni.NObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Metadata is held in the Java PacketInfo and the getters read only that; content access goes
 * through the native methods. fromBytes and asBytes keep the content in NObject's Java memory
 * (the stand-in for the native engine); the other natives are not used.
 */
class NPacket extends NObject implements Packet {

    private final Bundle mBundle;
    private final PacketInfo mPacketInfo;

    private NPacket(PacketInfo packetInfo, Bundle bundle) {
        mPacketInfo = packetInfo;
        mBundle = bundle;
    }

    public static NPacket fromBytes(byte[] bytes) {
        // Uses the whole array; a null array throws NullPointerException at bytes.length.
        return fromBytes(bytes, 0, bytes.length);
    }

    public static NPacket fromFile(Uri uri, String tag) {
        // uri.getPath() returns null for opaque URIs, and the File constructor then throws
        // NullPointerException.
        return fromFile(new File(uri.getPath()), tag);
    }

    @Override
    public long getContentLength(){
        return mPacketInfo.contentLength;
    }

    @Override
    public int getExFlag(){
        return mPacketInfo.mExFlag;
    }

    @Override
    public Bundle getExtras(){
        return mBundle;
    }

    @Override
    public String getFilename(){
        return mPacketInfo.filename;
    }

    @Override
    public int getPacketId(){
        return mPacketInfo.mPacketId;
    }

    @Override
    public int getPacketType(){
        return mPacketInfo.packetType;
    }

    @Override
    public String getTag(){
        return mPacketInfo.tag;
    }

    @Override
    public void putExtras(Bundle bundle){
        // Merges into the existing bundle; keys already present take the incoming values.
        mBundle.putAll(bundle);
    }

    @Override
    public void setExFlag(int v){
        mPacketInfo.mExFlag = v;
        // Keeps the native flag in step with the cached value; setPacketId, by contrast, updates
        // only the Java field.
        setPacketFlag(v);
    }

    @Override
    public void setPacketId(int v){
        mPacketInfo.mPacketId = v;
    }

    @Override
    public native int GetMsgId();

    @Override
    public byte[] asBytes() {
        // Returns the stored array itself, not a copy, so changes the caller makes alter the
        // packet's content.
        return mNativeData;
    }

    @Override
    public native void asFile(File file);

    @Override
    public native InputStream asInputStream();

    @Override
    public native void asOutput(OutputStream outputStream);

    @Override
    public native void discard();

    @Override
    public native int getMsgType();

    @Override
    public native boolean isDiscarded();

    @Override
    public native boolean isReceived();

    public static NPacket fromBytes(byte[] bytes, int offset, int length) {
        NPacket packet = new NPacket(new PacketInfo(1, length), new Bundle());
        // Copies the range so later changes to the caller's array do not affect the packet. Offset
        // 2 and length 3 on a 10-byte array keep bytes 2 to 4. A length reaching past the end is
        // padded with zero bytes, while contentLength still records the requested length.
        packet.mNativeData = Arrays.copyOfRange(bytes, offset, offset + length);
        return packet;
    }

    public static native NPacket fromFile(File file, String tag);

    public static native NPacket fromInputStream(InputStream inputStream, long contentLength, String filename, String tag,
                                                 String extra);

    public static native NPacket fromMessage(byte[] message, int msgType);

    public native void setPacketFlag(int flag);
}
