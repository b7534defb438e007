package app.misauto.server;

import logging.AppLogger;

import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.continuity.channel.Channel;
import com.xiaomi.continuity.channel.ClientChannelOptionsV2;
import com.xiaomi.continuity.channel.ContinuityChannelManager;
import com.xiaomi.continuity.channel.Packet;
import com.xiaomi.continuity.networking.TrustedDeviceInfo;
import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.core.message.MessageConvert;
import com.xiaomi.mis.device.TerminalImpl;

import java.nio.ByteBuffer;

/**
 * MisServer's helpers: terminals for continuity devices, P2P channel options, message framing and
 * channel-info queries.
 */
final class MisServerSupport {

    private static final String TAG = "MisServer";

    /** P2P link address medium, as in DeviceManager.requestLinkAddress(32). */
    private static final int MEDIUM_P2P = 32;

    /** Info type passed to getChannelInfoExt; the answer carries "result" (0: the channel is known). */
    private static final int CHANNEL_INFO_TYPE = 0;

    private MisServerSupport() {
    }

    /**
     * A device reached over the continuity channel: its terminal is marked allowExtra, which makes
     * ConnectionManager pick LyraProvider for it.
     */
    static TerminalImpl terminalOf(String deviceId) {
        TerminalImpl terminal = TerminalImpl.getOrCreate(deviceId);
        terminal.setAllowExtra(true);
        return terminal;
    }

    static TerminalImpl terminalOf(TrustedDeviceInfo deviceInfo) {
        TerminalImpl terminal = terminalOf(deviceInfo.getDeviceId());
        if (!TextUtils.isEmpty(deviceInfo.getDeviceName())) {
            terminal.setName(deviceInfo.getDeviceName());
        }
        return terminal;
    }

    /**
     * P2P medium, trust level 16 (as the server registration) and a 20 s timeout; the user data is
     * the ISO-8859-1 string of buildMisPrivateData.
     */
    static ClientChannelOptionsV2 buildChannelOptions(String userData) {
        ClientChannelOptionsV2 options = new ClientChannelOptionsV2();
        options.setConnectMediumType(MEDIUM_P2P);
        options.setTrustLevel(16);
        options.setTimeout(20000);
        options.setUserData(userData);
        return options;
    }

    static Packet toPacket(Message message) {
        return Packet.fromBytes(MessageConvert.encodeMsg(message));
    }

    static Message parseMessage(byte[] bytes) {
        return MessageConvert.decodeMsg(ByteBuffer.wrap(bytes));
    }

    /**
     * For logs of send results. Runs on the server's handler, as parseMessage does, so the two
     * never share MessageConvert's decoder at once.
     */
    static Message toMessage(Packet packet) {
        return packet == null ? null : parseMessage(packet.asBytes());
    }

    static String channelTag(Channel channel) {
        return "[" + channel.getDeviceId() + "#" + channel.getChannelId() + "] ";
    }

    /**
     * A channel the channel manager knows but has not opened yet: a request to confirm.
     */
    static boolean queryChannelExisting(ContinuityChannelManager channelManager, int channelId) {
        Bundle info = queryChannelInfo(channelManager, channelId);
        return info != null && !info.getBoolean("open");
    }

    /**
     * A channel the channel manager knows and has already opened.
     */
    static boolean queryChannelCreated(ContinuityChannelManager channelManager, int channelId) {
        Bundle info = queryChannelInfo(channelManager, channelId);
        return info != null && info.getBoolean("open");
    }

    /**
     * Null when the manager does not know the channel. ContinuityChannelManager forwards its first
     * argument as the channel id (ContinuityConnectionManager.getChannelInfoExt(channelId, type)).
     */
    private static Bundle queryChannelInfo(ContinuityChannelManager channelManager, int channelId) {
        Bundle info = channelManager.getChannelInfoExt(channelId, CHANNEL_INFO_TYPE);
        if (info == null || info.getInt("result", -1) != 0) {
            AppLogger.info(TAG, "channel info of " + channelId + ": " + info);
            return null;
        }
        return info;
    }

    /**
     * Called on a car when the server is set up (true) and torn down (false); only logged.
     */
    static void setLyraEnabled(boolean enabled) {
        AppLogger.info(TAG, "lyra enabled: " + enabled);
    }

    /**
     * Called after every init pass, once EventLyraInit is pushed; only logged.
     */
    static void notifyInitDone() {
        AppLogger.info(TAG, "init done");
    }
}
