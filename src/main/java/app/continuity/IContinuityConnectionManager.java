/*
 * Defines a remote interface for opening, confirming, using and closing data channels, with a
 * client-side Stub helper and Proxy. asInterface returns a same-process implementation directly or
 * wraps a remote binder in a Proxy. Each Proxy method writes the interface token and its arguments
 * into a parcel, sends it with its own transaction code, and reads an exception marker and any
 * result from the reply. When transact reports false and a default implementation has been set,
 * the call goes to that implementation instead; both parcels are recycled in every method whatever
 * the outcome.
 */
package app.continuity;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.channel.ChannelConfirmOptions;
import com.xiaomi.continuity.channel.ClientChannelOptions;
import com.xiaomi.continuity.channel.ClientChannelOptionsV2;
import com.xiaomi.continuity.channel.IChannelInnerListener;
import com.xiaomi.continuity.channel.ISendResultCallback;
import com.xiaomi.continuity.channel.ServerChannelOptions;
import com.xiaomi.continuity.netbus.LinkAddress;

/**
 * Method signatures here must stay in step with the Proxy below, which fixes the order in which
 * arguments are written to each parcel.
 */
public interface IContinuityConnectionManager extends IInterface {

  /**
   * Methods throw RemoteException when the binder call itself fails, for instance when the remote
   * process has died.
   */
  void closeChannel(int channelId) throws RemoteException;

  /**
   * options may be null; the Proxy then sends a zero presence flag in its place.
   */
  void confirmChannel(int channelId, int type, ChannelConfirmOptions options)
      throws RemoteException;

  int connectByAddressV1(String packageName, LinkAddress peer, ServiceName serviceName,
      ClientChannelOptions option, IChannelInnerListener listener) throws RemoteException;

  int connectByAddress(String packageName, LinkAddress peer, ServiceName serviceName, ClientChannelOptionsV2 options, IChannelInnerListener listener) throws RemoteException;

  int connectClient(String packageName, String deviceName, ServiceName serviceName,
      ClientChannelOptions option, IChannelInnerListener listener) throws RemoteException;

  int connectV2(String packageName, String deviceName, ServiceName serviceName,
      ClientChannelOptionsV2 options, IChannelInnerListener listener) throws RemoteException;

  String getDeviceId() throws RemoteException;

  Bundle getExtras(int channelId, int type) throws RemoteException;

  /**
   * Takes a ServiceName and returns an int; the Proxy sends the name with the same presence flag
   * used for every parcelable argument.
   */
  int getChannelState(ServiceName serviceName) throws RemoteException;

  void setChannelState(int channelId, int state) throws RemoteException;

  int openServerChannel(String packageName, ServiceName serviceName, ServerChannelOptions option, IChannelInnerListener listener) throws RemoteException;

  void registerService(ServiceName serviceName, int state) throws RemoteException;

  void releaseChannel(int channelId, int status) throws RemoteException;

  int sendData(int channelId, byte[] message, Bundle bundle, ISendResultCallback sendCallback) throws RemoteException;

  void sendMessage(int channelId, int remotePeerId, String payload) throws RemoteException;

  /**
   * Abstract helper whose static methods turn a raw binder into this interface and expose the
   * optional fallback implementation.
   */
  abstract class Stub extends Binder implements IContinuityConnectionManager {

    public static IContinuityConnectionManager asInterface(IBinder binder) {
      // A null binder yields null rather than a Proxy around nothing.
      if (binder == null) {
        return null;
      }

      // queryLocalInterface finds an object only when the binder lives in this process and was
      // attached under this descriptor; such calls skip parcelling entirely.
      IInterface localInterface = binder.queryLocalInterface("com.xiaomi.continuity.IContinuityConnectionManager");

      if (localInterface != null && localInterface instanceof IContinuityConnectionManager) {
        return (IContinuityConnectionManager) localInterface;
      }

      // Otherwise every call goes through transact on the remote binder.
      return new Proxy(binder);
    }

    public static IContinuityConnectionManager getDefaultImpl() {
      // Null until something assigns Proxy.defaultImpl, and while it is null no fallback happens.
      return Proxy.defaultImpl;
    }

    /**
     * Client-side marshaller: the order of writes here is the contract with the remote dispatcher,
     * so reordering writes or changing a transaction code breaks calls.
     */
    public static class Proxy implements IContinuityConnectionManager {

      /**
       * Shared by all Proxy instances; consulted only when transact returns false.
       */
      public static IContinuityConnectionManager defaultImpl;
      /**
       * The binder that every call is sent to; asBinder hands back this same object.
       */
      public IBinder remote;

      /**
       * No null check is made on remote; asInterface keeps a null binder out by returning null
       * before building a Proxy.
       */
      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void closeChannel(int channelId) throws RemoteException {
        // Both parcels come from the platform pool and go back to it in the finally block, even
        // when an exception is thrown.
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          // The token lets the receiving side check that the parcel was meant for this interface
          // before it reads arguments.
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeInt(channelId);

          // transact returning false means the remote side did not handle this code; only then,
          // and only with a default implementation set, does the call go to that fallback.
          if (!this.remote.transact(6, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().closeChannel(channelId);
            return;
          }

          // readException rethrows an exception the remote side wrote into the reply, so remote
          // failures surface here as exceptions.
          reply.readException();
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public void confirmChannel(int channelId, int status, ChannelConfirmOptions options) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeInt(channelId);
          parcel.writeInt(status);

          // Nullable parcelables are sent as a flag, 1 followed by the object's own fields or 0
          // alone, so the reader knows whether to unparcel; the same pattern repeats below.
          if (options != null) {
            parcel.writeInt(1);
            options.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          // The fallback receives the original options object, not the parcel.
          if (!this.remote.transact(15, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().confirmChannel(channelId, status, options);
            return;
          }

          reply.readException();
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      /**
       * Takes ClientChannelOptions and uses transaction 4; connectByAddress below has the same
       * parcel layout with ClientChannelOptionsV2 and transaction 12.
       */
      @Override
      public int connectByAddressV1(String packageName, LinkAddress peer, ServiceName serviceName,
          ClientChannelOptions option, IChannelInnerListener listener) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // ret starts at 0, but both return paths assign it first; an exception skips the return
        // entirely.
        int ret = 0;
        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeString(packageName);

          // peer, serviceName and option each get their own flag, in that order, so the reader can
          // tell which of them are absent.
          if (peer != null) {
            parcel.writeInt(1);
            peer.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          if (serviceName != null) {
            parcel.writeInt(1);
            serviceName.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          if (option != null) {
            parcel.writeInt(1);
            option.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          // The listener goes as a strong binder so the remote side can call back into it; a null
          // listener is written as a null binder.
          parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);

          if (!this.remote.transact(4, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            ret = Stub.getDefaultImpl().connectByAddressV1(packageName, peer, serviceName, option, listener);
            return ret;
          }

          reply.readException();
          // The int result is read only after readException returns without throwing.
          ret = reply.readInt();
          return ret;
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public int connectByAddress(String packageName, LinkAddress peer, ServiceName serviceName, ClientChannelOptionsV2 options, IChannelInnerListener listener) throws android.os.RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;
        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeString(packageName);

          if (peer != null) {
            parcel.writeInt(1);
            peer.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          if (serviceName != null) {
            parcel.writeInt(1);
            serviceName.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          if (options != null) {
            parcel.writeInt(1);
            options.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);

          if (!this.remote.transact(12, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            ret = Stub.getDefaultImpl().connectByAddress(packageName, peer, serviceName, options, listener);
            return ret;
          }

          reply.readException();
          ret = reply.readInt();
          return ret;
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      /**
       * Identifies the peer by a device name string instead of a LinkAddress; strings are written
       * directly, since writeString accepts null.
       */
      @Override
      public int connectClient(String packageName, String deviceName, ServiceName serviceName,
          ClientChannelOptions option, IChannelInnerListener listener) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;
        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeString(packageName);
          parcel.writeString(deviceName);

          if (serviceName != null) {
            parcel.writeInt(1);
            serviceName.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          if (option != null) {
            parcel.writeInt(1);
            option.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);

          if (!this.remote.transact(3, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            ret = Stub.getDefaultImpl().connectClient(packageName, deviceName, serviceName, option, listener);
            return ret;
          }

          reply.readException();
          ret = reply.readInt();
          return ret;
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public int connectV2(String packageName, String deviceName, ServiceName serviceName,
          ClientChannelOptionsV2 options, IChannelInnerListener listener) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;
        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeString(packageName);
          parcel.writeString(deviceName);

          if (serviceName != null) {
            parcel.writeInt(1);
            serviceName.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          if (options != null) {
            parcel.writeInt(1);
            options.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }
          parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);

          // connectV2 mirrors connectClient, with ClientChannelOptionsV2 and transaction 11.
          if (!this.remote.transact(11, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            ret = Stub.getDefaultImpl().connectV2(packageName, deviceName, serviceName, options, listener);
            return ret;
          }

          reply.readException();
          ret = reply.readInt();
          return ret;
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public String getDeviceId() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          // No arguments are written besides the interface token.
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          // Here the fallback's result is returned directly; otherwise the string is read from the
          // reply after checking for a remote exception.
          if (!this.remote.transact(10, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDeviceId();
          } else {
            reply.readException();
            return reply.readString();
          }
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public Bundle getExtras(int channelId, int status) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeInt(channelId);
          // status follows channelId; the remote reader depends on this order.
          parcel.writeInt(status);

          if (!this.remote.transact(9, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getExtras(channelId, status);
          } else {
            reply.readException();
            // The reply carries a presence flag first; 0 gives null, anything else reads a Bundle
            // from the rest of the reply.
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
          }
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public int getChannelState(ServiceName serviceName) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");

          if (serviceName != null) {
            parcel.writeInt(1);
            serviceName.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          // Example: a null serviceName sends only the token and a 0 flag before transact.
          if (!this.remote.transact(2, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getChannelState(serviceName);
          }

          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public int openServerChannel(String packageName, ServiceName serviceName,
          ServerChannelOptions option, IChannelInnerListener listener) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;
        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          // packageName is written first as a plain string, with no flag.
          parcel.writeString(packageName);

          if (serviceName != null) {
            parcel.writeInt(1);
            serviceName.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          if (option != null) {
            parcel.writeInt(1);
            option.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);

          if (!this.remote.transact(1, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            // The fallback receives the caller's original arguments, so it sees the same objects
            // that were about to be written.
            int instanceID = Stub.getDefaultImpl().openServerChannel(packageName, serviceName, option, listener);
            ret = instanceID;
            return ret;
          }

          reply.readException();
          ret = reply.readInt();
          return ret;
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public void registerService(ServiceName serviceName, int state) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          if (serviceName != null) {
            parcel.writeInt(1);
            serviceName.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }
          // state is written after serviceName, matching the parameter order; the receiver must
          // read in this order.
          parcel.writeInt(state);

          if (!this.remote.transact(14, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().registerService(serviceName, state);
            return;
          }

          reply.readException();
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public void releaseChannel(int channelId, int status) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeInt(channelId);
          parcel.writeInt(status);

          // With no default implementation set, control falls through to readException even when
          // transact returned false.
          if (!this.remote.transact(5, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().releaseChannel(channelId, status);
            return;
          }

          reply.readException();
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public int sendData(int channelId, byte[] message, Bundle bundle,
          ISendResultCallback sendCallback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = 0;
        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeInt(channelId);
          // writeByteArray stores the length before the bytes so the receiver can rebuild the
          // array; a null array is written as length -1.
          parcel.writeByteArray(message);

          if (bundle != null) {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }

          parcel.writeStrongBinder(sendCallback != null ? sendCallback.asBinder() : null);

          if (!this.remote.transact(7, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            // On the fallback path the original byte array and bundle objects are handed over
            // unchanged.
            ret = Stub.getDefaultImpl().sendData(channelId, message, bundle, sendCallback);
            return ret;
          }

          // The result is the int the remote side wrote after its exception marker.
          reply.readException();
          ret = reply.readInt();
          return ret;
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public void sendMessage(int channelId, int remotePeerId, String payload)
          throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeInt(channelId);
          parcel.writeInt(remotePeerId);
          // payload is written last; a null string is allowed by writeString.
          parcel.writeString(payload);

          if (!this.remote.transact(13, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().sendMessage(channelId, remotePeerId, payload);
            return;
          }
          reply.readException();
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }

      @Override
      public void setChannelState(int channelId, int state) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          parcel.writeInterfaceToken("com.xiaomi.continuity.IContinuityConnectionManager");
          parcel.writeInt(channelId);
          parcel.writeInt(state);

          // Same void pattern as closeChannel: fall back when the code is unhandled, otherwise
          // check the reply for a remote exception.
          if (!this.remote.transact(8, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().setChannelState(channelId, state);
            return;
          }
          reply.readException();
        } finally {
          reply.recycle();
          parcel.recycle();
        }
      }
    }
  }
}
