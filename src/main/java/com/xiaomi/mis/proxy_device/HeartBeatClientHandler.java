/*
 * Netty inbound handler that keeps a connection alive with heartbeat commands and passes every
 * other message further down the pipeline. When the reader has been idle, the first idle event
 * sends a type 1 ping and records the send time. A second idle event in a row closes the channel.
 * An incoming heartbeat of any type other than 2 is answered with a type 2 reply. A type 2
 * heartbeat is treated as the reply to our ping, and its round-trip delay is measured against the
 * recorded send time.
 */
package com.xiaomi.mis.proxy_device;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import logging.Logger;

public class HeartBeatClientHandler extends SimpleChannelInboundHandler<ProxyCmdProto$ProxyCmd> {
    /**
     * Set in userEventTriggered when a ping is sent and read when a type 2 reply arrives. It stays
     * 0 until the first ping, so a reply before then gives a delay equal to the current epoch
     * time, which is over 1000 and is logged.
     */
    public long lastPingTimeMillis = 0L;
    public long lastLogTimeMillis = 0L;

    @Override
    public void channelRead0(ChannelHandlerContext ctx, ProxyCmdProto$ProxyCmd msg) {
        if (msg != null && msg.getType() == ProxyCmdProto$ProxyCmd.CmdType.HEART_BEAT) {
            ProxyCmdProto$HeartBeat cmd = msg.getHeartBeat();
            // Types 1 and 0 (unset) both count as a request and get an answer.
            if (cmd.getType() != 2) {
                // Answer a heartbeat request with a type 2 reply
                ctx.writeAndFlush(ProxyUtils.newCmdBuilder().setHeartBeat(
                        ProxyCmdProto$HeartBeat.newBuilder().setType(2).build())
                        .setType(ProxyCmdProto$ProxyCmd.CmdType.HEART_BEAT).build());
                Logger.debug("HeartBeatClientHandler", "receive heart beat and reply:" + ctx.channel().remoteAddress());
            } else {
                long now = System.currentTimeMillis();
                long networkDelay = now - lastPingTimeMillis;
                // Logs at info at most once per 600000 ms (10 minutes), unless the delay is over
                // 1000 ms. For example, a ping at t and a reply at t+1500 is logged no matter when
                // the last log was.
                if (now - lastLogTimeMillis > 10 * 60 * 1000 || networkDelay > 1000) {
                    lastLogTimeMillis = now;
                    Logger.info("HeartBeatClientHandler", "receive heart beat rsp:" + ctx.channel().remoteAddress() + " \n networkDelay:" + networkDelay);
                }
                Logger.debug("HeartBeatClientHandler", "receive heart beat rsp:" + ctx.channel().remoteAddress());
            }
        } else {
            ctx.fireChannelRead(msg);
        }
    }

    @Override
    public void userEventTriggered(final ChannelHandlerContext ctx, final Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) evt;
            if (IdleState.READER_IDLE.equals(e.state())) {
                // Netty flags only the first reader-idle event after a read as first. A second one
                // means the ping got no reply within another idle period.
                if (e.isFirst()) {
                    final ProxyCmdProto$ProxyCmd heartBeatCmd = ProxyUtils.newCmdBuilder().setHeartBeat(
                            ProxyCmdProto$HeartBeat.newBuilder().setType(1).build())
                            .setType(ProxyCmdProto$ProxyCmd.CmdType.HEART_BEAT).build();
                    lastPingTimeMillis = System.currentTimeMillis();
                    // If the write fails, the channel is closed.
                    ctx.writeAndFlush(heartBeatCmd).addListener(ChannelFutureListener.CLOSE_ON_FAILURE);
                    Logger.debug("HeartBeatClientHandler", "userEventTriggered, evt:" + evt + " " + ctx.channel().remoteAddress());
                } else {
                    Logger.warn("HeartBeatClientHandler", "userEventTriggered reader_idle timeout " + ctx.channel().remoteAddress());
                    ctx.close();
                }
            }
        }
        // Passes the event on so later handlers also see it.
        super.userEventTriggered(ctx, evt);
    }
}
