/*
 * Event that carries one integer conflict code to the sGROUPUI group and is named after its class.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventConflict extends Event {

    /**
     * Values intended for code are five distinct constants from 1 to 5; the constructor stores any
     * int without checking it against them.
     */
    public static class ConflictCode {
        public static final int SERVER_NOT_READY = 1;
        public static final int SERVER_ADV_CONNECTING = 2;
        public static final int SERVER_ADV_PREEMPTION = 3;
        public static final int CLIENT_ADV_PREEMPTION = 4;
        public static final int CURRENT_ALL_CONNECTED = 5;
    }

    private static final String TAG = "EventConflict";
    public int code;

    public EventConflict(int code) {
        super(EventConflict.class.getSimpleName());
        this.code = code;
        this.setTo(sGROUPUI);
    }
}
