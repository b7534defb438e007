/*
 * Event for the sGROUPUI group carrying one connected flag; its name is the class's simple name.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventMirrorState extends Event {
    private static final String TAG = "EventMirrorState";
    public boolean connected;

    public EventMirrorState(boolean connected) {
        super(EventMirrorState.class.getSimpleName());
        this.connected = connected;
        setTo(sGROUPUI);
    }
}
