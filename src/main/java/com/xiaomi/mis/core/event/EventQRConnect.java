/*
 * Event that hands a QRCodeInfo to the sGROUPBACKGROUND group; getQRCodeInfo returns the same
 * instance that was passed in, null included.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventQRConnect extends Event {
    private static final String TAG = "EventQRConnect";
    private EventQRCode.QRCodeInfo mQRCodeInfo;

    public EventQRConnect(EventQRCode.QRCodeInfo qrCodeInfo) {
        super(EventQRConnect.class.getSimpleName());
        mQRCodeInfo = qrCodeInfo;
        setTo(sGROUPBACKGROUND);
    }

    public EventQRCode.QRCodeInfo getQRCodeInfo() {
        return mQRCodeInfo;
    }
}
