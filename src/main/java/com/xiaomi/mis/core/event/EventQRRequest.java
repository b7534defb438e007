/*
 * Event with no payload, named after its class and addressed to the sGROUPBACKGROUND group.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventQRRequest extends Event {
    private static final String TAG = "EventQRRequest";

    public EventQRRequest() {
        super(EventQRRequest.class.getSimpleName());
        setTo(sGROUPBACKGROUND);
    }
}
