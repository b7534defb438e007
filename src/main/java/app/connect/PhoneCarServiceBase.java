/*
 * Defines one IDM service with two halves that share the service type and the action and event
 * ids. RemoteProxy runs where the service is discovered: it sends action 1 (SendDataToCarAction)
 * and action 2 (GetDeviceInfoAction) through an IdmClient, waits up to 2000 ms for blocking calls,
 * and registers handlers for events 1 and 2. LocalSkeleton runs where the service is hosted:
 * handleRequest routes incoming actions to those same action classes, which call back into
 * receiveMsg or getDeviceInfo, while invokeEvent pushes events to subscribed clients and
 * connection callbacks update terminals through a LocalServer.
 */
package app.connect;

import app.core.CoreApplication;
import app.futures.AbstractValueFuture;
import app.futures.CallbackFuture;
import app.idm.IdmClient;
import app.idm.IdmService;
import app.idm.ResponseBuilder;
import app.codes.AdvertisingResult;
import app.codes.ConnectionStatus;
import app.codes.EventErrorCode;
import app.codes.ResponseCode;
import app.codes.SubscribeErrorCode;
import app.idm2.ClientInfo;
import app.idm2.ConnParam;
import app.idm2.EndpointInfo;
import app.idm3.ErrorCodeException;
import app.idm3.ExecutionFailedException;
import app.idm3.ServiceException;
import app.security.CryptoUtils;

import android.text.TextUtils;
import android.util.Base64;

import com.xiaomi.idm.api.proto.IDMServiceProto$IDMRequest;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;
import com.xiaomi.mis.PhoneCarServiceProto$CarInitiateConnResp;
import com.xiaomi.mis.PhoneCarServiceProto$CarSendDataToPhoneResp;
import com.xiaomi.mis.PhoneCarServiceProto$DeviceInfo;
import com.xiaomi.mis.core.event.monitor.EventMonitor;
import com.xiaomi.mis.core.message.BtBondChangeMessage;
import com.xiaomi.mis.core.message.DialogDismissMessage;
import com.xiaomi.mis.core.message.HeartbeatMessage;
import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.core.message.MessageConvert;
import com.xiaomi.mis.device.TerminalImpl;

import logging.MisCommonLog;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PhoneCarServiceBase extends IdmService.IdmServiceBase {
    private static final String TAG = "PhoneCarService";
    /**
     * Service type string that PhoneCarServiceFactory compares against to decide whether to build
     * a RemoteProxy.
     */
    public static final String MI_MIS_SERVICE_TYPE_1_0 = "urn:aiot-spec-v3:com.mi.idm:service:mis:00017808:1.0";
    /**
     * Generated once when the class loads, so every service created with the name constructor in
     * this process shares one instance id.
     */
    public static final String instanceId = UUID.randomUUID().toString();

    public PhoneCarServiceBase(String name) {
        super(instanceId, name, MI_MIS_SERVICE_TYPE_1_0);
    }

    /**
     * Used by RemoteProxy to wrap a service description received from discovery instead of
     * creating a new identity.
     */
    public PhoneCarServiceBase(IDMServiceProto$IDMService service) {
        super(service);
    }

    public abstract void receiveMsg(byte[] msg) throws ExecutionFailedException;
    public abstract String getDeviceInfo() throws ExecutionFailedException;

    @Override
    public IDMServiceProto$IDMResponse handleRequest(IDMServiceProto$IDMRequest request) {
        IdmService.EventResponse evtRes = null;
        // The action id selects the handler: 1 builds a SendDataToCarAction, whose encode parses
        // the payload and calls receiveMsg, and 2 builds a GetDeviceInfoAction, whose encode calls
        // getDeviceInfo. Any other id, for example 3, leaves evtRes null and yields
        // ERR_ACTION_NOT_FOUND.
        int aid = request.getAid();
        byte[] requestDataBytes = request.getRequest().toByteArray();
        if (requestDataBytes == null) {
            MisCommonLog.error(TAG, "requestDataBytes is null");
            return null;
        }

        switch (aid) {
            case 1:
                evtRes = new SendDataToCarAction(this, requestDataBytes);
                break;
            case 2:
                evtRes = new GetDeviceInfoAction(this);
                break;
        }
        if(evtRes == null) {
            return ResponseBuilder.buildFromCode(ResponseCode.ERR_ACTION_NOT_FOUND, request, null);
        }
        // encode does the work synchronously while the response is being built, and the response
        // is always built as success, even when encode logged a failure and returned an empty
        // array.
        return ResponseBuilder.buildSuccess(request, evtRes.encode());
    }


    /**
     * The client id has the form "idHash:suffix"; returns the idHash part.
     */
    public String getIdHashFromClientInfo(ClientInfo clientInfo) {
        // Null input, an empty client id or an id that does not split into exactly two parts all
        // give an empty string, never null.
        if (clientInfo == null) {
            return "";
        }

        MisCommonLog.error(TAG, "getIdHashFromClientInfo, clientInfo:" + clientInfo);

        String clientId = clientInfo.getClientId();
        if (TextUtils.isEmpty(clientId)) {
            MisCommonLog.error(TAG, "clientId is empty");
            return "";
        }

        // split(":") on "abc:1" gives ["abc", "1"] and returns "abc"; "abc" or "a:b:c" give 1 or 3
        // parts, and "abc:" also gives 1 part because split drops trailing empty strings, so all
        // three return "".
        String[] array = clientId.split(":");
        if (array.length != 2) {
            MisCommonLog.error(TAG, "clientId is invalid");
            return "";
        }

        return array[0];
    }

    public static class RemoteProxy extends PhoneCarServiceBase {
        public final IdmClient rmiConnection;

        public RemoteProxy(IdmClient client, IDMServiceProto$IDMService service) {
            super(service);
            this.rmiConnection = client;
        }

        public String getClientIdHash() {
            // Reads the idHash of the endpoint this proxy was discovered on, not of a calling
            // client.
            return getEndpoint().getIdHash();
        }

        public int registerInitiateConn(CarInitiateConnAction.InitiateConnHandler initiateConnHandler) {
            // The action built here carries only the handler, so incoming event-2 payloads are
            // parsed by its encode and passed to initiateConnHandler; the int from
            // setEventCallback is returned unchanged.
            return this.rmiConnection.setEventCallback(new CarInitiateConnAction(this, initiateConnHandler), true);
        }

        public int registerSendDataHandler(CarSendDataToPhoneAction.SendDataHandler sendDataHandler) {
            // Same pattern for event 1; incoming payloads reach sendDataHandler as raw bytes
            // unwrapped from the CarSendDataToPhone message.
            return this.rmiConnection.setEventCallback(new CarSendDataToPhoneAction(this, sendDataHandler), true);
        }

        @Override
        public String getDeviceInfo() throws ExecutionFailedException {
            AbstractValueFuture<String> future = getDeviceInfoAsync();
            try {
                // Waits at most 2000 ms; interruption or cancellation maps to ERR_RMI_CANCELED, a
                // timeout to ERR_RMI_TIME_OUT, and a failed future is converted by
                // fromExecutionException.
                return future.get(2000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException | CancellationException e) {
                throw new ErrorCodeException(ResponseCode.ERR_RMI_CANCELED);
            } catch (ExecutionException e) {
                throw ExecutionFailedException.fromExecutionException(e);
            } catch (TimeoutException e) {
                throw new ErrorCodeException(ResponseCode.ERR_RMI_TIME_OUT);
            }
        }

        public CallbackFuture<String> getDeviceInfoAsync() {
            return this.rmiConnection.request(new GetDeviceInfoAction(this));
        }

        public CallbackFuture<Void> sendDataToCarAsync(byte[] data) {
            // The three-argument constructor also stores aid 1 inside the PhoneSendDataToCar
            // message; the receiving SendDataToCarAction reads only its msg field.
            return this.rmiConnection.request(new SendDataToCarAction(this, 1, data));
        }

        @Override
        public void receiveMsg(byte[] data) throws ExecutionFailedException {
            // Same 2000 ms wait and error mapping as getDeviceInfo; the Void result is discarded,
            // so returning normally means the remote side answered in time.
            AbstractValueFuture<Void> future = sendDataToCarAsync(data);
            try {
                future.get(2000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException | CancellationException e) {
                throw new ErrorCodeException(ResponseCode.ERR_RMI_CANCELED);
            } catch (ExecutionException e) {
                throw ExecutionFailedException.fromExecutionException(e);
            } catch (TimeoutException e) {
                throw new ErrorCodeException(ResponseCode.ERR_RMI_TIME_OUT);
            }
        }
    }

    /**
     * Server-side half, kept abstract; it answers RemoteProxy actions, pushes events to subscribed
     * clients through invokeEvent, and forwards connection state changes to connManager.
     */
    public static abstract class LocalSkeleton extends PhoneCarServiceBase {
        public final LocalServer connManager;
        /**
         * Set true on START, UPDATE and ALREADY advertising results and false on STOP and NOT_IN
         * results; any other result leaves it unchanged.
         */
        public final AtomicBoolean advertising = new AtomicBoolean(false);
        public LocalSkeleton(String name, LocalServer connManager) {
            super(name);
            this.connManager = connManager;
        }

        public CallbackFuture<PhoneCarServiceProto$CarInitiateConnResp> initiateConnAsync(String btAddr, String deviceName, String terminalId, int initiator, String clientId) throws ServiceException {
            if (clientId == null || clientId.isEmpty()) {
                throw new ServiceException(EventErrorCode.EVENT_ERR_NULL_CLIENT_ID);
            }
            // Parameters arrive as btAddr, deviceName, terminalId but the action constructor
            // expects btAddr, terminalId, deviceName, so the two middle arguments are swapped on
            // this call to keep each value in its own proto field.
            return this.invokeEvent(new CarInitiateConnAction(this, btAddr, terminalId, deviceName, initiator), clientId, true);
        }

        public PhoneCarServiceProto$CarInitiateConnResp initiateConn(String btAddr, String deviceName, String terminalId, int initiator, String clientId) throws ServiceException {
            if (clientId == null || clientId.isEmpty()) {
                throw new ServiceException(EventErrorCode.EVENT_ERR_NULL_CLIENT_ID);
            }
            AbstractValueFuture<PhoneCarServiceProto$CarInitiateConnResp> future = initiateConnAsync(btAddr, deviceName, terminalId, initiator, clientId);

            try {
                // Waits at most 2000 ms: interruption maps to EVENT_ERR_CANCELED, a failed future
                // to EVENT_ERR_REQUEST_SENDING_FAILED, a timeout to EVENT_ERR_NOTIFYEVENT_TIMEOUT,
                // and a NullPointerException, including one from a null future, to EVENT_UNKNOWN.
                // A CancellationException is unchecked and not caught, so it propagates.
                return future.get(2000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new ServiceException(EventErrorCode.EVENT_ERR_CANCELED);
            } catch (ExecutionException e) {
                throw new ServiceException(EventErrorCode.EVENT_ERR_REQUEST_SENDING_FAILED);
            } catch (TimeoutException e) {
                throw new ServiceException(EventErrorCode.EVENT_ERR_NOTIFYEVENT_TIMEOUT);
            }catch (NullPointerException e){
                throw new ServiceException(EventErrorCode.EVENT_UNKNOWN);
            }
        }

        public CallbackFuture<PhoneCarServiceProto$CarSendDataToPhoneResp> sendDataToPhoneAsync(byte[] data, String clientId) throws ServiceException {
            if (clientId == null || clientId.isEmpty()) {
                throw new ServiceException(EventErrorCode.EVENT_ERR_NULL_CLIENT_ID);
            }
            // The action built here holds a copy of data and is sent to the given client as event
            // 1.
            return this.invokeEvent(new CarSendDataToPhoneAction(this, data), clientId, true);
        }

        public PhoneCarServiceProto$CarSendDataToPhoneResp sendDataToPhone(byte[] data,String clientId) throws ServiceException {
            if (clientId == null || clientId.isEmpty()) {
                throw new ServiceException(EventErrorCode.EVENT_ERR_NULL_CLIENT_ID);
            }

            AbstractValueFuture<PhoneCarServiceProto$CarSendDataToPhoneResp> future = sendDataToPhoneAsync(data, clientId);

            try {
                // Same mapping as initiateConn except that no NullPointerException is caught, so
                // one propagates unchanged.
                return future.get(2000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new ServiceException(EventErrorCode.EVENT_ERR_CANCELED);
            } catch (ExecutionException e) {
                throw new ServiceException(EventErrorCode.EVENT_ERR_REQUEST_SENDING_FAILED);
            } catch (TimeoutException e) {
                throw new ServiceException(EventErrorCode.EVENT_ERR_NOTIFYEVENT_TIMEOUT);
            }
        }

        @Override
        public void onAdvertisingResult(AdvertisingResult result) {
            MisCommonLog.info(TAG,"onAdvertisingResult, status:" + result.getDescription());
            switch (result) {
                case START_ADVERTISING_SUCCESS:
                case UPDATE_ADVERTISING_SUCCESS:
                case ALREADY_ADVERTISING:
                    advertising.set(true);
                    break;
                case STOP_ADVERTISING_SUCCESS:
                case NOT_IN_ADVERTISING:
                    advertising.set(false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onServiceConnectStatus(int status, String clientId, EndpointInfo endpointInfo, ConnParam connParam) {
            // An incomplete callback is logged and ignored but still returns true, the same value
            // as a handled status.
            if (endpointInfo == null || endpointInfo.getDeviceType() == 0 || TextUtils.isEmpty(endpointInfo.getIdHash()) || connParam == null) {
                MisCommonLog.error(TAG, "endpoint or deviceType or idhash or connParam is null");
                return true;
            }
            ConnectionStatus connStatus = ConnectionStatus.fromCode(status);
            // The terminal is keyed by the endpoint's idHash and fetched before the switch, so
            // every status that passes the check above resolves one.
            TerminalImpl terminal = TerminalImpl.getOrCreate(endpointInfo.getIdHash());
            // In debug mode the whole endpoint and connParam are logged; otherwise only the name
            // and connection level.
            if(CoreApplication.DebugMode) {
                MisCommonLog.debug(TAG, "onServiceConnectStatus status=" + status + ", code=" + (connStatus != null ? connStatus.getDisplayName() : "null") + ", clientId=" + clientId + ", endpoint=" + endpointInfo + ", connParam=" + connParam);
            } else {
                MisCommonLog.info(TAG, "onServiceConnectStatus status=" + status + ", code=" + (connStatus != null ? connStatus.getDisplayName() : "null") + ", clientId=" + clientId + ", name=" + endpointInfo.getName() + ", connLevel=" + connParam.getConnLevel());
            }
            switch (connStatus) {
                case CONN_STAT_CONNECTED:
                    // Connected and to-be-confirmed both record client id, platform and name on
                    // the terminal before looking at the connection level.
                    TerminalImpl.setClientId(terminal, clientId);
                    LocalBase.setTerminalPlatform(terminal, endpointInfo.getDeviceType());
                    terminal.setName(endpointInfo.getName());
                    // Level 2 decodes the base64 payload into AdvConnData and reports its
                    // initiator to markAdvConnected; level 1 decodes into BasicConnData and calls
                    // markBasicConnected; any other level only updates the terminal fields above.
                    if (connParam.getConnLevel() == 2) {
                        AdvConnData connData = new AdvConnData(terminal, 0);
                        connData.buildFromProtoBytes(CryptoUtils.base64Decode(connParam.getPayload()));
                        connManager.markAdvConnected(terminal, connData.getConnInitiator());
                    } else if (connParam.getConnLevel() == 1){
                        BasicConnData connData = new BasicConnData(terminal);
                        connData.buildFromProtoBytes(CryptoUtils.base64Decode(connParam.getPayload()));
                        connManager.markBasicConnected(terminal);
                    }
                    break;
                case CONN_STAT_DISCONNECT:
                    // Disconnects at levels other than 1 or 2 change nothing.
                    if (connParam.getConnLevel() == 1) {
                        connManager.markBasicDisconnected(terminal);
                    } else if (connParam.getConnLevel() == 2){//断开连接
                        connManager.markAdvDisconnected(terminal);
                    }
                    break;
                case CONN_STAT_TO_BE_CONFIRM:
                    TerminalImpl.setClientId(terminal, clientId);
                    LocalBase.setTerminalPlatform(terminal, endpointInfo.getDeviceType());
                    terminal.setName(endpointInfo.getName());
                    if (connParam.getConnLevel() == 2) {
                        AdvConnData connData = new AdvConnData(terminal, 0);
                        connData.buildFromProtoBytes(CryptoUtils.base64Decode(connParam.getPayload()));
                        // An initiator of 1 clears the need-confirm setting in the app config
                        // before the to-be-confirmed notice goes out.
                        if (connData.getConnInitiator() == 1) {
                            //不需要确认
                            connManager.getAppConfig().setNeedConfirm(false);
                        }
                        connManager.notifyAdvConnToBeConfirmed(terminal, connData.getConnInitiator());
                    } else {
                        // The only false result: a to-be-confirmed status at any level other than
                        // 2.
                        return false;
                    }
                    break;
                case CONN_STAT_ERR_SAME_ACCOUNT_CONNECTION_FAILED:
                    // Same handling as the general errors below, preceded by checkLogin.
                    connManager.checkLogin();
                    // In mirror mode the failure is also reported to EventMonitor, whatever the
                    // connection level.
                    if (CoreApplication.getProvider().isMirror()) {
                        EventMonitor.MIRROR_ADV_CONNECT_FAIL(terminal);
                    }
                    if (connParam.getConnLevel() == 2) {
                        connManager.onConnectFail(terminal);
                        connManager.onConnectFailed(terminal);
                    }
                    break;
                case CONN_STAT_REMOTE_REJECTED:
                    if (CoreApplication.getProvider().isMirror()) {
                        EventMonitor.MIRROR_ADV_REMOTE_REJECT(terminal);
                    }
                    // A remote rejection at level 2 calls only onConnectFail, not onConnectFailed
                    // as the error cases do.
                    if (connParam.getConnLevel() == 2) {
                        connManager.onConnectFail(terminal);
                    }
                    break;
                case CONN_STAT_GENERAL_ERROR:
                case CONN_STAT_ERR_WLAN_CHANNEL_OCCUPIED:
                case PHYSICAL_LINK_ERROR:
                case COMMUNICATION_ERROR:
                    if (CoreApplication.getProvider().isMirror()) {
                        EventMonitor.MIRROR_ADV_CONNECT_FAIL(terminal);
                    }
                    // Failures at level 1 or any other level only reach EventMonitor, and only in
                    // mirror mode.
                    if (connParam.getConnLevel() == 2) {
                        connManager.onConnectFail(terminal);
                        connManager.onConnectFailed(terminal);
                    }
                    break;
                default:
                    break;
            }
            // Unlisted statuses and every handled case except the level check above end here with
            // true.
            return true;
        }

        @Override
        public final int onSubscribeEventStatus(String clientId, int eid, boolean isSubscribe) {
            ClientInfo clientInfo = new ClientInfo(clientId);
            switch (eid) {
                case 1:
                    boolean sendDataAccepted = subscribeCarSendDataToPhone(clientInfo, isSubscribe);
                    if (isSubscribe && !sendDataAccepted) {
                        return SubscribeErrorCode.SUBS_EVENT_ERR_SERVICE_REJECTED.getCode();
                    }
                    break;
                case 2:
                    boolean initiateConnAccepted = subscribeCarInitiateConn(clientInfo, isSubscribe);
                    if (isSubscribe && !initiateConnAccepted) {
                        return SubscribeErrorCode.SUBS_EVENT_ERR_SERVICE_REJECTED.getCode();
                    }
                    break;
                default:
                    return SubscribeErrorCode.SUBS_EVENT_ERR_EVENT_NOT_FOUND.getCode();
            }
            return isSubscribe ? SubscribeErrorCode.SUBS_EVENT_SUBSCRIBE_SUCCESS.getCode() : SubscribeErrorCode.SUBS_EVENT_UNSUBSCRIBE_SUCCESS.getCode();
        }

        /**
         * Default hook logs and accepts every subscription and unsubscription; a subclass
         * overrides it to reject.
         */
        public boolean subscribeCarSendDataToPhone(ClientInfo clientInfo, boolean isSubscribe) {
            MisCommonLog.info(TAG, "onSubscribeCarSendDataToPhone, clientid = " + clientInfo.getClientId() + ", eid = EID_CARSENDDATATOPHONE");
            return true;
        }

        /**
         * Same accept-all default for event 2.
         */
        public boolean subscribeCarInitiateConn(ClientInfo clientInfo, boolean isSubscribe) {
            MisCommonLog.info(TAG, "onSubscribeCarInitiateConn, clientid = " + clientInfo.getClientId() + ", eid = EID_CARINITIATECONN");
            return true;
        }

        @Override
        public String getDeviceInfo() {
            // The calling client's idHash comes from IdmService.getCurrent() and is used only in
            // the log lines below.
            String clientIdHash = getIdHashFromClientInfo(IdmService.getCurrent());
            // The app key is sent as the btAddr field of DeviceInfo.
            String btAddr = CoreApplication.getAppKey();
            if (CoreApplication.DebugMode) {
                MisCommonLog.debug(TAG, "Skeleton, getDeviceInfo, btAddr:" + btAddr + " clientIdHash:" + clientIdHash);
            } else {
                MisCommonLog.info(TAG, "Skeleton, getDeviceInfo, clientIdHash:" + clientIdHash);
            }
            PhoneCarServiceProto$DeviceInfo deviceInfo = PhoneCarServiceProto$DeviceInfo.newBuilder().setBtAddr(btAddr).build();
            // NO_WRAP keeps the base64 text on one line; GetDeviceInfoAction then wraps this
            // string in an RMI String message.
            return Base64.encodeToString(deviceInfo.toByteArray(), Base64.NO_WRAP);
        }

        @Override
        public void receiveMsg(byte[] data) {
            MisCommonLog.info(TAG, "onReceiveMsg phoneSendDataToCar len=" + data.length);
            // Only bond-change, heartbeat and dialog-dismiss messages are dispatched to their
            // static handlers; any other type, or a null result, is dropped without a log.
            Message message = MessageConvert.decodeMsg(ByteBuffer.wrap(data));
            if (message instanceof BtBondChangeMessage) {
                MisCommonLog.info(TAG, "message instanceof BtBondMessage");
                BtBondChangeMessage.handleMessage((BtBondChangeMessage) message);
            } else if (message instanceof HeartbeatMessage) {
                MisCommonLog.info(TAG, "message instanceof HeartbeatMessage");
                HeartbeatMessage.handleMessage((HeartbeatMessage) message);
            } else if (message instanceof DialogDismissMessage) {
                MisCommonLog.info(TAG, "message instanceof DialogDismissMessage");
                DialogDismissMessage.handleMessage((DialogDismissMessage) message);
            }
        }
    }
}
