/*
 * Event that carries an account update type and a first-login flag, is named after its class's
 * simple name and is addressed to the sGROUPUIANDBACKGROUND group.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventAccountChanged extends Event {
    private static final String TAG = "EventAccountChanged";
    public int updateType;
    public boolean firstLogin;

    public EventAccountChanged(int updateType, boolean firstLogin) {
        super(EventAccountChanged.class.getSimpleName());
        this.updateType = updateType;
        this.firstLogin = firstLogin;
        setTo(sGROUPUIANDBACKGROUND);
    }
}
