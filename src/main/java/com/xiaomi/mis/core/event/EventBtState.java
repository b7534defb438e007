/*
 * Event pairing an enabled flag with a BluetoothDevice, named after its class and addressed to
 * sGROUPUIANDBACKGROUND.
 */
package com.xiaomi.mis.core.event;

import android.bluetooth.BluetoothDevice;

import com.xiaomi.mis.core.model.Event;

public class EventBtState extends Event {
    private static final String TAG = "EventBtState";
    public boolean enabled;
    /**
     * Holds whatever device the sender passes; the constructor does no check on it.
     */
    public BluetoothDevice device;

    public EventBtState(boolean enabled, BluetoothDevice device) {
        super(EventBtState.class.getSimpleName());
        this.enabled = enabled;
        this.device = device;
        setTo(sGROUPUIANDBACKGROUND);
    }
}
