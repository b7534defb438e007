/*
 * Collects a dialog's title, message, up to three buttons, a close button and an optional custom
 * or list view through chained setters, then builds the views from those fields in onCreate. Each
 * button shows only when its action's text is non-empty; its click runs the action's listener, if
 * any, and then dismisses. Which buttons are visible also decides the row's orientation, top
 * padding and dividers. Links in the message open through ActivityLinkHandler, and fromErrorInfo
 * builds a one-button dialog from an error info object.
 */
package app.ui.widget;

import app.util.DarkModeUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.passport.ui.internal.PassportJsbWebViewActivity;
import com.xiaomi.passport.ui.internal.util.LinkSpanHelper;

import app.res.Id;
import app.res.Layout;
import app.res.Style;

/**
 * 提示 dialog，可显示标题、内容、最多 3 个按钮，以及列表项或自定义 View。
 */
public class PassportErrorDialog extends Dialog {
    /**
     * Each action pairs button text with an optional listener. Positive, negative and neutral map
     * to the first, second and third buttons.
     */
    public Pair<String, View.OnClickListener> positiveAction;
    public Pair<String, View.OnClickListener> negativeAction;
    public Pair<String, View.OnClickListener> neutralAction;
    /**
     * Holds the items, the selected position and the listener given to setListItems.
     */
    public Pair<Pair<String[], Integer>, DialogInterface.OnClickListener> listItemsData;
    public boolean closeEnabled;
    public String title;
    public CharSequence message;
    public TextView titleView;
    public TextView messageView;
    public View customView;
    public FrameLayout customContainer;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public LinearLayout buttonLayout;
    public View firstDivider;
    public View secondDivider;

    /**
     * Instantiates a new Passport error dialog.
     *
     * @param context the context
     */
    public PassportErrorDialog(@NonNull Context context) {
        super(context, Style.errorDialog);
    }

    /**
     * Returns the raw pair. The button handlers call these at click time, so replacing an action
     * after the views are built changes the listener but not the button text.
     */
    public static Pair getPositiveAction(PassportErrorDialog dialog) {
        return dialog.positiveAction;
    }

    public static Pair getNegativeAction(PassportErrorDialog dialog) {
        return dialog.negativeAction;
    }

    public static Pair getNeutralAction(PassportErrorDialog dialog) {
        return dialog.neutralAction;
    }

    /**
     * From error info passport error dialog.
     *
     * @param context the context
     * @param info    the info
     * @return the passport error dialog
     */
    public static PassportErrorDialog fromErrorInfo(Context context, PassThroughErrorInfo info) {
        // Returns null when info.f() is empty, so callers must check the result. Otherwise the
        // message is info.f() and the title is info.i(), and a single OK button with no listener
        // only dismisses.
        if (TextUtils.isEmpty(info.f())) {
            return null;
        }
        return new PassportErrorDialog(context).setMessage(info.f()).setTitleText(info.i()).setNeutralAction(context.getString(android.R.string.ok), null);
    }

    @Override
    public void dismiss() {
        // Returns early when the dialog is not showing, so a second call does nothing, such as one
        // from a listener followed by the button handler's own.
        if (!isShowing()) return;
        super.dismiss();
    }

    /**
     * Sets list items.
     *
     * @param item     the item
     * @param position the position
     * @param listener the listener
     * @return the list items
     */
    public PassportErrorDialog setListItems(final String[] item, final int position, final DialogInterface.OnClickListener listener) {
        listItemsData = new Pair<>(new Pair<>(item, position), listener);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < item.length; i++) {
            // The row at position uses the selected layout; a position outside 0 to length - 1
            // leaves every row unselected.
            View.inflate(getContext(), i == position ? Layout.listItemSelected : Layout.listItem, linearLayout);
            // Inflating with a root appends the row to linearLayout and returns the root, so the
            // new row is read back by its index.
            final View view1 = linearLayout.getChildAt(i);
            final int finalI = i;
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(PassportErrorDialog.this, finalI);
                    dismiss();
                }
            });
            ((TextView) view1.findViewById(Id.listItemText)).setText(item[i]);
        }
        // The list replaces any earlier custom view, and a custom view hides the message in
        // onCreate.
        setCustomView(linearLayout);
        return this;
    }


    /**
     * Sets close enabled.
     *
     * @param enabled the enabled
     * @return the close enabled
     */
    public PassportErrorDialog setCloseEnabled(boolean enabled) {
        // Like the other setters, this is read only in onCreate, which runs once when the dialog
        // is first created. It must therefore be called before the first show.
        closeEnabled = enabled;
        return this;
    }

    /**
     * Sets message.
     *
     * @param message the message
     * @return the message
     */
    public PassportErrorDialog setMessage(String message) {
        // Null or empty text is ignored and any earlier message stays. Otherwise the text is
        // passed through LinkSpanHelper.a with a handler bound to the application context.
        if (!TextUtils.isEmpty(message)) {
            this.message = LinkSpanHelper.a(getContext(), message, null, false, new ActivityLinkHandler(getContext().getApplicationContext()));
        }
        return this;
    }

    /**
     * Sets positive action.
     *
     * @param positiveButtonText the button text
     * @param listener           the listener
     * @return the positive action
     */
    public PassportErrorDialog setPositiveAction(String positiveButtonText, View.OnClickListener listener) {
        positiveAction = new Pair<>(positiveButtonText, listener);
        return this;
    }

    /**
     * Sets neutral action.
     *
     * @param neutralButtonText the button text
     * @param negativeListener  the listener
     * @return the neutral action
     */
    public PassportErrorDialog setNeutralAction(String neutralButtonText, View.OnClickListener negativeListener) {
        neutralAction = new Pair<>(neutralButtonText, negativeListener);
        return this;
    }

    /**
     * Sets title.
     *
     * @param title the title
     * @return the title
     */
    public PassportErrorDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    /**
     * Sets custom view.
     *
     * @param view the custom view
     * @return the custom view
     */
    public PassportErrorDialog setCustomView(View view) {
        customView = view;
        return this;
    }

    /**
     * Show message.
     *
     * @param message the message
     */
    public void showMessage(@StringRes int message) {
        // Takes the string as it is, without the link handling in setMessage, and shows the dialog
        // at once.
        this.message = getContext().getString(message);
        show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.errorDialog);
        titleView = (TextView) findViewById(Id.dialogTitle);

        // Null and empty titles hide the title view.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        messageView = (TextView) findViewById(Id.dialogMessage);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            // LinkMovementMethod lets clickable spans in the message react to taps.
            messageView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            messageView.setText(message);
        }

        firstButton = (Button) findViewById(Id.firstButton);
        if (positiveAction == null || TextUtils.isEmpty(positiveAction.first)) {
            firstButton.setVisibility(View.GONE);
        } else {
            firstButton.setVisibility(View.VISIBLE);
            firstButton.setText(positiveAction.first);
            firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getPositiveAction(PassportErrorDialog.this).second != null) {
                        ((View.OnClickListener) getPositiveAction(PassportErrorDialog.this).second).onClick(v);
                    }
                    dismiss();
                }
            });
        }
        secondButton = (Button) findViewById(Id.secondButton);
        if (negativeAction == null || TextUtils.isEmpty(negativeAction.first)) {
            secondButton.setVisibility(View.GONE);
        } else {
            secondButton.setVisibility(View.VISIBLE);
            secondButton.setText(negativeAction.first);
            secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getNegativeAction(PassportErrorDialog.this).second != null) {
                        ((View.OnClickListener) getNegativeAction(PassportErrorDialog.this).second).onClick(v);
                    }
                    dismiss();
                }
            });
        }

        thirdButton = (Button) findViewById(Id.thirdButton);
        if (neutralAction == null || TextUtils.isEmpty(neutralAction.first)) {
            thirdButton.setVisibility(View.GONE);
        } else {
            thirdButton.setVisibility(View.VISIBLE);
            thirdButton.setText(neutralAction.first);
            thirdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getNeutralAction(PassportErrorDialog.this).second != null) {
                        ((View.OnClickListener) getNeutralAction(PassportErrorDialog.this).second).onClick(v);
                    }
                    dismiss();
                }
            });
        }
        buttonLayout = (LinearLayout) findViewById(Id.buttonLayout);
        firstDivider = findViewById(Id.firstDivider);
        secondDivider = findViewById(Id.secondDivider);
        // True only when all three buttons are visible; the row then keeps the orientation,
        // padding and dividers its layout defines.
        boolean hAround = (firstButton.getVisibility() == View.VISIBLE) && (secondButton.getVisibility() == View.VISIBLE) && (thirdButton.getVisibility() == View.VISIBLE);
        if (!hAround) { // 按钮未全部显示时横向排列
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            // 有按钮显示时设置顶部间距
            if (firstButton.getVisibility() == View.VISIBLE || secondButton.getVisibility() == View.VISIBLE || thirdButton.getVisibility() == View.VISIBLE) {
                // The 32 dp top gap is added only when at least one button shows, so an empty row
                // stays flat.
                buttonLayout.setPadding(buttonLayout.getPaddingLeft(), (int) DarkModeUtil.dpToPx(32, getContext()),
                        buttonLayout.getPaddingRight(), buttonLayout.getPaddingBottom());
            }
            // 处理分隔线
            int firstVisible;
            int secondVisible;
            // With the first and third buttons shown and the second hidden, both dividers are
            // shown.
            if (firstButton.getVisibility() == View.VISIBLE && secondButton.getVisibility() == View.GONE && thirdButton.getVisibility() == View.VISIBLE) {
                firstVisible = View.VISIBLE;
                secondVisible = View.VISIBLE;
            } else {
                // Otherwise each divider shows only when the buttons on both its sides are
                // visible. With first and second visible only the first divider shows; with only
                // the third visible none do.
                firstVisible = (firstButton.getVisibility() == View.GONE) || (secondButton.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE;
                secondVisible = (secondButton.getVisibility() == View.GONE) || (thirdButton.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE;
            }
            firstDivider.setVisibility(firstVisible);
            secondDivider.setVisibility(secondVisible);
        }

        customContainer = (FrameLayout) findViewById(Id.customContainer);
        if (customView != null) {
            customContainer.addView(customView);
            // A custom view takes the message's place and overrides the visibility set above.
            messageView.setVisibility(View.GONE);
        } else {
            // The message area shows only when the message is not empty.
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        findViewById(Id.closeButton).setVisibility(closeEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Routes the platform title calls to the title view in the layout instead of the window
        // title.
        setTitleText(title.toString());
    }

    @Override
    public void show() {
        super.show();
        // Runs on every show, stretching the window to full width with its height wrapping the
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(getContext().getString(titleId));
    }

    /**
     * The type Activity link handler.
     */
    public static class ActivityLinkHandler implements LinkSpanHelper.a_2 {
        /**
         * setMessage passes the application context here, not an Activity.
         */
        public final Context context;

        /**
         * Instantiates a new Activity link handler.
         *
         * @param context the context
         */
        public ActivityLinkHandler(Context context) {
            this.context = context;
        }

        @Override
        public void a(View view, String url) {
            final Intent intent = PassportJsbWebViewActivity.E(context, url);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
