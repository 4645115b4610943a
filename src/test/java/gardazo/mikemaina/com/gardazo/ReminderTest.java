/*
 * Robolectric tests of the reminder feature. SettingsActivity edits the SharedPreferences named in
 * Constants, and WidgetUpdater reads them to schedule the next alarm. Firing that alarm's
 * PendingIntent, or calling ReminderReceiver directly, posts a notification whose tap intent opens
 * the pager on the same message. Results are observed only through the preferences, the shadow
 * AlarmManager's next scheduled alarm and the shadow NotificationManager. texts reads a category's
 * messages straight from the encrypted assets, so a notification's text can be traced to its
 * category.
 */
package gardazo.mikemaina.com.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.attrs2.Constants;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.telvevex.SmsMessage;
import dialog.DialogLauncher;
import gardazo.app.R;
import widget.ReminderReceiver;
import widget.WidgetUpdater;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * JUnit creates a new instance for each test, so these handles come from that test's
     * application.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Opens the settings from MainActivity's menu. */
    private SettingsActivity openSettings() throws Exception {
        // Choosing the settings menu item starts an intent, which is then replayed into
        // SettingsActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.settings);
        return loaded(Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get());
    }

    private SettingsActivity settingsScreen() throws Exception {
        // Opens settings directly, without going through MainActivity.
        return loaded(Robolectric.buildActivity(SettingsActivity.class).setup().get());
    }

    /** Waits for the fonts and categories to fill the spinners. */
    private SettingsActivity loaded(SettingsActivity settings) throws Exception {
        // Polls up to 250 times with 20 ms sleeps, about five seconds, until the category spinner
        // has an adapter. The screen is returned even if the adapter never appears.
        for (int i = 0; i < 250 && settings.categorySpinner.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return settings;
    }

    private ArrayList<String> texts(String category) {
        // Gathers the content of every message in lessons titled with the category, decoding each
        // lesson file with its own file key. An unknown category gives an empty list.
        ArrayList<String> texts = new ArrayList<>();
        EncryptedAssetLoader loader = new EncryptedAssetLoader(app);
        for (Lesson lesson : loader.loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY)) {
            if (lesson.getTitle().equals(category)) {
                for (SmsMessage message : loader.loadMessages(lesson.getAssetPath(), lesson.getFileKey(), lesson.getTitle())) {
                    texts.add(message.getContent());
                }
            }
        }
        return texts;
    }

    private Calendar nextAlarm() {
        // Converts the next scheduled alarm's trigger time to a local Calendar; with no alarm
        // scheduled this throws NullPointerException.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        return at;
    }

    @Test
    public void turningOnSettingTimeAndDayThenDoneSchedulesTheReminder() throws Exception {
        SettingsActivity settings = openSettings();
        // RANDOM comes first, before the four lesson titles.
        assertEquals(Arrays.asList("RANDOM", "Good Morning", "Love Facts", "Love Messages", "Romantic Letters"), settings.categories);
        assertEquals("RANDOM", settings.categorySpinner.getSelectedItem());
        assertEquals("Maritime.ttf", settings.fontSpinner.getSelectedItem());
        // The defaults show 9 : 30 PM with the reminder switch off.
        assertEquals("9 : 30 PM", ((TextView) settings.findViewById(R.id.time)).getText().toString());
        assertFalse(settings.notificationSwitch.isChecked());
        // Tapping the notice row turns the switch on.
        settings.findViewById(R.id.notice).performClick();
        settings.findViewById(R.id.btn_set_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time picker lives in the first fragment, a DialogLauncher; its picker is set to 7:05
        // and then confirmed.
        DialogLauncher launcher = (DialogLauncher) settings.getSupportFragmentManager().getFragments().get(0);
        launcher.getPicker().hour(7).minute(5);
        launcher.getPicker().findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Minutes are shown unpadded, so five past appears as "5".
        assertEquals("7 : 5 AM", ((TextView) settings.findViewById(R.id.time)).getText().toString());
        // Day spinner position 1 is saved as MONDAY.
        settings.daySpinner.setSelection(1);
        settings.findViewById(R.id.btn_done).performClick();

        assertEquals("MONDAY", prefs.getString(Constants.KEY_DAY_NAME, null));
        // The alarm must fall on a Monday at 7:05, in the future, and no more than 7 × 24 × 3600 ×
        // 1000 = 604,800,000 ms ahead.
        Calendar at = nextAlarm();
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
        assertTrue(at.getTimeInMillis() - System.currentTimeMillis() <= 7 * 24 * 3600 * 1000L);
        // Done also closes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theAlarmPostsTheNotificationWhoseTapOpensThePagerAndCancelsIt() throws Exception {
        // Notifications are enabled for Love Messages before update schedules the alarm.
        prefs.edit().putBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, true).putString(Constants.KEY_CATEGORY, "Love Messages").commit();
        new WidgetUpdater(app).update();
        // Sending the alarm's PendingIntent delivers it as the system would, and idling runs its
        // handling.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one notification, with a Love Messages text, and another alarm is already
        // scheduled.
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(texts("Love Messages").contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap intent carries notification id 1.
        assertEquals(1, tap.getIntExtra("notificationid", -1));
        pager page = Robolectric.buildActivity(pager.class, tap).setup().get();
        // Creating the pager from the tap intent cancels the notification even before its messages
        // load.
        assertEquals(0, shadowOf(notifications).size());
        // Waits up to 250 × 20 ms for the pager adapter to be set.
        for (int i = 0; i < 250 && page.viewPager.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The page shown must be the notification's own message.
        assertEquals(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
                page.pagerAdapter.getItemOrFirst(page.viewPager.getCurrentItem()).getContent());
        page.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingOnlyTheCategoryMakesTheNextReminderComeFromIt() throws Exception {
        prefs.edit().putBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, true).putString(Constants.KEY_CATEGORY, "Love Messages").commit();
        // Both refresh and update run while Love Messages is saved, so the old category is in
        // place before the change.
        new WidgetUpdater(app).refresh();
        new WidgetUpdater(app).update();
        SettingsActivity settings = settingsScreen();
        // Only the category changes, to Good Morning, before Done is tapped.
        settings.categorySpinner.setSelection(settings.categories.indexOf("Good Morning"));
        settings.findViewById(R.id.btn_done).performClick();

        // The next alarm must now post a Good Morning text, and its tap intent must carry the Good
        // Morning lesson.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(texts("Good Morning").contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("Good Morning", ((Lesson) tap.getSerializableExtra(Constants.KEY_LESSON)).getTitle());
    }

    @Test
    public void turningTheSwitchOffCancelsTheReminder() throws Exception {
        prefs.edit().putBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, true).commit();
        new WidgetUpdater(app).update();
        SettingsActivity settings = settingsScreen();
        assertTrue(settings.notificationSwitch.isChecked());
        // The default hour of 21 is scheduled while the switch is on.
        assertEquals(21, nextAlarm().get(Calendar.HOUR_OF_DAY));
        // Tapping the notice row turns the switch off.
        settings.findViewById(R.id.notice).performClick();
        // The default given here is true, so reading false proves the value was written.
        assertEquals(false, prefs.getBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, true));
        // No scheduled alarm remains.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void restoreDefaultAsksThenResetsAndReschedules() throws Exception {
        // Non-default hour, font, day and frequency are saved, with notifications off.
        prefs.edit().putBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, false).putInt(Constants.KEY_HOUR, 6).putString(Constants.KEY_FONT, "OpenSans.ttf")
                .putString(Constants.KEY_DAY_NAME, "FRIDAY").putString(Constants.KEY_FREQUENCY, "WEEK").commit();
        SettingsActivity settings = settingsScreen();
        shadowOf(settings).clickMenuItem(R.id.menu_restore_default);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Showing the dialog changes nothing; the hour is still 6 until the user confirms.
        assertEquals(6, prefs.getInt(Constants.KEY_HOUR, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, the hour is back to 21, the font key is removed and the frequency is
        // DAY.
        assertEquals(21, prefs.getInt(Constants.KEY_HOUR, 0));
        assertNull(prefs.getString(Constants.KEY_FONT, null));
        assertEquals("DAY", prefs.getString(Constants.KEY_FREQUENCY, null));
        // The alarm is rescheduled for 21:30 within a day, even though notifications were saved as
        // off.
        Calendar at = nextAlarm();
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(at.getTimeInMillis() - System.currentTimeMillis() <= 24 * 3600 * 1000L);
        assertTrue(settings.isFinishing());
    }

    private long scheduledFor(String frequency, Calendar at) {
        // Saves notifications on, the frequency, and the day name, hour and minute taken from at,
        // then returns the trigger time that update scheduled. The day name is the Locale.US long
        // form in upper case, for example MONDAY.
        prefs.edit().putBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, true).putString(Constants.KEY_FREQUENCY, frequency)
                .putString(Constants.KEY_DAY_NAME, at.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US).toUpperCase(Locale.US))
                .putInt(Constants.KEY_HOUR, at.get(Calendar.HOUR_OF_DAY)).putInt(Constants.KEY_MINUTE, at.get(Calendar.MINUTE)).commit();
        new WidgetUpdater(app).update();
        return shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime;
    }

    private Calendar plusDays(Calendar at, int days) {
        // The Calendar is cloned so the caller's value is unchanged; adding to DAY_OF_YEAR rolls
        // over months and years.
        Calendar later = (Calendar) at.clone();
        later.add(Calendar.DAY_OF_YEAR, days);
        return later;
    }

    @Test
    public void weeklyWaitsForTheSavedDayAndDailyForTheNextTime() {
        Calendar soon = Calendar.getInstance();
        // soon is two minutes ahead on a whole minute, and gone is two minutes in the past.
        soon.add(Calendar.MINUTE, 2);
        soon.set(Calendar.SECOND, 0);
        soon.set(Calendar.MILLISECOND, 0);
        Calendar gone = (Calendar) soon.clone();
        gone.add(Calendar.MINUTE, -4);
        // WEEK with today's day and a time still ahead fires today at that time.
        assertEquals(soon.getTimeInMillis(), scheduledFor("WEEK", soon));
        // WEEK with a time already passed today waits a full week.
        assertEquals(plusDays(gone, 7).getTimeInMillis(), scheduledFor("WEEK", gone));
        // DAY with a time already passed fires tomorrow.
        assertEquals(plusDays(gone, 1).getTimeInMillis(), scheduledFor("DAY", gone));
        // DAY ignores the saved day: a day three ahead still fires today at soon.
        assertEquals(soon.getTimeInMillis(), scheduledFor("DAY", plusDays(soon, 3)));
    }

    @Test
    public void randomDrawsOnlyFromOfferedCategoriesWithTheSavedSound() {
        // With this hidden_categories value, RANDOM must draw only from Romantic Letters. The
        // silent ringtone and vibration off must give a channel with no sound and no vibration.
        prefs.edit().putString("hidden_categories", "3,12,40").putString(Constants.KEY_RINGTONE, "silent").putBoolean("vibrate", false).commit();
        // onReceive is called directly, with no alarm involved.
        new ReminderReceiver().onReceive(app, new Intent());
        Notification silent = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(texts("Romantic Letters").contains(silent.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertNull(notifications.getNotificationChannel(silent.getChannelId()).getSound());
        assertFalse(notifications.getNotificationChannel(silent.getChannelId()).shouldVibrate());

        // With default sound and vibration turned on, the channel must use the raw sword resource
        // and vibrate.
        prefs.edit().putBoolean(Constants.KEY_DEFAULT_SOUND, true).putBoolean("vibrate", true).commit();
        new ReminderReceiver().onReceive(app, new Intent());
        Notification sword = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(texts("Romantic Letters").contains(sword.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        // The expected URI is built from the package name and the resource id.
        assertEquals("android.resource://gardazo.app/" + R.raw.sword, notifications.getNotificationChannel(sword.getChannelId()).getSound().toString());
        assertTrue(notifications.getNotificationChannel(sword.getChannelId()).shouldVibrate());
    }

    @Test
    public void tickingDefaultSoundPlaysAPreviewThatUntickingReleases() throws Exception {
        // Every media source reports a 2000 ms duration with no preparation delay, so the shadow
        // player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        SettingsActivity settings = settingsScreen();
        settings.defaultSoundCheckbox.setChecked(true);
        // The player is held here because unticking sets the field to null.
        MediaPlayer preview = settings.player;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(preview).getState());
        shadowOf(preview).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Unticking must release the player into the END state and clear the field.
        settings.defaultSoundCheckbox.setChecked(false);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preview).getState());
        assertNull(settings.player);
    }

    @Test
    public void pickingSilentKeepsTheWordSilentAndShowsItAgain() throws Exception {
        // Default sound starts on, so the test can check that picking Silent clears it.
        prefs.edit().putBoolean(Constants.KEY_DEFAULT_SOUND, true).commit();
        SettingsActivity settings = settingsScreen();
        // The ringtone button starts the system ringtone picker.
        settings.findViewById(R.id.btn_set_ringtone).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.getAction());
        // A result with no picked URI stands for Silent; it must be saved as "silent" and must
        // clear default sound.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals("silent", prefs.getString(Constants.KEY_RINGTONE, null));
        assertFalse(prefs.getBoolean(Constants.KEY_DEFAULT_SOUND, true));
        // A new settings screen shows the word silent again.
        assertEquals("silent", ((TextView) settingsScreen().findViewById(R.id.ringtone)).getText().toString());
    }
}
