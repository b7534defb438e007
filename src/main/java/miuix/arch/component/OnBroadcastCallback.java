package miuix.arch.component;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广播回调
 */
public interface OnBroadcastCallback {

    /**
     * 收到信息后的回调
     */
    void onReply(@NonNull String filter, @NonNull String target, @NonNull String appName, @Nullable Bundle data);

    /**
     * 所有回调方法触发后，最后回调。
     */
    default void onBroadcastComplete() {
    }
}
