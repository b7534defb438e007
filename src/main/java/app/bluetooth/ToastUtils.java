/*
 * Shows toasts one at a time, dropping any request whose text equals the message still on screen
 * and cancelling the previous toast before showing a new one. The shared lastMessage is set when a
 * toast is shown and cleared by the callback once it hides, so the same text can appear again
 * after that. The async entry points move to the main thread through CoreApplication before
 * reaching the synchronized showToastNow.
 */
package app.bluetooth;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.util.Objects;

import app.core.CoreApplication;

public class ToastUtils {

    public static String lastMessage;
    public static Toast currentToast;
    public static Toast.Callback toastCallback = new Toast.Callback() {
        @Override
        public void onToastShown() {
            super.onToastShown();
        }

        @Override
        public void onToastHidden() {
            super.onToastHidden();
            setLastMessage(null);
        }
    };

    public static String setLastMessage(String message) {
        lastMessage = message;
        return lastMessage;
    }

    /**
     * show toast
     *
     * @param context  context
     * @param message  display message
     * @param duration display time
     */
    public static void showToast(Context context, String message, int duration) {
        showToastNow(context, message, duration);
    }

    /**
     * show toast asynchronously.
     *
     * @param context  context
     * @param message  display message
     * @param duration display time
     */
    public static void showToastAsync(Context context, String message, int duration) {
        CoreApplication.runOnMainThread(() -> showToast(context, message, duration));
    }

    /**
     * show toast asynchronously.
     *
     * @param context context
     * @param id      resource id for string
     */
    public static void showToastRes(Context context, @StringRes int id) {
        showToastAsync(context, context.getString(id), Toast.LENGTH_LONG);
    }

    public static synchronized void showToastNow(Context context, String message, int duration) {
        // TextUtils.equals treats two nulls as equal, so a null message is dropped while nothing
        // is showing.
        if (TextUtils.equals(message, lastMessage)) {
            return;
        }
        lastMessage = message;
        if (Objects.nonNull(currentToast)) {
            // Detaching the callback before cancel keeps the old toast's hide event from clearing
            // lastMessage, which now belongs to the new message.
            currentToast.removeCallback(toastCallback);
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context, lastMessage, duration);
        currentToast.addCallback(toastCallback);
        currentToast.show();
    }
}
