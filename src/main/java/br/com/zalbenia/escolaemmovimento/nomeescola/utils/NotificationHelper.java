/*
 * Builds and posts the app's system notifications. buildNotification posts an ongoing notification
 * that carries one action under a fixed tag and id. createTrackerNotification uses it for a cancel
 * button aimed at the GPS tracker service, and cancelActionNotification removes it.
 * showActivityNotification posts dismissible notifications that open an activity; it is gated by
 * the current user's notification setting and follows the sound and vibration settings from
 * SessionManager, and sendPushMessage builds its intent. Both posting paths create the channel
 * before notifying, and the remaining methods send local broadcasts or cancel posted
 * notifications.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.broadcastReceivers.UpdateLocationBroadcastReceiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.GpsTrackerIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.UserPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainBaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import java.nio.charset.Charset;

public class NotificationHelper {

    /**
     * Shared by both notification kinds; ensureChannel creates a channel with this id on Android O
     * and later.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID";

    /**
     * Posts the notification as a side effect and also returns it; action must not be null, since
     * both version branches read it.
     */
    public static Notification buildNotification(Context context, String title, String message, NotificationCompat.Action action) {
        Uri sound = Settings.System.DEFAULT_NOTIFICATION_URI;

        NotificationCompat.Builder mBuilder;
        SessionManager dataManager = SessionManager.getInstance(context);
        User currentUser = dataManager.getCurrentUser();

        Bitmap bNotIcon = ImageUtils.decodeBitmap(context.getResources(), R.drawable.ic_launcher);

        // Ongoing, not auto-cancelled and alert-once: the user cannot swipe it away, and posting
        // it again under the same tag and id updates it without alerting again.
        mBuilder = new NotificationCompat.Builder(context)
                .setLargeIcon(bNotIcon) //large icon
                .setSmallIcon(R.drawable.ic_notificacao) // icon
                .setColor(Color.parseColor("#024282")) // color
                .setContentTitle((CharSequence) new String(title.getBytes(), Charset.forName("UTF-8"))) //title
                .setContentText((CharSequence) new String(message.getBytes(), Charset.forName("UTF-8")))  //content
                .setCategory(NotificationCompat.CATEGORY_MESSAGE) //category
                .setPriority(1) //Priority
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false);

        PendingIntent pendingIntent = null;
        // From Jelly Bean on, the action shows as a button; on older versions its PendingIntent
        // becomes the tap target instead and is set further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBuilder.addAction(action);
        } else {
            pendingIntent = action.getActionIntent();
        }

        if (dataManager.isSoundEnabled(currentUser)) {
            mBuilder.setSound(sound);
        }

        // Starts at 0, so with vibration off setDefaults clears every default; with vibration on,
        // only DEFAULT_VIBRATE is set.
        int type = 0;
        if (dataManager.isVibrationEnabled(currentUser)) {
            type = type | Notification.DEFAULT_VIBRATE;
        }

        mBuilder.setDefaults(type);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (pendingIntent != null) {
            mBuilder.setContentIntent(pendingIntent);
        }

        Notification notification = mBuilder.build();

        // When the system service is missing nothing is posted, but the built notification is
        // still returned.
        if (mNotificationManager != null) {
            ensureChannel(context, mNotificationManager);
            mNotificationManager.notify(NOTIFICATION_ACTION_TAG, NOTIFICATION_ACTION_ID, notification);
        }

        return notification;
    }

    /**
     * With request code 0 and FLAG_UPDATE_CURRENT, repeated calls return the same PendingIntent
     * for this receiver and action.
     */
    public static PendingIntent createUpdateLocationIntent(Context context) {
        Intent intentNotification = new Intent(context, UpdateLocationBroadcastReceiver.class);
        intentNotification.setAction("br.com.zalbenia.escolaemmovimento.nomeescola.data.services.broadcastReceivers.action.PROCESS_UPDATE");
        return PendingIntent.getBroadcast(context, 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Tag and id of the ongoing action notification; notify and cancel must use both of them to
     * address it.
     */
    private static final String NOTIFICATION_ACTION_TAG = "NOTIFICATION_ACTION_TAG";
    private static final int NOTIFICATION_ACTION_ID = -100;
    /**
     * Id of the activity notifications, which are posted with the message text as the tag.
     */
    private static final int NOTIFICATION_ID = -200;

    /**
     * Runs before each notify so the channel named by NOTIFICATION_CHANNEL_ID exists with high
     * importance; below Android O it does nothing.
     */
    private static void ensureChannel(Context context, NotificationManager nm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getResources().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            nm.createNotificationChannel(channel);
        }
    }

    /**
     * Posts a tap-to-open, auto-cancelling notification for intent, and returns without posting
     * when the current user has notifications turned off.
     */
    public static void showActivityNotification(Context context, Intent intent, String title, String message) {
        Uri sound = Settings.System.DEFAULT_NOTIFICATION_URI;

        SessionManager dataManager = SessionManager.getInstance(context);
        User currentUser = dataManager.getCurrentUser();

        if (!dataManager.isNotificationEnabled(currentUser)) {
            return;
        }

        // The request code is the message's hash, so different messages get separate
        // PendingIntents while equal text reuses one, with FLAG_UPDATE_CURRENT putting the newest
        // intent's extras into it; FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, message.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap bNotIcon = ImageUtils.decodeBitmap(context.getResources(), R.drawable.ic_launcher);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setLargeIcon(bNotIcon) //large icon
                .setSmallIcon(R.drawable.ic_notificacao) // icon
                .setColor(Color.parseColor("#024282")) // color
                .setContentTitle((CharSequence) new String(title.getBytes(), Charset.forName("UTF-8"))) //title
                .setContentText((CharSequence) new String(message.getBytes(), Charset.forName("UTF-8")))  //content
                .setCategory(NotificationCompat.CATEGORY_MESSAGE) //category
                .setPriority(1)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true);

        if (dataManager.isSoundEnabled(currentUser)) {
            mBuilder.setSound(sound);
        }

        int type = 0;
        if (dataManager.isVibrationEnabled(currentUser)) {
            type = type | Notification.DEFAULT_VIBRATE;
        }

        mBuilder.setDefaults(type);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder.setContentIntent(pendingIntent);

        if (mNotificationManager != null) {
            ensureChannel(context, mNotificationManager);
            // The message text is the tag, so a second notification with the same text replaces
            // the first, while different texts stack under the same id.
            mNotificationManager.notify(message, NOTIFICATION_ID, mBuilder.build());
        }
    }

    /**
     * Sends only within this process through LocalBroadcastManager; receivers must register for
     * the action named by type and read message from the extra named by key.
     */
    public static void sendBroadcastMessage(Context context, String type, String message, String key) {
        Intent messageIntent = new Intent(type).putExtra(key, message);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(messageIntent);
    }

    /**
     * Does nothing when MainBaseActivity.createIntent returns null. Otherwise it marks the intent
     * as a push, and CLEAR_TOP closes any activities above an existing instance of the target in
     * its task.
     */
    public static void sendPushMessage(Context context, String title, String message, String initialKey, UserPermissions userPermissions) {
        Intent notificationIntent = MainBaseActivity.createIntent(context, initialKey, userPermissions);
        if (notificationIntent != null) {
            notificationIntent.putExtra("IS_PUSH_MESSAGE", true);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showActivityNotification(context, notificationIntent, title, message);
        }
    }

    /**
     * A null context or a missing service is ignored.
     */
    public static void cancelActivityNotification(Context context) {
        if (context != null) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.cancel(NOTIFICATION_ID);
            }
        }
    }

    public static void cancelActionNotification(Context context) {
        if (context != null) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.cancel(NOTIFICATION_ACTION_TAG, NOTIFICATION_ACTION_ID);
            }
        }
    }

    /**
     * Same as cancelActionNotification, since the tracker notification is posted through
     * buildNotification.
     */
    public static void cancelTrackerNotification(Context context) {
        cancelActionNotification(context);
    }

    /**
     * The cancel button starts GpsTrackerIntentService with SHOULD_CANCEL set; buildNotification
     * posts the notification as well as returning it.
     */
    public static Notification createTrackerNotification(Context context) {
        Intent intent = new Intent(context, GpsTrackerIntentService.class);
        intent.putExtra("SHOULD_CANCEL", true);
        PendingIntent pendingIntent = PendingIntent.getService(context, -100, intent, PendingIntent.FLAG_ONE_SHOT);
        return NotificationHelper.buildNotification(context, context.getResources().getString(R.string.send_position_fragment_action_bar_title),
                context.getResources().getString(R.string.send_position_init_tracker),
                new NotificationCompat.Action(R.drawable.ic_close_gray_18dp, context.getResources().getString(R.string.dialog_message_cancel), pendingIntent)
        );
    }
}
