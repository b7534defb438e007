/*
 * Event for the sGROUPUI group that carries one TerminalImpl in a public field, stored as passed
 * and possibly null.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.device.TerminalImpl;

public class EventTerminal extends Event {
    private static final String TAG = "EventTerminal";
    public TerminalImpl terminal;

    public EventTerminal(TerminalImpl terminal) {
        super(EventTerminal.class.getSimpleName());
        this.terminal = terminal;
        setTo(sGROUPUI);
    }
}
