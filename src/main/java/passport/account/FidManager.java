/*
 * Caches a FID in a private preferences file and fetches one through FidHelper only on a cache
 * miss; a single shared instance is exposed through double-checked locking on a volatile field.
 */
package passport.account;

import utils.FidHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * FidHelper的封装
 */
public class FidManager {

    public static volatile FidManager instance;

    public static FidManager getInstance() {
        if(instance==null){
            synchronized (FidManager.class){
                if(instance==null){
                    instance=new FidManager();
                }
            }
        }
        return instance;
    }

    public static SharedPreferences getPreferences(Context context) {
        // A null context fails fast with IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        return context.getSharedPreferences("passport_fid_manager", Context.MODE_PRIVATE);
    }

    public final void saveFid(Context context, String fid) {
        getPreferences(context).edit().putString("fid", fid).apply();
    }

    public String getFid(Context context) throws FidHelper.FidException {
        String fid = readLocalFid(context);
        // A stored value is returned as is; only a missing entry triggers a request.
        if (fid == null) {
            FidHelper.FidResult fidResult = FidHelper.request();
            if (fidResult instanceof FidHelper.FidCacheResult) {
                fid = ((FidHelper.FidCacheResult) fidResult).getValue();
            } else {
                fid = fidResult.getValue();
            }
            // Empty or null results are returned but not cached, so the next call requests again.
            if (!TextUtils.isEmpty(fid)) {
                saveFid(context, fid);
            }
        }
        return fid;
    }

    public final String readLocalFid(Context context) {
        // Returns null when no FID has been stored.
        return getPreferences(context).getString("fid", null);
    }
}
