/*
 * Drives the app's screens under Robolectric to check rating, top-rated, favourites and letter
 * paging end to end, reaching each screen the way a user does. list() starts Activity2b and lays
 * out its RecyclerView so that cards exist as children. openFromCards() clicks a card and replays
 * the intent it started into a pager. openPager() then pumps the main looper until the pager
 * reports ready. Tests share the static pager.changedJokes and the favourites store, so they seed
 * or clear that state themselves before asserting on lists, toasts, subtitles and the next started
 * activity.
 */
package gardazo.mikemaina.com.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.attrs2.Constants;
import app.favourites.FavouriteStore;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import app.telvevex.SmsMessage;
import com.hsalf.smilerating.SmileRating;
import gardazo.app.R;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Decrypts the whole lessons asset on every call and returns the first lesson whose title
     * matches exactly; a title that is not found fails the test with the title as the message
     * instead of returning null.
     */
    static Lesson lesson(String title) {
        for (Lesson l : new EncryptedAssetLoader(RuntimeEnvironment.getApplication())
                .loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY)) {
            if (l.getTitle().equals(title)) return l;
        }
        throw new AssertionError(title);
    }

    /**
     * setup() carries the activity to resumed, but ready is set later, so the loop sleeps 10 ms
     * and drains the main looper up to 300 times (about 3 s) before asserting that the pager
     * finished loading.
     */
    static ActivityController<pager> openPager(Intent intent) throws InterruptedException {
        ActivityController<pager> c = Robolectric.buildActivity(pager.class, intent).setup();
        pager p = c.get();
        for (int i = 0; i < 300 && !p.ready; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(p.ready);
        return c;
    }

    /**
     * Without a measure and layout pass the RecyclerView has no child views, so getChildAt would
     * return null; the 1000x4000 box is tall enough to bind every card the tests touch.
     */
    static RecyclerView list(Intent intent) {
        Activity2b host = Robolectric.buildActivity(Activity2b.class, intent).setup().get();
        RecyclerView list = host.findViewById(R.id.recycleview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Opens the pager from a category's card, as the user does. */
    static ActivityController<pager> openFromCards(Lesson lesson, int card) throws InterruptedException {
        // The card index is the position among the laid-out children, and the intent the click
        // starts is taken from Activity2b's shadow and built into a real pager.
        RecyclerView cards = list(new Intent().putExtra(Constants.KEY_LESSON, lesson));
        cards.getChildAt(card).performClick();
        return openPager(shadowOf((Activity2b) cards.getContext()).getNextStartedActivity());
    }

    /** Taps the given face (1..5) of the current page's smiley rating. */
    static SmsMessage rate(pager p, int stars) {
        // The fragment manager holds fragments for neighbouring pages as well, so the current item
        // is matched by message id against each fragment's "object" argument before touching its
        // rating view.
        SmsMessage shown = p.pagerAdapter.getItemOrFirst(p.viewPager.getCurrentItem());
        for (Fragment f : p.getSupportFragmentManager().getFragments()) {
            SmsMessage item = (SmsMessage) f.getArguments().getSerializable("object");
            if (item.getMessageId().equals(shown.getMessageId())) {
                SmileRating smiles = f.getView().findViewById(R.id.smile_rating);
                // The x coordinate is the centre of the chosen fifth of the view: for stars 2 on a
                // 500 px wide view it is 500 * 1.5 / 5 = 150, the middle of the second face.
                smiles.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                        smiles.getWidth() * (stars - 0.5f) / 5, 1, 0));
            }
        }
        return shown;
    }

    @Test
    public void topRatedWaitsForARatingThenListsTheHigherFirstAndJumpsToItsCategory() throws Exception {
        // changedJokes is static, so it is emptied first to start with no pending ratings left by
        // another test.
        pager.changedJokes.clear();
        MainActivity unrated = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing rated, the top-rated menu item only shows a toast and starts no activity.
        shadowOf(unrated).clickMenuItem(R.id.top_rated);
        assertEquals("YOU HAVE NOT RATED ANY ITEM YET", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unrated).getNextStartedActivity());
        // The lower rating (2) goes on the first card of one category and the higher (5) on the
        // third card of another, so the later order check can tell which one sorts first.
        Lesson low = lesson("Love Messages"), high = lesson("Good Morning");
        ActivityController<pager> first = openFromCards(low, 0);
        rate(first.get(), 2);
        ActivityController<pager> second = openFromCards(high, 2);
        SmsMessage best = rate(second.get(), 5);
        // the pager keeps ratings until onPause hands them to PageUtils.saveChanges
        first.pause();
        second.pause();
        // Cleared again after both pauses have handed their ratings on, so the Top Rated pager is
        // built only from saved ratings.
        pager.changedJokes.clear();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.top_rated);
        pager top = openPager(shadowOf(main).getNextStartedActivity()).get();
        assertEquals("Top Rated", top.getSupportActionBar().getTitle());
        // Exactly the two rated messages are listed, and index 0 is the one rated 5, so the higher
        // rating comes first.
        assertEquals(2, top.pagerAdapter.getCount());
        assertEquals(best.getMessageId(), top.pagerAdapter.getItemOrFirst(0).getMessageId());
        // The jump action starts a pager titled with the message's category and positioned on that
        // same message.
        top.onOptionsItemSelected(new RoboMenuItem(R.id.jump));
        pager jumped = openPager(shadowOf(top).getNextStartedActivity()).get();
        assertEquals(high.getTitle(), jumped.getSupportActionBar().getTitle());
        assertEquals(best.getMessageId(), jumped.pagerAdapter.getItemOrFirst(jumped.viewPager.getCurrentItem()).getMessageId());
        // With a category that no lesson has, jumpToJoke finds no match, shows the toast and
        // starts nothing.
        best.setCategory("Hidden Category");
        top.jumpToJoke(best);
        assertEquals("sms not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    @Test
    public void favouriteInThePagerShowsInFavouritesAndUnfavouriteRemovesIt() throws Exception {
        Lesson lesson = lesson("Love Messages");
        pager p = openFromCards(lesson, 1).get();
        SmsMessage shown = p.pagerAdapter.getItemOrFirst(p.viewPager.getCurrentItem());
        // The fava button favourites whatever message the second card opened on, and that message
        // is checked field by field on the favourites card below.
        p.findViewById(R.id.fava).performClick();

        RecyclerView favourites = list(new Intent().putExtra("mode", "favourites"));
        Activity2b host = (Activity2b) favourites.getContext();
        assertEquals("1 Sms", host.getSupportActionBar().getSubtitle());
        View card = favourites.getChildAt(0);
        assertEquals(shown.getTitle(), ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals(lesson.getTitle(), ((TextView) card.findViewById(R.id.category)).getText().toString());
        assertEquals(shown.getContent(), ((TextView) card.findViewById(R.id.textview)).getText().toString());
        card.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The check uses contains, so the copied clip may hold more than the message content.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(shown.getContent()));
        // The open button returns to a pager in the message's own category, on the same message.
        card.findViewById(R.id.open).performClick();
        pager opened = openPager(shadowOf(host).getNextStartedActivity()).get();
        assertEquals(lesson.getTitle(), opened.getSupportActionBar().getTitle());
        assertEquals(shown.getMessageId(), opened.pagerAdapter.getItemOrFirst(opened.viewPager.getCurrentItem()).getMessageId());

        // Removing the only favourite empties the adapter and updates the subtitle at once; a
        // newly built favourites list then finds none and toasts.
        unfavourite(card);
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertEquals("0 Sms", host.getSupportActionBar().getSubtitle());
        list(new Intent().putExtra("mode", "favourites"));
        assertEquals("YOU HAVE NOT FAVORITED ANY ITEM YET", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Long-pressing a card shows an AlertDialog list; the loop clicks whichever row reads
     * "Unfavourite". If no row matches, nothing is clicked, and if no dialog appeared the dialog
     * is null and the loop throws.
     */
    static void unfavourite(View card) {
        card.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (dialog.getListView().getItemAtPosition(i).toString().equals("Unfavourite")) shadowOf(dialog).clickOnItem(i);
        }
    }

    @Test
    public void unfavouritingASearchMatchKeepsItGoneAfterTheSearchIsCleared() {
        Context context = RuntimeEnvironment.getApplication();
        // The three favourites are seeded straight into the store so the test does not depend on
        // pager clicks; only the first one's texts contain "morning".
        new FavouriteStore().add("1", "Good Morning", "Good morning, sunshine", context, "0", "Morning");
        new FavouriteStore().add("2", "Love Messages", "You are my home", context, "1", "Home");
        new FavouriteStore().add("3", "Love Messages", "Always you", context, "2", "Always");
        RecyclerView favourites = list(new Intent().putExtra("mode", "favourites"));
        Activity2b host = (Activity2b) favourites.getContext();
        // Draining the looper lets pending main-thread work finish, so the toolbar menu holding
        // the search item exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = (SearchView) ((Toolbar) host.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        search.setQuery("morning", false);
        // Laid out again so that the single filtered row is bound as child 0.
        favourites.layout(0, 0, 1000, 4000);
        unfavourite(favourites.getChildAt(0));
        // Clearing the query must rebuild the list without the removed favourite: 3 seeded minus 1
        // removed gives 2 rows and "2 Sms".
        search.setQuery("", false);
        assertEquals(2, favourites.getAdapter().getItemCount());
        assertEquals("2 Sms", host.getSupportActionBar().getSubtitle());
    }

    @Test
    public void unfavouritingId32000RemovesEveryFavouriteWithItsTitle() {
        Context context = RuntimeEnvironment.getApplication();
        FavouriteStore store = new FavouriteStore();
        // Two of the three favourites share the title "Same".
        store.add("32000", "Love Letters", "first", context, "0", "Same");
        store.add("77", "Love Letters", "second", context, "1", "Same");
        store.add("78", "Love Letters", "third", context, "2", "Other");
        RecyclerView favourites = list(new Intent().putExtra("mode", "favourites"));
        unfavourite(favourites.getChildAt(0));
        assertEquals(2, favourites.getAdapter().getItemCount());
        // The stored keys show that unfavouriting left only 78, so both entries titled "Same" left
        // the store, while the adapter count above reflects a single row removed.
        assertEquals("[78]", store.load(context).keySet().toString());
    }

    @Test
    public void longTextCollapsesAfter300CharactersUntilExpandedAndSearchHighlights() {
        Context context = RuntimeEnvironment.getApplication();
        // exact is 300 'a' characters and longer adds 150 'b' characters, 450 in all, so one text
        // sits exactly at the 300-character limit and one goes past it.
        String exact = new String(new char[300]).replace('\0', 'a');
        String longer = exact + new String(new char[150]).replace('\0', 'b');
        new FavouriteStore().add("1", "Love Letters", longer, context, "0", "Long");
        new FavouriteStore().add("2", "Love Letters", exact, context, "1", "Exact");
        RecyclerView favourites = list(new Intent().putExtra("mode", "favourites"));
        TextView longText = favourites.getChildAt(0).findViewById(R.id.textview);
        View expand = favourites.getChildAt(0).findViewById(R.id.imagebutton);
        // The 450-character text is cut to its first 300 characters plus "..." and offers the
        // expand button; the 300-character one shows whole with the button gone, so only text
        // longer than 300 collapses.
        assertEquals(exact + "...", longText.getText().toString());
        assertEquals(View.VISIBLE, expand.getVisibility());
        assertEquals(exact, ((TextView) favourites.getChildAt(1).findViewById(R.id.textview)).getText().toString());
        assertEquals(View.GONE, favourites.getChildAt(1).findViewById(R.id.imagebutton).getVisibility());
        // Expanding shows the full 450 characters and hides the button for good on that card.
        expand.performClick();
        assertEquals(longer, longText.getText().toString());
        assertEquals(View.GONE, expand.getVisibility());

        Activity2b host = (Activity2b) favourites.getContext();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = host.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // The query "BBB" matches the lowercase b's, so the match ignores case and leaves only the
        // long favourite.
        search.setQuery("BBB", false);
        favourites.layout(0, 0, 1000, 4000);
        assertEquals(1, favourites.getAdapter().getItemCount());
        Spanned shownText = (Spanned) ((TextView) favourites.getChildAt(0).findViewById(R.id.textview)).getText();
        // The first highlight span starts at index 300, the first 'b', which is where the first
        // match begins.
        assertEquals(300, shownText.getSpanStart(shownText.getSpans(0, shownText.length(), BackgroundColorSpan.class)[0]));
    }

    @Test
    public void lettersPageTheChosenCategoryInThePagerStyle() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFS_NAME, 0);
        // Pager font size 31 and red text are stored under the pager's preference keys, and the
        // letters pages are expected to use them.
        prefs.edit().putInt("pager_fontSize", 31).putInt("pager_colorforeround", Color.RED).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.letters);
        androidx.appcompat.app.AlertDialog choose = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The index walks the chooser's rows until it reaches "Romantic Letters"; if that label
        // were missing, the loop would run past the end and getItemAtPosition would throw.
        int which = 0;
        while (!choose.getListView().getItemAtPosition(which).equals("Romantic Letters")) which++;
        choose.getListView().performItemClick(null, which, which);
        Activity2b host = Robolectric.buildActivity(Activity2b.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager letters = host.findViewById(R.id.letters);
        // The chosen category gives eight letter pages.
        assertEquals(8, letters.getAdapter().getCount());
        letters.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The tag follows the "android:switcher:<pager id>:<position>" pattern that
        // FragmentPagerAdapter gives its fragments, which finds the fragment for page 2 after the
        // looper has created it.
        View page = host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.letters + ":2").getView();
        TextView title = page.findViewById(R.id.title), text = page.findViewById(R.id.textview);
        assertTrue(text.getText().toString().startsWith("Dear heart, I have no poem today"));
        assertEquals(text.getText().toString(), title.getText().toString());
        // getTextSize is in pixels, so dividing by scaledDensity converts it back to sp, which
        // should be the stored 31.
        assertEquals(31f, text.getTextSize() / host.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(Color.RED, text.getCurrentTextColor());
    }
}
