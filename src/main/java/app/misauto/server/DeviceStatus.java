/*
 * Two-byte wire form of a device's version and two switch flags, plus a history log id that is
 * kept locally only. Byte 0 packs the major version in the high nibble and the minor in the low
 * nibble. Byte 1 carries the connectivity switch at bit 7 (0x80) and the phone-car switch at bit 6
 * (0x40). historyLogId is never encoded or decoded.
 */
package app.misauto.server;

import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

import java.util.BitSet;

public class DeviceStatus {
    public int majorVersion;
    public int minorVersion;
    public boolean connectivitySwitchStatus = true;
    public boolean phoneCarSwitchStatus = true;
    public String historyLogId;

    public static DeviceStatus fromBytes(byte[] data) {
        // Input shorter than two bytes yields null; any bytes after the second are ignored.
        if (data == null || data.length < 2) {
            return null;
        }
        DeviceStatus status = new DeviceStatus();
        status.minorVersion = data[0] & 0x0F;
        status.majorVersion = (data[0] >> 4) & 0x0F;
        // BitSet.valueOf numbers bits from the least significant, so bit 7 is 0x80; for example,
        // data[1] = 0xC0 sets both flags and 0x40 sets only phoneCarSwitchStatus.
        BitSet bits = BitSet.valueOf(new byte[]{data[1]});
        status.connectivitySwitchStatus = bits.get(7);
        status.phoneCarSwitchStatus = bits.get(6);
        return status;
    }

    // 本地类型
    public static DeviceStatus createLocal() {
        DeviceStatus status = new DeviceStatus();
        status.majorVersion = TerminalImpl.getLocal().getVersionMajor();
        status.minorVersion = TerminalImpl.getLocal().getVersionMinor();
        status.connectivitySwitchStatus = true;
        status.phoneCarSwitchStatus = true;
        status.historyLogId = HistoryTerminalManager.getInstance().getLastConnectHistoryLogId();
        return status;
    }

    public byte[] toBytes() {
        byte[] data = new byte[2];
        // Each version must fit in 4 bits for the packing to round-trip: major 2 and minor 3 give
        // 0x23.
        data[0] = (byte) ((majorVersion << 4) + minorVersion);
        BitSet bits = new BitSet(8);
        bits.set(7, connectivitySwitchStatus);
        bits.set(6, phoneCarSwitchStatus);
        byte[] bitsArray = bits.toByteArray();
        // toByteArray returns an empty array when both flags are false, which leaves data[1] at 0;
        // fromBytes reads that back as both false.
        if (bitsArray != null && bitsArray.length >= 1) {
            data[1] = bits.toByteArray()[0];
        }
        return data;
    }

    @Override
    public String toString() {
        return "DeviceStatus{" +
                "majorVer=" + majorVersion + "minorVer=" + minorVersion +
                ", connectivitySwitchStatus=" + connectivitySwitchStatus +
                ", phoneCarSwitchStatus=" + phoneCarSwitchStatus +
                ", historyLogId=" + historyLogId +
                '}';
    }

}
