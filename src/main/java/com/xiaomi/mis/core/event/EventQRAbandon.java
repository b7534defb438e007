/*
 * Event with no fields, named after its class and addressed to the sGROUPBACKGROUND group.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventQRAbandon extends Event {
    private static final String TAG = "EventQRAbandon";

    public EventQRAbandon() {
        super(EventQRAbandon.class.getSimpleName());
        setTo(sGROUPBACKGROUND);
    }
}
