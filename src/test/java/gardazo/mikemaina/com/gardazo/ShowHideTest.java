/*
 * Robolectric tests of ShowHide, which MainActivity starts for a result: each category row has a
 * switch, Apply hides the categories switched off from MainActivity's list, Cancel, Up and Back
 * leave the list as it was, and a search filters and highlights the titles. The helpers share the
 * main and screen fields: openShowHide must run first, and backToMain hands screen's result code
 * to main before reading main's list. Each round builds a new MainActivity, so the hidden set is
 * stored between activities.
 */
package gardazo.mikemaina.com.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import gardazo.app.R;

@RunWith(RobolectricTestRunner.class)
public class ShowHideTest {

    /**
     * The MainActivity built by the latest openShowHide; backToMain delivers the result to it.
     */
    MainActivity main;
    ShowHide screen;

    /** MainActivity's show/hide item, then the screen it starts for a result. */
    void openShowHide() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.show_hide);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // ShowHide is built from the intent main actually started, so it gets whatever extras main
        // sent.
        screen = Robolectric.buildActivity(ShowHide.class, started.intent).setup().get();
        // Idling lets the rows bind before they are counted or toggled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView rows() {
        return ListsTest.list(screen, R.id.recycleview);
    }

    /** Flips the switch of the row titled title. */
    void toggle(String title) {
        RecyclerView recyclerView = rows();
        // Only rows that are currently laid out are searched: a title scrolled off screen toggles
        // nothing, and every row bearing the title is toggled.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.category_title)).getText().toString())) {
                ((SwitchCompat) row.findViewById(R.id.category_switch)).toggle();
            }
        }
    }

    /** Leaves ShowHide and hands its result back to MainActivity; returns the titles it then lists. */
    ArrayList<Object> backToMain() {
        // Only the result code is handed back, with null data.
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        ListView list = main.findViewById(R.id.list);
        ArrayList<Object> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) titles.add(list.getItemAtPosition(i));
        return titles;
    }

    @Test
    public void hiddenCategoryIsLeftOutOfMainActivityAfterApply() {
        openShowHide();
        // Six categories are listed before anything is hidden.
        assertEquals(6, rows().getAdapter().getItemCount());
        toggle("Love Facts");
        screen.findViewById(R.id.btn_apply).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArrayList<Object> titles = backToMain();
        assertEquals(5, titles.size());
        assertFalse(titles.contains("Love Facts"));

        // A second round switches the category back on, and Apply restores it to main's list.
        openShowHide();
        toggle("Love Facts");
        screen.findViewById(R.id.btn_apply).performClick();
        assertTrue(backToMain().contains("Love Facts"));
    }

    @Test
    public void cancelUpAndBackKeepTheCategories() {
        openShowHide();
        toggle("Love Facts");
        // Cancel finishes without applying the switched-off row.
        screen.findViewById(R.id.btn_cancel).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(backToMain().contains("Love Facts"));

        openShowHide();
        toggle("Love Facts");
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Up answers RESULT_OK, yet Love Facts stays listed, so Up does not apply the toggle.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(backToMain().contains("Love Facts"));

        openShowHide();
        toggle("Good Morning");
        // Back also drops the toggle, here for Good Morning.
        screen.onBackPressed();
        assertTrue(backToMain().contains("Good Morning"));
    }

    @Test
    public void searchFiltersAndHighlightsTheTitles() {
        openShowHide();
        SearchView searchView = ListsTest.search(screen, R.id.search);
        // The uppercase query still matches "Love Facts", so matching ignores case.
        searchView.setQuery("FACTS", false);
        RecyclerView recyclerView = rows();
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        Spanned title = (Spanned) ((TextView) recyclerView.getChildAt(0).findViewById(R.id.category_title)).getText();
        assertEquals("Love Facts", title.toString());
        // The matched text is highlighted with a single BackgroundColorSpan.
        assertEquals(1, title.getSpans(0, title.length(), BackgroundColorSpan.class).length);
        toggle("Love Facts");
        searchView.setQuery("", false);
        // Clearing the query brings back all six rows, and the toggle made while filtered is still
        // applied by Apply.
        assertEquals(6, rows().getAdapter().getItemCount());
        screen.findViewById(R.id.btn_apply).performClick();
        assertFalse(backToMain().contains("Love Facts"));
    }
}
