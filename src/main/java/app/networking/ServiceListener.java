/*
 * Receiving side of a Binder callback interface. Stub registers itself under a fixed descriptor
 * and decodes incoming transactions 1 to 4 into calls on the four abstract callbacks, which a
 * subclass implements. Before each parcelable argument comes an int flag: nonzero means the object
 * follows, zero means null.
 */
package app.networking;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xiaomi.continuity.networking.BusinessServiceInfo;
import com.xiaomi.continuity.networking.TrustedDeviceInfo;

public interface ServiceListener extends IInterface
{
	public static abstract class Stub extends Binder implements ServiceListener
	{
	    /**
	     * Must equal the token the sender writes into each transaction, since enforceInterface
	     * checks it before any argument is read.
	     */
	    private static final String DESCRIPTOR = "com.xiaomi.continuity.networking.IServiceListener";
		
		public Stub()
		{
			// attachInterface lets queryLocalInterface in this process return this object directly
			// rather than a proxy.
			attachInterface(this, DESCRIPTOR);
		}
		
	    @Override
	    public IBinder asBinder() {
	        // A Stub is its own binder, so it is handed to the remote side unchanged.
	        return this;
	    }
	    
	    @Override
	    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
	        TrustedDeviceInfo trustedDeviceInfo;
	        String descriptor = DESCRIPTOR;
	        // For this one code the stub writes its descriptor into the reply and returns. Every
	        // other code is dispatched by the switch below.
	        if (code != 1598968902) {
	            BusinessServiceInfo businessServiceInfo;
	            BusinessServiceInfo businessServiceInfo2;
	            TrustedDeviceInfo trustedDeviceInfo2;
	            switch (code) {
	                // Codes do not follow declaration order: 1 is online, 2 is offline, 3 is
	                // device changed and 4 is service changed. None of them writes anything to the
	                // reply.
	                case 1:
	                    data.enforceInterface(descriptor);
	                    // A zero flag means the sender passed null, so any callback can receive
	                    // null for either argument.
	                    if (data.readInt() != 0) {
	                        businessServiceInfo2 = BusinessServiceInfo.CREATOR.createFromParcel(data);
	                    } else {
	                        businessServiceInfo2 = null;
	                    }
	                    if (data.readInt() != 0) {
	                        trustedDeviceInfo = TrustedDeviceInfo.CREATOR.createFromParcel(data);
	                    } else {
	                        trustedDeviceInfo = null;
	                    }
	                    onServiceOnline(businessServiceInfo2, trustedDeviceInfo);
	                    return true;
	                case 2:
	                    data.enforceInterface(descriptor);
	                    if (data.readInt() != 0) {
	                        businessServiceInfo = BusinessServiceInfo.CREATOR.createFromParcel(data);
	                    } else {
	                        businessServiceInfo = null;
	                    }
	                    if (data.readInt() != 0) {
	                        trustedDeviceInfo2 = TrustedDeviceInfo.CREATOR.createFromParcel(data);
	                    } else {
	                        trustedDeviceInfo2 = null;
	                    }
	                    // The reason int is read last, after both parcelables, so the read order
	                    // must stay as written.
	                    onServiceOffline(businessServiceInfo, trustedDeviceInfo2, data.readInt());
	                    return true;
	                case 3:
	                    data.enforceInterface(descriptor);
	                    if (data.readInt() != 0) {
	                        trustedDeviceInfo = TrustedDeviceInfo.CREATOR.createFromParcel(data);
	                    } else {
	                        trustedDeviceInfo = null;
	                    }
	                    onDeviceChanged(trustedDeviceInfo);
	                    return true;
	                case 4:
	                    data.enforceInterface(descriptor);
	                    if (data.readInt() != 0) {
	                        businessServiceInfo = BusinessServiceInfo.CREATOR.createFromParcel(data);
	                    } else {
	                        businessServiceInfo = null;
	                    }
	                    if (data.readInt() != 0) {
	                        trustedDeviceInfo2 = TrustedDeviceInfo.CREATOR.createFromParcel(data);
	                    } else {
	                        trustedDeviceInfo2 = null;
	                    }
	                    onServiceChanged(businessServiceInfo, trustedDeviceInfo2);
	                    return true;
	                // Unknown codes fall through to Binder.onTransact.
	                default:
	                    break;
	            }
	        } else {
	            reply.writeString(DESCRIPTOR);
	            return true;
	        }
	        return super.onTransact(code, data, reply, flags);
		}
	}

	void onDeviceChanged(TrustedDeviceInfo deviceInfo);

	void onServiceOnline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo);

	void onServiceOffline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo, int reason);

	void onServiceChanged(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo);
}
