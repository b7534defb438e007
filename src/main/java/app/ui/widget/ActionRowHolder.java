/*
 * Wraps a row view holding a title and an action text, and sends taps on either one to a single
 * optional listener. inflate2 builds the row from its layout. updateClickability only changes what
 * accessibility services are told about the title.
 */
package app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.Id;
import app.res.Layout;

/**
 * 标题行布局
 */
public class ActionRowHolder implements View.OnClickListener {
    public final View rootView;

    public final TextView titleView;
    public final TextView actionView;

    @Nullable
    public ActionListener listener;

    public ActionRowHolder(View rootView, TextView titleView, TextView actionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        // The holder handles clicks for both views itself, and onClick tells them apart by
        // identity.
        titleView.setOnClickListener(this);
        this.actionView = actionView;
        actionView.setOnClickListener(this);
    }

    /**
     * 静态工厂方法
     */
    public static ActionRowHolder inflate2(Context parent) {
        // Inflating with no parent drops the layout's own layout parameters, so full-size
        // RelativeLayout parameters are set next.
        View view = LayoutInflater.from(parent).inflate(Layout.actionRow, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ActionRowHolder(
                view,
                (TextView) view.findViewById(Id.rowTitle),
                (TextView) view.findViewById(Id.rowAction)
        );
    }

    /**
     * 更新 titleView 的无障碍点击状态
     *
     * @param intent 激活标题的 Intent，为 null 时表示标题不可点击
     */
    public void updateClickability(final Intent intent) {
        // Each call installs a new delegate that replaces the previous one. The click listener set
        // in the constructor stays, so taps still reach onClick even when the intent is null.
        titleView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (intent == null) {
                    info.setClickable(false);
                    info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK); // 移除单击事件
                } else {
                    info.setClickable(true);
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK); // 添加单击事件
                }
            }
        });
    }


    /**
     * 显示文本，空文本时隐藏标题。
     */
    public void setTitle(String titleText) {
        titleView.setText(titleText);
        // Null and empty text both hide the title with GONE, so it takes no space.
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
    }

    public void setListener(@NonNull ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set are dropped.
        if (listener == null) return;
        if (v == actionView) {
            listener.onActionClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        }
    }

    public interface ActionListener {
        void onTitleClick(View v);

        void onActionClick(View v);
    }

}
