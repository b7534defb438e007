/*
 * Records the terminals this device has connected to, newest first, capped at ten entries and
 * stored in PrefsStore as JSON. The list is read once when the singleton is built.
 * addConnectHistory and removeConnectHistory change it and write it back through saveToSp. An
 * entry matches a terminal when the ids are equal or when isSameDeviceId finds that the first 12
 * bits of a base64 id suffix equal the first 12 bits of a hex id. Public methods synchronize on
 * the manager.
 */
package com.xiaomi.mis.device;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import logging.MisCommonLog;
import app.bluetooth.PrefsStore;
import app.car.report.CarConnectReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * @Desc: 历史终端管理器
 */
public class HistoryTerminalManager {

    /**
     * Gson serializes this record, so its field names are the stored JSON keys and renaming a
     * field stops saved history from being read into it.
     */
    public static class ConnectHistoryItem {
        public String terminalId; // 终端ID
        public String btAddress;
        /**
         * Seconds since the epoch, from currentTimeMillis / 1000.
         */
        public long connectTime;   // 上次连接时间(s)
        public int connectType;
        /**
         * addConnectHistory fills this from the terminal's device id.
         */
        public String extraInfo;

        public String getTerminalId() {
            return terminalId;
        }
    }

    /**
     * Index 0 is the most recent connection.
     */
    public final ArrayList<ConnectHistoryItem> connectHistory = new ArrayList<>();

    public HistoryTerminalManager() {
        loadFromSp();
    }

    public static class HistoryTerminalManagerHolder {
        public static final HistoryTerminalManager INSTANCE = new HistoryTerminalManager();
    }

    public static HistoryTerminalManager getInstance() {
        return HistoryTerminalManagerHolder.INSTANCE;
    }

    public synchronized void addConnectHistory(TerminalImpl terminal) {
        // Both the id and the Bluetooth address are required; without them nothing is recorded,
        // the retry count is kept and no report is sent.
        if (TextUtils.isEmpty(terminal.getId()) || TextUtils.isEmpty(terminal.getBtAddress2())) {
            MisCommonLog.error("HistoryTerminalManager", "id or btAddr is null");
            return;
        }
        // 重置重试次数
        terminal.resetRetryCount();
        // 上报
        CarConnectReporter.reportConnectResult(true, -1, terminal);
        ConnectHistoryItem existingLog = null;
        for (ConnectHistoryItem log : connectHistory) {
            // Takes the first entry that matches by id or by isSameDeviceId, so a terminal whose
            // id format differs from the stored one still updates its entry.
            if (isSameHistory(log, terminal)) {
                existingLog = log;
                break;
            }
        }

        // 如果存在相同terminal，更新历史连接时间, 否则直接添加
        if (existingLog != null) {
            // The matched entry is taken out and reused, so its fields are overwritten and it goes
            // back in at the head instead of being duplicated.
            connectHistory.remove(existingLog);
            MisCommonLog.info("HistoryTerminalManager",
                    "addConnectHistory update connectTime  " + existingLog.terminalId + "," + existingLog.btAddress);
        } else {
            existingLog = new ConnectHistoryItem();
        }
        existingLog.terminalId = terminal.getId();
        existingLog.btAddress = terminal.getBtAddress2();
        existingLog.connectTime = System.currentTimeMillis() / 1000L;
        existingLog.connectType = terminal.getDeviceType();
        existingLog.extraInfo = terminal.getDeviceId();

        // 最新连接的设备在头部, 最多保留10条: 已满10条时先移除末尾最旧的一条
        if (connectHistory.size() >= 10) {
            connectHistory.remove(connectHistory.size() - 1);
        }
        connectHistory.add(0, existingLog);
        // The whole list is saved on every add.
        saveToSp();
        MisCommonLog.info("HistoryTerminalManager", "add connect history to sp " +
                existingLog.terminalId + "," + existingLog.btAddress);
    }

    public synchronized List<ConnectHistoryItem> getConnectHistory() {
        // Returns the live list, not a copy, so callers see later updates.
        return connectHistory;
    }

    public final synchronized void loadFromSp() {
        String jsonStr = PrefsStore.getInstance().getConnectHistory();
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        List<ConnectHistoryItem> connectHistoryLogs = null;
        try {
            Gson gson = new Gson();
            connectHistoryLogs = gson.fromJson(jsonStr, new TypeToken<List<ConnectHistoryItem>>() {
            }.getType());
        } catch (JsonSyntaxException | IllegalStateException e) {
            MisCommonLog.error("HistoryTerminalManager", "getFromSp: " + e.getMessage());
            connectHistoryLogs = new ArrayList<>();
        }
        // A non-empty result replaces the list; an empty or failed parse keeps whatever it already
        // holds.
        if (connectHistoryLogs != null && !connectHistoryLogs.isEmpty()) {
            MisCommonLog.debug("HistoryTerminalManager",
                    "connectHistoryLogs size is " + connectHistoryLogs.size());
            connectHistory.clear();
            connectHistory.addAll(connectHistoryLogs);
        } else {
            MisCommonLog.info("HistoryTerminalManager", "connectHistoryLogs is null or empty");
        }
    }

    @Nullable
    public synchronized ConnectHistoryItem getLastConnectHistory() {
        return connectHistory.isEmpty() ? null : connectHistory.get(0);
    }

    /**
     * Returns null when there is no history.
     */
    public synchronized String getLastConnectHistoryLogId() {
        String lastConnectHistoryLogId = null;
        if (!connectHistory.isEmpty()) {
            ConnectHistoryItem historyLog = connectHistory.get(0);
            if (historyLog != null) {
                lastConnectHistoryLogId = historyLog.getTerminalId();
            }
        }
        MisCommonLog.info("HistoryTerminalManager", "getLastConnectHistoryLogId: " + lastConnectHistoryLogId);
        return lastConnectHistoryLogId;
    }

    public synchronized boolean hasConnectHistory() {
        return !connectHistory.isEmpty();
    }

    public boolean isConnectHistoryLog(TerminalImpl terminal) {
        // terminal.id 在历史列表中，就返回 true，否则返回 false
        synchronized (this) {
            if (terminal == null || TextUtils.isEmpty(terminal.getId())) {
                MisCommonLog.error("HistoryTerminalManager", "isConnectHistoryLog, terminal or id is null");
                return false;
            }
            for (ConnectHistoryItem log : connectHistory) {
                if (TextUtils.equals(log.getTerminalId(), terminal.getId())) {
                    MisCommonLog.info("HistoryTerminalManager",
                            "terminal " + terminal.getId() + " isConnectHistoryLog");
                    return true;
                }
            }
            MisCommonLog.error("HistoryTerminalManager",
                    "terminal " + terminal.getId() + " is not ConnectHistoryLog");
        }
        return false;
    }

    public boolean isLastConnectHistoryLog(TerminalImpl terminal) {
        if (terminal == null || TextUtils.isEmpty(terminal.getId())) {
            MisCommonLog.error("HistoryTerminalManager", "isLastConnectHistoryLog: terminal is null or id is empty");
            return false;
        }
        // Matches the head entry exactly or through isSameDeviceId; getLastConnectHistoryLogId is
        // called twice, and each call takes the lock on its own.
        boolean isLast = TextUtils.equals(getLastConnectHistoryLogId(),
                terminal.getId()) || isSameDeviceId(getLastConnectHistoryLogId(), terminal.getId());
        MisCommonLog.info("HistoryTerminalManager", "isLastConnectHistoryLog: " + isLast);
        return isLast;
    }


    /**
     * ID 相同或判定为同一设备时，视为同一条历史记录
     */
    public final boolean isSameHistory(ConnectHistoryItem history, TerminalImpl terminal) {
        return TextUtils.equals(history.terminalId, terminal.getId())
                || isSameDeviceId(history.terminalId, terminal.getId());
    }

    /**
     * 判断是否同一设备
     * @param idmDidHash 历史连接ID
     * @param lyraDeviceId 当前终端ID
     */
    public static boolean isSameDeviceId(String idmDidHash, String lyraDeviceId) {
        MisCommonLog.info("HistoryTerminalManager", "isSameDeviceId: idmDidHash: "
                + idmDidHash + " lyraDeviceId: " + lyraDeviceId);
        // An empty value on either side counts as a different device.
        if (TextUtils.isEmpty(idmDidHash) || TextUtils.isEmpty(lyraDeviceId)) {
            MisCommonLog.error("HistoryTerminalManager", "isSameDeviceId: argument is null");
            return false;
        }

        // Takes the last two base64 characters and pads them with "00" to four characters, which
        // decode to three bytes. The first byte and the high four bits of the second byte come
        // from those two characters, giving 12 bits in all.
        String suffix = idmDidHash.substring(idmDidHash.length() - 2);
        StringBuilder sb = new StringBuilder(suffix);
        for (int i = 0; i < 2; i++) {
            sb.append('0');
        }
        String didHashToCheck = sb.toString();
        byte[] idmDidHashBytes;
        byte[] lyraDeviceIdBytes;
        try {
            // 1.将末尾两个字符补齐后按base64解码为3个字节
            idmDidHashBytes = Base64.getUrlDecoder().decode(didHashToCheck);

            // 2.将十六进制的deviceId转换为字节
            lyraDeviceIdBytes = hexToBytes(lyraDeviceId);
        } catch (IllegalArgumentException e) {
            MisCommonLog.error("HistoryTerminalManager", "isSameDeviceId: DID decode or transform fail" + e.getMessage());
            return false;
        } catch (Exception e) {
            MisCommonLog.error("HistoryTerminalManager", "isSameDeviceId: DID decode or transform " + e.getMessage());
            return false;
        }

        //3.判断第一个字节及第二个字节的高4位是否一致
        if (idmDidHashBytes == null) {
            MisCommonLog.error("HistoryTerminalManager", "idmDidHashBytes is null");
            return false;
        }
        MisCommonLog.info("HistoryTerminalManager",
                "idmDidHashBytes: " + Arrays.toString(idmDidHashBytes) + " ,lyraDeviceIdBytes: " + Arrays.toString(lyraDeviceIdBytes));
        if (idmDidHashBytes[0] != lyraDeviceIdBytes[0]) {
            return false;
        }
        // Only the high nibble of the second byte is compared: for example, 0x3A and 0x3F both
        // mask to 0x30 and count as equal.
        return (idmDidHashBytes[1] & (byte)0xf0) == (lyraDeviceIdBytes[1] & (byte)0xf0);
    }


    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            MisCommonLog.error("HistoryTerminalManager", "hexToBytes: hex is null");
            return new byte[0];
        }
        int length = hex.length();
        // Each pair of hex digits becomes one byte, so "1a2b" gives {0x1a, 0x2b}.
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // Character.digit reads upper- and lower-case digits; the first digit is shifted left
            // four bits and added to the second.
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i+1), 16));
        }
        return bytes;
    }


    public synchronized void removeConnectHistory(TerminalImpl terminal) {
        MisCommonLog.debug("HistoryTerminalManager", "removeConnectHistory");
        // Nothing is saved when the history is already empty.
        if (!hasConnectHistory()) {
            MisCommonLog.info("HistoryTerminalManager", "ConnectHistoryLog is empty, don't removeConnectHistory");
            return;
        }
        if (TextUtils.isEmpty(terminal.getId())) {
            MisCommonLog.error("HistoryTerminalManager", "id is null");
            return;
        }

		ConnectHistoryItem exists = null;
		for (ConnectHistoryItem log : connectHistory) {
			if (isSameHistory(log, terminal)) {
				exists = log;
				break;
			}
		}

		// When no entry matches, the list is unchanged but is still saved below.
		if (exists != null) {
			connectHistory.remove(exists);
			MisCommonLog.info("HistoryTerminalManager", "removeConnectHistory, remove terminal:" + terminal.getId());
        }
        saveToSp();
    }

    public final synchronized void saveToSp() {
        Gson gson = new Gson();
        // Serializes the entire list, replacing what was stored before.
        String cachedInfoStr = gson.toJson(connectHistory);
        PrefsStore.getInstance().setConnectHistory(cachedInfoStr);
    }
}
