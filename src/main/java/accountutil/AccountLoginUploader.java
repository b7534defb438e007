/*
 * Uploads an account-login record once per combination of user, sid, device id, space id and SDK
 * version, retrying after a failure. uploadAccountLogin submits a task to a three-thread pool. The
 * task computes the parameter hash and skips it if a success is stored or the hash is already
 * reserved; otherwise it calls asyncUploadAccountLogin on the same worker thread. That method gets
 * a fresh service token, uploads, stores the outcome in shared preferences and, on failure, posts
 * a delayed retry that re-enters uploadAccountLogin. Static collections shared across threads
 * track reservations, submitted tasks and pending retries, and clearAccountLoginUploadData resets
 * them and the preferences.
 */
package accountutil;

import common.DeviceIdProvider;
import logging.Logger;
import hash.StringHasher;
import task.UploadFuture;
import passport.account.AccountDeviceIdManager;
import core.AccountLoginApi;
import core.ApplicationProvider;
import account.AccountHelper;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.accountsdk.service.a_2;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AccountLoginUploader {

    private static final String TAG = "AccountLoginUploader";
    /**
     * 10 * 60 * 1000 = 600,000 ms between a failed upload and its retry.
     */
    private static final int RETRY_DELAY_MS = 10 * 60 * 1000; //10 min
    /**
     * Maps each parameter hash to whether its last upload succeeded.
     */
    private static final String SP_NAME_LOGIN_SUCCESS_UPLOAD_STATUS = "sp_name_login_success_upload_status";
    /**
     * Maps each user|sid retry key to the time its retry was scheduled.
     */
    private static final String SP_NAME_LOGIN_SUCCESS_UPLOAD_RETRY = "sp_name_login_success_upload_retry";
    /**
     * Maps each sid to the device id sent with its most recent upload.
     */
    private static final String SP_NAME_LOGIN_SUCCESS_SID_ADN_DEV_ID = "sp_name_login_success_sid_adn_dev_id";


    /**
     * Part of every parameter hash, so changing it makes earlier stored statuses miss and triggers
     * one fresh upload per login.
     */
    private static final String SDK_VERSION = "5.3.0.release.88";
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Executor executor = Executors.newFixedThreadPool(3);
    /**
     * Hashes reserved from the moment a task claims them until asyncUploadAccountLogin finishes or
     * rejects them; this stops two concurrent tasks from uploading the same parameters.
     */
    public static final Set<String> uploadingParamHashes = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Every submitted task is kept here so clearAccountLoginUploadData can cancel it.
     */
    public static final List<UploadFuture<Boolean>> uploadTasks =
            new CopyOnWriteArrayList<UploadFuture<Boolean>>();
    /**
     * Pending main-looper retry per user|sid key, kept so it can be unposted by cancelRetryUpload
     * or a full clear.
     */
    public static final Map<String, Runnable> retryRunnables = new ConcurrentHashMap<String, Runnable>();


    public static void removeRetryInfo(String userId, String sid) {
        cancelRetryUpload(userId, sid);
    }

    public static String getUploadParamHash(String userId, String sid, String deviceId, String spaceId) {
        return computeUploadParamHash(userId, sid, deviceId, spaceId);
    }

    public static boolean isUploaded(String uploadParamHash) {
        return getUploadStatus(uploadParamHash);
    }

    public static Set getUploadingParamHashes() {
        return uploadingParamHashes;
    }

    /**
     * Runs the upload directly on the calling thread, which in this class is a pool worker started
     * by uploadAccountLogin.
     */
    public static void scheduleAsyncUpload(String paramHash, String userId, String sid, String deviceId, String spaceId, boolean isSystemAccount, int state) {
        asyncUploadAccountLogin(paramHash, userId, sid, deviceId, spaceId, isSystemAccount, state);
    }

    public static void asyncUploadAccountLogin(String paramHash, final String userId, final String sid, String deviceId, final String spaceId, final boolean isSystemAccount, int state) {
        final Application application = ApplicationProvider.getApplication();
        AccountHelper accountHelper = AccountHelper.getInstance(application);
        Account account = accountHelper.getAccount();
        // A stale userId (the account was removed or switched) gives up; the reserved hash is
        // released so a later attempt is not treated as in flight.
        if (null == account || !account.name.equals(userId)) {
            Logger.log(TAG, "asyncUploadAccountLogin>>>bad userId, userId=" + userId + "  sid=" + sid);
            uploadingParamHashes.remove(paramHash);
            return;
        }

        ServiceTokenResult result = accountHelper.getCachedServiceToken(account, "deviceinfo", null);
        if (result != null) {
            // Waiting for invalidation to finish keeps the next getServiceToken call from
            // returning the same cached token.
            accountHelper.invalidateServiceToken(result).get();
        }

        result = accountHelper.getServiceToken(account, "deviceinfo", null).get();
        // Read before saveSidAndDeviceId overwrites it, so the upload carries the device id from
        // the previous upload for this sid, or "" on the first one.
        String deviceIdInLocal = getSavedDeviceId(sid);
        boolean isXiaoMi = a_2.c(application);

        boolean success = AccountLoginApi.uploadAccountLogin(userId, result.f, deviceId, spaceId, sid,
                isSystemAccount, deviceIdInLocal, state, isXiaoMi);//直接同步调用接口上传，在子线程中

        Logger.log(TAG, "asyncUploadAccountLogin>>>userId=" + userId + "  sid=" + sid + "  success=" + success);
        // A failure is stored as false, so isUploaded stays false and the retry is not skipped as
        // already uploaded.
        saveUploadStatus(paramHash, success);
        saveSidAndDeviceId(sid, deviceId);
        // Released only after the status is saved, so a task arriving in between sees either the
        // reservation or the stored success.
        uploadingParamHashes.remove(paramHash);

        if (!success) {
            // The retry reruns the whole flow later as a non-system, non-forced upload,
            // recomputing the hash from the device id and space id current at that time.
            retryAccountLoginUpload(userId, sid, RETRY_DELAY_MS);
        }

    }

    //---------------------Upload Strategy: uploads once only--------------------//

    /**
     * 取消所有上传任务和重试任务，并清除本地记录
     */
    public static void clearAccountLoginUploadData() {
        Logger.log(TAG, "clearAccountLoginUploadData>>>");
        // Requests cancellation of every task, including ones that have already finished.
        for (UploadFuture<Boolean> task : uploadTasks) {
            task.cancel(true);
        }
        for (Runnable runnable : retryRunnables.values()) {
            mainHandler.removeCallbacks(runnable);
        }

        // Dropping reservations lets new uploads start immediately after a reset.
        uploadingParamHashes.clear();
        uploadTasks.clear();
        retryRunnables.clear();
        clearUploadPrefs();
    }

    public static void clearUploadPrefs() {
        getPrefs(SP_NAME_LOGIN_SUCCESS_UPLOAD_STATUS).edit().clear().apply();
        getPrefs(SP_NAME_LOGIN_SUCCESS_UPLOAD_RETRY).edit().clear().apply();
        getPrefs(SP_NAME_LOGIN_SUCCESS_SID_ADN_DEV_ID).edit().clear().apply();
    }

    public static String makeRetryKey(String userId, String sid) {
        // For example userId "u1" and sid "s2" give "u1|s2".
        return userId + "|" + sid;
    }

    public static String computeUploadParamHash(String userId, String sid, String deviceId, String spaceId) {
        // The fields are joined without separators, e.g. "u", "s", "d" and "" give "usd" followed
        // by the version.
        String plainText = String.format("%s%s%s%s%s", userId, sid, deviceId, spaceId, SDK_VERSION);
        String hash = StringHasher.hash(plainText);
        Logger.log(TAG, "getAccountLoginUploadParamHash>>>" +
                "userId:" + userId + ",sid:" + sid + ",deviceId:" + deviceId + ",spaceId:" + spaceId + ",sdkVersion:" + SDK_VERSION + ",paramHash:" + hash);
        return hash;
    }

    public static SharedPreferences getPrefs(String spName) {
        return ApplicationProvider.getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static String getSavedDeviceId(String sid) {
        // Returns "" when no upload has yet been recorded for this sid.
        return getPrefs(SP_NAME_LOGIN_SUCCESS_SID_ADN_DEV_ID).getString(sid, "");
    }

    public static boolean getUploadStatus(String key) {
        // Unknown hashes default to false, i.e. not yet uploaded.
        return getPrefs(SP_NAME_LOGIN_SUCCESS_UPLOAD_STATUS).getBoolean(key, false);
    }

    public static void removeRetryTime(String key) {
        getPrefs(SP_NAME_LOGIN_SUCCESS_UPLOAD_RETRY).edit().remove(key).apply();
    }

    /**
     * 取消重试任务并清除重试记录
     */
    public static void cancelRetryUpload(String userId, String sid) {
        String retryTaskKey = makeRetryKey(userId, sid);
        Logger.log(TAG, "removeRetryInfo>>>key=" + retryTaskKey);
        removeRetryTime(retryTaskKey);
        Runnable runnable = retryRunnables.remove(retryTaskKey);
        // Unposts the runnable if its delay has not yet elapsed.
        mainHandler.removeCallbacks(runnable);
    }

    public static void retryAccountLoginUpload(final String userId, final String sid, long delayMillis) {
        String retryTaskKey = makeRetryKey(userId, sid);
        Logger.log(TAG, "retryAccountLoginUpload>>>key=" + retryTaskKey);
        saveRetryTime(retryTaskKey);
        Runnable retryUpload = new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread but only submits a pool task, so the main thread never
                // waits for the network.
                uploadAccountLoginSimple(userId, sid);
            }
        };
        // Posting again under an existing key replaces only the map entry; the earlier runnable
        // stays posted.
        mainHandler.postDelayed(retryUpload, delayMillis);
        retryRunnables.put(retryTaskKey, retryUpload);
    }

    public static void saveRetryTime(String key) {
        getPrefs(SP_NAME_LOGIN_SUCCESS_UPLOAD_RETRY).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public static void saveSidAndDeviceId(String sid, String deviceId) {
        getPrefs(SP_NAME_LOGIN_SUCCESS_SID_ADN_DEV_ID).edit().putString(sid, deviceId).apply();
    }

    public static void saveUploadStatus(String key, boolean success) {
        getPrefs(SP_NAME_LOGIN_SUCCESS_UPLOAD_STATUS).edit().putBoolean(key, success).apply();
    }
    //---------------------Upload Strategy end--------------------//

    /**
     * 保存登录信息。内部使用线程池。
     */
    public static void uploadAccountLoginSimple(String userId, String sid) {
        // The path taken by retries: not a system account and not forced.
        AccountLoginUploader.uploadAccountLogin(userId, sid, false, false);
    }

        /**
         * 保存登录信息。内部使用线程池。
         *
         * @param forceUpload 是否强制重新上传
         */
        public static void uploadAccountLogin(
                final String userId, final String sid, final boolean isSystemAccount, final boolean forceUpload) {
            Logger.log(TAG, "uploadAccountLogin>>>userId=" + userId + "  sid=" + sid + "  notify=" + isSystemAccount + "  force=" + forceUpload);

            UploadFuture<Boolean> task = new UploadFuture<Boolean>(
                    new Callable<Boolean>() {
                        @Override
                        public Boolean call() {
                            // Any retry pending for this user and sid is dropped, so an explicit
                            // upload supersedes it and a retry clears its own record.
                            removeRetryInfo(userId, sid);
                            // Empty identifiers return false after the retry record is cleared, so
                            // no retry is left behind.
                            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sid)) {//检查非法情况
                                return Boolean.FALSE;
                            }

                            String deviceId = AccountDeviceIdManager.getInstance().getDeviceId();
                            // Numeric code for where the device id came from, passed through to
                            // the upload unchanged.
                            int state = AccountDeviceIdManager.getInstance().getDeviceIdSource().code;
                            String sn = DeviceIdProvider.getSpaceId();
                            // Normalised so the hash and the upload both use "" for a missing
                            // space id.
                            if (sn == null) {
                                sn = "";
                            }

                            String paramHash = getUploadParamHash(userId, sid, deviceId, sn);
                            // forceUpload bypasses only the stored-success check; an in-flight
                            // upload of the same hash still blocks it.
                            if (!forceUpload && isUploaded(paramHash)) {  //登录已上传过
                                Logger.log(TAG, "uploadAccountLogin>>>has uploaded, userId=" + userId + "  sid=" + sid + "  paramHash=" + paramHash);
                                return Boolean.FALSE;
                            } else if (!getUploadingParamHashes().add(paramHash)) {
                                Logger.log(TAG, "uploadAccountLogin>>>is uploading, userId=" + userId + "  sid=" + sid + "  paramHash=" + paramHash);
                                return Boolean.FALSE;
                            } else {
                                scheduleAsyncUpload(paramHash, userId, sid, deviceId, sn, isSystemAccount, state);

                                // TRUE only means the upload ran; its outcome is in the stored
                                // status.
                                return Boolean.TRUE;
                            }
                        }
                    },
                    null
            );
            // Runs asynchronously; the caller gets no result and learns nothing of failures.
            AccountLoginUploader.executor.execute(task);
            AccountLoginUploader.uploadTasks.add(task);
        }


}
