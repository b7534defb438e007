/*
 * Declares a one-method binder callback that reports a result string for a sent packet id, and a
 * stub that unpacks that transaction into onResult on the concrete subclass.
 */
package com.xiaomi.continuity.channel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISendResultCallback extends IInterface {

    /**
     * Called with the result of a sent packet.
     */
    void onResult(int packetId, String result);

    abstract class SendResultCallbackStub extends Binder implements ISendResultCallback {

        /**
         * Interface token checked by enforceInterface; the sending side must write exactly this
         * string before the arguments.
         */
        private static final String DESCRIPTOR = "com.xiaomi.continuity.channel.ISendResultCallback";

        /**
         * Construct the stub at attach it to the interface.
         *
         */
        public SendResultCallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * interface binder
         *
         * @return IBinder
         */

        public android.os.IBinder asBinder() {
            return (android.os.IBinder)this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int packetId;
                    packetId = data.readInt();
                    String errCode;
                    errCode = data.readString();
                    // The packet id is read before the result string, so the sender must write
                    // them in that order.
                    this.onResult(packetId, errCode);
                    return true;
                }

                default: {
                    return super.onTransact(code, data, reply, flags);
                }

            }
        }

        /**
         * The only transaction code, offset 0 from FIRST_CALL_TRANSACTION.
         */
        transient static final int TRANSACTION_onResult
            = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
