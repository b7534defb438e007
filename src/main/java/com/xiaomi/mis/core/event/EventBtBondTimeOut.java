/*
 * Event with no payload, named after its class and addressed to the sGROUPUIANDBACKGROUND group.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventBtBondTimeOut extends Event {
    private static final String TAG = "EventBtBondTimeOut";

    public EventBtBondTimeOut() {
        super(EventBtBondTimeOut.class.getSimpleName());
        setTo(sGROUPUIANDBACKGROUND);
    }
}
