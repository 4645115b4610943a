/*
 * Checks the category screens reached from MainActivity: activity2 shows a category's messages as
 * a list and Activity2b shows them as cards, and both can search, open a message in the pager and
 * restore their state. tapCategory() clicks a row in MainActivity and captures the intent it
 * starts. start() builds an activity from that intent and drains the main looper. list() lays out
 * a RecyclerView at a fixed 480x4000 so its rows are bound, and search() pulls a SearchView out of
 * the toolbar menu. The last test calls EncryptedAssetLoader directly to pin down the read-first
 * ordering that the screens rely on.
 */
package gardazo.mikemaina.com.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.animation.SlideUpAdapter;
import app.attrs2.Constants;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.telvevex.SmsMessage;
import gardazo.app.R;
import helpers.QuizHistory;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * The expected counts and texts below belong to this category's data: 10 messages with ids 301
     * to 310.
     */
    static final String CATEGORY = "Love Messages";

    /** Taps the category's row in MainActivity and returns the intent it starts activity2 with. */
    static Intent tapCategory(String title) {
        // Every matching row is clicked; if no row equals the title, nothing starts and null is
        // returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends AppCompatActivity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Draining the main looper after setup runs any work posted during creation before the
        // test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView recyclerView = activity.findViewById(id);
        // Exact measure specs give the layout manager a real 480x4000 area, so enough rows are
        // bound for findViewHolderForAdapterPosition to find them.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        return recyclerView;
    }

    static CharSequence rowText(RecyclerView recyclerView, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this throws unless list() ran after the last data change.
        return ((TextView) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textview)).getText();
    }

    static SearchView search(Activity activity, int id) {
        return (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id).getActionView();
    }

    @Test
    public void opensACategoryFromMainActivityWithItsMessages() {
        activity2 screen = start(activity2.class, tapCategory(CATEGORY));
        assertEquals(CATEGORY, screen.getSupportActionBar().getTitle());
        assertEquals("10 sms", screen.getSupportActionBar().getSubtitle());
        RecyclerView recyclerView = list(screen, R.id.recycleview1);
        assertEquals(10, recyclerView.getAdapter().getItemCount());
        assertTrue(rowText(recyclerView, 0).toString().startsWith("You are the first thing I think of"));
    }

    @Test
    public void searchFiltersAndHighlightsFromThreeLettersAndClearingShowsAll() {
        activity2 screen = start(activity2.class, tapCategory(CATEGORY));
        RecyclerView recyclerView = list(screen, R.id.recycleview1);
        SearchView searchView = search(screen, R.id.Sear);
        String firstRow = rowText(recyclerView, 0).toString();
        // Two letters leave all 10 rows, because filtering starts only at three letters.
        searchView.setQuery("ro", false);
        assertEquals(10, recyclerView.getAdapter().getItemCount());
        searchView.setQuery("Roses", false);
        // The list is laid out again after filtering so the one remaining row is bound.
        recyclerView = list(screen, R.id.recycleview1);
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        Spanned text = (Spanned) rowText(recyclerView, 0);
        assertEquals(1, text.getSpans(0, text.length(), BackgroundColorSpan.class).length);
        // A query with no match empties the list and names the query in a toast; clearing the
        // query brings back all 10 rows in their first order.
        searchView.setQuery("zzzq", false);
        assertEquals(0, recyclerView.getAdapter().getItemCount());
        assertEquals("No item found matching zzzq", ShadowToast.getTextOfLatestToast());
        searchView.setQuery("", false);
        assertEquals(10, recyclerView.getAdapter().getItemCount());
        assertEquals(firstRow, rowText(list(screen, R.id.recycleview1), 0).toString());
    }

    /** A search for "<<<", which message 304 holds, highlights it once and ends in both lists. */
    @Test
    public void searchingForLessThanSignsHighlightsThemAndEnds() {
        activity2 screen = start(activity2.class, tapCategory(CATEGORY));
        Activity2b cards = start(Activity2b.class, tapCategory(CATEGORY));
        // Both searches and checks run under the watchdog, so if filtering or highlighting "<<<"
        // never returns, the test fails instead of hanging.
        endsWithin30s(() -> {
            search(screen, R.id.Sear).setQuery("<<<", false);
            search(cards, R.id.search).setQuery("<<<", false);
            for (RecyclerView recyclerView : new RecyclerView[] {list(screen, R.id.recycleview1), list(cards, R.id.recycleview)}) {
                assertEquals(1, recyclerView.getAdapter().getItemCount());
                Spanned text = (Spanned) rowText(recyclerView, 0);
                assertEquals(1, text.getSpans(0, text.length(), BackgroundColorSpan.class).length);
            }
        });
    }

    /** Runs step on this thread and stops the thread if step is still running after 30 s, so a step that never ends fails (Java 17). */
    @SuppressWarnings("removal")
    static void endsWithin30s(Runnable step) {
        // The timer is a daemon, so it never keeps the JVM alive, and the finally block cancels it
        // whether step returns or throws. A quick step is therefore never stopped later, and a
        // hung one gets ThreadDeath from stop(), which fails the test.
        Thread test = Thread.currentThread();
        Timer watchdog = new Timer(true);
        watchdog.schedule(new TimerTask() {
            @Override
            public void run() {
                test.stop();
            }
        }, 30000);
        try {
            step.run();
        } finally {
            watchdog.cancel();
        }
    }

    @Test
    public void menuOpensHelpScrollAnimationCardsAndBubbleSettings() {
        Intent intent = tapCategory(CATEGORY);
        activity2 screen = start(activity2.class, intent);
        ShadowActivity shadow = shadowOf(screen);

        shadow.clickMenuItem(R.id.help);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        shadow.clickMenuItem(R.id.scroll);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing row 3 stores 3 under SCROLLANIMATION, and the choice only takes effect when
        // activity2 is created.
        shadowOf(dialog.getListView()).performItemClick(3);
        assertEquals(3, screen.getSharedPreferences(Constants.PREFS_NAME, 0).getInt("SCROLLANIMATION", 0));
        // Rebuilt from the same intent so the new animation setting is read, which swaps in a
        // SlideUpAdapter.
        screen = start(activity2.class, intent);
        assertTrue(((RecyclerView) screen.findViewById(R.id.recycleview1)).getAdapter() instanceof SlideUpAdapter);
        shadow = shadowOf(screen);

        shadow.clickMenuItem(R.id.settings);
        ShadowActivity.IntentForResult bubble = shadow.getNextStartedActivityForResult();
        assertEquals(DedicatedBubble.class.getName(), bubble.intent.getComponent().getClassName());
        assertEquals("bubble", bubble.intent.getStringExtra("screen"));
        // A RESULT_OK from the bubble settings finishes this activity2 and starts a new one, so
        // the new settings apply.
        shadow.receiveResult(bubble.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals(activity2.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        screen = start(activity2.class, intent);
        // The list menu item stores islist as true and switches to Activity2b for the same
        // category, passing the title as an extra.
        shadowOf(screen).clickMenuItem(R.id.list);
        assertTrue(screen.getSharedPreferences(Constants.PREFS_NAME, 0).getBoolean("islist", false));
        Intent cards = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity2b.class.getName(), cards.getComponent().getClassName());
        assertEquals(CATEGORY, cards.getStringExtra(Constants.EXTRA_TITLE));
    }

    @Test
    public void restoresTheSavedScrollPosition() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt("item_id_" + CATEGORY, 8).commit();
        activity2 screen = start(activity2.class, tapCategory(CATEGORY));
        LinearLayoutManager layout = (LinearLayoutManager) ((RecyclerView) screen.findViewById(R.id.recycleview1)).getLayoutManager();
        // The list has scrolled away from the top, and row 8 is among the laid-out views.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertNotNull(layout.findViewByPosition(8));
    }

    @Test
    public void activity2bShowsTheCategoryAsCardsSearchesAndOpensThePager() {
        activity2 screen = start(activity2.class, tapCategory(CATEGORY));
        shadowOf(screen).clickMenuItem(R.id.list);
        Activity2b cards = start(Activity2b.class, shadowOf(screen).getNextStartedActivity());
        assertEquals(CATEGORY, cards.getSupportActionBar().getTitle());
        RecyclerView recyclerView = list(cards, R.id.recycleview);
        assertEquals(10, recyclerView.getAdapter().getItemCount());
        String firstCard = rowText(recyclerView, 0).toString();

        // The query "home" leaves one card, and clicking it starts the pager for a result.
        search(cards, R.id.search).setQuery("home", false);
        recyclerView = list(cards, R.id.recycleview);
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(cards).getNextStartedActivityForResult();
        assertEquals(pager.class.getName(), opened.intent.getComponent().getClassName());
        // The position extra is 305 rather than the filtered index 0.
        assertEquals(305, opened.intent.getIntExtra(Constants.KEY_POSITION, 0));
        assertEquals(CATEGORY, ((Lesson) opened.intent.getSerializableExtra(Constants.KEY_LESSON)).getTitle());

        // Clearing the search restores all 10 cards with the same first card as before the search.
        search(cards, R.id.search).setQuery("", false);
        assertEquals(10, recyclerView.getAdapter().getItemCount());
        assertEquals(firstCard, rowText(list(cards, R.id.recycleview), 0).toString());
    }

    @Test
    public void aMessageReadInThePagerComesFirstNextTime() throws InterruptedException {
        Intent intent = tapCategory(CATEGORY);
        activity2 screen = start(activity2.class, intent);
        // Row 4 is opened in the pager, which records it as read in QuizHistory under the category
        // name.
        list(screen, R.id.recycleview1).findViewHolderForAdapterPosition(4).itemView.performClick();
        pager page = Robolectric.buildActivity(pager.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // The history is written asynchronously, so the loop waits up to 500 rounds of 20 ms
        // (about 10 s), draining the looper, until the category's history is not empty.
        for (int i = 0; i < 500 && new QuizHistory().load(page, CATEGORY).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        page.finish();
        RecyclerView recyclerView = list(start(activity2.class, intent), R.id.recycleview1);
        // Reopening shows the message that was just read first, and the former first message moves
        // down to row 1.
        assertTrue(rowText(recyclerView, 0).toString().startsWith("Home is not a place"));
        assertTrue(rowText(recyclerView, 1).toString().startsWith("You are the first thing"));
    }

    /** Read ids in reading order (unknown skipped), then the one asked for, then the rest; the position is its. */
    @Test
    public void prioritizedLoaderOrdersReadThenAskedThenRest() {
        Lesson lesson = (Lesson) tapCategory(CATEGORY).getSerializableExtra(Constants.KEY_LESSON);
        final int[] position = {-1};
        // Trace: the read ids 304, 999 and 302 give 304 then 302, and 999 is skipped because no
        // such message exists. The asked id 306 comes next, and the remaining ids follow in file
        // order. The position callback receives 2, the index of 306, and the progress callback is
        // ignored.
        ArrayList<SmsMessage> items = new EncryptedAssetLoader(RuntimeEnvironment.getApplication()).loadPrioritizedMessages(
                lesson.getAssetPath(), lesson.getFileKey(), CATEGORY, "306", p -> position[0] = p,
                new ArrayList<>(Arrays.asList("304", "999", "302")), (loaded, percent, phase) -> {}, lesson);
        ArrayList<String> ids = new ArrayList<>();
        for (SmsMessage item : items) ids.add(item.getMessageId());
        assertEquals(Arrays.asList("304", "302", "306", "301", "303", "305", "307", "308", "309", "310"), ids);
        assertEquals(2, position[0]);
    }
}
