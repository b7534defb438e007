/*
 * Defines connection outcome codes, each constant carrying a fixed int code that getCode returns.
 * Two fixed lists group the codes: refuseReasons holds the refusal reasons, and
 * phoneUnavailableReasons holds reasons tied to the phone's radios or switches. isRefuseReason
 * matches a raw int against refuseReasons. all() returns a new array on each call, so callers can
 * change it freely.
 */
package app.netty;

import java.util.Arrays;
import java.util.List;

/**
 * Codes are unique but do not follow declaration order; for example, 52011 is declared before
 * 52008, and -10000 comes last.
 */
public enum ConnectStatus {
    SUCCESS(0),
    REFUSE_MANUAL_DISMISS(100), // 被手动忽略
    REFUSE_ADV_HAS_CONNECTED(101), // 拒绝连接[已被连接]
    REFUSE_NOT_LAST_HISTORY(102), // 非最新主机连接
    REFUSE_BY_CONFLICT(103),
    REFUSE_BY_LOCAL_REJECT(104), // 拒绝被连接
    REFUSE_QRCODE_CAPTCHA_MISMATCH(200), // 验证码错误
    REFUSE_LAST_TYPE_NOT_MIRROR(201),
    REFUSE_CAR_SIGNAL_NOT_MEET(202), // 信号不达标
    REFUSE_CAR_CARPLAY_SHOWING(203), // 车端CarPlay正在使用中
    REFUSE_HIDE_DEVICE(204), // 隐藏设备
    REFUSE_LOCK_FAILED(300), // 加锁失败
    REFUSE_PHONE_BLUETOOTH_DISABLE(301), // 蓝牙未开启
    REFUSE_PHONE_BLUETOOTH_RESTRICT_OPEN(302),
    REFUSE_PHONE_WIFIAP_OPEN(303), // WIFIAP开启
    REFUSE_PHONE_QR_DIALOG_SHOWING(304), // 二维码扫面界面已弹出
    REFUSE_PHONE_MANUAL_DIALOG_SHOWING(305),  // 手动输入界面已弹出
    REFUSE_SWITCH_OFF(306),
    PHONE_WIFI_OFF(307),
    PHONE_CONFIRM_TIMEOUT(308), // phone确认连接超时
    LYRA_NETBUS_LOGICAL_CONN_TIMEOUT(15006), // 逻辑链路建立超时
    LYRA_NETBUS_LOGICAL_CONN_LOCAL_REJECT(15007), // 拒绝逻辑链路建立
    LYRA_NETBUS_LOGICAL_CONN_MANUAL_DISCONNECT(15024), // 主动断开逻辑连接
    LYRA_NETBUS_LOGICAL_CONN_REMOTE_CONFIRM_TIMEOUT(15033), // 远端会话确认超时
    LYRA_NETBUS_LOGICAL_CONN_LOCAL_CONFIRM_TIMEOUT(15034), // 确认连接时超时
    LYRA_NETBUS_LOGICAL_CONN_LOCAL_CONFLICT(15041),
    LYRA_NETBUS_LOGICAL_CONN_CONFLICT_BUT_CAN_BE_RETRIED(15042),
    LYRA_PHYSICAL_CONN_TERMINATED(16027), // 物理链路断开
    LYRA_PHYSICAL_CONN_LOCAL_ACTIVE_CLOSE(16033), // 本地主动关闭物理链路
    LYRA_PHYSICAL_CONN_REMOTE_ACTIVE_CLOSE(16034), // 远端主动关闭物理链路
    LYRA_PHYSICAL_CONN_PEER_MEDIUM_TYPE_DISABLE(16040), // 对端无法使用当前介质建连
    LYRA_LINK_RADIO_IS_OFF(17007), // 无线电未开启
    LYRA_CHANNEL_PEER_SDK_RELEASE(52011),
    LYRA_CHANNEL_NEGOTIATE_TIMEOUT(52008), // 协商请求超时
    LYRA_CHANNEL_DESTROY_MANUALLY(52014),  // Channel手动销毁
    IDM_DIALOG_DISMISS(-10000), // IDM 弹框关闭
    ;

    /**
     * Raw value compared by isRefuseReason; lookups must go through this code, not ordinal().
     */
    public final int code;

    /**
     * Fixed-size list from Arrays.asList, where add or remove throws
     * UnsupportedOperationException. REFUSE_BY_LOCAL_REJECT and SUCCESS are absent, so
     * isRefuseReason(104) and isRefuseReason(0) both return false.
     */
    public static final List<ConnectStatus>  refuseReasons = Arrays.asList(
                REFUSE_MANUAL_DISMISS,REFUSE_ADV_HAS_CONNECTED,
                REFUSE_NOT_LAST_HISTORY, REFUSE_BY_CONFLICT,
                REFUSE_QRCODE_CAPTCHA_MISMATCH, REFUSE_LAST_TYPE_NOT_MIRROR,
                REFUSE_CAR_SIGNAL_NOT_MEET, REFUSE_CAR_CARPLAY_SHOWING,
                REFUSE_HIDE_DEVICE, REFUSE_LOCK_FAILED,
                REFUSE_PHONE_BLUETOOTH_DISABLE, REFUSE_PHONE_BLUETOOTH_RESTRICT_OPEN,
                REFUSE_PHONE_WIFIAP_OPEN, REFUSE_PHONE_QR_DIALOG_SHOWING,
                REFUSE_PHONE_MANUAL_DIALOG_SHOWING, REFUSE_SWITCH_OFF
    );

    /**
     * Shares four entries with refuseReasons and also adds PHONE_WIFI_OFF (307) and
     * LYRA_LINK_RADIO_IS_OFF (17007), neither of which counts as a refuse reason.
     */
    public static final List<ConnectStatus>  phoneUnavailableReasons = Arrays.asList(
                REFUSE_PHONE_BLUETOOTH_DISABLE, REFUSE_PHONE_BLUETOOTH_RESTRICT_OPEN,
                REFUSE_PHONE_WIFIAP_OPEN, PHONE_WIFI_OFF, REFUSE_SWITCH_OFF,
                LYRA_LINK_RADIO_IS_OFF
    );

    ConnectStatus(int code) {
        this.code = code;
    }


    /**
     * Lists all 36 constants in declaration order, the same order as values().
     */
    public static ConnectStatus[] all() {
        return new ConnectStatus[]{
                SUCCESS, REFUSE_MANUAL_DISMISS, REFUSE_ADV_HAS_CONNECTED, REFUSE_NOT_LAST_HISTORY,
                REFUSE_BY_CONFLICT, REFUSE_BY_LOCAL_REJECT, REFUSE_QRCODE_CAPTCHA_MISMATCH, REFUSE_LAST_TYPE_NOT_MIRROR,
                REFUSE_CAR_SIGNAL_NOT_MEET, REFUSE_CAR_CARPLAY_SHOWING, REFUSE_HIDE_DEVICE, REFUSE_LOCK_FAILED,
                REFUSE_PHONE_BLUETOOTH_DISABLE, REFUSE_PHONE_BLUETOOTH_RESTRICT_OPEN, REFUSE_PHONE_WIFIAP_OPEN, REFUSE_PHONE_QR_DIALOG_SHOWING,
                REFUSE_PHONE_MANUAL_DIALOG_SHOWING, REFUSE_SWITCH_OFF, PHONE_WIFI_OFF, PHONE_CONFIRM_TIMEOUT,
                LYRA_NETBUS_LOGICAL_CONN_TIMEOUT, LYRA_NETBUS_LOGICAL_CONN_LOCAL_REJECT, LYRA_NETBUS_LOGICAL_CONN_MANUAL_DISCONNECT,
                LYRA_NETBUS_LOGICAL_CONN_REMOTE_CONFIRM_TIMEOUT, LYRA_NETBUS_LOGICAL_CONN_LOCAL_CONFIRM_TIMEOUT,
                LYRA_NETBUS_LOGICAL_CONN_LOCAL_CONFLICT, LYRA_NETBUS_LOGICAL_CONN_CONFLICT_BUT_CAN_BE_RETRIED,
                LYRA_PHYSICAL_CONN_TERMINATED, LYRA_PHYSICAL_CONN_LOCAL_ACTIVE_CLOSE,
                LYRA_PHYSICAL_CONN_REMOTE_ACTIVE_CLOSE, LYRA_PHYSICAL_CONN_PEER_MEDIUM_TYPE_DISABLE, LYRA_LINK_RADIO_IS_OFF,
                LYRA_CHANNEL_PEER_SDK_RELEASE, LYRA_CHANNEL_NEGOTIATE_TIMEOUT, LYRA_CHANNEL_DESTROY_MANUALLY,
                IDM_DIALOG_DISMISS
        };
    }

    /**
     * Scans all 16 entries in a linear search: 301 finds REFUSE_PHONE_BLUETOOTH_DISABLE and
     * returns true, while 307 or any unknown code falls through to false.
     */
    public static boolean isRefuseReason(int refuseCode) {
        for (ConnectStatus reason : refuseReasons) {
            if (reason.getCode() == refuseCode) {
                return true;
            }
        }
        return false;
    }

    public int getCode() {
        return code;
    }
}
