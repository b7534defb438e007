/*
 * Final event for the sGROUPBACKGROUND group that carries an int type and an enabled flag.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public final class EventFuncInfo extends Event {
    private static final String TAG = "EventFuncInfo";
    public boolean enabled;
    public int type;

    /**
     * Maps its two constants to the ints 0 and 1 through getType(). The type field is a plain int
     * and is not validated against them.
     */
    public enum FuncInfo {
        TYPE_POGOPIN_EVENT(0),
        TYPE_CONNECT_DISCONNECT_EVENT(1);

        private int type;

        FuncInfo(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public EventFuncInfo(int type, boolean enabled) {
        super(EventFuncInfo.class.getSimpleName());
        this.enabled = enabled;
        this.type = type;
        setTo(sGROUPBACKGROUND);
    }
}
