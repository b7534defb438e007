/*
 * Bridges app-side IdmService objects to a remote connect service over IPC. Outbound, it registers
 * this server with a callback stub, registers each service, and sends events, connection replies
 * and out-of-band info requests as protobuf byte arrays. Inbound, the stub methods parse the
 * arrays pushed back by the remote side and route each one to the service found in the services
 * map by service id; most of them post the real work to the inherited handler. Replies to events
 * wait in pendingEvents under their request id, and out-of-band requests wait in oobCalls under
 * their ack until answered or expired. The stub reaches the remote side only through registerIdm,
 * so every inbound path depends on that call having succeeded.
 */
package app.idm;

import app.idm2.ClientInfo;
import app.idm2.ConnParam;
import app.idm2.ConnectionParams;
import app.idm2.EndpointInfo;
import app.idm3.ExecutionFailedException;
import app.idm3.IdmCodeException;
import app.idm3.IdmException;
import app.idm3.ServiceException;
import app.futures.BlockTask;
import app.futures.CallbackFuture;
import app.futures.RecvBlockTask;
import app.ipc.ServiceProcCallback;
import idm.connection.IpcConfiguration;
import logging.Logger;

import app.codes.AccountChange;
import app.codes.AdvertisingResult;
import app.codes.BlockSendStatus;
import app.codes.ConnectionStatus;
import app.codes.EventErrorCode;
import app.codes.OobErrorCode;
import app.codes.ResponseCode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMAdvertisingResult;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMConnectServiceRequest;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMConnectServiceResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEvent;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEventResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEventResult;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMRequest;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;
import com.xiaomi.idm.compat.proto.IPCParam$BlockFragment;
import com.xiaomi.idm.compat.proto.IPCParam$Configuration;
import com.xiaomi.idm.compat.proto.IPCParam$ConnectServiceResponse;
import com.xiaomi.idm.compat.proto.IPCParam$CreateOutOfBoundInfo;
import com.xiaomi.idm.compat.proto.IPCParam$Event;
import com.xiaomi.idm.compat.proto.IPCParam$OnAdvertisingResult;
import com.xiaomi.idm.compat.proto.IPCParam$OnBlockReceived;
import com.xiaomi.idm.compat.proto.IPCParam$OnBlockSendResult;
import com.xiaomi.idm.compat.proto.IPCParam$OnConnectServiceRequest;
import com.xiaomi.idm.compat.proto.IPCParam$OnNotifyEventResponse;
import com.xiaomi.idm.compat.proto.IPCParam$OnOobInfoCreatedResult;
import com.xiaomi.idm.compat.proto.IPCParam$OnRequest;
import com.xiaomi.idm.compat.proto.IPCParam$OnSubscribeEventRequest;
import com.xiaomi.idm.compat.proto.IPCParam$RegisterIDMServer;
import com.xiaomi.idm.compat.proto.IPCParam$RegisterService;
import com.xiaomi.idm.compat.proto.IPCParam$Response;
import com.xiaomi.idm.compat.proto.IPCParam$RpcChannelStatus;
import com.xiaomi.idm.compat.proto.IPCParam$ServiceOnServiceChanged;
import com.xiaomi.idm.compat.proto.IPCParam$SubscribeEventResult;
import com.xiaomi.idm.compat.proto.IPCParam$TransHead;

import net.jodah.expiringmap.ExpirationPolicy;
import net.jodah.expiringmap.ExpiringMap;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class IdmServer extends MiConnectClient {
    /**
     * Calls from eventRequest that still wait for a reply, keyed by the request id that buildEvent
     * generated; onStatusUpdate completes them and removeFinishedEvents drops completed ones.
     */
    public final ConcurrentHashMap<String, EventCall<?>> pendingEvents = new ConcurrentHashMap<>();
    /**
     * Out-of-band info requests keyed by the ack sent with them; each entry expires five seconds
     * after it is put, and its listener then fails the future with the SDK timeout code.
     */
    public final ExpiringMap<String, CallbackFuture<String>> oobCalls;
    /**
     * Stub handed to the remote side in registerIdm; each inbound message arrives through one of
     * its methods as a serialized protobuf.
     */
    public final ServiceProcCallback callback;
    /**
     * Dispatcher installed on every service that registerServiceV1 or registerServiceV2 accepts,
     * so a service's own event sends come back into broadcastEvent or eventRequest.
     */
    public final IdmService.RequestDispatcher eventListener;
    /**
     * Registered services keyed by their current service id; every inbound callback resolves its
     * target here, and a key can change when the remote side renames a service.
     */
    public final Map<String, IdmService> services;

    /**
     * Collects registration settings for one service before registerService; the fields are public
     * and can also be assigned directly.
     */
    public static final class RegisterParamBuilder {
        public String intentStr;
        public String intentType;
        public AppParamWrapper appParams;
        public byte[] privateData;
        public int discType;
        public int commType;
        public int securityType;
        public IdmService service;

        public RegisterParamBuilder(@NonNull IdmService idmService) {
            this.intentStr = null;
            this.intentType = null;
            // Defaults to an empty array rather than null so ByteString.copyFrom in
            // registerServiceV2 and Arrays.toString in toString always get an array.
            this.privateData = new byte[0];
            // Fails at once on a null service, since registerService reads the service's app data
            // and id.
            Objects.requireNonNull(idmService);
            this.service = idmService;
            // Default discovery, communication and security types used when the caller sets
            // nothing else.
            this.discType = 195;
            this.commType = 8;
            this.securityType = 0;
            this.appParams = new AppParamWrapper();
        }

        public RegisterParamBuilder setCommType(int commType) {
            this.commType = commType;
            return this;
        }

        public RegisterParamBuilder setDiscType(int discType) {
            this.discType = discType;
            return this;
        }

        /**
         * Writes the app data into the service object itself rather than into the builder, so
         * registerService later measures it through service.getAppData() against the 256-byte
         * limit.
         */
        public RegisterParamBuilder setAppData(byte[] appData) {
            this.service.setAppData(appData);
            return this;
        }

        public RegisterParamBuilder setPrivateData(@NonNull byte[] privateData) {
            this.privateData = privateData;
            return this;
        }

        /**
         * Multi-line dump used by the verbose logs in registerServiceV1 and registerServiceV2; it
         * includes the service's proto form and the private data bytes.
         */
        @Override
        @NonNull
        public String toString() {
            return "RSParamBuilder{\nidmService[" + this.service.toProto() + "]" + "\nintentStr[\"" + this.intentStr + "\"]" + "\nintentType[\"" + this.intentType + "\"]" + "\ndiscType[" + this.discType + "]" + "\ncommType[" + this.commType + "]" + "\nserviceSecurityType[" + this.securityType + "]" + "\n" + "privateData[" + Arrays.toString(this.privateData) + "]" + "\n" + "AppParam[" + this.appParams + "]" + "}";
        }
    }

    /**
     * Pairs an outgoing event with the request that built it, so a reply can be decoded by that
     * request's decode method and delivered through the future made here.
     */
    public static class EventCall<T> {
        public IDMServiceProto$IDMEvent event;
        public CallbackFuture<T> result;
        public IdmService.EventRequest<T> request;

        public EventCall(IDMServiceProto$IDMEvent idmEvent, IdmService.EventRequest<T> eventRequest) {
            this.event = idmEvent;
            this.request = eventRequest;
            // A fresh, uncompleted future per call; eventRequest returns it to the caller and
            // onStatusUpdate or a send failure completes it.
            this.result = new CallbackFuture<>();
        }
    }

    public IdmServer(@NonNull Context context, @NonNull String clientId, @NonNull ConnectionListener listener) {
        // Keeps only the application context so a short-lived caller context is not held by the
        // server.
        super(context.getApplicationContext(), clientId, listener);
        // With the CREATED policy the five seconds count from the put in requestOobInfo and are
        // not reset by reads; onHeartbeat removes an answered entry first, so the listener fires
        // only for requests that got no answer in time.
        this.oobCalls = ExpiringMap.builder().expirationPolicy(ExpirationPolicy.CREATED).expiration(5L, TimeUnit.SECONDS)
                .expirationListener((String ack, CallbackFuture<String> future) ->
                        future.setFailure(OobErrorCode.OOB_ERR_SDK_TIMEOUT.toException())).build();
        this.callback = new ServiceProcCallback.ServiceProcCallbackStub() {

            // Parses a configuration pushed by the remote side and applies it to this server; a
            // parse failure is logged and dropped, and a null result from IpcConfiguration.create
            // applies nothing.
            @Override
            public void onBroadcastReceived(byte[] bytes) {
                try {
                    IpcConfiguration ipcConfiguration = IpcConfiguration.create(IPCParam$Configuration.parseFrom(bytes));
                    if (ipcConfiguration != null) {
                        ipcConfiguration.applyTo(IdmServer.this);
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.logThrowable("IDMServer", e.getMessage(), e);
                }
            }

            // Parses a channel status, finds the service by its service id and posts
            // handleRpcDisconnected to the handler; an unknown service id or an unparsable array
            // ends the call after logging.
            @Override
            @SuppressLint(value={"WrongConstant"})
            public void onEventNotified(byte[] bytes) {
                Logger.debug("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRpcChannelDisconnected");
                try {
                    IPCParam$RpcChannelStatus rpcChannelStatus = IPCParam$RpcChannelStatus.parseFrom(bytes);
                    Logger.verbose("IDMServer", "serviceId=" + rpcChannelStatus.getServiceId());
                    Logger.verbose("IDMServer", "connectLevel=" + rpcChannelStatus.getConnectLevel());
                    Logger.verbose("IDMServer", "rpcChannelType=" + rpcChannelStatus.getRpcChannelType());
                    IdmService idmService = IdmServer.this.services.get(rpcChannelStatus.getServiceId());
                    if (idmService == null) {
                        Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]" + ": onRpcChannelDisconnected" + ": service not found" + " for serviceId[" + rpcChannelStatus.getServiceId() + "]");
                        return;
                    }
                    // The status and service are captured here and the service callback runs later
                    // on the handler, not on the thread that delivered the bytes.
                    IdmServer.this.handler.post(() -> this.handleRpcDisconnected(idmService, rpcChannelStatus));
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.logThrowable("IDMServer", e.getMessage(), e);
                }
            }

            // Repackages the channel status into ConnectionParams: address is this server's own
            // id, token is the service id, port is the connect level and timeout is the channel
            // type, then tells the service the channel went down.
            public void handleRpcDisconnected(IdmService idmService, IPCParam$RpcChannelStatus rpcChannelStatus) {
                ConnectionParams connectionParams = ConnectionParams.Builder.create().setAddress(IdmServer.this.getClientId()).setToken(rpcChannelStatus.getServiceId()).setPort(rpcChannelStatus.getConnectLevel()).setTimeout(rpcChannelStatus.getRpcChannelType()).build();
                idmService.onRpcChannelDisconnected(connectionParams);
            }

            // Only logs; the incoming bytes are not parsed or used.
            @Override
            public void onProcessExited(byte[] bytes) {
                Logger.info("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onSetEventCallback: ignore the onSetEventCallback call");
            }

            // Receives a request for one service: after the null, parse and missing-field checks
            // it looks the service up and posts handleRequest, passing a null service when the id
            // is unknown so that a not-found response can still go back.
            @Override
            public void onServiceStarted(byte[] bytes) {
                Logger.debug("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRequest");
                if (bytes == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRequest: abort, ipcOnRequestProtoBytes is null");
                    return;
                }
                IPCParam$OnRequest onRequest = null;
                try {
                    onRequest = IPCParam$OnRequest.parseFrom(bytes);
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.logThrowable("IDMServer", e.getMessage(), e);
                }
                if (onRequest == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRequest: abort, ipcOnRequestProto parse failed");
                    return;
                }
                if (!onRequest.hasIdmRequest()) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRequest: abort, idmRequest not set " + "in ipcOnRequestProto");
                    return;
                }
                IDMServiceProto$IDMRequest idmRequest = onRequest.getIdmRequest();
                Logger.verbose("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRequest: \n" + "requestProto[" + idmRequest + "]");
                String serviceId = idmRequest.getServiceId();
                IdmService idmService = IdmServer.this.services.get(serviceId);
                // No null check here on purpose: handleRequest turns a null service into an
                // ERR_SERVICE_NOT_FOUND response instead of dropping the request.
                this.postRequest(idmService, idmRequest);
            }

            // Completes the pending event call that a reply belongs to: the reply is matched by
            // request id, then its client id must equal the one the event was sent to, and only
            // then is the future completed with a decoded result or a failure.
            @Override
            public void onStatusUpdate(byte[] bytes) {
                Logger.debug("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onNotifyEventResponse");
                if (bytes == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onNotifyEventResponse: abort, ipcOnNotifyEventResponseProtoBytes is null");
                    return;
                }
                IPCParam$OnNotifyEventResponse onNotifyEventResponse = null;
                try {
                    onNotifyEventResponse = IPCParam$OnNotifyEventResponse.parseFrom(bytes);
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.logThrowable("IDMServer", e.getMessage(), e);
                }
                if (onNotifyEventResponse == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onNotifyEventResponse: ipcOnNotifyEventResponseProto parse failed");
                    return;
                }
                if (!onNotifyEventResponse.hasEventResponse()) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onNotifyEventResponse: eventResponse not set " + "in ipcOnNotifyEventResponseProto");
                    return;
                }
                IDMServiceProto$IDMEventResponse eventResponse = onNotifyEventResponse.getEventResponse();
                Logger.verbose("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onNotifyEventResponse: \n" + "eventResponse[" + eventResponse + "]");
                String clientId = eventResponse.getClientId();
                String requestId = eventResponse.getRequestId();
                int code = eventResponse.getCode();
                String msg = eventResponse.getMsg();
                // getResponse on an unset message field yields an empty payload, so responseBytes
                // is an empty array rather than null when the reply carries nothing.
                byte[] responseBytes = eventResponse.getResponse().toByteArray();
                // A missing entry means the request id was never issued here or its call was
                // already completed and removed, so the reply is dropped.
                EventCall<?> eventCall = IdmServer.this.pendingEvents.get(requestId);
                if (eventCall == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onNotifyEventResponse: co-response event request call not found" + " for requestId[" + requestId + "]");
                    return;
                }
                // A reply whose client id differs from the addressed one leaves the pending call
                // untouched, so it can still be completed by a matching reply.
                if (!clientId.equals(eventCall.event.getClientId())) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onNotifyEventResponse: event response does not match the co-response event request call");
                    Logger.verbose("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onNotifyEventResponse: request clientId[" + eventCall.event.getClientId() + "], response clientId[" + clientId + "]");
                    return;
                }
                // Any code other than EVENT_SUCCESS becomes a ServiceException carrying that code
                // and message, and the decoder is not run.
                if (code == EventErrorCode.EVENT_SUCCESS.getCode()) {
                    try {
                        IdmServer.this.deliverEventResponse(eventCall, responseBytes);
                    }
                    catch (ExecutionFailedException e) {
                        Logger.logThrowable("IDMServer", e.getMessage(), e);
                        eventCall.result.setFailure(e);
                    }
                } else {
                    eventCall.result.setFailure(new ServiceException(code, msg));
                }
                // Sweeps every completed call, not only this one, so entries completed elsewhere,
                // such as failed sends, are removed too.
                IdmServer.this.removeFinishedEvents();
            }

            // Receives a subscribe or unsubscribe request for an event id of one service, checks
            // it and posts handleSubscribeEvent; an unknown service id is logged and dropped
            // without any reply.
            @Override
            public void onLogReceived(byte[] bytes) {
                Logger.debug("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onSubscribeEventStatus");
                if (bytes == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onSubscribeEventStatus: abort, ipcOnSubscribeEventRequestProtoBytes is null");
                    return;
                }
                IPCParam$OnSubscribeEventRequest onSubscribeEventRequest = null;
                try {
                    onSubscribeEventRequest = IPCParam$OnSubscribeEventRequest.parseFrom(bytes);
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.logThrowable("IDMServer", e.getMessage(), e);
                }
                if (onSubscribeEventRequest == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onSubscribeEventStatus: abort, " + "ipcOnSubscribeEventRequestProto parse failed");
                    return;
                }
                if (!onSubscribeEventRequest.hasSubsEventRequest()) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onSubscribeEventStatus: abort, " + "subsEventRequestProto is not set in ipcOnSubscribeEventRequestProto");
                    return;
                }
                IDMServiceProto$IDMEvent idmEvent = onSubscribeEventRequest.getSubsEventRequest();
                Logger.verbose("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onSubscribeEventStatus: \n" + "subsEventRequestProto[" + idmEvent + "]");
                String serviceId = idmEvent.getServiceId();
                IdmService idmService = IdmServer.this.services.get(serviceId);
                if (idmService == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]" + ": onSubscribeEventStatus" + ": subscribe target service not found");
                    return;
                }
                this.postSubscribeEvent(idmService, idmEvent);
            }

            // Mirror of onEventNotified for a channel coming up: same parsing, same lookup, and it
            // posts handleRpcConnected.
            @Override
            @SuppressLint(value={"WrongConstant"})
            public void onDataChunk(byte[] bytes) {
                Logger.debug("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRpcChannelConnected");
                try {
                    IPCParam$RpcChannelStatus rpcChannelStatus = IPCParam$RpcChannelStatus.parseFrom(bytes);
                    Logger.verbose("IDMServer", "serviceId=" + rpcChannelStatus.getServiceId());
                    Logger.verbose("IDMServer", "connectLevel=" + rpcChannelStatus.getConnectLevel());
                    Logger.verbose("IDMServer", "rpcChannelType=" + rpcChannelStatus.getRpcChannelType());
                    IdmService idmService = IdmServer.this.services.get(rpcChannelStatus.getServiceId());
                    if (idmService == null) {
                        Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRpcChannelConnected: service not found for serviceId[" + rpcChannelStatus.getServiceId() + "]");
                        return;
                    }
                    IdmServer.this.handler.post(() -> this.handleRpcConnected(idmService, rpcChannelStatus));
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.logThrowable("IDMServer", e.getMessage(), e);
                }
            }

            // Builds the same ConnectionParams mapping as handleRpcDisconnected and reports the
            // channel as connected to the service.
            public void handleRpcConnected(IdmService idmService, IPCParam$RpcChannelStatus rpcChannelStatus) {
                ConnectionParams connectionParams = ConnectionParams.Builder.create().setAddress(IdmServer.this.getClientId()).setToken(rpcChannelStatus.getServiceId()).setPort(rpcChannelStatus.getConnectLevel()).setTimeout(rpcChannelStatus.getRpcChannelType()).build();
                idmService.onRpcChannelConnected(connectionParams);
            }

            // Reassembles one block from fragments: paramBytes describes which block and which
            // slice this is, fragmentBytes carries the slice itself, and a RecvBlockTask per
            // client and block collects the slices until the block is complete.
            @Override
            public void onMessageExchanged(byte[] paramBytes, byte[] fragmentBytes) {
                IPCParam$OnBlockReceived onBlockReceived;
                try {
                    onBlockReceived = IPCParam$OnBlockReceived.parseFrom(paramBytes);
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onBlockReceived: param parse failed");
                    return;
                }
                IPCParam$BlockFragment blockFragment = onBlockReceived.getBlockFragment();
                String serviceId = onBlockReceived.getServiceId();
                IdmService idmService = IdmServer.this.services.get(serviceId);
                if (idmService == null) {
                    Logger.warn("IDMServer", "onBlockReceived: service=" + serviceId + " not found");
                    return;
                }
                String clientId = onBlockReceived.getClientId();
                int blockId = blockFragment.getBlockId();
                int blockSize = blockFragment.getBlockSize();
                int fragmentOffset = blockFragment.getFragmentOffset();
                int fragmentSize = blockFragment.getFragmentSize();
                // Keys reassembly by both peer and block id, e.g. client "abc" and block 7 give
                // "abc:7", so two peers using the same block id do not mix fragments.
                String blockKey = IdmServer.this.buildBlockKey(clientId, blockId);
                RecvBlockTask recvBlockTask = IdmServer.this.blockMap.get(blockKey);
                // The first fragment of a block creates the task with the total block size; later
                // fragments reuse the task found in blockMap.
                if (recvBlockTask == null) {
                    recvBlockTask = new RecvBlockTask(clientId, blockId, blockSize);
                    recvBlockTask.attachCallback(new CallbackFuture.Callback<byte[]>() {

                        @Override
                        public void onFailure(CallbackFuture<byte[]> callbackFuture, Throwable throwable) {
                            // On failure the key is removed so a later fragment with the same
                            // client and block id starts a new task instead of feeding the failed
                            // one.
                            Logger.error("IDMServer", "RecvTask onFailed clientId = " + clientId + " blockId = " + blockId);
                            if (throwable instanceof IdmException) {
                                Logger.error("IDMServer", "RecvTask onFailed: code=" + ((IdmException) throwable).getCode());
                            }
                            IdmServer.this.blockMap.remove(blockKey);
                        }

                        @Override
                        public void onSuccess(CallbackFuture<byte[]> callbackFuture, byte[] blockData) {
                            Logger.debug("IDMServer", "RecvTask success! clientId = " + clientId + " blockId = " + blockId);
                            IdmServer.this.blockMap.remove(blockKey);
                            idmService.onBlockDataReceived(clientId, blockData);
                        }
                    });
                    IdmServer.this.blockMap.put(blockKey, recvBlockTask);
                }
                // Copied to a local that is assigned only once so the lambda below can capture it.
                RecvBlockTask task = recvBlockTask;
                // Fragments are fed in handler order; receiveFragment gets the offset and size
                // from the descriptor and the raw slice bytes.
                IdmServer.this.handler.post(() -> task.receiveFragment(fragmentOffset, fragmentSize, fragmentBytes));
            }

            // Receives a peer's connection state change for one of the registered services,
            // converts the endpoint and connection parameters from proto and posts
            // handleConnectStatus; an unknown service id is logged and dropped.
            @Override
            public void onServiceStopped(byte[] bytes) {
                Logger.debug("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onConnectServiceStatus");
                if (bytes == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onConnectServiceStatus: abort, ipcOnConnectServiceRequestProtoBytes is null");
                    return;
                }
                IPCParam$OnConnectServiceRequest onConnectServiceRequest = null;
                try {
                    onConnectServiceRequest = IPCParam$OnConnectServiceRequest.parseFrom(bytes);
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.logThrowable("IDMServer", e.getMessage(), e);
                }
                if (onConnectServiceRequest == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onConnectServiceStatus: abort, " + "ipcOnConnectServiceRequestProto parse failed");
                    return;
                }
                if (!onConnectServiceRequest.hasIdmConnectServiceRequest()) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onConnectServiceStatus: abort, " + "connectServiceRequestProto not set in ipcOnConnectServiceRequestProto");
                    return;
                }
                IDMServiceProto$IDMConnectServiceRequest connectServiceRequest = onConnectServiceRequest.getIdmConnectServiceRequest();
                Logger.verbose("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onConnectServiceStatus: \n" + "connectServiceRequestProto[" + connectServiceRequest + "]");
                String serviceId = connectServiceRequest.getServiceId();
                IdmService idmService = IdmServer.this.services.get(serviceId);
                if (idmService == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onConnectServiceStatus: abort, " + "no registered service found for serviceId[" + serviceId + "]");
                    return;
                }
                this.postConnectStatus(idmService, connectServiceRequest.getStatus(), connectServiceRequest.getClientId(), EndpointInfo.fromProto(connectServiceRequest.getEndpoint()), ConnParam.fromProto(connectServiceRequest.getConnParam()));
            }

            // Handles the outcome of sending one block: the ack in the head is mapped through
            // pairs to a block id and task id, checked against the last queued send task, and that
            // task is then completed or failed on the handler.
            @Override
            public void onTimeout(byte[] bytes) {
                IPCParam$OnBlockSendResult onBlockSendResult;
                try {
                    onBlockSendResult = IPCParam$OnBlockSendResult.parseFrom(bytes);
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onBlockSendResult: param parse failed");
                    return;
                }
                String ack = onBlockSendResult.getHead().getAck();
                Pair<String, String> pair = IdmServer.this.pairs.get(ack);
                if (pair == null) {
                    Logger.warn("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onBlockSendResult: ack =" + ack + " not found");
                    return;
                }
                String blockId = pair.first;
                String taskId = pair.second;
                // Only the last task in sendBlocks is examined, so a result is expected to belong
                // to the most recently queued block.
                BlockTask blockTask = IdmServer.this.sendBlocks.peekLast();
                if (blockTask == null) {
                    Logger.warn("IDMServer", "onBlockSendResult: no blockTask found for blockId=" + blockId);
                    return;
                }
                // A result for any other block id throws IllegalStateException on the delivering
                // thread instead of completing the wrong task.
                if (!blockId.equals(String.valueOf(blockTask.getBlockId()))) {
                    throw new IllegalStateException("block in deque not match current finished block; in deque=" + blockTask.getBlockId() + " current block=" + blockId);
                }
                int code = onBlockSendResult.getCode();
                if (code == BlockSendStatus.SEND_BLOCK_SUCCESS.getCode()) {
                    IdmServer.this.handler.post(() -> blockTask.completeTask(taskId));
                } else {
                    Logger.error("IDMServer", "onBlockSendResult: send block failed, " + "\tblockId=" + blockId + "\ttaskId=" + taskId + "\tcode=" + code);
                    // The failing code is turned into an exception through
                    // BlockSendStatus.fromCode and handed to failTask together with the task id.
                    IdmServer.this.handler.post(() -> blockTask.failTask(taskId, BlockSendStatus.fromCode(code).toException()));
                }
            }

            // Produces a response for every request: the service's own answer, or
            // ERR_SERVICE_NOT_FOUND when no service matched, or ERR_RESPONSE_NULL when the service
            // returned null; the answer is sent only if the remote side is still reachable.
            public void handleRequest(IdmService idmService, IDMServiceProto$IDMRequest idmRequest) {
                IDMServiceProto$IDMResponse idmResponse;
                if (idmService == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRequest: " + "registered service not found");
                    idmResponse = ResponseBuilder.buildFromCode(ResponseCode.ERR_SERVICE_NOT_FOUND, idmRequest, null);
                } else {
                    // The caller's client id is made visible to the service as the current client
                    // only for the length of its handleRequest call, and cleared right after.
                    IdmService.setCurrent(new ClientInfo(idmRequest.getClientId()));
                    idmResponse = idmService.handleRequest(idmRequest);
                    IdmService.setCurrent(null);
                }
                if (idmResponse == null) {
                    Logger.error("IDMServer", "onRequest response null");
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRequest: response is null");
                    idmResponse = ResponseBuilder.buildFromCode(ResponseCode.ERR_RESPONSE_NULL, idmRequest, null);
                }
                // The check comes after handling, so the service still runs when the remote side
                // is gone; only the reply is dropped.
                if (!IdmServer.this.isServiceAlive()) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onRequest: mi connect service current unavailable");
                    return;
                }
                IPCParam$Response response = IPCParam$Response.newBuilder().setIdmResponse(idmResponse).build();
                try {
                    IdmServer.this.getService().sendResponse(IdmServer.this.getClientId(), response.toByteArray());
                }
                catch (RemoteException remoteException) {
                    Logger.logThrowable("IDMServer", remoteException.getMessage(), remoteException);
                }
            }

            // The post helpers move work from the delivering thread to the handler, so services
            // handle requests, connection changes and subscriptions in handler order.
            public void postRequest(IdmService idmService, IDMServiceProto$IDMRequest idmRequest) {
                IdmServer.this.handler.post(() -> this.handleRequest(idmService, idmRequest));
            }

            public void postConnectStatus(IdmService idmService, int status, String clientId, EndpointInfo endpointInfo, ConnParam connParam) {
                IdmServer.this.handler.post(() -> this.handleConnectStatus(idmService, connParam, status, clientId, endpointInfo));
            }

            public void postSubscribeEvent(IdmService idmService, IDMServiceProto$IDMEvent idmEvent) {
                IdmServer.this.handler.post(() -> this.handleSubscribeEvent(idmEvent, idmService));
            }

            // Keeps the inherited connection table in step first, adding on CONNECTED and removing
            // on DISCONNECT, and only then notifies the service; other status codes leave the
            // table as it is.
            public void handleConnectStatus(IdmService idmService, ConnParam connParam, int status, String clientId, EndpointInfo endpointInfo) {
                String serviceId = idmService.getServiceId();
                int connLevel = connParam.getConnLevel();
                if (status == ConnectionStatus.CONN_STAT_CONNECTED.getCode()) {
                    Logger.info("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onConnectServiceStatus: " + "service[" + serviceId + "] & client[" + clientId + "] connected");
                    IdmServer.this.addConnection(clientId, serviceId, connLevel);
                }
                if (status == ConnectionStatus.CONN_STAT_DISCONNECT.getCode()) {
                    Logger.info("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onConnectServiceStatus: " + "service[" + serviceId + "] & client[" + clientId + "] disconnected");
                    IdmServer.this.removeConnection(clientId, serviceId, connLevel);
                }
                // The service returns whether it handled the status itself; for a connection
                // awaiting confirmation, false means it is accepted on the service's behalf.
                boolean handled = idmService.onServiceConnectStatus(status, clientId, endpointInfo, connParam);
                if (!handled && status == ConnectionStatus.CONN_STAT_TO_BE_CONFIRM.getCode()) {
                    Logger.info("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onConnectServiceStatus: " + "auto accept connection");
                    // acceptConnection replies CONNECTED through sendServiceStatusResponse using
                    // the service's current id and this connection's level.
                    IdmServer.this.acceptConnection(serviceId, clientId, connLevel);
                }
            }

            // Lets the service decide on a subscription first; its return value is what a reply
            // would carry, and onSubscriptionSucceed is called instead when no reply can be sent.
            public void handleSubscribeEvent(IDMServiceProto$IDMEvent idmEvent, IdmService idmService) {
                String clientId = idmEvent.getClientId();
                int eid = idmEvent.getEid();
                boolean enable = idmEvent.getEnable();
                int subscribeResult = idmService.onSubscribeEventStatus(clientId, eid, enable);
                String serviceId = idmEvent.getServiceId();
                // An empty subscriber id, or a connect service below version 9, gets
                // onSubscriptionSucceed instead of a reply.
                if (clientId.isEmpty()) {
                    Logger.info("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onSubscribeEventStatus: subscriber info ins null, maybe from an old sdk, unable to reply subscribeEventResponse");
                    idmService.onSubscriptionSucceed(clientId, eid);
                    return;
                }
                if (IdmServer.this.getServiceVersion() < 9) {
                    Logger.info("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onSubscribeEventStatus: mi_connect_service version too low to reply subscribeEventResponse");
                    idmService.onSubscriptionSucceed(clientId, eid);
                    return;
                }
                // With the remote side unreachable neither a reply nor onSubscriptionSucceed
                // happens; the service has already seen onSubscribeEventStatus.
                if (!IdmServer.this.isServiceAlive()) {
                    return;
                }
                // Unsubscribe requests still reach onSubscribeEventStatus above; only the reply is
                // skipped.
                if (!enable) {
                    Logger.info("IDMServer", "onSubscribeEventStatus: unSubscribe call, will not reply");
                    return;
                }
                // The reply carries the value the service returned from onSubscribeEventStatus.
                IDMServiceProto$IDMEventResult.Builder builder = IDMServiceProto$IDMEventResult.newBuilder().setClientId(clientId).setEid(eid).setServiceId(serviceId).setCode(subscribeResult);
                IPCParam$SubscribeEventResult subscribeEventResult = IPCParam$SubscribeEventResult.newBuilder().setEventResult(builder.build()).build();
                try {
                    IdmServer.this.getService().sendSubscribeEventResult(IdmServer.this.getClientId(), subscribeEventResult.toByteArray());
                }
                catch (RemoteException remoteException) {
                    Logger.logThrowable("IDMServer", remoteException.getMessage(), remoteException);
                }
            }

            // Completes an out-of-band info request: the result is matched to its future by the
            // ack that requestOobInfo put in the head.
            @Override
            public void onHeartbeat(byte[] bytes) {
                Logger.debug("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onOobInfoCreatedResult");
                if (bytes == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onOobInfoCreatedResult: abort, " + "ipcOnNotifyEventResponseProtoBytes is null");
                    return;
                }
                IPCParam$OnOobInfoCreatedResult onOobInfoCreatedResult = null;
                try {
                    onOobInfoCreatedResult = IPCParam$OnOobInfoCreatedResult.parseFrom(bytes);
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.logThrowable("IDMServer", e.getMessage(), e);
                }
                if (onOobInfoCreatedResult == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onOobInfoCreatedResult: " + "ipcOnNotifyEventResponseProto parse failed");
                    return;
                }
                IPCParam$TransHead transHead = onOobInfoCreatedResult.getHead();
                // remove rather than get, so the expiry listener of oobCalls can no longer fail a
                // future that is about to be completed here.
                CallbackFuture<String> callbackFuture = IdmServer.this.oobCalls.remove(transHead.getAck());
                // A missing future means the ack is unknown or the entry already expired and the
                // caller has received the timeout failure.
                if (callbackFuture == null) {
                    Logger.error("IDMServer", "Oob call not found for ack=" + transHead.getAck());
                    return;
                }
                int code = onOobInfoCreatedResult.getCode();
                Logger.debug("IDMServer", "onOobInfoCreatedResult: code=" + code);
                // Code 0 means success and yields the out-of-band info string; any other code
                // fails the future with the exception OobErrorCode maps it to.
                if (code == 0) {
                    callbackFuture.setResult(onOobInfoCreatedResult.getOobInfo());
                    return;
                }
                callbackFuture.setFailure(OobErrorCode.fromCode(code).toException());
            }

            // Handles a change to a registered service, choosing the handling by the remote
            // service version: below 10 it is a service id rename, from 10 on it is an account
            // change.
            @Override
            public void onRequestHandled(byte[] bytes) {
                Logger.debug("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onServiceChanged");
                if (bytes == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onServiceChanged: " + "ipcOnServiceChangedProtoBytes is null");
                    return;
                }
                IPCParam$ServiceOnServiceChanged serviceOnServiceChanged = null;
                try {
                    serviceOnServiceChanged = IPCParam$ServiceOnServiceChanged.parseFrom(bytes);
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.logThrowable("IDMServer", e.getMessage(), e);
                }
                if (serviceOnServiceChanged == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onServiceChanged: " + "ipcOnServiceChangedProto parse failed");
                    return;
                }
                if (IdmServer.this.getServiceVersion() < 10) {
                    this.handleServiceChangedV1(serviceOnServiceChanged);
                    return;
                }
                this.handleServiceChangedV2(serviceOnServiceChanged);
            }

            // Moves a service from its old id to its new one: the entry is removed under the old
            // key, the id is updated on the service object and it is stored again under the new
            // key.
            public void handleServiceChangedV1(IPCParam$ServiceOnServiceChanged serviceOnServiceChanged) {
                Logger.verbose("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onServiceChangedV1: \n" + "ipcOnServiceChangedProto[" + serviceOnServiceChanged + "]");
                String oldServiceId = serviceOnServiceChanged.getServiceId();
                String newServiceId = serviceOnServiceChanged.getNewServiceId();
                AccountChange.fromValue(serviceOnServiceChanged.getSubChangeTypeValue());
                // Both ids must be non-empty; protobuf string getters return an empty string when
                // unset, which is why emptiness rather than null is tested.
                if (oldServiceId.isEmpty()) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onServiceChangedV1: " + "oldServiceId is null");
                    return;
                }
                if (newServiceId.isEmpty()) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onServiceChangedV1: " + "newServiceId is null");
                    return;
                }
                IdmService idmService = IdmServer.this.services.remove(oldServiceId);
                if (idmService == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onServiceChangedV1: " + "service not found for oldServiceId[" + oldServiceId + "]");
                    return;
                }
                idmService.setServiceId(newServiceId);
                // Reading the id back from the service after setServiceId keeps the map key equal
                // to whatever id the service object now holds.
                IdmServer.this.services.put(idmService.getServiceId(), idmService);
            }

            // Looks the service up by its id and passes the decoded account change type to it; the
            // map keys are left unchanged.
            public void handleServiceChangedV2(IPCParam$ServiceOnServiceChanged serviceOnServiceChanged) {
                Logger.verbose("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onServiceChangedV2: \n" + "ipcOnServiceChangedProto[" + serviceOnServiceChanged + "]");
                String serviceId = serviceOnServiceChanged.getServiceId();
                IdmService idmService = IdmServer.this.services.get(serviceId);
                if (idmService == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onServiceChangedV2" + ": service not found" + " for serviceId[" + serviceId + "]");
                    return;
                }
                AccountChange accountChange = AccountChange.fromValue(serviceOnServiceChanged.getSubChangeTypeValue());
                idmService.onAccountChanged(accountChange);
            }

            // Receives the outcome of starting, updating or stopping advertising for a service;
            // after the null, parse and missing-field checks the result goes to
            // handleAdvertisingResult.
            @Override
            public void onProcessReady(byte[] bytes) {
                if (bytes == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onAdvertisingResult: " + "abort, ipcAdvertisingResultProtoBytes is null");
                    return;
                }
                IPCParam$OnAdvertisingResult onAdvertisingResult = null;
                try {
                    onAdvertisingResult = IPCParam$OnAdvertisingResult.parseFrom(bytes);
                }
                catch (InvalidProtocolBufferException e) {
                    Logger.logThrowable("IDMServer", e.getMessage(), e);
                }
                if (onAdvertisingResult == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onAdvertisingResult: " + "abort, ipcOnIDMAdvertisingResult parse failed");
                    return;
                }
                if (!onAdvertisingResult.hasIdmAdvertisingResult()) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onAdvertisingResult: abort, " + "idmAdvertisingResult not set in ipcOnIDMAdvertisingResult");
                    return;
                }
                this.handleAdvertisingResult(onAdvertisingResult.getIdmAdvertisingResult());
            }

            // Tells the service the result on the handler, then decides whether the service stays
            // registered.
            public void handleAdvertisingResult(@NonNull IDMServiceProto$IDMAdvertisingResult idmAdvertisingResult) {
                Logger.verbose("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onAdvertisingResult: \n" + "advertisingResultProto[" + idmAdvertisingResult + "]");
                String serviceId = idmAdvertisingResult.getServiceId();
                IdmService idmService = IdmServer.this.services.get(serviceId);
                if (idmService == null) {
                    Logger.error("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onAdvertisingResult: " + "abort, can not find service for serviceId[" + serviceId + "]");
                    return;
                }
                AdvertisingResult advertisingResult = AdvertisingResult.fromCode(idmAdvertisingResult.getStatus());
                // The service is told on the handler, so when the entry is removed below, the
                // removal happens before the service's onAdvertisingResult runs.
                IdmServer.this.postAdvertisingStatus(idmService, advertisingResult);
                // The six listed results keep the service; STOP_ADVERTISING_SUCCESS is only logged
                // as unexpected, and any other result, such as an advertising error, removes the
                // service from the map, so later messages for its id are dropped as not found.
                if (advertisingResult != AdvertisingResult.START_ADVERTISING_SUCCESS && advertisingResult != AdvertisingResult.ALREADY_ADVERTISING
                        && advertisingResult != AdvertisingResult.UPDATE_ADVERTISING_SUCCESS && advertisingResult != AdvertisingResult.UPDATE_SERVICE_OPERATION_DENIED
                        && advertisingResult != AdvertisingResult.UPDATE_SERVICE_UNNECESSARY && advertisingResult != AdvertisingResult.UPDATE_SERVICE_PARAM_ILLEGAL) {
                    if (advertisingResult == AdvertisingResult.STOP_ADVERTISING_SUCCESS) {
                        Logger.warn("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onAdvertisingResult: [" + serviceId + "]" + "unexpected advertising result, advertisingStatus[" + advertisingResult + "]");
                    } else {
                        IdmServer.this.services.remove(serviceId);
                        Logger.warn("IDMServer", "Id[" + IdmServer.this.getClientId() + "]: onAdvertisingResult: [" + serviceId + "]" + "advertising not success, advertisingStatus[" + advertisingResult + "]");
                    }
                }
            }
        };
        // Installed on each registered service: an empty or null client id means broadcast, any
        // other id means an event addressed to that peer.
        this.eventListener = new IdmService.RequestDispatcher() {

            @Override
            public <T> CallbackFuture<T> dispatch(IdmService.EventRequest<T> eventRequest, String clientId, boolean needReply) throws ServiceException {
                if (clientId == null || clientId.isEmpty()) {
                    // A broadcast never waits for a reply, so null is returned whatever needReply
                    // was.
                    IdmServer.this.broadcastEvent(eventRequest);
                    return null;
                }
                return IdmServer.this.eventRequest(eventRequest, clientId, needReply);
            }
        };
        // Built last, after the callback and dispatcher that read it; both only use it once
        // messages arrive or events are sent.
        this.services = new ConcurrentHashMap<String, IdmService>();
    }

    private String buildBlockKey(String clientId, int blockId) {
        return clientId + ":" + blockId;
    }

    /**
     * Confirms a pending connection by sending CONNECTED; sendServiceStatusResponse may still
     * replace the status when the service id is not registered.
     */
    public void acceptConnection(@NonNull String serviceId, @NonNull String clientId, int connLevel) {
        Objects.requireNonNull(serviceId, "serviceId is not allowed to be null here");
        Objects.requireNonNull(clientId, "clientId is not allowed to be null here");
        Logger.verbose("IDMServer", "Id[" + this.getClientId() + "]: acceptConnection: " + " serviceId[" + serviceId + "] clientId[" + clientId + "]" + " connLevel[" + connLevel + "]");
        this.sendServiceStatusResponse(ConnectionStatus.CONN_STAT_CONNECTED.getCode(), clientId, serviceId, connLevel);
    }

    /**
     * Serializes an event request. A null client id becomes an empty string, and a request id is
     * generated only when a client id is given and a reply is wanted, e.g. clientId "p1" with
     * needReply true gets the next id while broadcasts get an empty one; the classType field
     * carries eventRequest.getCount().
     */
    public final <T> IDMServiceProto$IDMEvent buildEvent(IdmService.EventRequest<T> eventRequest, String clientId, boolean needReply) {
        return IDMServiceProto$IDMEvent.newBuilder().setClientId(clientId == null ? "" : clientId).setEid(eventRequest.getEventId()).setRequestId(clientId != null && needReply ? this.nextId() : "").setClassType(eventRequest.getCount()).setServiceId(eventRequest.getServiceId()).setEvent(ByteString.copyFrom(eventRequest.toBytes())).build();
    }

    /**
     * Sends an event to every subscriber without expecting a reply; unlike eventRequest there is
     * no remote version check.
     */
    public final <T> void broadcastEvent(IdmService.EventRequest<T> eventRequest) throws ServiceException {
        Logger.verbose("IDMServer", "Id[" + this.getClientId() + "]: broadcastEvent: " + " event[" + eventRequest + "]");
        // Counts from 1 to 15 are rejected: for example 5 throws EVENT_ERR_CLASSTYPE_INVALID,
        // while 0 and 16 both pass.
        if (eventRequest.getCount() > 0 && eventRequest.getCount() < 16) {
            Logger.error("IDMServer", "Id[" + this.getClientId() + "]: event.classType=[" + eventRequest.getCount() + "], classType value < 16");
            throw new ServiceException(EventErrorCode.EVENT_ERR_CLASSTYPE_INVALID);
        }
        IDMServiceProto$IDMEvent idmEvent = this.buildEvent(eventRequest, null, false);
        // Starts as the sending-failed code, so a RemoteException leaves that value and ends in
        // the throw below.
        int result = EventErrorCode.EVENT_ERR_REQUEST_SENDING_FAILED.getCode();
        try {
            result = this.getService().notifyEvent(this.getClientId(), this.buildIpcEvent(idmEvent).toByteArray());
        }
        catch (RemoteException remoteException) {
            Logger.logThrowable("IDMServer", remoteException.getMessage(), remoteException);
        }
        // Any result below the success code is reported as a sending failure, whatever negative
        // code the remote side returned.
        if (result < EventErrorCode.EVENT_SUCCESS.getCode()) {
            throw new ServiceException(EventErrorCode.EVENT_ERR_REQUEST_SENDING_FAILED);
        }
    }

    /**
     * Decodes the reply bytes with the request that made the event and completes the call's future
     * with the result; decode may throw instead.
     */
    public final <T> void deliverEventResponse(EventCall<T> eventCall, byte[] responseBytes) throws ServiceException {
        eventCall.result.setResult(eventCall.request.decode(responseBytes));
    }

    /**
     * Sends an event to one peer. With needReply the call is tracked and its future returned, to
     * be completed by onStatusUpdate; without it the event is sent and null is returned whatever
     * the send result was.
     */
    public final <T> CallbackFuture<T> eventRequest(IdmService.EventRequest<T> eventRequest, String clientId, boolean needReply) throws ServiceException {
        Logger.verbose("IDMServer", "Id[" + this.getClientId() + "]: eventRequest: " + " event[" + eventRequest + "]" + " clientId[" + clientId + "]" + " isNeedReply[" + needReply + "]");
        // Addressed events need remote service version 9 or later; older versions fail before
        // anything is built or sent.
        if (this.getServiceVersion() < 9) {
            throw new ServiceException(EventErrorCode.EVENT_ERR_LOCAL_MC_VERSION_TOO_LOW);
        }
        if (eventRequest.getCount() > 0 && eventRequest.getCount() < 16) {
            Logger.error("IDMServer", "Id[" + this.getClientId() + "]: event.classType=[" + eventRequest.getCount() + "], classType value < 16");
            throw new ServiceException(EventErrorCode.EVENT_ERR_CLASSTYPE_INVALID);
        }
        IDMServiceProto$IDMEvent idmEvent = this.buildEvent(eventRequest, clientId, needReply);
        if (needReply) {
            String requestId = idmEvent.getRequestId();
            EventCall<T> eventCall = new EventCall<T>(idmEvent, eventRequest);
            // The call is stored before sending so that a reply arriving while sendEvent is still
            // in progress finds it.
            this.pendingEvents.put(requestId, eventCall);
            int result = this.sendEvent(idmEvent);
            // A failed send fails the future with the returned code and removes the call, yet the
            // future is still returned so the caller sees the failure through it.
            if (result < EventErrorCode.EVENT_SUCCESS.getCode()) {
                eventCall.result.setFailure(new ServiceException(result));
                this.removeFinishedEvents();
            }
            return eventCall.result;
        }
        Logger.debug("IDMServer", "eventRequest: this event request does not required a reply");
        this.sendEvent(idmEvent);
        return null;
    }

    @Override
    public byte[] getIdHash() {
        return super.getIdHash();
    }

    /**
     * Asks the remote side to drop a peer's connection to the given service by sending a
     * DISCONNECT status.
     */
    public void disconnectClient(@NonNull String serviceId, @NonNull String clientId, int connLevel) {
        Objects.requireNonNull(serviceId, "serviceId is not allowed to be null here");
        Objects.requireNonNull(clientId, "clientId is not allowed to be null here");
        Logger.verbose("IDMServer", "Id[" + this.getClientId() + "]: disconnectClient: " + " serviceId[" + serviceId + "]" + " clientId[" + clientId + "]" + " connLevel[" + connLevel + "]");
        this.sendServiceStatusResponse(ConnectionStatus.CONN_STAT_DISCONNECT.getCode(), clientId, serviceId, connLevel);
    }

    /**
     * Unregisters from the remote side only when it is still reachable, then empties the services
     * and pending event maps before the superclass tears down.
     */
    @Override
    public void onDestroy() {
        Logger.debug("IDMServer", "Id[" + this.getClientId() + "]: doDestroy");
        if (this.isServiceAlive()) {
            try {
                this.getService().unregisterIdmServer(this.getClientId());
            }
            catch (RemoteException remoteException) {
                Logger.logThrowable("IDMServer", remoteException.getMessage(), remoteException);
            }
        }
        this.services.clear();
        this.pendingEvents.clear();
        super.onDestroy();
    }

    /**
     * Turns down a pending connection with LOCAL_REJECTED; as with accept,
     * sendServiceStatusResponse may substitute an error status.
     */
    public void rejectConnection(@NonNull String serviceId, @NonNull String clientId, int connLevel) {
        Objects.requireNonNull(serviceId, "serviceId is not allowed to be null here");
        Objects.requireNonNull(clientId, "clientId is not allowed to be null here");
        Logger.verbose("IDMServer", "Id[" + this.getClientId() + "]: rejectConnection: " + " serviceId[" + serviceId + "]" + " clientId[" + clientId + "]" + " connLevel[" + connLevel + "]");
        this.sendServiceStatusResponse(ConnectionStatus.CONN_STAT_LOCAL_REJECTED.getCode(), clientId, serviceId, connLevel);
    }

    /**
     * Asks the remote side to create out-of-band info for a service and returns a future completed
     * later by onHeartbeat or failed by the five-second expiry of oobCalls; an unreachable remote
     * side or a version below 11 fails the future at once.
     */
    public CallbackFuture<String> requestOobInfo(IdmService idmService) {
        Objects.requireNonNull(idmService, "service == null");
        CallbackFuture<String> callbackFuture = new CallbackFuture<String>();
        if (!this.isServiceAlive()) {
            callbackFuture.setFailure(new IdmException(-1, "MiConnect not init yet"));
            return callbackFuture;
        }
        if (this.getServiceVersion() < 11) {
            callbackFuture.setFailure(new IdmCodeException(-1, "MiConnect Version too low to support out of band info: serviceApi=" + this.getServiceVersion()));
            return callbackFuture;
        }
        // The ack links the reply to this future; nextId is also the source of event request ids.
        String ack = this.nextId();
        IPCParam$TransHead transHead = IPCParam$TransHead.newBuilder().setAck(ack).build();
        byte[] createOutOfBoundInfo = IPCParam$CreateOutOfBoundInfo.newBuilder().setHead(transHead).setServiceId(idmService.getServiceId()).build().toByteArray();
        try {
            // The future is stored before the remote call so a fast reply finds it; if the call
            // throws RemoteException the entry stays and the expiry fails the future with the
            // timeout after five seconds.
            this.oobCalls.put(ack, callbackFuture);
            this.getService().createOutOfBoundInfo(this.getClientId(), createOutOfBoundInfo);
        }
        catch (RemoteException remoteException) {
            Logger.logThrowable("IDMServer", remoteException.getMessage(), remoteException);
        }
        return callbackFuture;
    }

    /**
     * Returns the remote notifyEvent result, or the sending-failed code when the call throws
     * RemoteException; callers compare it with the success code.
     */
    public final int sendEvent(IDMServiceProto$IDMEvent idmEvent) {
        IPCParam$Event event = IPCParam$Event.newBuilder().setIdmEvent(idmEvent).build();
        int result = EventErrorCode.EVENT_ERR_REQUEST_SENDING_FAILED.getCode();
        try {
            result = this.getService().notifyEvent(this.getClientId(), event.toByteArray());
        }
        catch (RemoteException remoteException) {
            Logger.logThrowable("IDMServer", remoteException.getMessage(), remoteException);
        }
        return result;
    }

    public final IPCParam$Event buildIpcEvent(IDMServiceProto$IDMEvent idmEvent) {
        return IPCParam$Event.newBuilder().setIdmEvent(idmEvent).build();
    }

    /**
     * Delivers an advertising result to the service on the handler thread.
     */
    public final void postAdvertisingStatus(IdmService idmService, AdvertisingResult advertisingResult) {
        this.handler.post(() -> idmService.onAdvertisingResult(advertisingResult));
    }

    /**
     * Sends a connection status for a peer and service. The given status is replaced by
     * ILLEGAL_PARAMETER when either id is null or empty, and by SERVICE_NOT_FOUND when the service
     * id is not registered; e.g. accepting for an unknown service id sends SERVICE_NOT_FOUND
     * instead of CONNECTED.
     */
    public final void sendServiceStatusResponse(int status, String clientId, String serviceId, int connLevel) {
        Logger.debug("IDMServer", "sendServiceStatusResponse");
        if (clientId == null || clientId.isEmpty() || serviceId == null || serviceId.isEmpty()) {
            Logger.debug("IDMServer", "clientId and serviceId are required." + " ClientId = " + clientId + " serviceId = " + serviceId);
            status = ConnectionStatus.CONN_STAT_ERR_ILLEGAL_PARAMETER.getCode();
        } else if (this.services.get(serviceId) == null) {
            Logger.debug("IDMServer", "Service is not registered : ServiceId = " + serviceId);
            status = ConnectionStatus.CONN_STAT_ERR_SERVICE_NOT_FOUND.getCode();
        }
        IDMServiceProto$IDMConnectServiceResponse.Builder builder = IDMServiceProto$IDMConnectServiceResponse.newBuilder().setStatus(status).setClientId(clientId).setServiceId(serviceId).setConnLevel(connLevel);
        // Without a reachable remote side nothing is sent and only an error is logged; the caller
        // gets no indication.
        if (this.isServiceAlive()) {
            try {
                IPCParam$ConnectServiceResponse connectServiceResponse = IPCParam$ConnectServiceResponse.newBuilder().setIdmConnectServiceResponse(builder.build()).build();
                this.getService().sendConnectServiceResponse(this.getClientId(), connectServiceResponse.toByteArray());
            }
            catch (RemoteException remoteException) {
                Logger.logThrowable("IDMServer", remoteException.getMessage(), remoteException);
            }
            return;
        }
        Logger.error("IDMServer", "sendServiceStatusResponse, service unavailable");
    }

    /**
     * Registers this server and its callback stub with the remote side; returns -1 when the remote
     * side is unreachable or the call throws, otherwise the value the remote side returns.
     */
    public int registerIdm() {
        Logger.debug("IDMServer", "Id[" + this.getClientId() + "]: registerIDM");
        if (!this.isServiceAlive()) {
            return -1;
        }
        IPCParam$RegisterIDMServer registerIDMServer = IPCParam$RegisterIDMServer.newBuilder().setSdkVersion(3001190).build();
        int result = -1;
        try {
            result = this.getService().registerIdmServer(this.getClientId(), registerIDMServer.toByteArray(), this.callback);
        }
        catch (RemoteException remoteException) {
            Logger.logThrowable("IDMServer", remoteException.getMessage(), remoteException);
        }
        return result;
    }

    /**
     * Rejects app data longer than 256 bytes with -1, e.g. 300 bytes fails and 256 passes, then
     * chooses the protocol by remote version: below 10 the result of registerServiceV1 is
     * returned, otherwise registerServiceV2 runs and 0 is returned, since V2 reports failures
     * through the service's onAdvertisingResult instead.
     */
    public int registerService(@NonNull RegisterParamBuilder registerParamBuilder) {
        Objects.requireNonNull(registerParamBuilder);
        int length = registerParamBuilder.service.getAppData().length;
        if (length > 256) {
            Logger.error("IDMServer", "The appData length is %d bytes, which is larger than limit of %d bytes", length, 256);
            return -1;
        }
        if (this.getServiceVersion() < 10) {
            return this.registerServiceV1(registerParamBuilder);
        }
        this.registerServiceV2(registerParamBuilder);
        return 0;
    }

    /**
     * Registers a service whose outcome arrives later through onProcessReady: failures found here
     * go straight to the service's onAdvertisingResult, and on success the request carries the
     * service proto, the types, the app parameters, the private data and the intent string when
     * one is set.
     */
    public final void registerServiceV2(@NonNull RegisterParamBuilder registerParamBuilder) {
        Logger.verbose("IDMServer", "Id[" + this.getClientId() + "]: registerServiceV2: \n" + "registerServiceParamBuilder[" + registerParamBuilder + "]");
        IdmService idmService = registerParamBuilder.service;
        if (!this.validateService(idmService)) {
            Logger.error("IDMServer", "Id[" + this.getClientId() + "]: registerServiceV2: " + "validate service failed");
            return;
        }
        // Security type 2 needs remote version 14 or later; older versions report
        // ADV_ERR_NOT_SUPPORT_OFFLINE_ACCOUNT and register nothing.
        if (registerParamBuilder.securityType == 2 && this.getServiceVersion() < 14) {
            Logger.error("IDMServer", "MiConnect Version too low to offline verify account, version=" + this.getServiceVersion());
            idmService.onAdvertisingResult(AdvertisingResult.ADV_ERR_NOT_SUPPORT_OFFLINE_ACCOUNT);
            return;
        }
        IDMServiceProto$IDMService idmServiceProto = idmService.toProto();
        IPCParam$RegisterService.Builder registerServiceBuilder = IPCParam$RegisterService.newBuilder();
        registerServiceBuilder.setServiceProto(idmServiceProto).setDiscType(registerParamBuilder.discType).setCommType(registerParamBuilder.commType).setServiceSecurityType(registerParamBuilder.securityType).setAppParam(registerParamBuilder.appParams.toProto()).setPrivateData(ByteString.copyFrom(registerParamBuilder.privateData));
        String intentStr = registerParamBuilder.intentStr;
        if (!TextUtils.isEmpty(intentStr)) {
            registerServiceBuilder.setIntentStr(intentStr);
        }
        if (!this.isServiceAlive()) {
            idmService.onAdvertisingResult(AdvertisingResult.ADV_ERR_SERVICE_NOT_AVAILABLE);
            return;
        }
        // The dispatcher and the map entry are put in place before the remote call so that
        // callbacks for this service id, including its advertising result, find it.
        idmService.setCallback(this.eventListener);
        this.services.put(idmService.getServiceId(), idmService);
        try {
            this.getService().registerService(this.getClientId(), registerServiceBuilder.build().toByteArray());
        }
        catch (RemoteException remoteException) {
            Logger.logThrowable("IDMServer", remoteException.getMessage(), remoteException);
        }
    }

    /**
     * Registers a service and returns 0 or -1 at once. The service is first stored under its
     * current id; the remote side returns the id the service is to use, and on success the service
     * takes that id and is stored under it. An unreachable remote side or an empty returned id
     * removes the entry added here and returns -1.
     */
    public final int registerServiceV1(@NonNull RegisterParamBuilder registerParamBuilder) {
        Logger.verbose("IDMServer", "Id[" + this.getClientId() + "]: registerServiceV1: " + " registerServiceParamBuilder[" + registerParamBuilder.toString() + "]");
        IPCParam$RegisterService.Builder registerServiceBuilder = IPCParam$RegisterService.newBuilder();
        IdmService idmService = registerParamBuilder.service;
        // The proto sent here carries an original service id set on top of the service's own
        // proto.
        IDMServiceProto$IDMService idmServiceProto = IDMServiceProto$IDMService.newBuilder(idmService.toProto()).setOriginalServiceId("o").build();
        String oldServiceId = idmService.getServiceId();
        this.services.put(oldServiceId, idmService);
        registerServiceBuilder.setServiceProto(idmServiceProto).setDiscType(registerParamBuilder.discType).setCommType(registerParamBuilder.commType).setServiceSecurityType(registerParamBuilder.securityType);
        String intentStr = registerParamBuilder.intentStr;
        String intentType = registerParamBuilder.intentType;
        // Intent data is sent only when both the string and the type are non-empty; one alone is
        // left out.
        if (!TextUtils.isEmpty(intentStr) && !TextUtils.isEmpty(intentType)) {
            registerServiceBuilder.setIntentStr(intentStr).setIntentType(intentType);
        }
        if (!this.isServiceAlive()) {
            // The two-argument remove drops the entry only while it still maps to this service
            // object, so a different service stored under the same id stays.
            this.services.remove(oldServiceId, idmService);
            idmService.onAdvertisingResult(AdvertisingResult.ADV_ERR_SERVICE_NOT_AVAILABLE);
            return -1;
        }
        String newServiceId;
        try {
            newServiceId = this.getService().registerService(this.getClientId(), registerServiceBuilder.build().toByteArray());
        }
        catch (RemoteException remoteException) {
            Logger.logThrowable("IDMServer", remoteException.getMessage(), remoteException);
            // A RemoteException is treated like an empty returned id, so it takes the failure path
            // below.
            newServiceId = "";
        }
        if (TextUtils.isEmpty(newServiceId)) {
            Logger.error("IDMServer", "Id[" + this.getClientId() + "]: registerServiceV1: " + "returned serviceId is empty, register service failed");
            this.services.remove(oldServiceId, idmService);
            return -1;
        }
        Logger.error("IDMServer", "Id[" + this.getClientId() + "]: registerServiceV1: " + "oldServiceId[" + oldServiceId + "]" + ", new serviceId return" + ", set new serviceId[" + newServiceId + "]");
        idmService.setServiceId(newServiceId);
        idmService.setCallback(this.eventListener);
        this.services.put(idmService.getServiceId(), idmService);
        return 0;
    }

    /**
     * Walks pendingEvents and drops every call whose future is done; removing while iterating a
     * ConcurrentHashMap is allowed and does not throw.
     */
    public final void removeFinishedEvents() {
        for (Map.Entry<String, EventCall<?>> entry : this.pendingEvents.entrySet()) {
            if (entry.getValue().result.isDone()) {
                this.pendingEvents.remove(entry.getKey());
            }
        }
    }

    /**
     * Accepts a service only with a non-null, non-empty id; otherwise the service is told
     * ADV_ERR_SERVICE_ID_EMPTY through onAdvertisingResult and false is returned.
     */
    public final boolean validateService(IdmService idmService) {
        String serviceId = idmService.getServiceId();
        if (serviceId != null && !serviceId.isEmpty()) {
            return true;
        }
        idmService.onAdvertisingResult(AdvertisingResult.ADV_ERR_SERVICE_ID_EMPTY);
        return false;
    }
}
