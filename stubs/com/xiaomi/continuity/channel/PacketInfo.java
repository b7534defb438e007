/*
 * Stands in for the continuity SDK's PacketInfo (SDK internal, not in the tree): the Java-side
 * metadata NPacket's getters read. Type 1 is a bytes packet.
 */
package com.xiaomi.continuity.channel;

class PacketInfo {
    int packetType;
    long contentLength;
    String filename = "";
    String tag = "";
    int mPacketId;
    int mExFlag;

    PacketInfo(int packetType, long contentLength) {
        this.packetType = packetType;
        this.contentLength = contentLength;
    }
}
