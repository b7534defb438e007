/*
 * Keeps one device identifier per installation, cached in a private preferences file together with
 * the source it came from and the time it was stored. The constructor migrates any legacy value,
 * loads the cached triple and wipes it when shouldRegenerate rejects it. getDeviceId returns the
 * cached value or, under a class-wide lock, runs getHashedDeviceId, which tries a custom id, the
 * system account service, the telephony id, a hashed OAID, a hashed Android ID and finally a
 * random UUID, in that order. A newly produced id then triggers login uploads for the stored
 * service ids.
 */
package passport.account;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import accountutil.AccountLoginUploader;
import upload.UploadSidStore;

import com.xiaomi.accountsdk.service.DeviceInfoResult;
import com.xiaomi.accountsdk.service.DeviceUtils;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import account.AccountHelper;
import app.ApplicationProvider;
import deviceinfo.DeviceIdProvider;
import deviceinfo.DeviceIdType;
import thread.ThreadUtils;
import logging.Logger;

public class AccountDeviceIdManager {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Published through double-checked locking in getInstance; volatile makes the fully built
     * instance visible to other threads.
     */
    public static volatile AccountDeviceIdManager INSTANCE = null;
    public final Context context = ApplicationProvider.getContext();
    /**
     * Read during construction, so it only takes effect if set before the first getInstance call;
     * it gates legacy migration and whether OLD_SDK_GENERATE_DEVICE_ID ids are kept.
     */
    public static boolean oldSdkEnabled = false;

    /**
     * These volatile fields are read without locks by getDeviceId, and deviceIdSource is also
     * overwritten by the lookup steps in getHashedDeviceId.
     */
    public volatile String deviceId;
    public volatile DeviceIdSource deviceIdSource;
    public volatile long deviceIdGenerateTime;

    public static AccountDeviceIdManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AccountDeviceIdManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AccountDeviceIdManager();
                }
            }
        }
        return INSTANCE;
    }

    public AccountDeviceIdManager() {
        // Migration runs first so that a legacy id copied into the new preferences is the one
        // loaded below.
        migrateOldDeviceId();
        deviceId = loadDeviceId();
        int deviceIdSourceValue = loadDeviceIdSource();
        // A missing source is stored as 0, which matches no enum code, so fromCode returns null
        // and forces regeneration.
        deviceIdSource = DeviceIdSource.fromCode(deviceIdSourceValue);
        deviceIdGenerateTime = loadGenerateTime();

        boolean isNeedReGet = shouldRegenerate(deviceId, deviceIdSource, deviceIdGenerateTime);
        Logger.info("AccountDeviceIdManager",
                "init>>>mDeviceId=" + deviceId +
                "  mDeviceIdSource=" + deviceIdSource +
                "  mDeviceIdGenerateTime=" + deviceIdGenerateTime +
                "  isNeedReGet=" + isNeedReGet +
                "  deviceIdSourceValue=" + deviceIdSourceValue);

        // Clearing both the fields and the preferences makes the next getDeviceId rebuild the id
        // from scratch.
        if (isNeedReGet) {
            deviceId = null;
            deviceIdSource = null;
            deviceIdGenerateTime = 0;
            clearStoredDeviceId();
        }
    }

    public final boolean shouldRegenerate(String deviceId, DeviceIdSource source, long deviceIdGenerateTime) {
        // Rejects the cached id when account use is disabled, when the id or its source is
        // missing, when an OLD_VERSION id is over five days old (e.g. stored 6 days ago: 6 > 5, so
        // regenerate), or when legacy SDK ids are not enabled.
        return AccountHelper.isDisabled(context)
                || TextUtils.isEmpty(deviceId)
                || source == null
                || (source == DeviceIdSource.SYSTEM_ACCOUNT_FROM_OLD_VERSION
                    && Math.abs(System.currentTimeMillis() - deviceIdGenerateTime) > TimeUnit.DAYS.toMillis(5))
                || (!oldSdkEnabled && source == DeviceIdSource.OLD_SDK_GENERATE_DEVICE_ID);
    }

    public final void clearStoredDeviceId() {
        // clear() removes every key in this preferences file, including id, source and timestamp.
        getPrefsEditor().clear().apply();
    }

    /***
     * 调用本方法时，如果未获取本地缓存的值，可能会同步取设备ID（系统帐号接口每次调用的超时时间为5s）。
     * 为了避免卡顿，请不要在UI线程调用。
     */
    public String getDeviceId() {
        // Only logs, with a fresh exception for its stack trace; the call still proceeds, though
        // the system account step returns null on the main thread.
        if (ThreadUtils.isMainThread()) {
            Logger.error("AccountDeviceIdManager", "getDeviceId>>>get device id in main thread",
                    new Exception());
        }
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return syncGetDeviceId();
    }

    public final synchronized String getHashedDeviceId() {
    	// getCustomDeviceId returns null, so this branch is passed over and the lookup starts with
    	// the system account.
    	String iotId = getCustomDeviceId();
        if (!TextUtils.isEmpty(iotId)) {
            Logger.info("AccountDeviceIdManager", "getHashedDeviceId>>>use device id: custom");
            return truncateDeviceId(iotId);
        }
        boolean isSupportSystemDevice = DeviceUtils.supportsSystemAccountDevId(context);
        Logger.info("AccountDeviceIdManager", "getHashedDeviceId>>>isSupportSystemAccountDevId=" + isSupportSystemDevice);
        // Besides returning the id, this call sets deviceIdSource from the status reported by the
        // service.
        String systemAccountId = getSystemAccountDeviceId(isSupportSystemDevice);
        if (!TextUtils.isEmpty(systemAccountId)) {
            Logger.info("AccountDeviceIdManager", "getHashedDeviceId>>>use device id: system account");
            // Only these four system sources are persisted; LOCAL_ANDROID_ID and LOCAL_RANDOM ids
            // are returned truncated but are not written to preferences.
            if (deviceIdSource == DeviceIdSource.SYSTEM_ACCOUNT_FROM_IOT_ID
                    || deviceIdSource == DeviceIdSource.SYSTEM_ACCOUNT_FROM_LOCAL_OAID
                    || deviceIdSource == DeviceIdSource.SYSTEM_ACCOUNT_FROM_FIND_DEVICE
                    || deviceIdSource == DeviceIdSource.SYSTEM_ACCOUNT_FROM_OLD_VERSION) {
                // 这几种情况需要换一下source入库
                return truncateAndSave(systemAccountId, deviceIdSource);
            }
            return truncateDeviceId(systemAccountId);
        }

        String telephonyDeviceId = getTelephonyDeviceId();
        if (!TextUtils.isEmpty(telephonyDeviceId)) {
            Logger.info("AccountDeviceIdManager", "getHashedDeviceId>>>use device id: privacy device id");
            deviceIdSource = DeviceIdSource.SDK_LOCAL_FROM_TELEPHONY_SERVICE;
            // Where the system account service is supported, locally derived ids are not
            // persisted, so after a restart the lookup runs again; otherwise they are saved with
            // their source.
            if (isSupportSystemDevice) {
                return truncateDeviceId(telephonyDeviceId);
            } else {
                return truncateAndSave(telephonyDeviceId, deviceIdSource);
            }
        }

        String oaid = getOaidDeviceId();
        if (!TextUtils.isEmpty(oaid)) {
            Logger.info("AccountDeviceIdManager", "getHashedDeviceId>>>use device id: privacy OAID id");
            deviceIdSource = DeviceIdSource.SDK_LOCAL_FROM_OAID;
            if (isSupportSystemDevice) {
                return truncateDeviceId(oaid);
            } else {
                return truncateAndSave(oaid, deviceIdSource);
            }
        }

        String androidId = getAndroidIdDeviceId();
        if (!TextUtils.isEmpty(androidId)) {
            Logger.info("AccountDeviceIdManager", "getHashedDeviceId>>>use device id: privacy android id");
            deviceIdSource = DeviceIdSource.SDK_LOCAL_FROM_ANDROID_ID;
            if (isSupportSystemDevice) {
                return truncateDeviceId(androidId);
            } else {
                return truncateAndSave(androidId, deviceIdSource);
            }
        }

        // As a last resort the id is "android_" plus a 36-character UUID, 44 characters in all.
        String randomId = generateRandomDeviceId();
        deviceIdSource = DeviceIdSource.SDK_LOCAL_FROM_RANDOM;
        Logger.info("AccountDeviceIdManager", "getHashedDeviceId>>>use device id: random");
        if (isSupportSystemDevice) {
            return truncateDeviceId(randomId);
        } else {
            return truncateAndSave(randomId, deviceIdSource);
        }
    }

    public final String getCustomDeviceId() {
        return null;
    }

    public final String getAndroidIdDeviceId() {
        String androidId = DeviceIdProvider.get(context, DeviceIdType.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            Logger.info("AccountDeviceIdManager", "getHashedDeviceId>>>use androidID");
            // Stored as "an_" plus the 32-character MD5 hex of the raw Android ID rather than the
            // raw value.
            androidId = "an_" + Md5Helper.getMd5Hex(androidId.getBytes());
        }
        return androidId;
    }

    public final String getOaidDeviceId() {
        String localOAID = DeviceIdProvider.get(context, DeviceIdType.OAID);

        if (!TextUtils.isEmpty(localOAID)) {
            Logger.info("AccountDeviceIdManager", "getDeviceIdFromOAID>>>use oaid");
            // Follows the same scheme as the Android ID, with the prefix "oa_".
            localOAID = "oa_" + Md5Helper.getMd5Hex(localOAID.getBytes());
        }
        return localOAID;
    }

    public final String getTelephonyDeviceId() {
        // Returned as provided, without hashing or a prefix.
        return DeviceIdProvider.get(context, DeviceIdType.DEVICE_ID);
    }

    public final String getSystemAccountDeviceId(boolean isSupportSystemAccount) {
        // The service call may block for seconds, so on the main thread this step is skipped
        // entirely.
        if (ThreadUtils.isMainThread()) {
            Logger.info("AccountDeviceIdManager", "getDeviceIdFromXiaomiSystemAccount>>>is in main thread");
            return null;
        }
        if (!isSupportSystemAccount) {
            return null;
        }

        int tryTime = 0;
        DeviceInfoResult deviceInfoResult;
        // Makes up to three calls, each with a 5000 ms timeout: a time-out retries at once, a
        // permission or execution error sleeps one second before retrying, and any other code or a
        // null result stops the loop. For example, three time-outs in a row make three calls and
        // leave the time-out result.
        do {
            deviceInfoResult = DeviceUtils.getDeviceInfo(context,
                    "passport", 1,
                    5000, true);
            Logger.info("AccountDeviceIdManager", "getDeviceIdFromXiaomiSystemAccount>>>errorCode=" + (deviceInfoResult != null ? deviceInfoResult.errorCode : "null"));
            tryTime++;
            // The count check comes before the error checks, so the third result is kept whatever
            // its code.
            if (tryTime >= 3 || deviceInfoResult == null) {
                break;
            }
            if (deviceInfoResult.errorCode == DeviceInfoResult.ErrorCode.ERROR_TIME_OUT) {
                continue;
            }
            if (deviceInfoResult.errorCode == DeviceInfoResult.ErrorCode.ERROR_APP_PERMISSION_FORBIDDEN
                    || deviceInfoResult.errorCode == DeviceInfoResult.ErrorCode.ERROR_EXECUTION_EXCEPTION) {
                Logger.info("AccountDeviceIdManager", "getDeviceIdFromXiaomiSystemAccount>>>has no permission, retry " + tryTime);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Logger.error("AccountDeviceIdManager", "getDeviceIdFromXiaomiSystemAccount>>>has no permission, err  ", e);
                }
            } else {
                break;
            }
        } while (true);

        String deviceIdFromSystemAccount = null;

        // Only a result with ERROR_NONE and a bundle yields an id; anything else returns null.
        if (deviceInfoResult != null
                && deviceInfoResult.bundle != null
                && deviceInfoResult.errorCode == DeviceInfoResult.ErrorCode.ERROR_NONE) {
            deviceIdFromSystemAccount = deviceInfoResult.bundle.getString("hashed_device_id");
            if (!TextUtils.isEmpty(deviceIdFromSystemAccount)) {
                // A missing status key defaults to SYSTEM_ACCOUNT_FROM_OLD_VERSION's code 100, and
                // an unknown code makes the source null.
                deviceIdSource = DeviceIdSource.fromCode(deviceInfoResult.bundle.getInt("system_account_get_device_id_status", DeviceIdSource.SYSTEM_ACCOUNT_FROM_OLD_VERSION.code));
            }
        }
        return deviceIdFromSystemAccount;
    }

    public final String generateRandomDeviceId() {
        return String.format("%s%s", "android_", UUID.randomUUID().toString());
    }

    public final long loadGenerateTime() {
        // Returns 0 when nothing was stored, which together with an OLD_VERSION source counts as
        // expired.
        return getPrefs().getLong("deviceIdGenerateTime", 0);
    }

    public final String loadDeviceId() {
        return getPrefs().getString("deviceId", "");
    }

    public DeviceIdSource getDeviceIdSource() {
        // Called for its side effect: it fills in deviceId and deviceIdSource if they are not yet
        // known.
        getDeviceId();
        return deviceIdSource;
    }

    public final int loadDeviceIdSource() {
        return getPrefs().getInt("deviceIdSource", 0);
    }

    public final SharedPreferences getPrefs() {
        return context.getSharedPreferences("sp_name_passport_sdk_account_dev", Context.MODE_PRIVATE);
    }

    public final SharedPreferences.Editor getPrefsEditor() {
        return getPrefs().edit();
    }

    public final void saveDeviceId(String deviceId, DeviceIdSource deviceIdSource) {
        // Also refreshes the in-memory timestamp; the deviceId field itself is not set here.
        deviceIdGenerateTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = getPrefsEditor();
        editor.putString("deviceId", deviceId);
        editor.putInt("deviceIdSource", deviceIdSource.code);
        editor.putLong("deviceIdGenerateTime", deviceIdGenerateTime);
        // apply() updates the in-memory preferences immediately and writes to disk asynchronously,
        // so loadDeviceId sees the new value at once.
        editor.apply();
    }

    public final String syncGetDeviceId() {
        // A class-wide lock with a re-check makes concurrent callers generate the id only once; a
        // second caller returns the first caller's id.
        synchronized (AccountDeviceIdManager.class) {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getHashedDeviceId();
                Logger.info("AccountDeviceIdManager", "syncGetDeviceId>>>generate device id: " + deviceId + "  mDeviceIdSource=" + deviceIdSource);
            } else {
                return deviceId;
            }
        }
        // Runs outside the lock, and only after a new id was generated.
        tryUploadAccountLogin();
        return deviceId;
    }

    public final String truncateDeviceId(String deviceId) {
        // Caps ids at 128 characters, so a 200-character id keeps its first 128; callers pass only
        // non-empty strings.
        if (deviceId.length() > 128) {
            return deviceId.substring(0, 128);
        }
        return deviceId;
    }

    public final String truncateAndSave(String deviceId, DeviceIdSource source) {
        deviceId = truncateDeviceId(deviceId);
        saveDeviceId(deviceId, source);
        return deviceId;
    }

    public final void migrateOldDeviceId() {
        if (!oldSdkEnabled) {
            return;
        }
        SharedPreferences oldPrefs = context.getSharedPreferences("deviceId", Context.MODE_PRIVATE);
        String oldDeviceId = oldPrefs.getString("hashedDeviceId", null);
        Logger.info("AccountDeviceIdManager", "loadOldDeviceId>>>oldDeviceId=" + oldDeviceId);
        if (TextUtils.isEmpty(oldDeviceId)) {
            return;
        }
        saveDeviceId(oldDeviceId, DeviceIdSource.OLD_SDK_GENERATE_DEVICE_ID);
        // Removing the legacy key afterwards makes the migration happen once.
        oldPrefs.edit().remove("hashedDeviceId").apply();
    }

    public final void tryUploadAccountLogin() {
        // Uploads only when an id is persisted, so ids returned without saving on the
        // system-account-supported path do not trigger it.
        if (TextUtils.isEmpty(loadDeviceId())) {
            return;
        }
        Set<String> sids = UploadSidStore.getUploadSids(context);
        Logger.info("AccountDeviceIdManager", "tryUploadAccountLogin>>>uploadAccountLoginSids=" + sids);
        // A null set of service ids or no signed-in account ends the upload silently; otherwise
        // each service id is uploaded once with the account's name.
        if (sids == null) {
            return;
        }
        Account account = AccountHelper.getInstance(context).getAccount();
        if (account == null) {
            return;
        }
        for (String sid : sids) {
            AccountLoginUploader.uploadAccountLoginSimple(account.name, sid);
        }
    }
}
