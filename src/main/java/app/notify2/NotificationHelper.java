/*
 * Builds a fixed notification for a given channel and cancels notifications by id, using the
 * system notification manager.
 */
package app.notify2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.xiaomi.mis.R;

public class NotificationHelper {

    // 创建通知
    public static Notification buildNotification(Context context, String channelId) {
        // The channel must exist before a notification for this id can be shown, so it is
        // registered on every build.
        createChannel(context, channelId);
        Notification.Builder builder = new Notification.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.arrow_left)
                .setContentTitle(context.getString(R.string.passport_sdk_name))
                .setContentText(context.getString(R.string.passport_sdk_name));
        return builder.build();
    }

    // 创建通知渠道
    public static void createChannel(Context context, String channelId) {
        NotificationChannel channel = new NotificationChannel(
                channelId,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Calling this again with an existing id is accepted by the system and does not reset the
        // channel's importance.
        manager.createNotificationChannel(channel);
    }

    // 取消通知
    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.cancel(notificationId);
    }

}
