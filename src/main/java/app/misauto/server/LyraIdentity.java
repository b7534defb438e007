package app.misauto.server;

import app.core.CoreApplication;
import app.networking.TrustedDeviceManager;

import com.xiaomi.continuity.networking.TrustedDeviceInfo;
import com.xiaomi.mis.device.TerminalImpl;

/**
 * The local device's id on the continuity network. Peers key their terminals by it (QR codes,
 * bond and dialog messages), so it is the host's device id, not a fresh random one.
 */
public final class LyraIdentity {

    private LyraIdentity() {
    }

    /**
     * Falls back to the local terminal's id while the networking service gives no local device.
     */
    public static String getLocalId() {
        TrustedDeviceInfo info = TrustedDeviceManager.getInstance(CoreApplication.getContext()).getLocalDeviceInfo();
        if (info != null && info.getDeviceId() != null) {
            return info.getDeviceId();
        }
        return TerminalImpl.getLocal().getId();
    }
}
