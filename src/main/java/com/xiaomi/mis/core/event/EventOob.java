/*
 * Event sent to sGROUPUI that pairs a bonded flag with a TerminalImpl, both held in public mutable
 * fields.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.device.TerminalImpl;

public class EventOob extends Event {
    private static final String TAG = "EventOob";
    public boolean bonded;
    public TerminalImpl terminal;

    public EventOob(boolean bonded, TerminalImpl terminal) {
        super(EventOob.class.getSimpleName());
        this.bonded = bonded;
        this.terminal = terminal;
        setTo(sGROUPUI);
    }
}
