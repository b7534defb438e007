/*
 * Wraps a bound IPC service for a client that discovers remote services, connects to them, calls
 * their methods, subscribes to their events and exchanges data blocks. Outgoing operations build
 * protobuf messages and pass their bytes through getService(). Incoming callbacks arrive as bytes
 * on ipcStub, are parsed, update the shared maps and are mostly posted to handler before reaching
 * the registered IdmCallback. Method calls wait in rmiCalls under their request id until
 * onResponse settles them. Subscriptions wait in subscriptions until onSubscribeEventResult, while
 * eventCallbacks routes incoming events by a serviceId:eid key. register has to succeed first,
 * because it installs callback and hands ipcStub to the service.
 */
package app.idm;

import app.codes.BlockSendStatus;
import app.codes.ConnectionStatus;
import app.codes.DiscoveryErrorCode;
import app.codes.EventErrorCode;
import app.codes.ResponseCode;
import app.codes.SubscribeErrorCode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.futures.BlockTask;
import app.futures.CallbackFuture;
import app.futures.RecvBlockTask;
import app.idm.IdmService.EventRequest;
import app.idm.IdmService.EventResponse;
import app.idm2.ConnParam;
import app.idm2.ConnectionParams;
import app.idm2.EndpointInfo;
import app.idm3.ErrorCodeException;
import app.idm3.ExecutionFailedException;
import app.idm3.IdmException;
import app.idm3.ResponseException;
import app.ipc.ClientCallback;
import app.ipc.ClientCallback.ClientCallbackStub;
import idm.connection.IpcConfiguration;
import logging.Logger;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.idm.api.proto.IDMServiceProto$ConnParam;
import com.xiaomi.idm.api.proto.IDMServiceProto$Endpoint;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEvent;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEventResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEventResult;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMRequest;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;
import com.xiaomi.idm.api.proto.IDMServiceProto$OnAccountChangeResult;
import com.xiaomi.idm.compat.proto.IPCParam$BlockFragment;
import com.xiaomi.idm.compat.proto.IPCParam$ClientAcceptConnection;
import com.xiaomi.idm.compat.proto.IPCParam$ClientOnAccountChanged;
import com.xiaomi.idm.compat.proto.IPCParam$ClientRejectConnection;
import com.xiaomi.idm.compat.proto.IPCParam$Configuration;
import com.xiaomi.idm.compat.proto.IPCParam$ConnectService;
import com.xiaomi.idm.compat.proto.IPCParam$DisconnectService;
import com.xiaomi.idm.compat.proto.IPCParam$EventResponse;
import com.xiaomi.idm.compat.proto.IPCParam$OnBlockReceived;
import com.xiaomi.idm.compat.proto.IPCParam$OnBlockSendResult;
import com.xiaomi.idm.compat.proto.IPCParam$OnDiscoveryResult;
import com.xiaomi.idm.compat.proto.IPCParam$OnEventRequest;
import com.xiaomi.idm.compat.proto.IPCParam$OnInvitationAccepted;
import com.xiaomi.idm.compat.proto.IPCParam$OnInviteConnection;
import com.xiaomi.idm.compat.proto.IPCParam$OnResponse;
import com.xiaomi.idm.compat.proto.IPCParam$OnServiceConnectStatus;
import com.xiaomi.idm.compat.proto.IPCParam$OnServiceFound;
import com.xiaomi.idm.compat.proto.IPCParam$OnServiceLost;
import com.xiaomi.idm.compat.proto.IPCParam$OnSubscribeEventResult;
import com.xiaomi.idm.compat.proto.IPCParam$ReceivedOutOfBandInfo;
import com.xiaomi.idm.compat.proto.IPCParam$RegisterIDMClient;
import com.xiaomi.idm.compat.proto.IPCParam$Request;
import com.xiaomi.idm.compat.proto.IPCParam$RpcChannelStatus;
import com.xiaomi.idm.compat.proto.IPCParam$ScreenOffNearbyEndpointData;
import com.xiaomi.idm.compat.proto.IPCParam$SetEventCallback;
import com.xiaomi.idm.compat.proto.IPCParam$StartDiscovery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * handler, pairs, sendBlocks, blockMap, getService, isServiceAlive, getServiceVersion and nextId
 * are not declared here, so they come from MiConnectClient. The block-transfer callbacks below
 * share those inherited maps and queues with the sending and receiving side of the superclass.
 */
public final class IdmClient extends MiConnectClient {

    private static final String TAG = "IDMClient";

    /**
     * Builds an IdmService from a service proto. It is used for newly found services, for accepted
     * invitations, and in connectService when no cached instance exists.
     */
    public final ServiceFactory serviceFactory;

    /**
     * Pending method calls keyed by request id. request adds them, onResponse settles them, and
     * removeDoneRmiCalls drops entries whose future is done. Puts, the lookup in onResponse and
     * the pruning loop also lock on the map itself.
     */
    public final ConcurrentHashMap<String, RmiCall<?>> rmiCalls;
    /**
     * Subscribe requests waiting for their onSubscribeEventResult, keyed by eventKey. An entry is
     * pruned once its future is done, so this map does not list active subscriptions;
     * eventCallbacks does.
     */
    public final ConcurrentHashMap<String, EventSubscription> subscriptions;
    /**
     * Handlers for incoming events keyed by eventKey. onEvent drops any event whose key has no
     * entry here, and unsubscribeEvent removes the entry before disabling the event remotely.
     */
    public final ConcurrentHashMap<String, EventRequest<?>> eventCallbacks;
    /**
     * Cache of service instances by service id. onServiceFound and onInvitationAccepted fill it,
     * onServiceLost trims it, and startDiscovery and stopDiscovery empty it.
     */
    public final ConcurrentHashMap<String, IdmService> services;
    /**
     * Null until register sets it, and register sets it only while the service is alive; most
     * paths that reach the app read it without a null check.
     */
    public IdmCallback callback;

    public IdmClient(@NonNull Context context,
                     @NonNull String clientId,
                     @NonNull ServiceFactory serviceFactory,
                     @NonNull ConnectionListener listener) {
        // The application context is passed up instead of the given one, so the client does not
        // keep a shorter-lived context such as an activity.
        super(context.getApplicationContext(), clientId, listener);
        this.serviceFactory = serviceFactory;
        rmiCalls = new ConcurrentHashMap<>();
        subscriptions = new ConcurrentHashMap<>();
        eventCallbacks = new ConcurrentHashMap<>();
        services = new ConcurrentHashMap<>();
    }

    //to IdmClient`s callback object
    public abstract static class IdmCallback {

        /**
         * Only the first five methods must be implemented; the rest just log by default. Most
         * calls arrive through handler posts, but startDiscovery calls onDiscoveryResult directly
         * when it refuses offline verification.
         */
        public abstract void onServiceFound(IdmService service);

        public abstract void onServiceLost(IdmService service);

        public abstract void onServiceUpdated(IdmService service);

        public abstract void onDiscoveryResult(int status);

        /**
         * Return true to take over a connection status. On false, handleConnectStatus accepts a
         * connection in the to-be-confirmed state by itself, at the connection's level.
         */
        public abstract boolean onServiceConnectStatus(int status,
                                                       String serviceId,
                                                       EndpointInfo endpoint,
                                                       ConnParam connParam);

        public void onIdentityChanged(String newIdHash, String subChangeType) {
            Logger.debug(TAG, "onMiIdentityChanged, newIdHash = [%s], subChangeType = [%s]", newIdHash, subChangeType);
        }

        /**
         * Called once a received block is complete, with the reassembled bytes of the whole block.
         */
        public void onBlockReceived(String serviceId, byte[] data) {
            Logger.debug(TAG, "onBlockReceived, serviceId = " + serviceId + " data(len) = " + data.length);
        }

        public void onInvitationAccepted(IdmService service) {
            Logger.debug(TAG, "onInvitationAccepted, service name = [%s]\nserviceId = [%s]",
                    service.getServiceName(), service.getServiceId());
        }

        public void onInviteConnection(int code, String inviteStr) {
            Logger.debug(TAG, "onInviteConnection, code = [%d], inviteStr = [%s]", code, inviteStr);
        }

        /**
         * Both channel callbacks only log at verbose level unless overridden.
         */
        public void onRpcChannelConnected(ConnectionParams connectionParams) {
            Logger.verbose(TAG, "onRpcChannelConnected: No Impl");
        }

        public void onRpcChannelDisconnected(ConnectionParams connectionParams) {
            Logger.verbose(TAG, "onRpcChannelDisconnected: No Impl");
        }
    }

    /**
     * Ties together a call's decoder (action), the request that was sent and the future the caller
     * holds. onResponse decodes through action into future, and cleanupService matches on the
     * request's service id.
     */
    public static class RmiCall<T> {

        public EventResponse<T> action;
        public IDMServiceProto$IDMRequest request;
        public CallbackFuture<T> future;

        public RmiCall(EventResponse<T> action, IDMServiceProto$IDMRequest request) {
            this.action = action;
            this.request = request;
            this.future = new CallbackFuture<>();
        }
    }

    /**
     * A pending subscribe request. future receives the result code from onSubscribeEventResult, or
     * a failure from cleanupService or onDestroy, and that releases the wait in subscribeEvent.
     */
    public static class EventSubscription {

        public IDMServiceProto$IDMEvent event;
        public EventRequest<?> callback;
        public CallbackFuture<Integer> future;

        public EventSubscription(IDMServiceProto$IDMEvent event, EventRequest<?> callback) {
            this.event = event;
            this.callback = callback;
            this.future = new CallbackFuture<>();
        }
    }

    /**
     * Collects the input for startDiscovery. Only the filter is required; the discovery type
     * defaults to 195, the security type to 0, and appParam starts empty.
     */
    public static final class StartDiscoveryParamBuilder {
        public ServiceFilter serviceFilter;
        public int discType;
        public int serviceSecurityType;
        public AppParamWrapper appParam;

        public StartDiscoveryParamBuilder(@NonNull ServiceFilter serviceFilter) {
            this.serviceFilter = serviceFilter;
            this.discType = 195;
            this.serviceSecurityType = 0;
            this.appParam = new AppParamWrapper();
        }

        public StartDiscoveryParamBuilder setDiscoveryType(int discType) {
            this.discType = discType;
            return this;
        }

        /**
         * A value of 2 makes startDiscovery refuse to start when the service version is below 14,
         * reporting DISC_ERR_NOT_SUPPORT_OFFLINE_ACCOUNT instead.
         */
        public StartDiscoveryParamBuilder setSecurityType(int serviceSecurityType) {
            this.serviceSecurityType = serviceSecurityType;
            return this;
        }

        @Override
        public String toString() {
            return "StartDiscoveryParamBuilder{" +
                    "discType=" + discType +
                    ", serviceSecurityType=" + serviceSecurityType +
                    ", serviceFilter=" + serviceFilter +
                    ", AppParam[" + appParam + "]" + '}';
        }
    }

    /**
     * The fields are public and connectService copies each of them into IPCParam$ConnectService.
     * payload is sent as private data and extraFlags as the rpc channel list.
     */
    public static final class ConnectServiceParamBuilder {
        public IDMServiceProto$IDMService idmService;
        public int commType = 8;
        public int commDataType = 4;
        public int connLevel = 0;
        public boolean verifySameAccount = false;
        public int serviceSecurityType = 0;
        public int linkRole;
        public byte[] payload = new byte[]{};
        public int connectModel;
        public List<Integer> extraFlags = new ArrayList<>();
        public int flowFlag = 0;

        /**
         * Leaves idmService null. connectService reads idmService's service id, so the field has
         * to be set before that call.
         */
        public ConnectServiceParamBuilder() {
        }

        /**
         * Static accessors that connectService uses when it builds the connect message.
         */
        public static int getFlowFlag(ConnectServiceParamBuilder builder) {
            return builder.flowFlag;
        }

        public static int getConnectModel(ConnectServiceParamBuilder builder) {
            return builder.connectModel;
        }

        /**
         * this() runs the field initializers first, so the defaults hold before the target service
         * is set.
         */
        public ConnectServiceParamBuilder(@NonNull IDMServiceProto$IDMService idmService) {
            this();
            this.idmService = idmService;
        }

        public ConnectServiceParamBuilder setCommDataType(int commDataType) {
            this.commDataType = commDataType;
            return this;
        }

        public ConnectServiceParamBuilder setCommType(int commType) {
            this.commType = commType;
            return this;
        }

        public ConnectServiceParamBuilder setConnLevel(int connLevel) {
            this.connLevel = connLevel;
            return this;
        }

        public ConnectServiceParamBuilder setFlowFlag(int flowFlag){
            this.flowFlag = flowFlag;
            return this;
        }

        public ConnectServiceParamBuilder setLinkRole(int linkRole) {
            this.linkRole = linkRole;
            return this;
        }

        /**
         * The array is kept by reference. connectService copies it into a ByteString only at send
         * time, so changes made to the array before then are what gets sent.
         */
        public ConnectServiceParamBuilder setPayload(@NonNull byte[] payload){
            this.payload = payload;
            return this;
        }

        /**
         * Non-zero enables same-account verification; the value is also kept as the service security type.
         *
         * @param truth 0: false, otherwise true
         * @return builder itself
         */
        public ConnectServiceParamBuilder setVerifySameAccount(int truth) {
            // For example, truth 2 sets verifySameAccount true and serviceSecurityType 2.
            // connectService treats that security type as offline verification and needs service
            // version 14 for it.
            verifySameAccount = truth != 0;
            serviceSecurityType = truth;
            return this;
        }

        @NonNull
        @Override
        public String toString() {
            // Multi-line form written by connectService's verbose log. payload and extraFlags are
            // not included.
            return "CSParamBuilder{" +
                    "\nidmService[" + idmService +
                    "]\ncommType[" + commType +
                    "]\ncommDataType[" + commDataType +
                    "]\nconnLevel[" + connLevel +
                    "]\nverifySameAccount[" + verifySameAccount +
                    "]\nserviceSecurityType[" + serviceSecurityType +
                    "]\nlinkRole[" + linkRole +
                    "]\nconnectModel[" + connectModel +
                    "]\nconnectFlowFlag[" + flowFlag +
                    "]}";
        }

    }

    /**
     * Holds the service types and uuids that startDiscovery sends. Both lists start empty and are
     * passed whole into the discovery message.
     */
    public static class ServiceFilter {

        public final List<String> types = new ArrayList<>();
        public final List<String> uuids = new ArrayList<>();

        /**
         * Read by startDiscovery to fill the discovery message.
         */
        public static List<String> getUuids(ServiceFilter filter) {
            return filter.uuids;
        }

        public static List<String> getTypes(ServiceFilter filter) {
            return filter.types;
        }

        public ServiceFilter addType(@NonNull String serviceType) {
            // A null type throws NullPointerException at once, so a null entry never reaches the
            // list.
            types.add(Objects.requireNonNull(serviceType, "<type> param is not allowed to be null"));
            return this;
        }

        @Override
        public String toString() {
            return "ServiceFilter{" +
                    "types=" + types +
                    ", uuids=" + uuids +
                    '}';
        }
    }


    /**
     * Receives the service's callbacks, each carrying a protobuf-encoded param. Every handler
     * parses the bytes first and logs and drops the callback if parsing fails. Most then hand the
     * app-facing work to handler rather than doing it inside the callback.
     */
    public final ClientCallback ipcStub = new ClientCallbackStub() {
        @Override
        public void onServiceFound(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onServiceFound");
            // Without callback or factory a found service could neither be built nor reported, so
            // the notice is dropped.
            if (callback == null || serviceFactory == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onServiceFound: callback or service factory not set");
                return;
            }

            IPCParam$OnServiceFound onServiceFoundArgs = null;
            try {
                onServiceFoundArgs = IPCParam$OnServiceFound.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
            if (onServiceFoundArgs == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onServiceFound: ipcOnServiceFoundProto parse failed");
                return;
            }
            if (!onServiceFoundArgs.hasIdmService()) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onServiceFound: serviceProto not set in ipcOnServiceFoundProto");
                return;
            }

            IDMServiceProto$IDMService serviceProto = onServiceFoundArgs.getIdmService();
            Logger.verbose(TAG, "Id[" + getClientId() + "]: onServiceFound: \nserviceProto[" + serviceProto + "]");

            // update or create
            IdmService idmService = services.get(serviceProto.getServiceId());
            // A known id keeps its existing instance, refreshed in place, so holders of that
            // instance see the new data and the app gets onServiceUpdated. Only a new id goes
            // through the factory and onServiceFound.
            if (idmService != null) {
                idmService.updateFrom(serviceProto);
                notifyServiceUpdated(idmService);
            } else {
                idmService = serviceFactory.create(IdmClient.this, serviceProto);
                // A factory that returns null throws NullPointerException naming the service type,
                // which ends this callback before the cache changes.
                Objects.requireNonNull(idmService, "parse service failed, service factory" +
                        " can not parse serviceType = " + serviceProto.getType());
                services.put(idmService.getServiceId(), idmService);
                notifyServiceFound(idmService);
            }
        }

        @Override
        public void onServiceLost(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onServiceLost");

            IPCParam$OnServiceLost onServiceLostProtoArgs = null;
            try {
                onServiceLostProtoArgs = IPCParam$OnServiceLost.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
            if (onServiceLostProtoArgs == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onServiceLost: ipcOnServiceLostProto parse failed");
                return;
            }

            final String serviceId = onServiceLostProtoArgs.getServiceId();
            Logger.verbose(TAG, "Id[" + getClientId() + "]: onServiceLost: \nserviceId[" + serviceId + "]");

            // An empty id is handled like an unknown one, so a lost notice without an id changes
            // nothing.
            IdmService idmService = serviceId.isEmpty() ? null : services.get(serviceId);
            if (idmService == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onServiceLost: abort, no service found for serviceId[" + serviceId + "]");
                return;
            }
            // The cache removal and the app notice come before cleanupService, which then fails
            // the calls and subscriptions still waiting on this service.
            services.remove(idmService.getServiceId());
            notifyServiceLost(idmService);

            cleanupService(idmService.getServiceId());
        }

        @Override
        public void onDiscoveryResult(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onDiscoveryResult");

            IPCParam$OnDiscoveryResult onDiscoveryResultProtoArgs = null;
            try {
                onDiscoveryResultProtoArgs = IPCParam$OnDiscoveryResult.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
            if (onDiscoveryResultProtoArgs == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onDiscoveryResult: ipcOnDiscoveryResultProto parse failed");
                return;
            }

            final int status = onDiscoveryResultProtoArgs.getStatus();
            Logger.verbose(TAG, "Id[" + getClientId() + "]: onDiscoveryResult: \nstatus[" + status + "]");

            // The status reaches callback.onDiscoveryResult later, through handler.
            postDiscoveryResult(status);
        }

        @Override
        public void onServiceConnectStatus(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onServiceConnectStatus");

            // A null param is dropped before parsing; a parse failure further down is only logged.
            if (param == null) {
                Logger.error(TAG, "onServiceConnectStatus: param is null");
                return;
            }
            IPCParam$OnServiceConnectStatus onServiceConnectStatusProtoArgs = null;
            try {
                onServiceConnectStatusProtoArgs = IPCParam$OnServiceConnectStatus.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
            if (onServiceConnectStatusProtoArgs == null) {
                return;
            }

            // Missing fields come back as protobuf defaults rather than null. The endpoint and
            // conn param are converted to their app types before being posted with the status.
            final int status = onServiceConnectStatusProtoArgs.getStatus();
            final String serviceId = onServiceConnectStatusProtoArgs.getServiceId();
            final IDMServiceProto$Endpoint endpointProto = onServiceConnectStatusProtoArgs.getEndpoint();
            final IDMServiceProto$ConnParam connParamProto = onServiceConnectStatusProtoArgs.getConnParam();
            Logger.verbose(TAG, "Id[" + getClientId() + "]: onServiceConnectStatus: \t" +
                    "status[" + status + "]\t" +
                    "serviceId[" + serviceId + "]\t" +
                    "endpointProto[" + endpointProto + "]\t" +
                    "connParamProto[" + connParamProto + "]");
            postConnectStatus(status,
                    serviceId,
                    EndpointInfo.fromProto(endpointProto),
                    ConnParam.fromProto(connParamProto));
        }

        @Override
        public void onResponse(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onResponse");

            IPCParam$OnResponse onResponseProtoArgs = null;
            try {
                onResponseProtoArgs = IPCParam$OnResponse.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
            if (onResponseProtoArgs == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onResponse: ipcOnResponseProto parse failed");
                return;
            }
            if (!onResponseProtoArgs.hasIdmResponse()) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onResponse: responseProto not set in ipcOnResponseProto");
                return;
            }

            IDMServiceProto$IDMResponse responseProto = onResponseProtoArgs.getIdmResponse();
            Logger.verbose(TAG, "Id[" + getClientId() + "]: onResponse: \nresponseProto[" + responseProto + "]");

            // The id matches the one that request stored in rmiCalls. A response whose id is no
            // longer there, for example a call already failed by cleanupService and pruned, is
            // dropped.
            String requestId = responseProto.getRequestId();
            final RmiCall<?> rmiCall;
            synchronized (rmiCalls) {
                rmiCall = rmiCalls.get(requestId);
            }
            if (rmiCall == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onResponse: no rmiCall found for requestId[" + requestId + "]");
                return;
            }

            // Only REQUEST_SUCCEED decodes the payload. Any other code fails the future with a
            // message built from the code: code -3 gives {"code":"-3"}.
            if (responseProto.getCode() == ResponseCode.REQUEST_SUCCEED.getCode()) {
                try {
                    deliverResponse(rmiCall, responseProto.getResponse().toByteArray());
                } catch (ExecutionFailedException e) {
                    Logger.logThrowable(TAG, e.getMessage(), e);
                    // A decode failure caught as ExecutionFailedException fails the same future,
                    // so the caller is still released.
                    rmiCall.future.setFailure(e);
                }
            } else {
                rmiCall.future.setFailure(new Throwable("{\"code\":\"" + responseProto.getCode() + "\"}"));
            }
            // Prunes every done entry, this call included, so rmiCalls keeps only calls that are
            // still waiting.
            removeDoneRmiCalls();
        }

        @Override
        public void onEvent(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onEvent");

            IPCParam$OnEventRequest onEventRequestProtoArgs = null;
            try {
                onEventRequestProtoArgs = IPCParam$OnEventRequest.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
            if (onEventRequestProtoArgs == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onEvent: ipcOnEventRequestProto parse failed");
                return;
            }
            if (!onEventRequestProtoArgs.hasIdmEvent()) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onEvent: eventRequest proto not set in ipcOnEventRequestProto");
                return;
            }

            IDMServiceProto$IDMEvent eventRequestProto = onEventRequestProtoArgs.getIdmEvent();
            Logger.verbose(TAG, "Id[" + getClientId() + "]: onEvent: \neventRequest[" + eventRequestProto + "]");

            String serviceId = eventRequestProto.getServiceId();
            int eid = eventRequestProto.getEid();
            byte[] eventArg = eventRequestProto.getEvent().toByteArray();

            // Example: service id svc and eid 3 give key svc:3, the same key subscribeEvent stored
            // the handler under.
            String key = eventKey(serviceId, eid);
            Logger.info(TAG, "onEvent: eid: " + eid);
            EventRequest<?> reiEvent = eventCallbacks.get(key);
            if (reiEvent == null) {
                Logger.error(TAG, "onEvent: reiEvent not found");
                return;
            }

            // Decoding and any reply to the sender run later through handler rather than inside
            // this callback.
            dispatchEvent(reiEvent, eventArg, eventRequestProto);
        }

        @Override
        public void onInvitationAccepted(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onInvitationAccepted");

            IPCParam$OnInvitationAccepted onInvitationAcceptedProtoArgs = null;
            try {
                onInvitationAcceptedProtoArgs = IPCParam$OnInvitationAccepted.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
            if (onInvitationAcceptedProtoArgs == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onInvitationAccepted: ipcOnInvitationAcceptedProto parse failed");
                return;
            }
            if (!onInvitationAcceptedProtoArgs.hasIdmService()) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onInvitationAccepted: serviceProto not set in ipcOnInvitationAcceptedProto");
                return;
            }

            IDMServiceProto$IDMService serviceProto = onInvitationAcceptedProtoArgs.getIdmService();
            Logger.verbose(TAG, "Id[" + getClientId() + "]: onInvitationAccepted: \nserviceProto[" + serviceProto + "]");

            IdmService idmService;
            // Unlike onServiceFound, a null from the factory is skipped without an error. A known
            // service is put back under its id after updateFrom.
            if (services.containsKey(serviceProto.getServiceId())) {
                idmService = services.get(serviceProto.getServiceId());
                idmService.updateFrom(serviceProto);
            } else {
                idmService = serviceFactory.create(IdmClient.this, serviceProto);
            }
            if (idmService != null) {
                services.put(idmService.getServiceId(), idmService);
                notifyInvitationAccepted(idmService);
            }
        }

        @Override
        public void onInviteConnection(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onInviteConnection");

            IPCParam$OnInviteConnection onInviteConnectionProtoArgs = null;
            try {
                onInviteConnectionProtoArgs = IPCParam$OnInviteConnection.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
            if (onInviteConnectionProtoArgs == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onInviteConnection: ipcOnInviteConnectionProto parse failed");
                return;
            }

            int code = onInviteConnectionProtoArgs.getCode();
            String inviteString = onInviteConnectionProtoArgs.getInviteStr();
            Logger.verbose(TAG, "Id[" + getClientId() + "]: onInviteConnection: \n" +
                    "code[" + code + "]\n" +
                    "inviteString[" + inviteString + "]");

            // The code and invite string reach callback.onInviteConnection later, through handler.
            postInvitation(code, inviteString);
        }

        @Override
        public void onAccountChanged(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onAccountChanged");

            IPCParam$ClientOnAccountChanged onAccountChangedCallbackArgs = null;
            try {
                onAccountChangedCallbackArgs = IPCParam$ClientOnAccountChanged.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }

            if (onAccountChangedCallbackArgs == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onAccountChanged: ipcOnAccountChangedProto parse failed");
                return;
            }
            String newIdHash = onAccountChangedCallbackArgs.getNewIdHash();
            IDMServiceProto$OnAccountChangeResult.SubChangeType subChangeType = onAccountChangedCallbackArgs.getSubChangeType();
            Logger.verbose(TAG, "Id[" + getClientId() + "]: onAccountChanged: \n" +
                    "newIdHash[" + newIdHash + "]\n" +
                    "subChangeType[" + subChangeType.name() + "]");
            // An empty hash ends the callback before the app is told. The change type is passed on
            // by its enum name.
            if (TextUtils.isEmpty(newIdHash)) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onAccountChanged: newIdHash is empty!");
                return;
            }

            notifyAccountChanged(newIdHash, subChangeType.name());
        }

        @Override
        public void onSubscribeEventResult(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onSubscribeEventResult");

            IPCParam$OnSubscribeEventResult onSubscribeEventResultProtoArgs = null;
            try {
                onSubscribeEventResultProtoArgs = IPCParam$OnSubscribeEventResult.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
            if (onSubscribeEventResultProtoArgs == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onSubscribeEventResult: ipcOnSubscribeEventResultProto parse failed");
                return;
            }
            if (!onSubscribeEventResultProtoArgs.hasEventResult()) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onSubscribeEventResult: eventResultProto not set in ipcOnSubscribeEventResultProto");
                return;
            }

            IDMServiceProto$IDMEventResult eventResultProto = onSubscribeEventResultProtoArgs.getEventResult();
            Logger.verbose(TAG, "Id[" + getClientId() + "]: onSubscribeEventResult: \neventResultProto[" + eventResultProto + "]");

            String serviceId = eventResultProto.getServiceId();
            int eid = eventResultProto.getEid();
            int code = eventResultProto.getCode();

            // The key matches the one subscribeEvent stored. Setting the code releases the thread
            // blocked in subscribeEvent's five-second wait, and the pruning that follows drops the
            // entry.
            String key = eventKey(serviceId, eid);
            EventSubscription eventSubscription = subscriptions.get(key);
            if (eventSubscription == null) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onSubscribeEventResult: subsEventCall not found");
                return;
            }
            eventSubscription.future.setResult(code);
            removeDoneSubscriptions();
        }

        @Override
        public void onBlockSendResult(final byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onBlockSendResult");

            IPCParam$OnBlockSendResult onBlockSendResultBlockArgs;
            try {
                onBlockSendResultBlockArgs = IPCParam$OnBlockSendResult.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onBlockSendResult: param parse failed");
                return;
            }

            // The ack is looked up in pairs to get the block id and the subtask id; an unknown ack
            // is ignored with a warning.
            String ack = onBlockSendResultBlockArgs.getHead().getAck();

            Pair<String, String> pair = pairs.get(ack);
            if (pair == null) {
                Logger.warn(TAG, "Id[" + getClientId() + "]: onBlockSendResult: ack =" + ack + " not found");
                return;
            }
            String blockId = pair.first;
            String taskId = pair.second;

            // Only the last queued send block is compared. A result for any other block id throws
            // IllegalStateException out of this callback.
            BlockTask blockTask = sendBlocks.peekLast();
            if (blockTask == null) {
                Logger.warn(TAG, "onBlockSendResult: no blockTask found for blockId="
                        + blockId + " taskId=" + taskId);
                return;
            }
            if (!blockId.equals(String.valueOf(blockTask.getBlockId()))) {
                throw new IllegalStateException("block in deque not match current finished block; in deque="
                        + blockTask.getBlockId() + " current block=" + blockId);
            }

            // A success code completes the subtask. Any other code fails it with the exception
            // mapped from that code. Both run later through handler.
            if (onBlockSendResultBlockArgs.getCode() == BlockSendStatus.SEND_BLOCK_SUCCESS.getCode()) {
                Logger.verbose(TAG, "onBlockSendResult: setDone subtask taskId = " + taskId);
                handler.post(() -> markSubtaskDone(blockTask, taskId));
            } else {
                handler.post(() -> reportBlockSendFailure(blockTask, taskId, onBlockSendResultBlockArgs));
            }
        }

        @Override
        public void onBlockReceived(byte[] param, byte[] data) {

            IPCParam$OnBlockReceived onBlockReceived = null;
            try {
                onBlockReceived = IPCParam$OnBlockReceived.parseFrom(param);
            } catch (InvalidProtocolBufferException e) {
                Logger.error(TAG, "Id[" + getClientId() + "]: onBlockReceived: param parse failed");
                return;
            }

            // Each fragment carries the full size of its block and where this piece sits in it.
            IPCParam$BlockFragment fragment = onBlockReceived.getBlockFragment();

            final String serviceId = onBlockReceived.getServiceId();
            final int blockId = fragment.getBlockId();
            final int blockSize = fragment.getBlockSize();
            final int fragmentOffset = fragment.getFragmentOffset();
            final int fragmentSize = fragment.getFragmentSize();

            // Fragments of one block share the key serviceId:blockId, for example svc:7. The first
            // fragment creates the task with the full block size, and later fragments find it
            // here.
            final String key = makeKeyFor(serviceId, blockId);
            RecvBlockTask block = blockMap.get(key);
            if (block == null) {
                block = new RecvBlockTask(serviceId, blockId, blockSize);
                // On success the task leaves blockMap and its bytes go to
                // callback.onBlockReceived. On failure it only leaves blockMap, logging the code
                // when the cause is an IdmException.
                block.attachCallback(new CallbackFuture.Callback<byte[]>() {
                    @Override
                    public void onSuccess(CallbackFuture<byte[]> future, byte[] result) {
                        Logger.debug(TAG, "RecvTask success! " +
                                "serviceId = " + serviceId + " blockId = " + blockId);
                        blockMap.remove(key);
                        callback.onBlockReceived(serviceId, result);
                    }

                    @Override
                    public void onFailure(CallbackFuture<byte[]> future, Throwable cause) {
                        Logger.error(TAG, "RecvTask onFailed serviceId = " + serviceId + " blockId = " + blockId);
                        if (cause instanceof IdmException) {
                            IdmException e = (IdmException) cause;
                            Logger.error(TAG, "RecvTask onFailed: code=" + e.getCode());
                        }
                        blockMap.remove(key);
                    }
                });
                blockMap.put(key, block);
            }

            // A final copy is needed because block is reassigned above, and a lambda can capture
            // only effectively final locals.
            final RecvBlockTask finalBlock = block;
            handler.post(() -> onBlockFragment(finalBlock, fragmentOffset,
                    fragmentSize, data));
        }

        @Override
        public void onConfiguration(byte[] param) {
            try {
                // create may return null, and then nothing is applied; a non-null configuration
                // applies itself to this client.
                IpcConfiguration configuration = IpcConfiguration.create(IPCParam$Configuration
                        .parseFrom(param));
                if (configuration != null) {
                    configuration.applyTo(IdmClient.this);
                }
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onRpcChannelConnected(byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onRpcChannelConnected");
            try {
                // The status is only parsed and logged here. callRpcChannelConnected turns it into
                // ConnectionParams later, on handler.
                final IPCParam$RpcChannelStatus channelStatus = IPCParam$RpcChannelStatus.parseFrom(param);
                Logger.verbose(TAG, "serviceId=" + channelStatus.getServiceId());
                Logger.verbose(TAG, "connectLevel=" + channelStatus.getConnectLevel());
                Logger.verbose(TAG, "rpcChannelType=" + channelStatus.getRpcChannelType());
                handler.post(() -> callRpcChannelConnected(channelStatus));
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onRpcChannelDisconnected(byte[] param) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onRpcChannelDisconnected");
            try {
                // Same path as onRpcChannelConnected, ending in callRpcChannelDisconnected.
                final IPCParam$RpcChannelStatus channelStatus = IPCParam$RpcChannelStatus.parseFrom(param);
                Logger.verbose(TAG, "serviceId=" + channelStatus.getServiceId());
                Logger.verbose(TAG, "connectLevel=" + channelStatus.getConnectLevel());
                Logger.verbose(TAG, "rpcChannelType=" + channelStatus.getRpcChannelType());
                handler.post(() -> callRpcChannelDisconnected(channelStatus));
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
        }
    };

    /**
     * Static helpers for the posted block work. This one passes the fragment to its task together
     * with its offset and size.
     */
    private static void onBlockFragment(RecvBlockTask task, int offset, int size, byte[] fragment) {
        task.receiveFragment(offset, size, fragment);
    }

    private static void markSubtaskDone(BlockTask blockTask, String taskId) {
        blockTask.completeTask(taskId);
    }

    /**
     * The failure code is mapped to a BlockSendStatus, and that status supplies the exception the
     * subtask fails with.
     */
    private static void reportBlockSendFailure(BlockTask blockTask, String taskId, IPCParam$OnBlockSendResult result) {
        blockTask.failTask(taskId, BlockSendStatus.fromCode(result.getCode()).toException());
    }

    /**
     * Key for blockMap. It uses the same serviceId:id format as eventKey but is used in a separate
     * map.
     */
    public final String makeKeyFor(String serviceId, int blockId) {
        return serviceId + ":" + blockId;
    }

    /**
     * enable is true to subscribe and false to unsubscribe. The client id names this client as the
     * subscriber.
     */
    public final IDMServiceProto$IDMEvent buildEvent(String serviceId, int eid, boolean enable) {
        return IDMServiceProto$IDMEvent.newBuilder()
                .setServiceId(serviceId)
                .setEid(eid)
                .setEnable(enable)
                .setClientId(getClientId())
                .build();
    }

    /**
     * Logs whether handler accepted the post; callDiscoveryResult then runs later on handler.
     */
    public final void postDiscoveryResult(final int status) {
        Logger.verbose(TAG, "callOnDiscoveryResult: " + " status[" + status + "]" + "begin");
        boolean post = handler.post(() -> callDiscoveryResult(status));
        Logger.verbose(TAG, "callOnDiscoveryResult: " + " status[" + status + "]" + "posted[" + post + "]" + "end");
    }

    public final void callDiscoveryResult(int status) {
        callback.onDiscoveryResult(status);
    }

    /**
     * Same pattern as postDiscoveryResult: the invite is logged, then posted to run
     * callInvitation.
     */
    public final void postInvitation(int code, String inviteString) {
        Logger.verbose(TAG, "callOnInvitationConnection: " + " code[" + code + "]" +
                " inviteString[" + inviteString + "]" + "begin");
        boolean post = handler.post(() -> callInvitation(code, inviteString));
        Logger.verbose(TAG, "callOnInvitationConnection: " + " code[" + code + "]"
                + " inviteString[" + inviteString + "]" + "posted[" + post + "]" + "end");
    }

    public final void callInvitation(int code, String inviteString) {
        callback.onInviteConnection(code, inviteString);
    }

    /**
     * Both the IPC callback and the version refusal in connectService come through here, so the
     * app sees real statuses and locally made ones the same way.
     */
    public final void postConnectStatus(final int status, final String serviceId, final EndpointInfo endpointInfo,
                                   final ConnParam connParam) {
        handler.post(() -> handleConnectStatus(connParam, status, serviceId, endpointInfo));
    }

    public final void handleConnectStatus(ConnParam connParam, int status, String serviceId, EndpointInfo endpointInfo) {
        // A missing ConnParam falls back to level 0, both for the connection bookkeeping and for
        // any auto-accept.
        int connLevel = 0;
        if (connParam != null) {
            connLevel = connParam.getConnLevel();
        } else {
            Logger.warn(TAG, "ConnParam is null");
        }

        // Connected and disconnected statuses update the inherited connection records before the
        // app is told.
        if (status == ConnectionStatus.CONN_STAT_CONNECTED.getCode()) {
            Logger.info(TAG, "Id[" + getClientId() + "]: onServiceConnectStatus: " +
                    "service[" + serviceId + "] connected");
            addConnection(getClientId(), serviceId, connLevel);
        }

        if (status == ConnectionStatus.CONN_STAT_DISCONNECT.getCode()) {
            Logger.info(TAG, "Id[" + getClientId() + "]: onServiceConnectStatus: " +
                    "service[" + serviceId + "] disconnected");
            removeConnection(getClientId(), serviceId, connLevel);
        }

        // The app's return value decides auto-accept. False combined with CONN_STAT_TO_BE_CONFIRM
        // accepts at the same level. True leaves accepting or rejecting to the app, through
        // acceptConnection or rejectConnection.
        if (!callback.onServiceConnectStatus(status, serviceId, endpointInfo, connParam)) {
            if (status == ConnectionStatus.CONN_STAT_TO_BE_CONFIRM.getCode()) {
                Logger.info(TAG, "Id[" + getClientId() + "]: onServiceConnectStatus: " +
                        "auto accept connection for service[" + serviceId + "]");
                acceptConnection(serviceId, connLevel);
            }
        }
    }

    /**
     * Each notify method posts its matching call method to handler, so the app callback runs later
     * rather than inside the IPC callback that triggered it.
     */
    private void notifyServiceFound(IdmService service) {
        handler.post(() -> callServiceFound(service));
    }

    private void callServiceFound(IdmService service) {
        callback.onServiceFound(service);
    }

    private void notifyServiceLost(IdmService service) {
        handler.post(() -> callServiceLost(service));
    }

    private void callServiceLost(IdmService service) {
        callback.onServiceLost(service);
    }

    private void notifyServiceUpdated(IdmService service) {
        handler.post(() -> callServiceUpdated(service));
    }

    private void callServiceUpdated(IdmService service) {
        callback.onServiceUpdated(service);
    }

    private void notifyInvitationAccepted(IdmService service) {
        Logger.verbose(TAG, "callOnInvitationAccepted: " + " service[" + service + "]" + "begin");
        boolean post = handler.post(() -> callInvitationAccepted(service));
        Logger.verbose(TAG, "callOnInvitationAccepted: " +
                " service[" + service + "]" + "posted[" + post + "]");
    }

    private void callInvitationAccepted(IdmService service) {
        callback.onInvitationAccepted(service);
    }

    /**
     * The account change arrives at callback.onIdentityChanged by the same post pattern, and the
     * post result is logged.
     */
    private void notifyAccountChanged(String newIdHash, String subChangeType) {
        Logger.verbose(TAG, "callAccountChanged: "
                + " newIdHash[" + newIdHash + "] changeType[" + subChangeType + "]" + "begin");
        boolean post = handler.post(() -> callAccountChanged(newIdHash, subChangeType));
        Logger.verbose(TAG, "callAccountChanged: "
                + " newIdHash[" + newIdHash + "] changeType[" + subChangeType + "]" + "posted[" + post + "]" + "end");
    }

    private void callAccountChanged(String newIdHash, String subChangeType) {
        callback.onIdentityChanged(newIdHash, subChangeType);
    }

    /**
     * The event is handled later on handler by handleEvent.
     */
    private void dispatchEvent(EventRequest<?> reiEvent, byte[] eventArg, IDMServiceProto$IDMEvent eventProto) {
        handler.post(() -> handleEvent(reiEvent, eventArg, eventProto));
    }

    // Runs the event handler and, for p2p events with a result, replies to the sender
    private void handleEvent(EventRequest<?> reiEvent, byte[] eventArg, IDMServiceProto$IDMEvent eventProto) {
        // encode turns the incoming event bytes into reply bytes, and null means a void event. A
        // decode failure drops the event without a reply.
        byte[] responseBytes;
        try {
            responseBytes = reiEvent.encode(eventArg);
        } catch (ExecutionFailedException e) {
            Logger.logThrowable(TAG, e.getMessage(), e);
            return;
        }
        // The reply guards run in this order: an empty sender client id means the event is not
        // p2p, then a null reply, a service below version 9, or a dead service. Any of them ends
        // without a reply.
        String clientId = eventProto.getClientId();
        if (clientId.isEmpty()) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onEvent: event clientId is null, " +
                    "indicate that is not an p2p event, should not reply");
            return;
        }
        if (responseBytes == null) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onEvent: event response is null, " +
                    "indicate that is a void event");
            return;
        }
        if (getServiceVersion() < 9) {
            Logger.debug(TAG, "Id[" + getClientId() + "]: onEvent: mi_connect_service's version " +
                    "on current device is too low to support event response");
            return;
        }
        if (!isServiceAlive()) {
            return;
        }
        // The reply carries the event's request id and service id, addressed to the sender's
        // client id, with the EVENT_SUCCESS code and message.
        final IDMServiceProto$IDMEventResponse eventResponse = IDMServiceProto$IDMEventResponse.newBuilder()
                .setClientId(clientId)
                .setServiceId(eventProto.getServiceId())
                .setCode(EventErrorCode.EVENT_SUCCESS.getCode())
                .setMsg(EventErrorCode.EVENT_SUCCESS.getMessage())
                .setRequestId(eventProto.getRequestId())
                .setResponse(ByteString.copyFrom(responseBytes))
                .build();
        final IPCParam$EventResponse eventResponseArgs = IPCParam$EventResponse.newBuilder()
                .setEventResponse(eventResponse)
                .build();
        Logger.debug(TAG, "onEvent: response to event sender client[" + clientId + "]");
        try {
            // A RemoteException here is only logged; the local handler has already run either way.
            getService().sendEventResponse(getClientId(), eventResponseArgs.toByteArray());
        } catch (RemoteException e) {
            Logger.logThrowable(TAG, e.getMessage(), e);
        }
    }

    /**
     * Packs the status into ConnectionParams for the app: address is this client's id, token the
     * service id, port the connect level, and timeout the channel type. callRpcChannelDisconnected
     * uses the same mapping.
     */
    private void callRpcChannelConnected(IPCParam$RpcChannelStatus status) {
        callback.onRpcChannelConnected(ConnectionParams.Builder.create()
                .setAddress(getClientId())
                .setToken(status.getServiceId())
                .setPort(status.getConnectLevel())
                .setTimeout(status.getRpcChannelType())
                .build());
    }

    private void callRpcChannelDisconnected(IPCParam$RpcChannelStatus status) {
        callback.onRpcChannelDisconnected(ConnectionParams.Builder.create()
                .setAddress(getClientId())
                .setToken(status.getServiceId())
                .setPort(status.getConnectLevel())
                .setTimeout(status.getRpcChannelType())
                .build());
    }

    /**
     * The call's own action decodes the raw bytes, and the typed result completes the future the
     * requester holds.
     */
    private <T> void deliverResponse(RmiCall<T> rmiCall, byte[] responseBytes) throws ErrorCodeException {
        EventResponse<T> eventResponse = rmiCall.action;
        rmiCall.future.setResult(eventResponse.decode(responseBytes));
    }

    /**
     * Matching is by exact service id. Example: losing svc fails a pending call to svc with
     * ERR_SERVICE_LOST and leaves one to svc2 waiting. The failed entries are pruned at the end.
     */
    public final void cleanupService(String serviceId) {
        Collection<RmiCall<?>> calls = rmiCalls.values();
        for (RmiCall<?> call : calls) {
            if (call.request.getServiceId().equals(serviceId)) {
                call.future.setFailure(new ErrorCodeException(ResponseCode.ERR_SERVICE_LOST.getCode()));
            }
        }
        Collection<EventSubscription> subs = subscriptions.values();
        for (EventSubscription sub : subs) {
            if (sub.event.getServiceId().equals(serviceId)) {
                sub.future.setFailure(new ResponseException(SubscribeErrorCode.SUBS_EVENT_ERR_SERVICE_LOST));
            }
        }
        removeDoneRmiCalls();
        removeDoneSubscriptions();
    }

    /**
     * ConcurrentHashMap iterators tolerate removal during the loop, so done entries can be removed
     * while walking entrySet. The lock keeps this pass apart from the puts and gets that also lock
     * on rmiCalls.
     */
    public final void removeDoneRmiCalls() {
        synchronized (rmiCalls) {
            for (Map.Entry<String, RmiCall<?>> entry : rmiCalls.entrySet()) {
                if (entry.getValue().future.isDone()) {
                    rmiCalls.remove(entry.getKey());
                }
            }
        }
    }

    /**
     * Same pruning for subscriptions; an entry leaves once its future is done, successful or
     * failed.
     */
    public final void removeDoneSubscriptions() {
        synchronized (subscriptions) {
            for (Map.Entry<String, EventSubscription> entry : subscriptions.entrySet()) {
                if (entry.getValue().future.isDone()) {
                    subscriptions.remove(entry.getKey());
                }
            }
        }
    }

    /**
     * 连接远程设备的远程服务
     *
     * @param connectServiceParamBuilder ConnectServiceParamBuilder不允许为空
     * @return 远程服务在本地的{@link IdmService}实例
     * @throws NullPointerException ConnectServiceParamBuilder为null
     */
    public IdmService connectService(@NonNull final ConnectServiceParamBuilder connectServiceParamBuilder) {

        // The builder's idmService must be set as well, since both branches and the return path
        // read it.
        Objects.requireNonNull(connectServiceParamBuilder, "ConnectServiceParamBuilder is not allowed to be null here");
        Logger.verbose(TAG, "Id[" + getClientId() + "]: connectService: " +
                " connParamBuilder[" + connectServiceParamBuilder + "]");

        // offline account verification needs service version 14 or later
        if (connectServiceParamBuilder.serviceSecurityType == 2
                && getServiceVersion() < 14) {
            // Nothing is sent. A CONN_STAT_ERR_NOT_SUPPORT_OFFLINE_ACCOUNT status is posted with a
            // ConnParam built from the builder and no link role, so the app hears of the refusal
            // through onServiceConnectStatus.
            Logger.error(TAG, "MiConnect Version too low to offline verify account, version="
                    + getServiceVersion());
            IDMServiceProto$IDMService idmService = connectServiceParamBuilder.idmService;
            EndpointInfo endpoint = EndpointInfo.fromProto(idmService.getEndpoint());
            ConnParam connParam = new ConnParam();
            connParam.setConnLevel(connectServiceParamBuilder.connLevel);
            connParam.setIdHash(endpoint.getIdHash());
            connParam.setLinkRole(ConnParam.LinkRole.MC_LINK_ROLE_NONE);
            connParam.setPayload(connectServiceParamBuilder.payload);
            postConnectStatus(ConnectionStatus.CONN_STAT_ERR_NOT_SUPPORT_OFFLINE_ACCOUNT.getCode(),
                    connectServiceParamBuilder.idmService.getServiceId(),
                    endpoint, connParam);
        } else {
            // Every builder field goes into the connect message. The outcome arrives later through
            // onServiceConnectStatus, not as this call's return.
            final IPCParam$ConnectService connectServiceCallbackArgs = IPCParam$ConnectService.newBuilder()
                    .setIdmService(connectServiceParamBuilder.idmService)
                    .setCommType(connectServiceParamBuilder.commType)
                    .setCommDataType(connectServiceParamBuilder.commDataType)
                    .setConnLevel(connectServiceParamBuilder.connLevel)
                    .setVerifySameAccount(connectServiceParamBuilder.verifySameAccount)
                    .setServiceSecurityType(connectServiceParamBuilder.serviceSecurityType)
                    .setPrivateData(ByteString.copyFrom(connectServiceParamBuilder.payload))
                    .setLinkRole(connectServiceParamBuilder.linkRole)
                    .addAllRpcChannel(connectServiceParamBuilder.extraFlags)
                    .setConnectModel(ConnectServiceParamBuilder.getConnectModel(connectServiceParamBuilder))
                    .setConnectFlowFlag(ConnectServiceParamBuilder.getFlowFlag(connectServiceParamBuilder))
                    .build();

            try {
                getService().connectService(getClientId(), connectServiceCallbackArgs.toByteArray());
            } catch (RemoteException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }
        }
        // Returns the cached instance when discovery already built one. Otherwise it returns a new
        // one from the factory, which is not stored in services.
        IdmService remoteService = services.get(connectServiceParamBuilder.idmService.getServiceId());
        if (remoteService != null) {
            return remoteService;
        }

        return serviceFactory.create(IdmClient.this, connectServiceParamBuilder.idmService);
    }

    public void disconnectService(@NonNull final String serviceId, final int connLevel) {

        Objects.requireNonNull(serviceId, "serviceId is not allowed to be null here");
        Logger.verbose(TAG, "Id[" + getClientId() + "]: disconnectService: " +
                " serviceId[" + serviceId + "]" + " connLevel[" + connLevel + "]");

        // There is no isServiceAlive check here, and a RemoteException is only logged.
        final IPCParam$DisconnectService disconnectServiceCallbackArgs = IPCParam$DisconnectService.newBuilder()
                .setServiceId(serviceId)
                .setConnLevel(connLevel)
                .build();

        try {
            getService().disconnectService(getClientId(), disconnectServiceCallbackArgs.toByteArray());
        } catch (RemoteException e) {
            Logger.logThrowable(TAG, e.getMessage(), e);
        }
    }

    /**
     * Returns the service's immediate reply bytes. It returns null when the service is not alive
     * or the call throws RemoteException, and request treats that null as ERR_RESPONSE_NULL.
     */
    public final byte[] sendRequest(final IDMServiceProto$IDMRequest request) {
        byte[] bytes;
        if (!isServiceAlive()) {
            return null;
        }
        try {
            final IPCParam$Request requestCallbackArgs = IPCParam$Request.newBuilder()
                    .setIdmRequest(request)
                    .build();
            bytes = getService().request(getClientId(), requestCallbackArgs.toByteArray());
        } catch (RemoteException e) {
            bytes = null;
            Logger.logThrowable(TAG, e.getMessage(), e);
        }
        return bytes;
    }

    public <T> CallbackFuture<T> request(EventResponse<T> action) {
        Logger.verbose(TAG, "Id[" + getClientId() + "]: request: " + " action[" + action.getClass() + "] " +
                "action aid[" + action.getEventId() + "]");

        // Class types 1 through 15 are refused before anything is sent, while 0, negatives and 16
        // or more pass. Example: a count of 5 gets back an already-failed future with
        // ERR_CLASSTYPE_INVALID.
        if (action.getCount() > 0 && action.getCount() < 16) {
            Logger.error(TAG, "Id[" + getClientId() + "]: action.classType=[" + action.getCount() + "]" + ", classType value < 16");
            return new CallbackFuture<T>().setFailure(new ErrorCodeException(ResponseCode.ERR_CLASSTYPE_INVALID));
        }

        // nextId supplies the request id that onResponse later uses to find this call.
        final IDMServiceProto$IDMRequest request = IDMServiceProto$IDMRequest.newBuilder()
                .setServiceId(action.getServiceId())
                .setAid(action.getEventId())
                .setRequestId(nextId())
                .setClientId(getClientId())
                .setClassType(action.getCount())
                .setRequest(ByteString.copyFrom(action.toBytes()))
                .build();

        String requestId = request.getRequestId();
        // The call is stored before sendRequest, so an onResponse that arrives before sendRequest
        // returns still finds it.
        RmiCall<T> rmiCall = new RmiCall<>(action, request);
        synchronized (rmiCalls) {
            rmiCalls.put(requestId, rmiCall);
        }

        // The immediate reply is checked only for its code; the decoded result comes through
        // onResponse. A null reply keeps ERR_RESPONSE_NULL's code, an unparsable one gets
        // ERR_RESPONSE_PARSE's, and otherwise the reply's own code is used.
        int code = ResponseCode.ERR_RESPONSE_NULL.getCode();

        final byte[] responseBytes = sendRequest(request);

        if (null == responseBytes) {
            Logger.error(TAG, "Id[" + getClientId() + "]: request: " + "Response bytes null when do request");
        } else {
            IDMServiceProto$IDMResponse responseProto = null;
            try {
                responseProto = IDMServiceProto$IDMResponse.parseFrom(responseBytes);
            } catch (InvalidProtocolBufferException e) {
                Logger.logThrowable(TAG, e.getMessage(), e);
            }

            if (null == responseProto) {
                code = ResponseCode.ERR_RESPONSE_PARSE.getCode();
                Logger.error(TAG, "Response parse error when do request");
            } else {
                code = responseProto.getCode();
            }
        }

        // Only negative codes fail the future here. Zero or positive codes leave it pending for
        // onResponse.
        if (code < 0) {
            Logger.error(TAG, "Error when do request responseCode = " + code);
            rmiCall.future.setFailure(new ErrorCodeException(ResponseCode.fromCode(code)));
        }

        // Removes this call too if it just failed, so a refused request leaves nothing in
        // rmiCalls.
        removeDoneRmiCalls();

        // Callers wait on this future or attach to it; cleanupService and onDestroy can also fail
        // it while it is pending.
        return rmiCall.future;
    }

    /**
     * Returns the service's code, or -1 when the call throws RemoteException. subscribeEvent
     * treats any negative value as a failed send.
     */
    public final int sendSetEventCallback(IDMServiceProto$IDMEvent event) {
        int rc;
        final IPCParam$SetEventCallback setEventCallbackCallbackArgs = IPCParam$SetEventCallback.newBuilder()
                .setIdmEvent(event)
                .build();

        try {
            rc = getService().setEventCallback(getClientId(), setEventCallbackCallbackArgs.toByteArray());
        } catch (RemoteException e) {
            rc = -1;
            Logger.logThrowable(TAG, e.getMessage(), e);
        }
        return rc;
    }

    /**
     * Subscribing returns a SubscribeErrorCode value or the service's negative send code.
     * Unsubscribing always returns UNSUBSCRIBE_SUCCESS's code.
     */
    public int setEventCallback(EventRequest<?> callback, boolean subscribe) {
        Logger.info(TAG, "setEventCallback: " + subscribe);
        if (subscribe) {
            // 订阅
            return subscribeEvent(callback);
        } else {
            // 取消订阅
            return unsubscribeEvent(callback);
        }
    }

    public final int subscribeEvent(EventRequest<?> event) {
        Logger.info(TAG, "Id[" + getClientId() + "]: subscribeEvent: "
                + " event[" + event.getClass() + "] event eid[" + event.getEventId() + "] "
                + "event serviceId[" + event.getServiceId() + "]");

        String serviceId = event.getServiceId();
        int eid = event.getEventId();

        String key = eventKey(serviceId, eid);

        // A key still waiting in subscriptions is refused as a repeat. After a subscribe completes
        // its entry is gone, so the same key can be sent again.
        if (subscriptions.containsKey(key)) {
            Logger.error(TAG, "Id[" + getClientId() + "]: subscribeEvent: SUBS_EVENT_ERR_REPEATED_REQUEST");
            return SubscribeErrorCode.SUBS_EVENT_ERR_REPEATED_REQUEST.getCode();
        }

        if (!isServiceAlive()) {
            Logger.error(TAG, "Id[" + getClientId() + "]: subscribeEvent: SUBS_EVENT_ERR_LOCAL_SERVICE_NOT_AVAILABLE");
            return SubscribeErrorCode.SUBS_EVENT_ERR_LOCAL_SERVICE_NOT_AVAILABLE.getCode();
        }

        IDMServiceProto$IDMEvent idmEvent = buildEvent(serviceId, eid, true);
        EventSubscription subscription = new EventSubscription(idmEvent, event);
        // Both maps are filled before sending, so the result callback and any early event find
        // their entries. A negative send code removes both again.
        subscriptions.put(key, subscription);
        eventCallbacks.put(key, event);
        int code = sendSetEventCallback(idmEvent);
        if (code < 0) {
            Logger.error(TAG, "Id[" + getClientId() + "]: sendSetEventCallback: error, remove");
            subscriptions.remove(key);
            eventCallbacks.remove(key);
            return (code);
        }

        int currentVersion = getServiceVersion();
        if (currentVersion < 9) {
            // service too old to report a subscribe result: treat as subscribed without waiting
            subscriptions.remove(key);
            // The handler stays in eventCallbacks so events still reach it; only the pending
            // subscription entry is dropped.
            eventCallbacks.put(key, event);
            Logger.info(TAG, "Id[" + getClientId() + "]: subscribeEvent: sgetServiceApiVersion() < MIN_AIDL_VERSION_SUPPORT_REI_EVENT");
            return SubscribeErrorCode.SUBS_EVENT_SUBSCRIBE_SUCCESS.getCode();
        }

        int ret;
        try {
            // Blocks this thread for up to five seconds waiting for onSubscribeEventResult's code.
            // Interruption or cancellation, a failed future such as one failed by onDestroy, and
            // the timeout each map to their own SubscribeErrorCode.
            ret = subscription.future.get(5, TimeUnit.SECONDS);
        } catch (InterruptedException | CancellationException e) {
            Logger.error(TAG, "Id[" + getClientId() + "]: subscribeEvent: InterruptedException or CancellationException");
            ret = SubscribeErrorCode.SUBS_EVENT_ERR_CANCELED.getCode();
        } catch (ExecutionException e) {
            Logger.error(TAG, "Id[" + getClientId() + "]: subscribeEvent: ExecutionException");
            ret = SubscribeErrorCode.SUBS_EVENT_ERR_FUTURE_EXCEPTION.getCode();
        } catch (TimeoutException e) {
            Logger.error(TAG, "Id[" + getClientId() + "]: subscribeEvent: TimeoutException");
            ret = SubscribeErrorCode.SUBS_EVENT_ERR_TIMEOUT.getCode();
        }
        // A negative result from any source drops both entries, so the key can be subscribed
        // again. A non-negative one keeps the handler in eventCallbacks.
        if (ret < 0) {
            Logger.error(TAG, "Id[" + getClientId() + "]: subscribeEvent: ret < 0, remove");
            eventCallbacks.remove(key);
            subscriptions.remove(key);
        }
        return ret;
    }

    public final int unsubscribeEvent(EventRequest<?> event) {
        Logger.info(TAG, "Id[" + getClientId() + "]: unsubscribeEvent: "
                + " event[" + event.getClass() + "] event eid[" + event.getEventId() + "] "
                + "event serviceId[" + event.getServiceId() + "]");
        String serviceId = event.getServiceId();
        int eid = event.getEventId();
        String key = eventKey(serviceId, eid);
        // The handler is removed before the disable is sent, so events that arrive meanwhile are
        // dropped by onEvent. The send result is not checked.
        eventCallbacks.remove(key);

        IDMServiceProto$IDMEvent idmEvent = buildEvent(serviceId, eid, false);
        sendSetEventCallback(idmEvent);

        return SubscribeErrorCode.SUBS_EVENT_UNSUBSCRIBE_SUCCESS.getCode();
    }


    public void sendOutOfBandInfo(@NonNull final String oobInfo, @NonNull final String serviceType) {

        Logger.verbose(TAG, "Id[" + getClientId() + "]: receivedOutOfBandInfo: " +
                " oobInfo[" + oobInfo + "]");

        // Null arguments throw NullPointerException, but only after the log line above has printed
        // oobInfo.
        Objects.requireNonNull(oobInfo, "oobInfo == null");
        Objects.requireNonNull(serviceType, "serviceType == null");

        // When the service is not alive the info is dropped and only an error is logged.
        if (!isServiceAlive()) {
            Logger.error(TAG, "Id[" + getClientId() + "]: receivedOutOfBandInfo: mi_connect_service current unavailable");
            return;
        }
        final IPCParam$ReceivedOutOfBandInfo receivedOutOfBandInfoProto = IPCParam$ReceivedOutOfBandInfo.newBuilder()
                .setServiceType(serviceType)
                .setOobInfo(oobInfo)
                .build();

        try {
            getService().receivedOutOfBandInfo(getClientId(), receivedOutOfBandInfoProto.toByteArray());
        } catch (RemoteException e) {
            Logger.logThrowable(TAG, e.getMessage(), e);
        }
    }

    public void acceptConnection(@NonNull final String serviceId, final int connLevel) {
        Logger.verbose(TAG, "Id[" + getClientId() + "]: acceptConnection: " +
                " serviceId[" + serviceId + "]" + " connLevel[" + connLevel + "]");

        // handleConnectStatus also calls this for auto-accept. There is no isServiceAlive check,
        // and a RemoteException is only logged.
        final IPCParam$ClientAcceptConnection clientAcceptConnectionCallbackArgs =
                IPCParam$ClientAcceptConnection.newBuilder()
                        .setServiceId(serviceId)
                        .setConnLevel(connLevel)
                        .build();

        try {
            getService().acceptConnection(getClientId(), clientAcceptConnectionCallbackArgs.toByteArray());
        } catch (RemoteException e) {
            Logger.logThrowable(TAG, e.getMessage(), e);
        }
    }

    public void rejectConnection(@NonNull final String serviceId, int connLevel) {
        Logger.verbose(TAG, "Id[" + getClientId() + "]: rejectConnection: " +
                " serviceId[" + serviceId + "]" + " connLevel[" + connLevel + "]");

        // Mirrors acceptConnection with the reject message, for the app's side of a
        // to-be-confirmed connection.
        final IPCParam$ClientRejectConnection clientRejectConnectionCallbackArgs =
                IPCParam$ClientRejectConnection.newBuilder()
                        .setServiceId(serviceId)
                        .setConnLevel(connLevel)
                        .build();

        try {
            getService().rejectConnection(getClientId(), clientRejectConnectionCallbackArgs.toByteArray());
        } catch (RemoteException e) {
            Logger.logThrowable(TAG, e.getMessage(), e);
        }
    }

    public void startDiscovery(@NonNull final StartDiscoveryParamBuilder startDiscoveryParamBuilder) {
        Objects.requireNonNull(startDiscoveryParamBuilder, "StartDiscoveryParamBuilder is not allowed to be null here");
        Logger.verbose(TAG, "Id[" + getClientId() + "]: startDiscovery: " +
                " paramBuilder[" + startDiscoveryParamBuilder + "]");
        // A dead service ends the call with only a log, and callback hears nothing.
        if (!isServiceAlive()) {
            Logger.error(TAG, "Id[" + getClientId() + "]: startDiscovery: mi_connect_service current unavailable");
            return;
        }

        // offline account verification needs service version 14 or later
        if (startDiscoveryParamBuilder.serviceSecurityType == 2
                && getServiceVersion() < 14) {
            Logger.error(TAG, "MiConnect Version too low to offline verify account, version="
                    + getServiceVersion());
            // This refusal calls callback directly instead of through handler, so it runs on the
            // caller's thread.
            callback.onDiscoveryResult(DiscoveryErrorCode.DISC_ERR_NOT_SUPPORT_OFFLINE_ACCOUNT.getCode());
            return;
        }
        // The cache is dropped so each service in the new round comes through onServiceFound again
        // as a new instance, with no stale entries left over.
        services.clear();
        final IPCParam$StartDiscovery startDiscoveryParamCallbackArgs = IPCParam$StartDiscovery.newBuilder()
                .addAllServiceTypes(ServiceFilter.getTypes(startDiscoveryParamBuilder.serviceFilter))
                .addAllServiceUuids(ServiceFilter.getUuids(startDiscoveryParamBuilder.serviceFilter))
                .setDiscType(startDiscoveryParamBuilder.discType)
                .setServiceSecurityType(startDiscoveryParamBuilder.serviceSecurityType)
                .setAppParam(startDiscoveryParamBuilder.appParam.toProto())
                .build();

        try {
            getService().startDiscovery(getClientId(), startDiscoveryParamCallbackArgs.toByteArray());
        } catch (RemoteException e) {
            Logger.logThrowable(TAG, e.toString(), e);
        }
    }

    public void stopDiscovery() {
        Logger.verbose(TAG, "Id[" + getClientId() + "]: stopDiscovery");
        if (!isServiceAlive()) {
            Logger.error(TAG, "Id[" + getClientId() + "]: stopDiscovery: mi_connect_service current unavailable");
            return;
        }
        try {
            // services is cleared only when the stop call returns without throwing.
            getService().stopDiscovery(getClientId(), null);
            services.clear();
        } catch (RemoteException e) {
            Logger.logThrowable(TAG, e.toString(), e);
        }
    }

    /**
     * Example: svc and 3 give svc:3. subscriptions and eventCallbacks share this key.
     */
    public String eventKey(String serviceId, int eid) {
        return serviceId + ":" + eid;
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "Id[" + getClientId() + "]: doDestroy");
        // The client unregisters first when the service is alive. It then fails every pending call
        // and subscription with the client-destroyed codes so their waiters are released, and only
        // then runs the superclass teardown.
        if (isServiceAlive()) {
            try {
                getService().unregisterIdmClient(getClientId());
            } catch (RemoteException e) {
                Logger.logThrowable(TAG, e.toString(), e);
            }
        }

        Collection<RmiCall<?>> calls = rmiCalls.values();
        for (RmiCall<?> call : calls) {
            call.future.setFailure(new ErrorCodeException(ResponseCode.ERR_CLIENT_DESTROYED));
        }
        Collection<EventSubscription> subs = subscriptions.values();
        for (EventSubscription sub : subs) {
            sub.future.setFailure(new ResponseException(SubscribeErrorCode.SUBS_EVENT_ERR_CLIENT_DESTROYED));
        }
        super.onDestroy();
    }

    /**
     * 注册IDM &MiConnect 通信回调
     *
     * @param idmCallback IDMClientCallback对象
     * @return 注册成功返回0，否则返回小于0的数字
     * @throws NullPointerException idmCallback为null
     */
    public int register(@NonNull final IdmCallback idmCallback) {

        Objects.requireNonNull(idmCallback, "IDMClientCallback is not allowed to be null");

        // -1 is returned when the service is not alive, when the call throws, or when the returned
        // id differs from this client's id; 0 only when the ids match.
        int ret = -1;

        if (isServiceAlive()) {
            try {
                // callback is set before registering, so callbacks the service sends during
                // registration find it. It stays set even if registration then fails.
                callback = idmCallback;

                IPCParam$RegisterIDMClient.Builder builder = IPCParam$RegisterIDMClient.newBuilder();
                builder.setSdkVersion(3001190);

                // ipcStub is handed over here, and that is the point from which the service's
                // callbacks can reach this client.
                if (getService().registerIdmClient(getClientId(), builder.build().toByteArray(), ipcStub).equals(getClientId()))  ret = 0;
            } catch (RemoteException e) {
                Logger.logThrowable(TAG, e.toString(), e);
            }
        }
        return ret;
    }

    /**
     * 获取设备ID哈希
     *
     * @return 设备ID哈希
     */
    @Override
    public byte[] getIdHash() {
        return super.getIdHash();
    }

    // Sends endpoint data for the nearby screen-off list; needs service version 16 or later
    public boolean addScreenOffEndpoint(EndpointInfo endpointInfo, int infoType) {
        try {
            // A null endpoint or a type of zero or less returns false without contacting the
            // service.
            if (endpointInfo == null || infoType <= 0) {
                Logger.error(TAG, "updateNearbyScreenOffEndpoint params error command =" + infoType);
                return false;
            }
            int version = getServiceVersion();
            if (version < 16) {
                Logger.error(TAG, "addBleBgDiscoveryEndpoint failed version not support version:", version);
                return false;
            }
            IPCParam$ScreenOffNearbyEndpointData request = IPCParam$ScreenOffNearbyEndpointData.newBuilder()
                    .setEndpoint(endpointInfo.toProto())
                    .setCommand(infoType)
                    .build();

            // Returns the service's own answer. Any exception thrown in this block is logged and
            // gives false.
            return getService().updateNearbyScreenOffEndpoint(request.toByteArray());
        } catch (Exception e) {
            Logger.logThrowable(TAG, "addBleBgDiscoveryEndpoint failed", e);
        }
        return false;
    }

}
