/*
 * Robolectric tests of sharing: the APK share from MainActivity's menu, and the share-to-unlock
 * lock on lesson 140's category ("Love Stories"), whose pager stops after page 5 until the app has
 * been shared five times. The static helpers open the screens, register fake share targets with
 * the package manager shadow, and poll the main looper until the asynchronous share dialogs
 * settle. Progress lives in SharedPreferences under Constants.PREFS_NAME ("cat140_times",
 * "shared_s140"), so every activity a test builds sees the shares counted before it.
 */
package gardazo.mikemaina.com.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.attrs2.Constants;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import gardazo.app.R;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void sharingTheAppFailsWithoutTheApkThenSendsItToThePickedApp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One APK target is registered, so the dialog shows exactly the one row that
        // pickFirstTarget requires.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive"), target("com.example.drive", "Drive"));
        // the installed APK is the test's resource APK: it is put back, as the share reads its assets
        File apk = new File(activity.getPackageCodePath());
        // The bytes are read before the delete so the file can be written back and its length
        // compared at the end.
        byte[] installed = Files.readAllBytes(apk.toPath());
        // With the APK gone, the first share fails, closes its dialog and shows a toast starting
        // with "Failed: ".
        apk.delete();
        shadowOf(activity).clickMenuItem(R.id.share_app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The failure arrives asynchronously, so the looper is polled until the dialog has closed.
        waitFor(() -> !dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed: "));

        Files.write(apk.toPath(), installed);
        shadowOf(activity).clickMenuItem(R.id.share_app);
        Intent sent = pickFirstTarget(activity, "SHARE APK VIA");
        // target() names each activity packageName + ".Send", so this proves the picked row
        // started the Drive target.
        assertEquals("com.example.drive.Send", sent.getComponent().getClassName());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("gardazo.app.provider", stream.getAuthority());
        // The copy at Constants.getApkPath has the installed APK's length, so the whole file was
        // shared.
        assertEquals(installed.length, new File(Constants.getApkPath(activity)).length());
    }

    @Test
    public void eachMeetingWithTheLockOffersTheShareDialogUntilFiveSharesOpenTheCategoryAndItsLetters() throws Exception {
        // Before any share, the Letters chooser lists only these four categories.
        assertEquals(Arrays.asList("Good Morning", "Love Facts", "Love Messages", "Romantic Letters"), letterTitles());
        Activity2b cards = openLoveStories();
        // Notes is registered too, yet pickFirstTarget expects one row and share() expects
        // com.whatsapp, so the lock's dialog must leave Notes out.
        shadowOf(cards.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), target("com.example.notes", "Notes"));
        shadowOf(cards.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), target("com.whatsapp", "WhatsApp"));
        ShadowActivity.IntentForResult started = clickFirstStory(cards);
        // The pager is started for a result with request code 11, and that result is later handed
        // back to cards.
        assertEquals(11, started.requestCode);
        pager pages = openPager(started.intent);
        // Pages 1 to 5 are free: moving to each one leaves the pager open.
        for (int page = 1; page <= 5; page++) {
            pages.viewPager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(pages.isFinishing());
        }
        // Page 6 is locked: the pager finishes and shows the toast that also offers removing ads.
        pages.viewPager.setCurrentItem(6, false);
        assertTrue(pages.isFinishing());
        assertEquals("YOU ARE READING LOCKED CONTENT, SHARE THIS APP OR REMOVE ADS TO UNLOCK", ShadowToast.getTextOfLatestToast());
        // Handing the pager's result back to cards makes cards show the share dialog, and this
        // share counts as the first.
        shadowOf(cards).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(pages).getResultIntent());
        share(cards);

        // Once the lock is recorded, a tap starts no pager (null) and shows the share dialog
        // directly, with a toast that no longer mentions ads.
        assertNull(clickFirstStory(cards));
        assertEquals("YOU ARE READING LOCKED CONTENT, SHARE THIS APP TO UNLOCK", ShadowToast.getTextOfLatestToast());
        share(cards);

        activity2 list = Robolectric.buildActivity(activity2.class, ListsTest.tapCategory("Love Stories")).setup().get();
        // Shares 3 to 5 go through the category list: each tapped row opens a pager that finishes
        // at once because it is locked, and its result brings up the dialog again.
        for (int share = 3; share <= 5; share++) {
            Intent tapped = tapFirstRow(list);
            pages = openPager(tapped);
            assertTrue(pages.isFinishing());
            shadowOf(list).receiveResult(tapped, Activity.RESULT_OK, shadowOf(pages).getResultIntent());
            share(list);
        }
        // Five shares, one per counted dialog pick, are stored under "cat140_times".
        assertEquals(5, list.getSharedPreferences(Constants.PREFS_NAME, 0).getInt("cat140_times", 0));
        pages = openPager(tapFirstRow(list));
        pages.viewPager.setCurrentItem(6, false);
        // After five shares, page 6 no longer closes the pager.
        assertFalse(pages.isFinishing());
        assertEquals(pager.class.getName(), clickFirstStory(openLoveStories()).intent.getComponent().getClassName());
        // Unlocking adds Love Stories to the Letters chooser; Sweet Dreams stays out, so only this
        // category was opened.
        assertTrue(letterTitles().contains("Love Stories"));
        assertFalse(letterTitles().contains("Sweet Dreams"));
    }

    /** The share lists fill on a worker thread; their rows change only when its result reaches the main thread. */
    @Test
    public void shareTargetsReachTheListsOnlyOnTheMainThread() throws Exception {
        // A single worker thread runs AsyncTask work in submission order, which
        // rowsOnlyOnTheMainThread relies on to wait for it.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(worker);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive"), target("com.example.drive", "Drive"));
        shadowOf(main).clickMenuItem(R.id.share_app);
        rowsOnlyOnTheMainThread(worker);

        Activity2b cards = openLoveStories();
        shadowOf(cards.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), target("com.whatsapp", "WhatsApp"));
        // With the lock already recorded, tapping a story opens the share dialog at once instead
        // of a pager.
        cards.getSharedPreferences(Constants.PREFS_NAME, 0).edit().putBoolean("shared_s140", true).commit();
        assertNull(clickFirstStory(cards));
        rowsOnlyOnTheMainThread(worker);
        worker.shutdown();
    }

    static void rowsOnlyOnTheMainThread(ExecutorService worker) throws Exception {
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        // An empty task queued behind the loading task, and awaited with get(), guarantees the
        // loading has finished on the worker.
        worker.submit(() -> {}).get();
        // The result has only been posted to the main looper, so the list is still empty here.
        assertEquals(0, targets.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Running the main looper delivers the one registered target.
        assertEquals(1, targets.getAdapter().getItemCount());
    }

    /** The categories MainActivity's "Letters" chooser offers. */
    static List<String> letterTitles() {
        // A fresh MainActivity is built on every call, so the chooser reflects the prefs as they
        // stand now.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.letters);
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < choices.getCount(); i++) titles.add(choices.getItemAtPosition(i).toString());
        return titles;
    }

    static pager openPager(Intent intent) throws InterruptedException {
        pager pages = Robolectric.buildActivity(pager.class, intent).setup().get();
        // The pager's adapter is set asynchronously, so the helper waits for it before any
        // setCurrentItem.
        waitFor(() -> pages.viewPager.getAdapter() != null);
        return pages;
    }

    static Intent tapFirstRow(activity2 list) {
        RecyclerView rows = ListsTest.list(list, R.id.recycleview1);
        // The row at adapter position 0 must already be laid out, or
        // findViewHolderForAdapterPosition returns null.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** Shares the app from the dialog the lock offers, which counts one share. */
    static void share(Activity activity) throws InterruptedException {
        Intent sent = pickFirstTarget(activity, "SHARE VIA");
        assertEquals("com.whatsapp", sent.getComponent().getPackageName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.applink)));
    }

    @Test
    public void removingAdsOpensACategoryThePagerLocked() {
        Activity2b list = openLoveStories();
        // the lock the pager records after page 5
        list.getSharedPreferences(Constants.PREFS_NAME, 0).edit().putBoolean("shared_s140", true).commit();
        // Removing ads overrides the recorded lock: the tap starts the pager even though
        // shared_s140 is true.
        Constants.markAdsRemoved(list);
        assertEquals(pager.class.getName(), clickFirstStory(list).intent.getComponent().getClassName());
    }

    static Activity2b openLoveStories() {
        // The lessons are decrypted with a bare, unset-up Activity as context. The method returns
        // null when no lesson is numbered "140".
        for (Lesson lesson : new EncryptedAssetLoader(Robolectric.buildActivity(Activity.class).get())
                .loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY)) {
            if (lesson.getNumber().equals("140")) {
                return Robolectric.buildActivity(Activity2b.class, new Intent().putExtra(Constants.KEY_LESSON, lesson)).setup().get();
            }
        }
        return null;
    }

    static ResolveInfo target(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        // nonLocalizedLabel supplies the row's label without any resources. The names below make
        // the started component packageName + ".Send", which the tests check.
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Send";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    static ShadowActivity.IntentForResult clickFirstStory(Activity2b list) {
        // Idling first lets the stories' rows bind before the first child is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stories = list.findViewById(R.id.recycleview);
        // Clearing earlier starts means a null result proves this click started no activity for a
        // result.
        shadowOf(list).clearNextStartedActivities();
        stories.getChildAt(0).performClick();
        return shadowOf(list).getNextStartedActivityForResult();
    }

    /** Waits for the share dialog's targets, checks there is one, picks it and returns what it sent. */
    static Intent pickFirstTarget(Activity activity, String title) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The targets are loaded off the main thread; the loading view goes GONE once they are
        // shown.
        waitFor(() -> dialog.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(title, ((android.widget.TextView) dialog.findViewById(R.id.share_title)).getText().toString());
        RecyclerView targets = dialog.findViewById(R.id.share_list);
        assertEquals(1, targets.getAdapter().getItemCount());
        targets.getChildAt(0).performClick();
        // Picking a target closes the dialog before the share intent is started.
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The helper polls up to 200 times, 10 ms apart (about 2 s), and never fails by itself: on
        // a timeout, the caller's next assertion fails instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs whatever was posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
