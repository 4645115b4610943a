/*
 * Robolectric tests of the launch screen. One test decodes the lesson list straight from the app's
 * encrypted asset and checks each entry. The other starts MainActivity and checks that its list
 * shows one row per lesson from that same loader, then taps the first row to see which activity it
 * starts. Both tests depend on the file and key named in Constants, so changing either affects
 * both.
 */
package gardazo.mikemaina.com.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.attrs2.Constants;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import gardazo.app.R;

/**
 * Native graphics mode makes drawing the decor view into a bitmap produce real pixels for the
 * optional screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void lessonsLoadFromTheShippedAsset() {
        ArrayList<Lesson> lessons = new EncryptedAssetLoader(RuntimeEnvironment.getApplication())
                .loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY);
        // At least four entries must decode, so a loader that returns an empty list fails here.
        assertTrue(lessons.size() >= 4);
        for (Lesson lesson : lessons) {
            // The total is a numeric string that must parse to a positive count; a non-numeric
            // total throws NumberFormatException and fails the test.
            assertTrue(Integer.parseInt(lesson.getTotal()) > 0);
            // Every lesson's own file key must begin with the key that decoded the list.
            assertTrue(lesson.getFileKey().startsWith(Constants.LESSONS_KEY));
        }
    }

    /** Starts the app as its launcher does; with -Dstart.print=true it prints the screen and saves a screenshot. */
    @Test
    public void startsAndListsTheCategoriesThatOpenInActivity2() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs any posted work that fills the list before its rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.list);
        ArrayList<Lesson> lessons = new EncryptedAssetLoader(activity).loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY);
        // The row count is compared with a fresh load of the same asset, so the list must show
        // exactly one row per lesson.
        assertEquals(lessons.size(), list.getCount());
        // Boolean.getBoolean reads a JVM system property, so this branch runs only when the test
        // JVM is started with -Dstart.print=true.
        if (Boolean.getBoolean("start.print")) {
            System.out.println("Title: " + activity.getSupportActionBar().getTitle());
            for (int i = 0; i < list.getCount(); i++) System.out.println("Row " + i + ": " + list.getItemAtPosition(i));
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream fails if the
            // target folder does not exist there.
            try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Clicking position 0 fires the list's item listener, which must start activity2 with that
        // row's text as the title extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity2.class.getName(), started.getComponent().getClassName());
        assertEquals(list.getItemAtPosition(0), started.getStringExtra(Constants.EXTRA_TITLE));
    }
}
