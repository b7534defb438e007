/*
 * Declares a lock holder identified by a non-null tag and identify string; a holder whose two
 * strings are both empty is treated as the empty placeholder holder.
 */
package com.drariro.kit.lock;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@Keep
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public interface LockHolder {
    @NonNull
    String tag();

    @NonNull
    String identify();

    /**
     * @return 是否是空的占位锁持有者，如果 [tag] 与 [identify] 都是空串，则返回 true。
     */
    default boolean isNoneHolder() {
        return "".equals(tag()) && "".equals(identify());
    }
}
