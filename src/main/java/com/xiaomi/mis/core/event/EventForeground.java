/*
 * Event sent to sGROUPSERVICE with a foreground flag and an integer type.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventForeground extends Event {
    private static final String TAG = "EventForeground";
    public boolean foreGround;
    public int type;
    /**
     * The four TYPE_ constants are distinct single bits, 1, 2, 4 and 8, so each occupies its own
     * bit of type.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_IDM = 2;
    public static final int TYPE_LYRA = 1 << 2;
    public static final int TYPE_NETTY = 1 << 3;

    public EventForeground(boolean foreGround, int type) {
        super(EventForeground.class.getSimpleName());
        this.foreGround = foreGround;
        this.type = type;
        setTo(sGROUPSERVICE);
    }
}
