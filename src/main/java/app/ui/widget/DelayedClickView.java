/*
 * Hides an item inside a view and shows it after a configured delay by posting a task to the
 * main-thread handler. Taps on the item go to an optional listener. The view is held weakly, so
 * the pending task does nothing once the view has been collected.
 */
package app.ui.widget;

import app.config.DelayConfig;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.Id;

import java.lang.ref.WeakReference;

public class DelayedClickView {

    // 延迟时间配置以秒为单位
    public static long delayMillis = DelayConfig.showDelaySeconds * 1000L;

    public final WeakReference<View> viewRef;
    public OnViewClickListener clickListener;
    public Handler handler = new Handler(Looper.getMainLooper());

    public Runnable showRunnable;

    public DelayedClickView(@NonNull final View view) {
        viewRef = new WeakReference<>(view);
        if (view == null) return;
        View itemView = view.findViewById(Id.delayedItem);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener == null) return;
                clickListener.onViewClick(v);
            }
        });
        // INVISIBLE keeps the item's space in the layout while it waits to be shown.
        itemView.setVisibility(View.INVISIBLE);

        showRunnable = new Runnable() {
            @Override
            public void run() {
                View root = viewRef.get();
                if (root != null) {
                    View itemView = root.findViewById(Id.delayedItem);
                    if (itemView != null) {
                        itemView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        handler.postDelayed(showRunnable, delayMillis);
    }

    public void cancelShow() {
        if (handler == null || showRunnable == null) return;
        // Only stops a show that is still pending; once the task has run, the item stays visible.
        handler.removeCallbacks(showRunnable);
    }

    public void setClickListener(@Nullable OnViewClickListener listener) {
        this.clickListener = listener;
    }

    public void setVisible(boolean visible) {
        View view = viewRef.get();
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    // 自定义视图点击接口
    public interface OnViewClickListener {
        void onViewClick(View view); // 视图被点击时调用
    }
}
