/*
 * Declares the callbacks the continuity service makes into a client for channel events and
 * provides the binder stub that unpacks them. A remote caller sends a transaction code and a
 * Parcel. onTransact checks the interface token, reads the arguments in a fixed order, calls the
 * matching method on the concrete subclass and, for every code except INTERFACE_TRANSACTION,
 * writes an empty exception header into the reply. A nullable parcelable argument is preceded by
 * an int flag, and zero means null. The order of reads and the TRANSACTION_ numbering must match
 * what the sending side writes, or arguments are misread.
 */
package com.xiaomi.continuity.channel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.netbus.PayloadInfo;

/**
 * inner binder listener for channel
 */
public interface IChannelInnerListener extends IInterface {

    /**
     * onPayloadReceived
     *
     * @param channelId channelId
     * @param payload   payload
     * @param payloadLength payloadLength
     */
    void onPayloadReceived(int channelId, byte[] payload, int payloadLength);

    /**
     * onPayloadReceivedWithInfo
     *
     * @param channelId   channelId
     * @param payload     payload
     * @param payloadInfo payloadInfo
     * @param payloadLen  payloadLen
     */
    void onPayloadReceivedWithInfo(int channelId, byte[] payload, PayloadInfo payloadInfo, int payloadLen);

    /**
     * getFeatures
     *
     * @return feature info
     */
    String getFeatures();

    /**
     * onChannelConfirm
     *
     * @param clientName  clientName
     * @param serviceName serviceName
     * @param channelId   channelId
     * @param info        info
     */
    void onChannelConfirm(String clientName, ServiceName serviceName, int channelId, ConfirmInfo info);

    /**
     * onChannelConfirmV2
     *
     * @param clientName  clientName
     * @param serviceName serviceName
     * @param channelId   channelId
     * @param info        info
     */
    void onChannelConfirmV2(String clientName, ServiceName serviceName, int channelId, ConfirmInfoV2 info);

    /**
     * onChannelCreateFailed
     *
     * @param clientName  clientName
     * @param serviceName serviceName
     * @param channelId   channelId
     * @param errCode     errCode
     */
    void onChannelCreateFailed(String clientName, ServiceName serviceName, int channelId, int errCode);

    /**
     * onChannelCreated
     *
     * @param clientName  clientName
     * @param serviceName serviceName
     * @param channelInfo channelInfo
     */
    void onChannelCreated(String clientName, ServiceName serviceName, ChannelInfo channelInfo);


    /**
     * onChannelFeatureChanged
     *
     * @param remoteName remoteName
     * @param channelId channelId
     * @param featureInfo featureInfo
     */
    void onChannelFeatureChanged(String remoteName, int channelId,
                                 ChannelFeatureInfo featureInfo);
    /**
     * onChannelRelease
     *
     * @param channelId channelId
     * @param reason    reason
     */
    void onChannelRelease(int channelId, int reason);

    /**
     * onRequestSocketPort
     *
     * @param clientName  clientName
     * @param serviceName serviceName
     * @param requestCode requestCode
     */
    void onRequestSocketPort(String clientName, ServiceName serviceName, int requestCode);

    /**
     * onServerRegisterStatus
     *
     * @param serviceName serviceName
     * @param registered  registered
     */
    void onServerRegisterStatus(ServiceName serviceName, int registered);

    /**
     * Local descriptor.
     *
     */
    String DESCRIPTOR = "com.xiaomi.continuity.channel.IChannelInnerListener";

    /**
     * Construct the stub at attach it to the interface.
     *
     */
    abstract class ChannelInnerListenerStub extends Binder implements IChannelInnerListener {
        /**
         * Construct the stub at attach it to the interface.
         *
         */
        public ChannelInnerListenerStub() {
            // attachInterface records this object under DESCRIPTOR, so queryLocalInterface with
            // that descriptor returns the object itself and callers in the same process skip
            // parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * interface binder
         *
         * @return IBinder
         */
        public android.os.IBinder asBinder() {
            // The stub is its own binder; this is the object handed to the service for callbacks.
            return this;
        }

        /**
         * Runs on a binder thread for each incoming call; returning true marks the code as
         * handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
            switch (code) {
                // Answers a query for the interface name without checking a token, since none is
                // read for this code.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onChannelConfirm: {
                    // enforceInterface reads the token the caller wrote first and throws
                    // SecurityException if it is not DESCRIPTOR, so each case calls it before
                    // reading any argument.
                    data.enforceInterface(DESCRIPTOR);
                    String clientName;
                    clientName = data.readString();
                    ServiceName serviceName;
                    // A nonzero flag means a ServiceName follows; zero means null and nothing more
                    // is read, so the next readInt is already the channel id.
                    if ((0 != data.readInt())) {
                        serviceName = ServiceName.CREATOR.createFromParcel(data);
                    } else {
                        serviceName = null;
                    }
                    int channelId;
                    channelId = data.readInt();
                    ConfirmInfo info;
                    if ((0 != data.readInt())) {
                        info = ConfirmInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    // Arguments may be null here; writeNoException then writes the empty exception
                    // header the caller reads before any result.
                    this.onChannelConfirm(clientName, serviceName, channelId, info);
                    reply.writeNoException();
                    return true;
                }
                // Reads a string, a flagged ServiceName and a flagged ChannelInfo; with both flags
                // zero the subclass receives two nulls.
                case TRANSACTION_onChannelCreated: {
                    data.enforceInterface(DESCRIPTOR);
                    String clientName;
                    clientName = data.readString();
                    ServiceName serviceName;
                    if ((0 != data.readInt())) {
                        serviceName = ServiceName.CREATOR.createFromParcel(data);
                    } else {
                        serviceName = null;
                    }
                    ChannelInfo channelInfo;
                    if ((0 != data.readInt())) {
                        channelInfo = ChannelInfo.CREATOR.createFromParcel(data);
                    } else {
                        channelInfo = null;
                    }
                    this.onChannelCreated(clientName, serviceName, channelInfo);
                    reply.writeNoException();
                    return true;
                }
                // Two plain ints follow ServiceName: the first is passed as channelId and the
                // second as errCode.
                case TRANSACTION_onChannelCreateFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    String clientName;
                    clientName = data.readString();
                    ServiceName serviceName;
                    if ((0 != data.readInt())) {
                        serviceName = ServiceName.CREATOR.createFromParcel(data);
                    } else {
                        serviceName = null;
                    }
                    int channelId;
                    channelId = data.readInt();
                    int errCode;
                    errCode = data.readInt();
                    this.onChannelCreateFailed(clientName, serviceName, channelId, errCode);
                    reply.writeNoException();
                    return true;
                }
                // The first int read becomes the first argument of onChannelRelease and the second
                // the second, so the sender must write them in that order.
                case TRANSACTION_onChannelRelease: {
                    data.enforceInterface(DESCRIPTOR);
                    int reason;
                    reason = data.readInt();
                    int channelId;
                    channelId = data.readInt();
                    this.onChannelRelease(reason, channelId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPayloadReceived: {
                    data.enforceInterface(DESCRIPTOR);
                    int channelId;
                    channelId = data.readInt();
                    byte[] payload;
                    // createByteArray reads a length and then that many bytes, returning null for
                    // a negative length, so payload can be null.
                    payload = data.createByteArray();
                    int type;
                    // This third int is passed as onPayloadReceived's payloadLength parameter.
                    type = data.readInt();
                    this.onPayloadReceived(channelId, payload, type);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRequestSocketPort: {
                    data.enforceInterface(DESCRIPTOR);
                    String clientName;
                    clientName = data.readString();
                    ServiceName serviceName;
                    if ((0 != data.readInt())) {
                        serviceName = ServiceName.CREATOR.createFromParcel(data);
                    } else {
                        serviceName = null;
                    }
                    int requestCode;
                    requestCode = data.readInt();
                    this.onRequestSocketPort(clientName, serviceName, requestCode);
                    reply.writeNoException();
                    return true;
                }
                // The only case with no leading string: the ServiceName flag is the first value
                // after the token.
                case TRANSACTION_onServerRegisterStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    ServiceName serviceName;
                    if ((0 != data.readInt())) {
                        serviceName = ServiceName.CREATOR.createFromParcel(data);
                    } else {
                        serviceName = null;
                    }
                    int registered;
                    registered = data.readInt();
                    this.onServerRegisterStatus(serviceName, registered);
                    reply.writeNoException();
                    return true;
                }

                // The only case that returns data: writeNoException comes first, then the feature
                // string, and the caller must read them in that order.
                case TRANSACTION_getFeatures: {
                    data.enforceInterface(DESCRIPTOR);
                    String info;
                    info = this.getFeatures();
                    reply.writeNoException();
                    reply.writeString(info);
                    return true;
                }

                // Same layout as onChannelConfirm, but the trailing parcelable is read as
                // ConfirmInfoV2.
                case TRANSACTION_onChannelConfirmV2: {
                    data.enforceInterface(DESCRIPTOR);
                    String clientName;
                    clientName = data.readString();
                    ServiceName serviceName;
                    if ((0 != data.readInt())) {
                        serviceName = ServiceName.CREATOR.createFromParcel(data);
                    } else {
                        serviceName = null;
                    }
                    int channelId;
                    channelId = data.readInt();
                    ConfirmInfoV2 info;
                    if ((0 != data.readInt())) {
                        info = ConfirmInfoV2.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.onChannelConfirmV2(clientName, serviceName, channelId, info);
                    reply.writeNoException();
                    return true;
                }

                // No ServiceName here: a string, a plain int, then a flagged ChannelFeatureInfo.
                case TRANSACTION_onChannelFeatureChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String remoteName;
                    remoteName = data.readString();
                    int channelId;
                    channelId = data.readInt();
                    ChannelFeatureInfo featureInfo;
                    if ((0 != data.readInt())) {
                        featureInfo = ChannelFeatureInfo.CREATOR.createFromParcel(data);
                    } else {
                        featureInfo = null;
                    }
                    this.onChannelFeatureChanged(remoteName, channelId, featureInfo);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPayloadReceivedWithInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int channelId;
                    channelId = data.readInt();
                    byte[] payload;
                    payload = data.createByteArray();
                    PayloadInfo payloadInfo;
                    if ((0 != data.readInt())) {
                        payloadInfo = PayloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        payloadInfo = null;
                    }
                    // The length int comes after the optional PayloadInfo, so a wrong flag from
                    // the sender would shift this read.
                    int payloadLen = data.readInt();
                    this.onPayloadReceivedWithInfo(channelId, payload, payloadInfo, payloadLen);
                    reply.writeNoException();
                    return true;
                }
                // Other codes go to Binder.onTransact, which handles system codes and returns
                // false for the rest.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Codes are offsets from IBinder.FIRST_CALL_TRANSACTION and do not follow declaration
         * order. With FIRST_CALL_TRANSACTION equal to 1, onPayloadReceived is code 5 and
         * onChannelConfirm is code 1. A sender using other offsets would reach the wrong case.
         */
        transient static final int TRANSACTION_onPayloadReceived
            = (IBinder.FIRST_CALL_TRANSACTION + 4);

        transient static final int TRANSACTION_onChannelConfirm
            = (IBinder.FIRST_CALL_TRANSACTION + 0);

        transient static final int TRANSACTION_onChannelCreated
            = (IBinder.FIRST_CALL_TRANSACTION + 1);

        transient static final int TRANSACTION_onChannelCreateFailed
            = (IBinder.FIRST_CALL_TRANSACTION + 2);

        transient static final int TRANSACTION_onChannelRelease
            = (IBinder.FIRST_CALL_TRANSACTION + 3);

        /**
         * onRequestSocketPort is offset 6 and onServerRegisterStatus below is 5; each value must
         * stay unique or the switch will not compile.
         */
        transient static final int TRANSACTION_onRequestSocketPort
            = (IBinder.FIRST_CALL_TRANSACTION + 6);

        transient static final int TRANSACTION_onServerRegisterStatus
            = (IBinder.FIRST_CALL_TRANSACTION + 5);

        /**
         * Offsets 7 to 10 complete the set; a new call needs an unused offset on both the sending
         * and receiving side.
         */
        transient static final int TRANSACTION_getFeatures
            = (IBinder.FIRST_CALL_TRANSACTION + 7);

        transient static final int TRANSACTION_onChannelConfirmV2
            = (IBinder.FIRST_CALL_TRANSACTION + 8);

        transient static final int TRANSACTION_onChannelFeatureChanged
            = (IBinder.FIRST_CALL_TRANSACTION + 9);
        transient static final int TRANSACTION_onPayloadReceivedWithInfo
            = (IBinder.FIRST_CALL_TRANSACTION + 10);
    }
}
