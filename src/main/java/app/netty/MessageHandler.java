/*
 * Routes messages arriving on a channel. Only MipPacketMessage payloads are handled: they are
 * parsed as RootMessage, then passed to ConnectionManager's routing interceptor when they have
 * content. Without content, kind 2 is forwarded through the config store's sendToGateway. Other
 * message classes are ignored, while parse failures and any other kind are logged and dropped.
 */
package app.netty;

import logging.MisCommonLog;

import app.proto.RootMessage;

import com.xiaomi.continuity.channel.Channel;
import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.core.message.MipPacketMessage;

import app.connection.ConnectionManager;

import app.routing.ServiceLocator;

// ━━━ 消息处理 ━━━

public class MessageHandler {
    public static void handleMessage(Channel channel, Message msg) {
        String deviceId = channel.getDeviceId();
        MisCommonLog.debug(
                "MessageHandler", "handleMessage channelId:" + channel.getChannelId() + ", from device:" + deviceId + ",msg:" + msg.toString());
        if (msg instanceof MipPacketMessage) {
            byte[] rootMsgByte = ((MipPacketMessage) msg).getMipPacketBytes();
            RootMessage rootMsg;
            try {
                // A malformed packet logs a warning and returns here, so nothing downstream sees
                // it.
                rootMsg = RootMessage.parseFrom(rootMsgByte);
            } catch (Exception e) {
                MisCommonLog.warn("MessageHandler", "parse failed, " + e.getMessage());
                return;
            }
            if (rootMsg.hasContent()) {
                ConnectionManager.getInstance().interceptRoutingMessage(rootMsg);
            } else {
                // The original raw bytes are forwarded, not a re-serialized message. extraBytes is
                // decoded with the platform default charset to form the first argument.
                if (rootMsg.kind == 2) {
                    MisCommonLog.info("MessageHandler", "continue forward " + new String(rootMsg.extraBytes));
                    ServiceLocator.getInstance().getConfigStore().sendToGateway(new String(rootMsg.extraBytes), rootMsgByte);
                }else {
                    MisCommonLog.warn("MessageHandler", "unhandled msg type " + rootMsg.kind);
                }
            }
        }

    }
}
