/*
 * Opens a TLS connection over TCP to port 46666 on a given host and exchanges protobuf ProxyCmd
 * messages, each framed with a varint32 length. connect checks the connection state and builds the
 * bootstrap, doConnect starts one attempt, and onConnectComplete retries once before reporting
 * failure. Once the channel is active, ProxyHandler sends AUTH; a reply with version 18 or higher
 * and a non-empty signature marks the client connected, and closing the channel marks it
 * disconnected. State changes and listener callbacks are posted to mainHandler, and
 * sendInternalData wraps outgoing bytes as INTERNAL_DATA commands.
 */
package app.netty

import android.content.Context
import android.os.Handler
import app.connection.ConnectionManager
import callback.StateListener
import com.google.protobuf.ByteString
import com.xiaomi.mis.core.Core
import com.xiaomi.mis.core.event.EventForeground
import com.xiaomi.mis.device.DeviceUtils2
import com.xiaomi.mis.proxy_device.HeartBeatClientHandler
import com.xiaomi.mis.proxy_device.ProxyCmdProto
import com.xiaomi.mis.proxy_device.ProxyUtils
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.protobuf.ProtobufDecoder
import io.netty.handler.codec.protobuf.ProtobufEncoder
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender
import io.netty.handler.ssl.SslHandler
import io.netty.handler.timeout.IdleStateHandler
import io.netty.util.concurrent.Future
import logging.PgLog
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import transport.InternalDataListener
import transport.InternalDataType
import transport.SslContexts

class NettyClient(context: Context, proxyHandler: Handler) {

    /**
     * Being a companion, these fields are shared by every instance, so a second NettyClient
     * overwrites the package name, signature and retry count of the first.
     */
    companion object ProxyState{
        var packageName = ""
        var signatureSha256 = ""
        var version = -1
        /**
         * Starts at 0. After a first failure it becomes 1 and the retry runs 1000 ms later; a
         * second failure resets it to 0 and reports failure.
         */
        var retryCount = 0
    }

    private var listener: StateListener? = null
    private var channel: SocketChannel? = null
    var internalDataListener: InternalDataListener? = null
    // 0 = idle, 1 = creating, 2 = connected, 3 = disconnected or failed
    private val channelState = AtomicInteger(0)
    /**
     * connect replaces this with a new group if it has been shut down.
     */
    private var eventLoopGroup = NioEventLoopGroup();
    /**
     * Stays empty until an AUTH reply is accepted, then holds this device's own id, which
     * sendInternalData uses as the caller.
     */
    private var clientDeviceId = ""
    var sessionId = ""
    private val deviceId: String = DeviceUtils2.getDeviceId(context)
    private val mainHandler: Handler = proxyHandler

    /**
     * Writes the shared companion fields. If the signature comes back empty, every later connect
     * returns -2.
     */
    init {
        packageName = context.packageName
        signatureSha256 = ProxyUtils.getSignatureSha256(context, packageName)
    }

    /**
     * Return codes: 1 means an attempt is already in progress, -1 an unresolvable host, -2 a
     * missing signature. 0 means either already connected or an attempt started; the real outcome
     * arrives later through the listener. Synchronization stops two callers from both passing the
     * state check.
     */
    @Synchronized
    fun connect(remoteIp: String, listener: StateListener?): Int {
        this.listener = listener
        if (channelState.get() == 1) {
            PgLog.info("NT:ClientNetty", "creating, return");
            return 1;
        }
        val connected = ConnectionManager.getInstance().isConnected
        // A connection held by ConnectionManager also counts as connected; the manager then
        // reports to the new listener. onStop is the same callback used when AUTH succeeds.
        if (connected || channelState.get() == 2) {
            PgLog.info("NT:ClientNetty", "connected, return");
            if (connected) {
                ConnectionManager.getInstance().routeListener = listener
            }
            this.listener?.onStop();
            return 0;
        }

        val address: InetAddress
        try {
            // A literal IP needs no lookup; a host name may block the calling thread while it
            // resolves.
            address = InetAddress.getByName(remoteIp)
        } catch (e: UnknownHostException) {
            PgLog.errorWithThrowable("NT:ClientNetty", "UnknownHost $remoteIp", e);
            return -1;
        }

        if (ProxyState.signatureSha256.isEmpty()) {
            PgLog.error("NT:ClientNetty", "get signature failed, return");
            return -2;
        }
        if (eventLoopGroup.isShutdown) {
            this.eventLoopGroup = NioEventLoopGroup();
        }
        // The state stays at 1 through the retry until a posted callback sets 2 or 3.
        channelState.set(1)

        // With a 2000 ms timeout and one retry after 1000 ms, a host that never answers is
        // reported through onDestroy after about 5 s.
        val bootstrap = Bootstrap()
                .group(eventLoopGroup)
                .channel(NioSocketChannel::class.java)
                .remoteAddress(address, 46666)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 2000)
                .handler(object : ChannelInitializer<SocketChannel>() {
                    // Inbound bytes pass through SSL decryption, splitting by length prefix and
                    // parsing into ProxyCmd, then reach the heartbeat handler and ProxyHandler.
                    // Writes from ProxyHandler travel back through the encoder, the length
                    // prepender and SSL encryption.
                    override fun initChannel(ch: SocketChannel?) {
                        ch ?: return
                        PgLog.info("NT:ClientNetty", "initChannel enter")
                        // Fires a reader-idle event if nothing arrives for 35 s; the event reaches
                        // the handlers after it, such as HeartBeatClientHandler.
                        ch.pipeline().addLast(IdleStateHandler(35000L, 0L, 0L, TimeUnit.MILLISECONDS))
                        val engine = SslContexts.getSslContext().createSSLEngine()
                        // Client mode makes this side start the TLS handshake.
                        engine.useClientMode = true

                        ch.pipeline().addLast(SslHandler(engine))
                        ch.pipeline().addLast(ProtobufVarint32FrameDecoder())
                        ch.pipeline().addLast(ProtobufDecoder(ProxyCmdProto.ProxyCmd.getDefaultInstance()))
                        ch.pipeline().addLast(ProtobufVarint32LengthFieldPrepender())
                        ch.pipeline().addLast(ProtobufEncoder())
                        ch.pipeline().addLast(HeartBeatClientHandler())
                        ch.pipeline().addLast(ProxyHandler())
                    }
                })
        doConnect(bootstrap)
        return 0
    }

    fun doConnect(bootstrap: Bootstrap) {
        // The channel is stored before the listener is added, so isChannelActive in
        // onConnectComplete reads this attempt's channel.
        val connectFuture = bootstrap.connect()
        channel = connectFuture.channel() as SocketChannel
        // The listener runs on the event loop thread, which is why the outcome is handed to
        // mainHandler.
        connectFuture.addListener { future -> onConnectComplete(bootstrap, future) }
    }

    private fun onConnectComplete(bootstrap: Bootstrap, feature: Future<*>) {
        // A successful future is not enough: the stored channel must also still be active, since
        // channelInactive may already have cleared it.
        if (!feature.isSuccess || !isChannelActive) {
            if (ProxyState.retryCount >= 1) {
                PgLog.error("NT:ClientNetty", "connect failure");
                ProxyState.retryCount = 0
                mainHandler.post { onConnectFailed() }
            } else {
                PgLog.error("NT:ClientNetty", "error retrying");
                // The delay is retryCount × 1000 ms, so 1000 ms for the single retry.
                ProxyState.retryCount++
                mainHandler.postDelayed({ retryConnect(bootstrap) }, ProxyState.retryCount.toLong() * 1000L)
            }
        } else {
            ProxyState.retryCount = 0
        }
    }

    private fun onConnectFailed() {
        channelState.set(3)
        listener?.onDestroy()
    }

    /**
     * Reuses the same bootstrap, so the retry opens a new channel with the same address, group and
     * pipeline.
     */
    private fun retryConnect(bootstrap: Bootstrap) {
        doConnect(bootstrap)
    }

    private fun freeInstance() {
        PgLog.debug("NT:ClientNetty", "free enter");
    }

    /**
     * False when no channel is stored or the stored one has closed.
     */
    private val isChannelActive: Boolean
        get() = channel?.isActive ?: false

    /**
     * Returns false when there is no channel, and true only once the write has completed
     * successfully.
     */
    fun sendInternalData(data: ByteArray): Boolean {
        val channel = channel ?: return false
        return try {
            // await() blocks the caller until the write finishes. Netty rejects await() on the
            // channel's own event loop thread. Until the AUTH reply arrives, clientDeviceId is
            // empty and the caller field is sent empty.
            channel.writeAndFlush(ProxyUtils.newCmdBuilder()
                    .setCaller(clientDeviceId)
                    .setVersion(18)
                    .setId(ProxyUtils.nextSequence())
                    .setType(ProxyCmdProto.ProxyCmd.CmdType.INTERNAL_DATA)
                    .setInternalData(ProxyCmdProto.InternalData.newBuilder()
                            .setType(InternalDataType.INTERNAL_TYPE_MIP)
                            .setData(ByteString.copyFrom(data))
                            .build())
                    .build())
                    .await().isSuccess
        } catch (e: InterruptedException) {
            PgLog.error("NT:ClientNetty", "sync write interrupted");
            false
        }

    }

    /**
     * An inner class, so it reads and writes the client's channel, state and ids directly.
     */
    private inner class ProxyHandler : SimpleChannelInboundHandler<ProxyCmdProto.ProxyCmd>() {
        override fun channelActive(ctx: ChannelHandlerContext) {
            if (ctx.channel().isActive) {
                // The request carries the package name as caller, plus the signature and device
                // id; its version 18 matches the minimum accepted in replies.
                ctx.channel().writeAndFlush(ProxyCmdProto.ProxyCmd.newBuilder()
                        .setId(ProxyUtils.nextSequence())
                        .setVersion(18)
                        .setCaller(packageName)
                        .setType(ProxyCmdProto.ProxyCmd.CmdType.AUTH)
                        .setAuth(ProxyCmdProto.Auth.newBuilder()
                                .setSignature(signatureSha256)
                                .setDeviceId(deviceId)
                                .build())
                        .build())
            }
            super.channelActive(ctx)
            PgLog.info("NT:ClientNetty", "channel active");
            // Core receives a true event here and the matching false event in channelInactive.
            Core.instance().push(EventForeground(true, 8))
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            // Clearing the channel makes sendInternalData return false and isChannelActive read
            // false.
            channel = null
            mainHandler.post { onDisconnected() }
            super.channelInactive(ctx)
            Core.instance().push(EventForeground(false, 8))
        }

        /**
         * Uses the same state value, 3, as a failed connect, but calls onStart rather than
         * onDestroy.
         */
        private fun onDisconnected() {
            PgLog.info("NT:ClientNetty", "channel disconnect");
            freeInstance()
            channelState.set(3)
            listener?.onStart()
        }

        private fun onConnected() {
            PgLog.info("NT:ClientNetty", "channel connected");
            channelState.set(2)
            listener?.onStop()
        }

        override fun channelRead0(ctx: ChannelHandlerContext?, msg: ProxyCmdProto.ProxyCmd?) {
            ctx ?: return
            msg ?: return

            when (msg.type) {
                ProxyCmdProto.ProxyCmd.CmdType.AUTH -> {
                    val auth = msg.auth
                    // The version is stored before the check, so a rejected peer's version is
                    // still recorded.
                    version = msg.version

                    // A reply with version 17, for example, closes the channel, which leads
                    // through channelInactive to onDisconnected.
                    if (version < 18) {
                        PgLog.error("NT:ClientNetty", "version not support");
                        ctx.close()
                        return
                    }

                    // A reply without a signature is dropped without closing the channel, and the
                    // state is not advanced.
                    if (auth == null || auth.signature.isNullOrEmpty()) {
                        return
                    }
                    // Taken from this device, not from the reply.
                    clientDeviceId = deviceId
                    sessionId = auth.sessionId
                    mainHandler.post { onConnected() }
                }
                ProxyCmdProto.ProxyCmd.CmdType.INTERNAL_DATA -> {
                    val internalData = msg.internalData
                    // With no listener set, the call is skipped and the elvis branch logs a
                    // warning.
                    internalDataListener?.onInternalData(internalData.type, internalData.data.toByteArray())
                            ?: PgLog.warn("NT:ClientNetty", "internalDataListener is null")
                }
                else -> PgLog.warn("NT:ClientNetty", "Unknown msg, type=${msg.type}")
            }
        }

        /**
         * Closing triggers channelInactive, so errors end in the same disconnect path.
         */
        override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
            PgLog.warnWithThrowable("NT:ClientNetty", "throws exception", cause)
            ctx.close()
        }

    }
}
