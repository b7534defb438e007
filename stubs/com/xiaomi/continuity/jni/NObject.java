/*
 * Stands in for the continuity SDK's JNI base class NObject: the real one points at the native
 * engine's object; here that native object's memory (a packet's content) is kept in Java.
 */
package com.xiaomi.continuity.jni;

public class NObject {
    /** The content of the native object, e.g. a packet's bytes. */
    protected byte[] mNativeData;
}
