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

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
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
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive"), target("com.example.drive", "Drive"));
        new File(activity.getPackageCodePath()).delete();
        shadowOf(activity).clickMenuItem(R.id.share_app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed: "));

        File apk = new File(activity.getPackageCodePath());
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("the app".getBytes());
        }
        shadowOf(activity).clickMenuItem(R.id.share_app);
        Intent sent = pickFirstTarget(activity, "SHARE APK VIA");
        assertEquals("com.example.drive.Send", sent.getComponent().getClassName());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("gardazo.app.provider", stream.getAuthority());
        assertEquals(7, new File(Constants.getApkPath(activity)).length());
    }

    @Test
    public void aLockedCategoryClosesAfterPageFiveAndOpensAfterFiveShares() throws Exception {
        Activity2b list = openLoveStories();
        ShadowActivity.IntentForResult started = clickFirstStory(list);
        assertEquals(11, started.requestCode);

        pager pages = Robolectric.buildActivity(pager.class, started.intent).setup().get();
        waitFor(() -> pages.viewPager.getAdapter() != null);
        for (int page = 1; page <= 5; page++) {
            pages.viewPager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(pages.isFinishing());
        }
        pages.viewPager.setCurrentItem(6, false);
        assertTrue(pages.isFinishing());
        assertEquals("YOU ARE READING LOCKED CONTENT, SHARE THIS APP OR REMOVE ADS TO UNLOCK", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(pages).getResultIntent();
        assertEquals(2, result.getIntExtra("locked", 0));

        shadowOf(list.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), target("com.example.notes", "Notes"));
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), target("com.whatsapp", "WhatsApp"));
        for (int share = 1; share <= 5; share++) {
            list.onActivityResult(11, Activity.RESULT_OK, result);
            Intent sent = pickFirstTarget(list, "SHARE VIA");
            assertEquals("com.whatsapp", sent.getComponent().getPackageName());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(list.getString(R.string.applink)));
            if (share == 1) {
                assertNull(clickFirstStory(list));
                assertTrue(list.isFinishing());
                assertEquals("YOU ARE READING LOCKED CONTENT, SHARE THIS APP TO UNLOCK", ShadowToast.getTextOfLatestToast());
            }
        }
        assertEquals(5, list.getSharedPreferences(Constants.PREFS_NAME, 0).getInt("cat140_times", 0));
        assertEquals(pager.class.getName(), clickFirstStory(openLoveStories()).intent.getComponent().getClassName());
    }

    @Test
    public void removingAdsOpensACategoryThePagerLocked() {
        Activity2b list = openLoveStories();
        // the lock the pager records after page 5
        list.getSharedPreferences(Constants.PREFS_NAME, 0).edit().putBoolean("shared_s140", true).commit();
        Constants.markAdsRemoved(list);
        assertEquals(pager.class.getName(), clickFirstStory(list).intent.getComponent().getClassName());
    }

    static Activity2b openLoveStories() {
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
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Send";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    static ShadowActivity.IntentForResult clickFirstStory(Activity2b list) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stories = list.findViewById(R.id.recycleview);
        shadowOf(list).clearNextStartedActivities();
        stories.getChildAt(0).performClick();
        return shadowOf(list).getNextStartedActivityForResult();
    }

    /** Waits for the share dialog's targets, checks there is one, picks it and returns what it sent. */
    static Intent pickFirstTarget(Activity activity, String title) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(title, ((android.widget.TextView) dialog.findViewById(R.id.share_title)).getText().toString());
        RecyclerView targets = dialog.findViewById(R.id.share_list);
        assertEquals(1, targets.getAdapter().getItemCount());
        targets.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
