/*
 * Empty event named after its class; setTo marks it for Event.sGROUPUI.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventLyraInit extends Event {
    private static final String TAG = "EventLyraInit";

    public EventLyraInit() {
        super(EventLyraInit.class.getSimpleName());
        setTo(Event.sGROUPUI);
    }
}
