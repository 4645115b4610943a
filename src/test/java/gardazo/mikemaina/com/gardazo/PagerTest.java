/*
 * Robolectric tests of the pager screen, which shows one message per page. Every test reaches the
 * pager the way a user does. tapRow opens MainActivity, taps its first category, replays the
 * started intent into activity2 and taps one of its rows. open then starts the pager with the
 * resulting intent and polls until its ready flag is set. The helpers read state straight from
 * pager fields (pagerAdapter, viewPager, loadingOverlay, toolbar) and from stores such as
 * FavouriteStore, ReportedStore and QuizHistory.
 */
package gardazo.mikemaina.com.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hsalf.smilerating.SmileRating;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.attrs2.Constants;
import app.favourites.FavouriteStore;
import app.telvevex.SmsMessage;
import gardazo.app.R;
import helpers.QuizHistory;
import helpers.ReportedStore;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {

    /**
     * pager.changedJokes is static, so its contents can carry from one test into the next unless
     * it is cleared before each one.
     */
    @Before
    public void freshProcess() {
        pager.changedJokes.clear();
    }

    /** Opens "Good Morning" from MainActivity and taps the list's row: the intent the list starts the pager with. */
    static Intent tapRow(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView categories = main.findViewById(R.id.list);
        // The category tap is always position 0; only the activity2 row depends on the argument.
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        // The intent MainActivity started is replayed into a new activity2, so the category
        // arrives exactly as in the app.
        activity2 list = Robolectric.buildActivity(activity2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview1);
        // Measuring and laying the RecyclerView out 4000 pixels tall binds view holders for its
        // first rows. A row beyond those would return no holder and throw NullPointerException.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The returned intent is the one activity2 started for the tapped row, ready to be passed
        // to open.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Starts the pager and waits (bounded) until its loading has finished. */
    static ActivityController<pager> open(Intent intent) throws InterruptedException {
        ActivityController<pager> controller = Robolectric.buildActivity(pager.class, intent).setup();
        // Polls at most 500 times with 20 ms sleeps, about ten seconds, and stops once ready is
        // true. Sleeping lets background loading run, and idling delivers its posted results. If
        // ready never turns true the controller is still returned and later assertions fail.
        for (int i = 0; i < 500 && !controller.get().ready; i++) {
            Thread.sleep(20);
            idle();
        }
        // One more idle runs anything posted in the same pass that set ready.
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shownId(pager p) {
        // The current page index is mapped through the adapter's getItemOrFirst, and that
        // message's id is returned.
        return p.pagerAdapter.getItemOrFirst(p.viewPager.getCurrentItem()).getMessageId();
    }

    static String subtitle(pager p) {
        return p.getSupportActionBar().getSubtitle().toString();
    }

    static SmileRating smileys(pager p) {
        // Each page fragment carries its message as the serializable "object" argument. The
        // fragment whose message id matches the shown one owns the SmileRating to use.
        for (Fragment page : p.getSupportFragmentManager().getFragments()) {
            if (((SmsMessage) page.getArguments().getSerializable("object")).getMessageId().equals(shownId(p))) {
                return page.getView().findViewById(R.id.smile_rating);
            }
        }
        // Null when no attached fragment matches, so a caller then fails with
        // NullPointerException.
        return null;
    }

    static void tapFace(SmileRating smileys, int face) {
        // The rating view is treated as five equal-width faces, and the tap lands at the centre of
        // one fifth. For example, face 3 on a 500-pixel-wide view gives x = 500 × 3.5 / 5 = 350.
        float x = smileys.getWidth() * (face + 0.5f) / 5;
        // A down followed by an up at the same point forms a tap.
        smileys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        smileys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    static MaterialDesignIconic.Icon icon(pager p, int button) {
        // Assumes the button's drawable is an IconicsDrawable; any other drawable throws
        // ClassCastException here.
        return (MaterialDesignIconic.Icon) ((IconicsDrawable) ((ImageButton) p.findViewById(button)).getDrawable()).getIcon();
    }

    static SeekBar firstSeekBar(View view) {
        // Depth-first search for the first SeekBar. The loop condition ends at once for views that
        // are not groups, and null means none was found.
        if (view instanceof SeekBar) return (SeekBar) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SeekBar found = firstSeekBar(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void tappedMessageOpensAfterLoadingAndTheBarTurnsPages() throws Exception {
        Intent intent = tapRow(2);
        pager p = open(intent).get();
        assertEquals("Good Morning", p.getSupportActionBar().getTitle());
        // The pager must open on the message whose id is the position extra that activity2 sent,
        // written as a string.
        assertEquals("" + intent.getIntExtra(Constants.KEY_POSITION, -1), shownId(p));
        // With nothing read yet, the tapped message is placed first, so the subtitle shows page 1
        // of 9 whichever row was tapped.
        assertEquals("1/9", subtitle(p));
        assertEquals(View.GONE, p.loadingOverlay.getVisibility());
        assertEquals("Hi, always swipe left or right to move to the next sms", ShadowToast.getTextOfLatestToast());

        // The right button moves one page forward.
        p.findViewById(R.id.right).performClick();
        assertEquals("2/9", subtitle(p));
        p.findViewById(R.id.left).performClick();
        // The second left tap goes back past page 1 and wraps to the last page.
        p.findViewById(R.id.left).performClick();
        assertEquals("9/9", subtitle(p));

        // Back must finish with result position 8, the zero-based index of page 9/9, and start no
        // other activity.
        p.onBackPressed();
        assertTrue(p.isFinishing());
        assertEquals(8, shadowOf(p).getResultIntent().getIntExtra("position", -1));
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    /** The bar's icons are glyphs of the icon font in the app's assets; without it each would be the same empty box. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBottomBarDrawsADistinctIconOnEachButton() throws Exception {
        pager p = open(tapRow(0)).get();
        HashSet<String> drawn = new HashSet<>();
        // The seven buttons of the bottom bar.
        for (int id : new int[]{R.id.left, R.id.random, R.id.play, R.id.copy, R.id.share, R.id.fava, R.id.right}) {
            Drawable icon = ((ImageButton) p.findViewById(id)).getDrawable();
            // Each drawable is rendered into its own bitmap at its intrinsic size.
            Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            icon.draw(new Canvas(bitmap));
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The whole pixel array as a string is the fingerprint, so identical drawings collapse
            // into one set entry.
            drawn.add(Arrays.toString(pixels));
        }
        // Seven entries means no two buttons drew the same image.
        assertEquals(7, drawn.size());
    }

    @Test
    public void ratingIsKeptAfterLeavingAndReopening() throws Exception {
        Intent intent = tapRow(2);
        ActivityController<pager> first = open(intent);
        // Face index 3 selects the fourth of the five faces.
        tapFace(smileys(first.get()), 3);
        first.get().onBackPressed();
        // The first pager runs through pause, stop and destroy before the second one opens.
        first.pause().stop().destroy();
        pager.changedJokes.clear(); // as after the app restarts: only what was saved is left

        // Resetting toasts means any toast seen afterwards comes from the second open.
        ShadowToast.reset();
        pager again = open(intent).get();
        // SmileRating's selected field is read by reflection; if that field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field selected = SmileRating.class.getDeclaredField("selected");
        selected.setAccessible(true);
        assertEquals(3, selected.get(smileys(again)));
        assertNull("the swipe hint shows once", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteTogglesWithIconAndToast() throws Exception {
        pager p = open(tapRow(0)).get();
        String id = shownId(p);
        // The first tap adds the shown message's id and switches to the filled icon; the second
        // tap undoes both.
        p.findViewById(R.id.fava).performClick();
        assertEquals("Added To Favorite", ShadowToast.getTextOfLatestToast());
        // A new FavouriteStore loading from the pager's context checks the stored favourites
        // rather than fields held by the pager.
        assertTrue(new FavouriteStore().load(p).containsKey(id));
        assertSame(MaterialDesignIconic.Icon.gmi_favorite, icon(p, R.id.fava));

        p.findViewById(R.id.fava).performClick();
        assertEquals("Removed From Favorite", ShadowToast.getTextOfLatestToast());
        assertFalse(new FavouriteStore().load(p).containsKey(id));
        assertSame(MaterialDesignIconic.Icon.gmi_favorite_outline, icon(p, R.id.fava));
    }

    @Test
    public void reportIsConfirmedOnceThenRefused() throws Exception {
        pager p = open(tapRow(0)).get();
        // The menu action is invoked directly with a fake menu item rather than through the
        // toolbar.
        p.onOptionsItemSelected(new RoboMenuItem(R.id.report));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming must store the shown id in ReportedStore and retitle the menu item.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new ReportedStore().loadReported(p).contains(shownId(p)));
        assertEquals("Sms reported", p.toolbar.getMenu().findItem(R.id.report).getTitle().toString());

        // A second report request only shows a toast.
        p.onOptionsItemSelected(new RoboMenuItem(R.id.report));
        assertEquals("You have already reported this sms", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the first confirmation, so no new dialog was opened.
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void autoScrollTurnsPagesAtTheDelaySetInPlaySettings() throws Exception {
        pager p = open(tapRow(0)).get();
        p.onOptionsItemSelected(new RoboMenuItem(R.id.playsetting));
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        firstSeekBar(settings.getWindow().getDecorView()).setProgress(0); // 1 second
        // Confirming saves the one-second delay before auto-scroll starts.
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The play button starts auto-scroll and, when tapped again, stops it.
        p.findViewById(R.id.play).performClick();
        assertEquals("AUTO PAGE SCROLL STARTED", ShadowToast.getTextOfLatestToast());
        // the first turn comes after 1 s, the next after the delay (the default would wait 15 s)
        for (int i = 0; i < 100 && p.viewPager.getCurrentItem() < 2; i++) {
            // Up to 100 rounds of 50 ms give about five seconds for two page turns. Sleeping lets
            // the scheduled turns come due, and idling runs them.
            Thread.sleep(50);
            idle();
        }
        assertTrue(p.viewPager.getCurrentItem() >= 2);

        p.findViewById(R.id.play).performClick();
        assertEquals("AUTO PAGE SCROLL STOPED", ShadowToast.getTextOfLatestToast());
        String stoppedAt = subtitle(p);
        // Waiting 1.2 s, longer than the one-second delay, would show a page turn if scrolling had
        // not stopped.
        Thread.sleep(1200);
        idle();
        assertEquals(stoppedAt, subtitle(p));
    }

    @Test
    public void theTappedMessageOpensRightAfterTheMessagesReadBefore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Marking 1204 and 1206 as read in Good Morning sets up the order described below.
        new QuizHistory().record("1204", context, "Good Morning");
        new QuizHistory().record("1206", context, "Good Morning");
        // the list shows 1204, 1206, 1201, 1202, ...: an unread one opens after both read ones
        pager p = open(tapRow(3)).get();
        assertEquals("1202", shownId(p));
        assertEquals("3/9", subtitle(p));
        // 1202 is read now too; a read one opens after the other read ones, 1206 and 1202
        p = open(tapRow(0)).get();
        assertEquals("1204", shownId(p));
        assertEquals("3/9", subtitle(p));
    }

    @Test
    public void shakingTurnsThePageAfterTheSetNumberOfShakes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Shake paging is enabled with a threshold of two shakes, written before the pager opens.
        context.getSharedPreferences(Constants.PREFS_NAME, 0).edit().putBoolean("shake", true).putInt("Nshakes", 2).commit();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the SensorManager before the pager opens, so it is present
        // when the pager looks for sensors.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        pager p = open(tapRow(0)).get();
        for (int shake = 1; shake <= 2; shake++) {
            // The page is checked before each shake, so the first shake alone must not turn it.
            assertEquals("1/9", subtitle(p));
            // Each event has an x value of 30 and a timestamp of one or two seconds in
            // nanoseconds, so the two events are one second apart.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(shake * 1000000000L).setValues(new float[]{30, 0, 0}).build());
            idle();
        }
        // Two shakes turned exactly one page.
        assertEquals("2/9", subtitle(p));
    }

    @Test
    public void backFromANotificationOpensMainActivity() throws Exception {
        // The notificationid extra marks the intent as coming from a notification, which changes
        // where back leads.
        Intent intent = tapRow(0).putExtra("notificationid", 7);
        pager p = open(intent).get();
        p.onBackPressed();
        assertTrue(p.isFinishing());
        // From a notification, back finishes the pager and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }
}
