/*
 * Handles the reminder alarm broadcast by having WidgetUpdater pick and save a fresh message,
 * posting that pick as a notification whose tap opens the message, then asking WidgetUpdater to
 * set the next alarm. The notification's title, text and message id come from the keys refresh()
 * writes into the shared preferences. Its sound and vibration come from the user's settings in the
 * same preferences. On Android O and later they are carried by a notification channel made for
 * each combination of those two settings.
 */
package widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.attrs2.Constants;
import app.telvevex.Lesson;
import gardazo.app.R;

/**
 * Fired by the alarm WidgetUpdater sets. It picks a message of the category saved now, shows it as
 * a notification that opens the pager on it, then sets the next alarm.
 */
public class ReminderReceiver extends BroadcastReceiver {

    /**
     * Serves as the notification id, the PendingIntent request code and the "notificationid"
     * extra, so each new reminder replaces the one still showing instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1;
    static final String CHANNEL = "reminder";
    /**
     * Vibrator pattern of alternating off and on times in milliseconds: no delay, 300 on, 200 off,
     * 300 on.
     */
    static final long[] VIBRATION = {0, 300, 200, 300};

    @Override
    public void onReceive(Context context, Intent intent) {
        // refresh() must run before pickedLesson(), which looks up the lesson by the number
        // refresh() just saved; when refresh() finds nothing it removes the pick, so
        // pickedLesson() returns null and no notification is posted.
        WidgetUpdater updater = new WidgetUpdater(context);
        updater.refresh();
        Lesson lesson = updater.pickedLesson();
        if (lesson != null) {
            notify(context, updater.prefs, lesson);
        }
        // Runs whether or not a notification was shown, so the alarm keeps re-arming for as long
        // as notifications stay enabled.
        updater.update();
    }

    /**
     * Builds the notification from the saved pick; with no saved id, 0 is passed as the message
     * id.
     */
    static void notify(Context context, SharedPreferences prefs, Lesson lesson) {
        // The pick saves the message id with its category, so the pager opens on that message.
        Intent open = Constants.messageIntent(context, lesson, Integer.parseInt(prefs.getString(WidgetUpdater.PICK_ID, "0")));
        // NEW_TASK is needed to start an activity from outside one; CLEAR_TOP brings an existing
        // instance forward, clearing the activities above it.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra("notificationid", NOTIFICATION_ID);
        // FLAG_IMMUTABLE exists only from API 23; FLAG_UPDATE_CURRENT refreshes the extras of the
        // PendingIntent with the same request code, so a tap opens the latest pick.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        // The default sound wins over a picked ringtone; no ringtone saved means the system's.
        String ringtone = prefs.getString(Constants.KEY_RINGTONE, null);
        // A saved ringtone of "silent", in any case, gives a null sound, which plays nothing; the
        // bundled sound is addressed as an android.resource URI of this package.
        Uri sound = prefs.getBoolean(Constants.KEY_DEFAULT_SOUND, false)
                ? Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.sword)
                : ringtone == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                : "silent".equalsIgnoreCase(ringtone) ? null : Uri.parse(ringtone);
        // Vibration is on when the setting was never saved.
        boolean vibrate = prefs.getBoolean("vibrate", true);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = CHANNEL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel's sound and vibration are fixed once it exists, so each setting has its
            // own channel and the others are removed.
            channel = CHANNEL + "_" + Integer.toHexString((sound + "|" + vibrate).hashCode());
            // The suffix is the hex hash of the sound text and the flag, for example of
            // "null|false", so the same settings always map to the same channel id. Every other
            // channel whose id starts with "reminder" is deleted.
            for (NotificationChannel old : manager.getNotificationChannels()) {
                if (old.getId().startsWith(CHANNEL) && !old.getId().equals(channel)) {
                    manager.deleteNotificationChannel(old.getId());
                }
            }
            NotificationChannel created = new NotificationChannel(channel, "Reminder", NotificationManager.IMPORTANCE_DEFAULT);
            // A null sound leaves the channel silent.
            created.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            created.enableVibration(vibrate);
            created.setVibrationPattern(vibrate ? VIBRATION : null);
            manager.createNotificationChannel(created);
        }
        String text = prefs.getString(WidgetUpdater.PICK_TEXT, "");
        // On O and later the channel's sound and vibration apply; the builder's setSound and
        // setVibrate affect only older releases.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.mipmap.ic_favorite_red_900_24dp)
                .setContentTitle(prefs.getString(WidgetUpdater.PICK_TITLE, lesson.getTitle()))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, open, flags))
                .setAutoCancel(true)
                .setSound(sound)
                .setVibrate(vibrate ? VIBRATION : null);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
