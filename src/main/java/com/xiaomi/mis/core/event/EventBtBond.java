/*
 * Event reporting a bonded flag for a BluetoothDevice; the constructor stores both, names the
 * event after its class and targets sGROUPUIANDBACKGROUND.
 */
package com.xiaomi.mis.core.event;

import android.bluetooth.BluetoothDevice;

import com.xiaomi.mis.core.model.Event;

public class EventBtBond extends Event {
    private static final String TAG = "EventBtBond";
    public boolean bonded;
    public BluetoothDevice device;

    public EventBtBond(boolean bonded, BluetoothDevice device) {
        super(EventBtBond.class.getSimpleName());
        this.bonded = bonded;
        this.device = device;
        setTo(sGROUPUIANDBACKGROUND);
    }
}
