package com.xiaomi.continuity.channel;

import logging.Logger;

import util.UriUtils;

import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Packet is a transmission covering interface. It can be used to transmit bytes, messages,
 * files and streams.
 */
public interface Packet {
    /**
     * Log tag shared by the static factories on this interface.
     */
    String TAG = "Packet";


    /**
     * Create a packet for send, please refer to sendPacket.
     *
     * @param bytes data bytes
     * @return Packet
     */
    static Packet fromBytes(byte[] bytes) {
        // Sends the whole array; a null array throws NullPointerException here, before NPacket is
        // reached.
        return NPacket.fromBytes(bytes, 0, bytes.length);
    }

    /**
     * Create a packet for send, please refer to asFile.
     *
     * @param file the file for send
     * @return Packet
     */
    static Packet fromFile(File file) {
        // Same as fromFile(file, tag) with an empty tag.
        return NPacket.fromFile(file, "");
    }

    /**
     * Create a packet for send, please refer to sendPacket.
     * The content of input will be posted as one continuous range.
     *
     * @param stream stream for send
     * @return Packet
     */
    static Packet fromFileStream(InputStream stream) {
        // File name, MIME type and tag are all empty. The -1 length argument is the same one every
        // stream-based factory here passes.
        return NPacket.fromInputStream(stream, -1, "", "", "");
    }

    /**
     * Create a packet for send, please refer to sendPacket.
     * This Packet will be treated as message of the channel, with packetId 0.
     *
     * @param bytes data bytes for send
     * @return Packet
     */
    static Packet fromMessage(byte[] bytes) {
        // Packet id 0 matches the value the default getPacketId returns.
        return fromMessage(bytes, 0);
    }

    /**
     * Create a packet for send, please refer to asFile.
     *
     * @param fileUri the file uri for send
     * @return Packet
     */
    static Packet fromUri(Uri fileUri) {
        // Same as fromUri(fileUri, tag) with an empty tag, so it can also return null.
        return fromUri(fileUri, "");
    }

    /**
     * Receiving file to save to the path of the uri.
     *
     * @param filePath the save path.
     */
    default void asFile(Uri filePath) {
        // Only the path part of the Uri is used. The scheme and authority are dropped, so this
        // only makes sense for path-style Uris.
        asFile(new File(filePath.getPath()));
    }

    /**
     * Padding packetId to tell receiving side the message type.
     *
     * @param packetId packetId is for receiver to identify who is sending the message.
     */
    default void setPacketId(int packetId) {
    }

    /**
     * Get flags value of the packet.
     * @return flags of the packet.
     */
    default int getExFlag() {
        // The default setExFlag ignores its argument, so this stays 0 unless both methods are
        // overridden.
        return 0;
    }

    /**
     * Set flags for the packet.
     */
    default void setExFlag(int flags) {
    }

    /**
     * Create a packet for send, please refer to asFile.
     *
     * @param file the file for send
     * @param tag the tag in link
     * @return Packet
     */
    static Packet fromFile(File file, String tag) {
        return NPacket.fromFile(file, tag);
    }

    /**
     * Create a packet for send, please refer to sendPacket.
     * The content of input will be posted as one continuous range.
     *
     * @param stream stream for send
     * @param tag the tag in link
     * @return Packet
     */
    static Packet fromFileStream(InputStream stream, String tag) {
        return NPacket.fromInputStream(stream, -1, "", "", tag);
    }

    /**
     * Create a packet for send, please refer to sendPacket.
     * This Packet will be treated as message of the channel.
     *
     * @param bytes data bytes for send
     * @param packetId packetId is for receiver to identify who is sending the message.
     * @return Packet
     */
    static Packet fromMessage(byte[] bytes, int packetId) {
        return NPacket.fromMessage(bytes, packetId);
    }

    /**
     * Create a packet for send, please refer to asFile.
     *
     * @param fileUri the file uri for send
     * @param tag the tag in link
     * @return Packet, or null if the file cannot be opened
     */
    static Packet fromUri(Uri fileUri, String tag) {
        // Logs the full Uri and tag on every call.
        Logger.info(TAG, "fromUri:fileUri = " + fileUri + ", tag = " + tag);
        try {
            // Name and type are looked up before the stream is opened, and are used by both
            // branches.
            String fileType = UriUtils.getMimeType(fileUri);
            String fileName = UriUtils.getFileName(fileUri);
            // "file" Uris are opened directly by path. Any other scheme is opened through
            // UriUtils.
            if ("file".equals(fileUri.getScheme())) {
                return NPacket.fromInputStream(new FileInputStream(fileUri.getPath()), -1,
                    fileName, fileType, tag);
            } else {
                return NPacket.fromInputStream(UriUtils.openInputStream(fileUri), -1,
                    fileName, fileType, tag);
            }
        } catch (FileNotFoundException e) {
            // Only FileNotFoundException is caught. The method then returns null, so callers must
            // check for null before sending.
            Logger.error(TAG, "fromUri:" + e.getMessage());
            return null;
        }
    }

    /**
     * Create a packet for send, please refer to asFile.
     *
     * @param fd fd for send
     * @return Packet
     */
    static Packet fromFile(FileDescriptor fd) {
        // Closing this stream also closes the caller's descriptor.
        return fromFileStream(new FileInputStream(fd));
    }

    /**
     * Create a packet for send, please refer to sendPacket.
     *
     * @param bytes data bytes for send
     * @param length  a read length of bytes, starting at offset 0
     * @return Packet
     */
    static Packet fromBytes(byte[] bytes, int length) {
        // Always starts at offset 0. For example, length 4 sends bytes[0..3].
        return NPacket.fromBytes(bytes, 0, length);
    }

    /**
     * Create a packet for send, please refer to asFile.
     * The content of input will be posted as one continuous range.
     *
     * @param fd fd for send
     * @param tag the tag in link
     * @return Packet
     */
    static Packet fromFile(FileDescriptor fd, String tag) {
        // Same as fromFileStream(stream, tag) wrapped around the descriptor. Closing the stream
        // closes fd.
        return fromFileStream(new FileInputStream(fd), tag);
    }

    /**
     * Create a packet for send, please refer to sendPacket.
     * The content of input will be posted as one continuous range.
     *
     * @param bytes data bytes for send
     * @param offset  a offset of bytes
     * @param length  a read length of bytes
     * @return Packet
     */
    static Packet fromBytes(byte[] bytes, int offset, int length) {
        return NPacket.fromBytes(bytes, offset, length);
    }

    /**
     * Create a packet for send, please refer to sendPacket.
     *
     * @param stream stream for send
     * @param mimeType The type of mime.
     * @param tag the tag in link
     * @return Packet
     */
    static Packet fromFileStream(InputStream stream, String mimeType, String tag) {
        // Unlike fromUri, the file name stays empty here; only the MIME type and tag are carried.
        return NPacket.fromInputStream(stream, -1, "", mimeType, tag);
    }

    /**
     * Get associated Bundle.
     */
    Bundle getExtras();

    /**
     * Put extras into the packet.
     */
    void putExtras(Bundle bundle);


    /**
     * Get message id of the packet.
     *
     * @return message id
     */
    int GetMsgId();

    /**
     * Get message type of the packet.
     *
     * @return message type
     */
    int getMsgType();

    /**
     * Receiving packet to save to a file descriptor.
     *
     * @param fd the save fd.
     */
    default void asFile(FileDescriptor fd) {
        // The received data goes through asOutput. Closing the created stream closes fd.
        asOutput(new FileOutputStream(fd));
    }

    /**
     * Get PacketId of the packet.
     *
     * @return packetId is for receiver to identify who is sending the message.
     */
    default int getPacketId() {
        // Implementations that do not track ids report 0, the same id that fromMessage(bytes)
        // assigns.
        return 0;
    }

    /**
     * Receiving packet as bytes.
     *
     * @return Bytes of receiving data
     */
    byte[] asBytes();

    /**
     * Receiving packet contents as inputStream.
     *
     * @return the input stream which can consume the data of the packet
     */
    InputStream asInputStream();

    /**
     * Receiving packet to save to a file.
     *
     * @param file the save file.
     */
    void asFile(File file);

    /**
     * Receiving packet to output.
     *
     * @param out the save stream
     */
    void asOutput(OutputStream out);

    /**
     * Whether the packet was received.
     *
     * @return true if the packet is received
     */
    boolean isReceived();

    /**
     * Discard the packet.
     */
    void discard();

    /**
     * The boolean checker for if the Packet has discarded already.
     *
     * @return true if the packet is discarded.
     */
    boolean isDiscarded();

    /**
     * Get the packet type.
     *
     * @return The type of packet
     */
    int getPacketType();


    /**
     * Get the packet tag.
     *
     * @return The tag in Packet
     */
    String getTag();

    /**
     * Get the packet content length.
     *
     * @return The content length of packet
     */
    long getContentLength();

    /**
     * Get the packet filename.
     *
     * @return The filename of packet
     */
    String getFilename();
}
