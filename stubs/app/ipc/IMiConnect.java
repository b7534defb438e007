// Stands in for the AIDL interface of the vendor's connect system service (com.xiaomi.mi_connect_service), as the IDM SDK calls it.
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Declares the connect service's client and server calls, each naming a client or server id and
 * passing its parameters as bytes. Unlike an AIDL-generated interface, whose Stub dispatches
 * incoming transactions and whose asInterface wraps a remote binder in a proxy, this Stub does
 * neither, so a caller can reach only a service object that lives in its own process.
 */
public interface IMiConnect extends IInterface {
    int getState() throws RemoteException;

    byte[] readSnapshot() throws RemoteException;

    String registerIdmClient(String clientId, byte[] param, ClientCallback callback) throws RemoteException;

    void unregisterIdmClient(String clientId) throws RemoteException;

    void startDiscovery(String clientId, byte[] param) throws RemoteException;

    void stopDiscovery(String clientId, byte[] param) throws RemoteException;

    void connectService(String clientId, byte[] param) throws RemoteException;

    void disconnectService(String clientId, byte[] param) throws RemoteException;

    void acceptConnection(String clientId, byte[] param) throws RemoteException;

    void rejectConnection(String clientId, byte[] param) throws RemoteException;

    byte[] request(String clientId, byte[] param) throws RemoteException;

    int setEventCallback(String clientId, byte[] param) throws RemoteException;

    void sendEventResponse(String clientId, byte[] param) throws RemoteException;

    void receivedOutOfBandInfo(String clientId, byte[] param) throws RemoteException;

    boolean updateNearbyScreenOffEndpoint(byte[] param) throws RemoteException;

    int registerIdmServer(String serverId, byte[] param, ServiceProcCallback callback) throws RemoteException;

    void unregisterIdmServer(String serverId) throws RemoteException;

    String registerService(String serverId, byte[] param) throws RemoteException;

    void sendResponse(String serverId, byte[] param) throws RemoteException;

    void sendSubscribeEventResult(String serverId, byte[] param) throws RemoteException;

    void sendConnectServiceResponse(String serverId, byte[] param) throws RemoteException;

    void createOutOfBoundInfo(String serverId, byte[] param) throws RemoteException;

    int notifyEvent(String serverId, byte[] param) throws RemoteException;

    /** What the SDK talks to while no service is bound: every call does nothing and answers the default value. */
    class Default implements IMiConnect {
        @Override public IBinder asBinder() { return null; }
        @Override public int getState() { return 0; }
        @Override public byte[] readSnapshot() { return null; }
        @Override public String registerIdmClient(String clientId, byte[] param, ClientCallback callback) { return null; }
        @Override public void unregisterIdmClient(String clientId) { }
        @Override public void startDiscovery(String clientId, byte[] param) { }
        @Override public void stopDiscovery(String clientId, byte[] param) { }
        @Override public void connectService(String clientId, byte[] param) { }
        @Override public void disconnectService(String clientId, byte[] param) { }
        @Override public void acceptConnection(String clientId, byte[] param) { }
        @Override public void rejectConnection(String clientId, byte[] param) { }
        @Override public byte[] request(String clientId, byte[] param) { return null; }
        @Override public int setEventCallback(String clientId, byte[] param) { return 0; }
        @Override public void sendEventResponse(String clientId, byte[] param) { }
        @Override public void receivedOutOfBandInfo(String clientId, byte[] param) { }
        @Override public boolean updateNearbyScreenOffEndpoint(byte[] param) { return false; }
        @Override public int registerIdmServer(String serverId, byte[] param, ServiceProcCallback callback) { return 0; }
        @Override public void unregisterIdmServer(String serverId) { }
        @Override public String registerService(String serverId, byte[] param) { return null; }
        @Override public void sendResponse(String serverId, byte[] param) { }
        @Override public void sendSubscribeEventResult(String serverId, byte[] param) { }
        @Override public void sendConnectServiceResponse(String serverId, byte[] param) { }
        @Override public void createOutOfBoundInfo(String serverId, byte[] param) { }
        @Override public int notifyEvent(String serverId, byte[] param) { return 0; }
    }

    /**
     * The service side. Only an in-process service is reached: asInterface hands back the local object, so no parcels
     * or transaction codes are used, and a binder from another process gives null.
     */
    abstract class Stub extends Binder implements IMiConnect {
        private static final String DESCRIPTOR = "com.xiaomi.mi_connect_service.IMiConnect";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMiConnect asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // Where this gives null, an AIDL-generated asInterface would return a proxy instead.
            return local instanceof IMiConnect ? (IMiConnect) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
