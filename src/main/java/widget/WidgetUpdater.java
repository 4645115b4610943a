/*
 * Schedules the reminder alarm and chooses the message each reminder shows, keeping both in the
 * app's shared preferences. update() cancels any pending alarm and, when notifications are
 * enabled, sets a wake-up alarm at the time nextTime() derives from the saved hour, minute,
 * weekday and frequency. refresh() loads the lessons, filters them by the saved category and
 * stores one random message under the PICK_ keys. pickedLesson() later maps the stored number back
 * to a lesson. ReminderReceiver reads prefs directly and needs refresh() to run before
 * pickedLesson().
 */
package widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.attrs2.Constants;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.telvevex.SmsMessage;
import app.fonts.FontConstants;
import app.fonts.FontFilter;

/**
 * Keeps the reminder in step with the saved settings. update() sets the alarm for the next
 * reminder (or cancels it when notifications are off); refresh() picks the message the next
 * reminder shows, from the saved category. ReminderReceiver calls refresh() when the alarm fires,
 * shows the pick and calls update() again.
 */
public class WidgetUpdater {

    /**
     * The four pick keys are always removed together in refresh(), and a successful pick writes
     * all four in the same edit.
     */
    static final String PICK_NUMBER = "reminder_number", PICK_ID = "reminder_id", PICK_TITLE = "reminder_title", PICK_TEXT = "reminder_text";
    /**
     * Index 0 is SUNDAY, so index plus Calendar.SUNDAY (1) gives the Calendar weekday.
     */
    static final List<String> DAYS = Arrays.asList("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY");

    final Context context;
    final SharedPreferences prefs;

    public WidgetUpdater(Context context) {
        // Keeps the application context, so the alarm and preferences are not tied to a
        // short-lived receiver or activity context.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void update() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The same request code, target and flags give back the same PendingIntent each time, so
        // cancel() removes an alarm set by an earlier call.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, ReminderReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        // Cancelling first means turning notifications off leaves no alarm, and re-arming never
        // leaves two.
        alarmManager.cancel(alarm);
        if (!prefs.getBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, false)) {
            return;
        }
        long time = nextTime(Calendar.getInstance());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setAndAllowWhileIdle lets the alarm fire during Doze; neither call is exact, so
            // delivery may come somewhat late.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarm);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarm);
        }
    }

    /**
     * The first saved hour:minute after now: on any day for frequency "DAY" (or when no weekday is
     * saved, as with "DAILY"), otherwise on the saved weekday.
     */
    long nextTime(Calendar now) {
        Calendar next = (Calendar) now.clone();
        // With nothing saved the time is 21:30.
        next.set(Calendar.HOUR_OF_DAY, prefs.getInt(Constants.KEY_HOUR, 21));
        next.set(Calendar.MINUTE, prefs.getInt(Constants.KEY_MINUTE, 30));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A saved name outside DAYS gives -1, which makes the schedule daily.
        int day = DAYS.indexOf(prefs.getString(Constants.KEY_DAY_NAME, Constants.DEFAULT_DAY_NAME));
        boolean daily = day < 0 || "DAY".equals(prefs.getString(Constants.KEY_FREQUENCY, "DAY"));
        if (!daily) {
            // The +7 keeps the sum non-negative before the modulo. Example: saved WEDNESDAY (index
            // 3) on a Friday (DAY_OF_WEEK 6) gives (1 + 3 - 6 + 7) % 7 = 5 days ahead.
            next.add(Calendar.DAY_OF_YEAR, (Calendar.SUNDAY + day - next.get(Calendar.DAY_OF_WEEK) + 7) % 7);
        }
        // A time equal to or before now moves on by one day, or one week. For example, at 22:00
        // with 21:30 saved daily, the result is 21:30 tomorrow.
        while (!next.after(now)) {
            next.add(Calendar.DAY_OF_YEAR, daily ? 1 : 7);
        }
        return next.getTimeInMillis();
    }

    /**
     * Picks a random message of the saved category ("RANDOM": any category the settings list) and
     * saves it for the next reminder. With nothing to pick, the saved pick is removed.
     */
    public void refresh() {
        String category = prefs.getString(Constants.KEY_CATEGORY, "RANDOM");
        EncryptedAssetLoader loader = new EncryptedAssetLoader(context);
        ArrayList<Lesson> lessons = loader.loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY);
        // Only "RANDOM" uses the filter list; any other category is matched by exact lesson title.
        ArrayList<String> hidden = "RANDOM".equals(category) ? new FontFilter().filter(context) : null;
        ArrayList<Lesson> choices = new ArrayList<>();
        for (Lesson lesson : lessons) {
            if (hidden == null ? lesson.getTitle().equals(category) : listed(lesson, hidden)) {
                choices.add(lesson);
            }
        }
        // Shuffling makes the first lesson that has messages a random one.
        Collections.shuffle(choices);
        // The old pick is removed in the same edit, so finding nothing leaves no pick at all.
        SharedPreferences.Editor editor = prefs.edit().remove(PICK_NUMBER).remove(PICK_ID).remove(PICK_TITLE).remove(PICK_TEXT);
        for (Lesson lesson : choices) {
            ArrayList<SmsMessage> messages = loader.loadMessages(lesson.getAssetPath(), lesson.getFileKey(), lesson.getTitle());
            // A lesson whose messages are null or empty is skipped, and the next shuffled lesson
            // is tried.
            if (messages != null && !messages.isEmpty()) {
                SmsMessage message = messages.get(new Random().nextInt(messages.size()));
                // An empty message title falls back to the lesson title.
                editor.putString(PICK_NUMBER, lesson.getNumber()).putString(PICK_ID, message.getMessageId())
                        .putString(PICK_TITLE, message.getTitle().isEmpty() ? lesson.getTitle() : message.getTitle())
                        .putString(PICK_TEXT, message.getContent());
                break;
            }
        }
        // commit() writes synchronously, so the pick is stored before ReminderReceiver reads it.
        editor.commit();
    }

    /**
     * The categories SettingsActivity offers: numbered below 129 and on neither exclusion list.
     */
    static boolean listed(Lesson lesson, ArrayList<String> hidden) {
        try {
            // For example, number "12" passes unless it is on a list, "129" fails, and a
            // non-numeric number fails through the catch.
            return Integer.parseInt(lesson.getNumber()) < 129 && !hidden.contains(lesson.getNumber())
                    && !Arrays.asList(FontConstants.EXCLUDED_FONTS).contains(lesson.getNumber());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The lesson of the saved pick, or null when there is none or it is gone.
     */
    Lesson pickedLesson() {
        String number = prefs.getString(PICK_NUMBER, null);
        if (number != null) {
            // Reloads the lessons and returns the first one whose number matches the pick.
            for (Lesson lesson : new EncryptedAssetLoader(context).loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY)) {
                if (number.equals(lesson.getNumber())) {
                    return lesson;
                }
            }
        }
        return null;
    }
}
