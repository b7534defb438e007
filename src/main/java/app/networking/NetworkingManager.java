/*
 * Client side of a Binder interface to a networking service. The interface lists ten remote calls,
 * Stub.asInterface turns an IBinder into a NetworkingManager, and Stub.Proxy marshals each call
 * into a Parcel under a fixed interface token and transaction code. Each proxy method obtains a
 * data and a reply Parcel, writes the token and then its arguments in a fixed order, calls
 * transact, checks for a remote exception and reads the result, and recycles both parcels in
 * finally. When transact returns false and a static default implementation has been set, the same
 * call is handed to that implementation instead.
 */
package app.networking;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xiaomi.continuity.networking.BusinessServiceInfo;
import com.xiaomi.continuity.networking.TrustedDeviceInfo;

public interface NetworkingManager extends IInterface {
  /**
   * Groups the static entry points: getDefaultImpl, asInterface and the Proxy class that does the
   * marshalling.
   */
  public static abstract class Stub extends Binder implements NetworkingManager {
    
    /**
     * Returns whatever was assigned to Proxy.defaultImpl, or null if nothing was. Every proxy
     * method consults it only after transact returns false.
     */
    public static NetworkingManager getDefaultImpl() {
      return Proxy.defaultImpl;
    }
    
    /**
     * Wraps a remote IBinder. Each method's transaction code and argument order must match what
     * the service reads, or the service will misparse the call.
     */
    public static class Proxy implements NetworkingManager {
      public Proxy(IBinder iBinder) {
        this.remote = iBinder;
      }
      
      @Override
      public IBinder asBinder() {
        return this.remote;
      }
      
      /// 4
      @Override
      public TrustedDeviceInfo getLocalDeviceInfo() throws RemoteException {
          // Sends only the interface token. In the reply, a nonzero int means a TrustedDeviceInfo
          // follows, and a zero leaves the result null.
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          TrustedDeviceInfo localDeviceInfo = null;
          try {
            _data.writeInterfaceToken("com.xiaomi.continuity.networking.INetworkingManager");
            // Flag 0 makes this a two-way call that waits for the reply. If transact returns false
            // while a default implementation exists, the call goes to that implementation and the
            // reply parcel is never read.
            if (remote.transact(4, _data, _reply, 0) || NetworkingManager.Stub.getDefaultImpl() == null) {
              // readException rethrows any exception the service wrote ahead of the result, so it
              // must run before the payload is read.
              _reply.readException();
              if (_reply.readInt() != 0) {
                localDeviceInfo = TrustedDeviceInfo.CREATOR.createFromParcel(_reply);
              }
            } else {
              localDeviceInfo = NetworkingManager.Stub.getDefaultImpl().getLocalDeviceInfo();
            } 
          } finally {
            // Both parcels go back to the pool in finally, whether the call succeeds, uses the
            // default implementation or throws.
            _reply.recycle();
            _data.recycle();
          } 
          return localDeviceInfo;
      }
      
      /// 3
      @Override
      public TrustedDeviceInfo getDeviceInfo(String deviceId) throws RemoteException {
          // The reply layout is the same as in getLocalDeviceInfo; here the device id follows the
          // token, and a null id is written as a null string.
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          TrustedDeviceInfo deviceInfo = null;
          try {
            _data.writeInterfaceToken("com.xiaomi.continuity.networking.INetworkingManager");
            _data.writeString(deviceId);
            if (remote.transact(3, _data, _reply, 0) || NetworkingManager.Stub.getDefaultImpl() == null) {
              _reply.readException();
              if (_reply.readInt() != 0) {
                deviceInfo = TrustedDeviceInfo.CREATOR.createFromParcel(_reply);
              }
            } else {
              deviceInfo = NetworkingManager.Stub.getDefaultImpl().getDeviceInfo(deviceId);
            } 
          } finally {
            _reply.recycle();
            _data.recycle();
          } 
          return deviceInfo;
      }
      
      /// 12
      @Override
      public String getProperty(String deviceId, int propertyId, String packageName) throws RemoteException {
          // Arguments go in the order device id, property int, package name. The reply carries a
          // plain string, which can be null.
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          String result = null;
          try {
            _data.writeInterfaceToken("com.xiaomi.continuity.networking.INetworkingManager");
            _data.writeString(deviceId);
            _data.writeInt(propertyId);
            _data.writeString(packageName);
            if (remote.transact(12, _data, _reply, 0) || NetworkingManager.Stub.getDefaultImpl() == null) {
              _reply.readException();
              result = _reply.readString();
            } else {
              result = NetworkingManager.Stub.getDefaultImpl().getProperty(deviceId, propertyId, packageName);
            } 
          } finally {
            _reply.recycle();
            _data.recycle();
          } 
          return result;
      }
      
      /// 10
      @Override
      public int setDeviceProperty(int propertyId, String value) throws RemoteException {
          // The int read from the reply is returned unchanged; its meaning is set by the service.
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          int propertyId2 = 0;
          try {
            _data.writeInterfaceToken("com.xiaomi.continuity.networking.INetworkingManager");
            _data.writeInt(propertyId);
            _data.writeString(value);
            if (remote.transact(10, _data, _reply, 0) || NetworkingManager.Stub.getDefaultImpl() == null) {
              _reply.readException();
              propertyId2 = _reply.readInt();
            } else {
              propertyId2 = NetworkingManager.Stub.getDefaultImpl().setDeviceProperty(propertyId, value);
            } 
          } finally {
            _reply.recycle();
            _data.recycle();
          } 
          return propertyId2;
      }
      
      /// 7
      @Override
      public int addServiceInfo(BusinessServiceInfo serviceInfo, String packageName) throws RemoteException {
          // A null serviceInfo is sent as a single 0. Otherwise a 1 comes before the flattened
          // object, so the reader can tell absent from present before it reads the package name.
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          int result = 0;
          try {
            _data.writeInterfaceToken("com.xiaomi.continuity.networking.INetworkingManager");
            if (serviceInfo != null) {
              _data.writeInt(1);
              serviceInfo.writeToParcel(_data, 0);
            } else {
              _data.writeInt(0);
            } 
            _data.writeString(packageName);
            if (remote.transact(7, _data, _reply, 0) || NetworkingManager.Stub.getDefaultImpl() == null) {
              _reply.readException();
              result = _reply.readInt();
            } else {
              result = NetworkingManager.Stub.getDefaultImpl().addServiceInfo(serviceInfo, packageName);
            } 
          } finally {
            _reply.recycle();
            _data.recycle();
          } 
          return result;
      }
      
      /// 8
      @Override
      public int removeServiceInfo(BusinessServiceInfo serviceInfo, String packageName) throws RemoteException {
          // Marshals exactly like addServiceInfo; only transaction code 8 differs.
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          int result = 0;
          try {
            _data.writeInterfaceToken("com.xiaomi.continuity.networking.INetworkingManager");
            if (serviceInfo != null) {
              _data.writeInt(1);
              serviceInfo.writeToParcel(_data, 0);
            } else {
              _data.writeInt(0);
            } 
            _data.writeString(packageName);
            if (remote.transact(8, _data, _reply, 0) || NetworkingManager.Stub.getDefaultImpl() == null) {
              _reply.readException();
              result = _reply.readInt();
            } else {
              result = NetworkingManager.Stub.getDefaultImpl().removeServiceInfo(serviceInfo, packageName);
            } 
          } finally {
            _reply.recycle();
            _data.recycle();
          } 
          return result;
      }
      
      /// 13
      @Override
      public int setNetworkingType(int networkingType) throws RemoteException {
          // The only argument is the networking type int, and the reply is a single int.
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          int networkingType2 = 0;
          try {
            _data.writeInterfaceToken("com.xiaomi.continuity.networking.INetworkingManager");
            _data.writeInt(networkingType);
            if (remote.transact(13, _data, _reply, 0) || NetworkingManager.Stub.getDefaultImpl() == null) {
              _reply.readException();
              networkingType2 = _reply.readInt();
            } else {
              networkingType2 = NetworkingManager.Stub.getDefaultImpl().setNetworkingType(networkingType);
            } 
          } finally {
            _reply.recycle();
            _data.recycle();
          } 
          return networkingType2;
      }
      
      /// 14
      @Override
      public int setNetworkingTypeWithToken(IBinder token, int networkingType) throws RemoteException {
          // writeStrongBinder sends the token as a live binder reference. Passing the same token
          // object therefore gives the service the same identity on every call.
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          int networkingType2 = 0;
          try {
            _data.writeInterfaceToken("com.xiaomi.continuity.networking.INetworkingManager");
            _data.writeStrongBinder(token);
            _data.writeInt(networkingType);
            if (remote.transact(14, _data, _reply, 0) || NetworkingManager.Stub.getDefaultImpl() == null) {
              _reply.readException();
              networkingType2 = _reply.readInt();
            } else {
              networkingType2 = NetworkingManager.Stub.getDefaultImpl().setNetworkingTypeWithToken(token, networkingType);
            } 
          } finally {
            _reply.recycle();
            _data.recycle();
          } 
          return networkingType2;
      }
      
      /// 1
      @Override
      public int addServiceListener(String serviceName, ServiceListener listener) throws RemoteException {
          // The service name is written as a string; a null name goes out as a null string.
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          int serviceName2 = 0;
          try {
            _data.writeInterfaceToken("com.xiaomi.continuity.networking.INetworkingManager");
            _data.writeString(serviceName);
            // The listener crosses as its binder, or null when there is no listener. The service
            // calls back through ServiceListener.Stub.onTransact of that object.
            IBinder iBinder = null;
            if (listener != null) {
              iBinder = listener.asBinder();
            }
            _data.writeStrongBinder(iBinder);
            if (remote.transact(1, _data, _reply, 0) || NetworkingManager.Stub.getDefaultImpl() == null) {
              _reply.readException();
              serviceName2 = _reply.readInt();
            } else {
              serviceName2 = NetworkingManager.Stub.getDefaultImpl().addServiceListener(serviceName, listener);
            } 
          } finally {
            _reply.recycle();
            _data.recycle();
          } 
          return serviceName2;
      }
      
      /// 2
      @Override
      public void removeServiceListener(ServiceListener listener) throws RemoteException {
          // Must send the same binder that was given to addServiceListener. Nothing is read after
          // readException, since there is no return value.
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.xiaomi.continuity.networking.INetworkingManager");
            IBinder iBinder = null;
            if (listener != null) {
              iBinder = listener.asBinder();
            }
            _data.writeStrongBinder(iBinder);
            if (remote.transact(2, _data, _reply, 0) || NetworkingManager.Stub.getDefaultImpl() == null) {
              _reply.readException();
            } else {
              NetworkingManager.Stub.getDefaultImpl().removeServiceListener(listener);
            } 
          } finally {
            _reply.recycle();
            _data.recycle();
          } 
      }
      
      /**
       * Target binder for every transaction; it is set in the constructor.
       */
      public IBinder remote;
      /**
       * Shared by all proxies. While it is null, a false transact result is ignored and the reply
       * is read as usual.
       */
      public static NetworkingManager defaultImpl;
    }
    
    /**
     * Returns null for a null binder. If queryLocalInterface finds an object in this process that
     * implements NetworkingManager, that object is returned. Otherwise a new Proxy is built around
     * the binder.
     */
    public static NetworkingManager asInterface(IBinder obj) {
    	if (obj == null)
        return null; 
      IInterface iInterface = obj.queryLocalInterface("com.xiaomi.continuity.networking.INetworkingManager");
      if (iInterface != null && iInterface instanceof NetworkingManager)
        return (NetworkingManager)iInterface; 
      return new NetworkingManager.Stub.Proxy(obj);
    }
  }
    /**
     * Declaration order here does not fix the transaction codes; those are the literals passed to
     * transact in each Proxy method.
     */
    int addServiceListener(String serviceName, ServiceListener listener) throws RemoteException;
	
	void removeServiceListener(ServiceListener listener) throws RemoteException;
	
	TrustedDeviceInfo getDeviceInfo(String deviceId) throws RemoteException;
	
	TrustedDeviceInfo getLocalDeviceInfo() throws RemoteException;
	
	int setDeviceProperty(int property, String value) throws RemoteException;
	
	String getProperty(String deviceId, int property, String packageName) throws RemoteException;
	
	int addServiceInfo(BusinessServiceInfo service, String packageName) throws RemoteException;
	
	int removeServiceInfo(BusinessServiceInfo service, String packageName) throws RemoteException;
	
	int setNetworkingType(int networkings) throws RemoteException;
	
	int setNetworkingTypeWithToken(IBinder token, int networkings) throws RemoteException;
}
