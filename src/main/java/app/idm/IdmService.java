/*
 * Base for a service exposed over IDM. It carries id, name, type, super type, app data and
 * endpoint, converts to and from the IDMService protobuf, and answers requests through the
 * abstract handleRequest. Outgoing events go through invokeEvent to a RequestDispatcher, which
 * must first be installed with setCallback. The on* hooks are defaults that only log;
 * onSubscribeEventStatus and onServiceConnectStatus also return rejecting results, so subclasses
 * override the ones they need. A static thread-local slot lets code store and read a ClientInfo
 * for the current thread.
 */
package app.idm;

import app.idm2.ClientInfo;
import app.idm2.ConnParam;
import app.idm2.ConnectionParams;
import app.idm2.EndpointInfo;

import app.codes.AccountChange;
import app.codes.AdvertisingResult;
import app.codes.EventErrorCode;
import app.codes.SubscribeErrorCode;

import app.futures.CallbackFuture;
import app.idm3.ErrorCodeException;
import app.idm3.ServiceException;
import logging.Logger;

import com.google.protobuf.ByteString;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMRequest;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;

public abstract class IdmService {

    /**
     * Each thread sees its own value, so getCurrent returns null on a thread that has never called
     * setCurrent.
     */
    public static final ThreadLocal<ClientInfo> currentClientInfo = new ThreadLocal<>();

    public static ClientInfo getCurrent() {
        return currentClientInfo.get();
    }

    public static void setCurrent(ClientInfo clientInfo) {
        currentClientInfo.set(clientInfo);
    }


    /**
     * Only forwards both constructors to IdmService and adds no members of its own.
     */
    public static abstract class IdmServiceBase extends IdmService {

        public IdmServiceBase(String serviceId, String serviceName, String serviceType) {
            super(serviceId, serviceName, serviceType);
        }

        public IdmServiceBase(IDMServiceProto$IDMService service) {
            super(service);
        }
    }

    /**
     * Installed with setCallback, and invokeEvent hands it every event together with the client id
     * and whether a reply is wanted.
     */
    public interface RequestDispatcher {


        <T> CallbackFuture<T> dispatch(EventRequest<T> request, String clientId, boolean needReply)
                throws ServiceException;
    }

    /**
     * Fixed at construction, and updateFrom refuses any proto whose type differs from it.
     */
    public final String serviceType;
    public String serviceId;
    public String serviceName;
    public byte[] appData;
    public EndpointInfo endpoint;
    public String superType;
    /**
     * Null until setCallback is called, and invokeEvent throws for as long as it stays null.
     */
    public RequestDispatcher callback;

    public IdmService(String serviceId, String serviceName, String serviceType) {
        // A null or empty id is replaced by a random UUID string, so construction never leaves
        // serviceId null or empty. An empty id read from a proto takes this path too.
        if (serviceId == null || serviceId.isEmpty()) {
            this.serviceId = java.util.UUID.randomUUID().toString();
        } else {
            this.serviceId = serviceId;
        }
        this.serviceName = serviceName;
        this.serviceType = serviceType;
    }


    /**
     * Runs the three-argument constructor first, then copies the super type, the app data bytes
     * and the endpoint from the proto.
     */
    public IdmService(IDMServiceProto$IDMService service) {
        this(service.getServiceId(), service.getName(), service.getType());
        this.superType = service.getSuperType();
        this.appData = service.getAppData().toByteArray();
        this.endpoint = EndpointInfo.fromProto(service.getEndpoint());
    }

    public byte[] getAppData() {
        // Never returns null, because a missing array becomes a new empty one; toProto relies on
        // this when it copies into a ByteString.
        return appData == null ? new byte[0] : appData;
    }

    public EndpointInfo getEndpoint() {
        return endpoint;
    }

    /**
     * Uses getSuperType and getAppData instead of the raw fields because protobuf builder setters
     * reject null. The endpoint is set only when present, and the proto field stays unset
     * otherwise.
     */
    public IDMServiceProto$IDMService toProto() {
        IDMServiceProto$IDMService.Builder builder = IDMServiceProto$IDMService.newBuilder()
                .setServiceId(serviceId)
                .setName(serviceName)
                .setType(serviceType)
                .setSuperType(getSuperType())
                .setAppData(ByteString.copyFrom(getAppData()));
        if (endpoint != null) {
            builder.setEndpoint(endpoint.toProto());
        }
        return builder.build();
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getSuperType() {
        // Gives an empty string when no super type was set, because the protobuf builder would
        // reject null.
        return superType == null ? "" : superType;
    }

    public <T> CallbackFuture<T> invokeEvent(EventRequest<T> request, String clientId, boolean needReply)
            throws ServiceException {
        // Reads the field once into a local, so the null check and the dispatch use the same
        // dispatcher even if setCallback runs in between.
        RequestDispatcher callback = this.callback;
        if (callback == null) {
            throw new ServiceException(EventErrorCode.EVENT_ERR_EVENT_CALLBACK_NOT_SET_YET);
        }
        return callback.dispatch(request, clientId, needReply);
    }

    public void setAppData(byte[] appData) {
        this.appData = appData;
    }

    public void setCallback(RequestDispatcher dispatcher) {
        this.callback = dispatcher;
    }

    /**
     * The default only logs the length, so data must not be null here.
     */
    public void onBlockDataReceived(String clientId, byte[] data) {
        Logger.verbose(
                "IDMService",
                "Id[" + getServiceId() + "]: onBlockDataReceived: "
                        + "\tclientId[" + clientId + "]\tdata(len)[" + data.length + "]"
        );
    }

    public int onSubscribeEventStatus(String clientId, int eid, boolean enable) {
        Logger.verbose(
                "IDMService",
                "Id[" + getServiceId() + "]: onSubscribeEventStatus: "
                        + "\tclientId[" + clientId + "]\teid[" + eid + "]\tenable[" + enable + "]"
        );
        // By default every subscription is rejected with the event-not-found code, and a service
        // must override this to accept any event.
        return SubscribeErrorCode.SUBS_EVENT_ERR_EVENT_NOT_FOUND.getCode();
    }

    public void onSubscriptionSucceed(String clientId, int eid) {
        Logger.verbose(
                "IDMService",
                "Id[" + getServiceId() + "]: onSubscriptionSucceed: "
                        + "\tclientId[" + clientId + "]\teid[" + eid + "]"
        );
    }

    public void onAccountChanged(AccountChange accountChange) {
        Logger.verbose(
                "IDMService",
                "Id[" + getServiceId() + "]: onAccountChanged: "
                        + "\tchangeType=" + accountChange.changeType
        );
    }

    public void onAdvertisingResult(AdvertisingResult advResult) {
        Logger.verbose(
                "IDMService",
                "Id[" + getServiceId() + "]: onAdvertisingResult: "
                        + "\tstatus[" + advResult + "]"
        );
    }

    public void onRpcChannelConnected(ConnectionParams connParam) {
        Logger.verbose("IDMService", "onRpcChannelConnected: No Impl");
    }

    public void onRpcChannelDisconnected(ConnectionParams connParam) {
        Logger.verbose("IDMService", "onRpcChannelDisconnected: No Impl");
    }

    /**
     * Each concrete service turns an incoming request into a response; ResponseBuilder can copy
     * the request, service and client ids across.
     */
    public abstract IDMServiceProto$IDMResponse handleRequest(IDMServiceProto$IDMRequest request);

    public boolean onServiceConnectStatus(int status, String clientId, EndpointInfo endpointInfo, ConnParam connParam) {
        Logger.debug("IDMService", "onServiceConnectStatus request: default ");
        // The default answers false for every status.
        return false;
    }


    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Refreshes the name, app data and endpoint from a proto that describes this same service, and
     * leaves the super type as it is.
     */
    public void updateFrom(IDMServiceProto$IDMService service) {
        String remoteServiceId = service.getServiceId();
        String remoteServiceType = service.getType();

        // Both the id and the type must match. Otherwise the mismatch is logged as an error and
        // this object is left unchanged.
        if (!serviceId.equals(remoteServiceId) || !serviceType.equals(remoteServiceType)) {
            Logger.error(
                    "IDMService",
                    "Id[" + serviceId + "]: update: failed, proto's ServiceId[" + remoteServiceId +
                            "] or type[" + remoteServiceType + "] does not match current serviceId[" +
                            serviceId + "] or type[" + serviceType + "]"
            );
            return;
        }
        this.serviceName = service.getName();
        this.appData = service.getAppData().toByteArray();
        // An existing endpoint object is kept and refreshed through copyFromProto, and a new one
        // is built only when none exists yet.
        if (this.endpoint != null) {
            this.endpoint.copyFromProto(service.getEndpoint());
        } else {
            this.endpoint = EndpointInfo.fromProto(service.getEndpoint());
        }
    }

    /**
     * An outgoing event tied to its owning service and an event id; subclasses supply encode,
     * decode into T and toBytes.
     */
    public static abstract class EventRequest<T> {
        public final int eventId;
        /**
         * Starts at zero and is public, so callers set it directly.
         */
        public int count = 0;
        public final IdmService owner;

        public EventRequest(IdmService owner, int eventId) {
            this.owner = owner;
            this.eventId = eventId;
        }

        public int getCount() {
            return count;
        }

        public int getEventId() {
            return eventId;
        }

        /**
         * Read from the owner on every call, so it follows any later setServiceId.
         */
        public String getServiceId() {
            return owner.getServiceId();
        }

        @Override
        public String toString() {
            return "eventClass[" + getClass().getName() + "]"
                    + " serviceId[" + getServiceId() + "]"
                    + " eid[" + getEventId() + "]";
        }

        public abstract byte[] encode(byte[] v) throws ServiceException;

        public abstract T decode(byte[] v) throws ServiceException;

        public abstract byte[] toBytes();

    }

    /**
     * The reply counterpart of EventRequest: eventId and owner stay mutable here, and decode
     * reports failure as ErrorCodeException.
     */
    public static abstract class EventResponse<T> {
        public int count = 0;
        public int eventId;
        public IdmService owner;

        public EventResponse(int eventId, IdmService owner) {
            this.eventId = eventId;
            this.owner = owner;
        }

        public int getEventId() {
            return this.eventId;
        }

        public int getCount() {
            return this.count;
        }

        public String getServiceId() {
            return owner.getServiceId();
        }

        public abstract byte[] encode();

        public abstract T decode(byte[] v) throws ErrorCodeException;

        public abstract byte[] toBytes();

    }
}
