/*
 * Tests the love quiz flow, in which Activity2b in "quiz" mode lists the quizzes, a tapped row
 * starts LoveQuiz, and LoveQuiz asks questions through its buttons and then shows a result.
 * openList() and rows() build the list and lay it out so its rows exist as children. openQuiz()
 * clicks the row with a given title and builds the quiz from the intent it started, and answer()
 * clicks buttons in order. Further tests cover reading order from QuizHistory, tie results,
 * sharing, reporting, the remove-ads menu, reapplying the display theme and data that fails to
 * parse.
 */
package gardazo.mikemaina.com.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.attrs2.Constants;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.QuizItem;
import app.theme.AppTheme;
import gardazo.app.R;
import helpers.QuizHistory;

@RunWith(RobolectricTestRunner.class)
public class LoveQuizTest {

    /**
     * The first stored answer of "Does he love you", which is also shown as the result when
     * button1 is chosen most often.
     */
    static final String QUIZ1 = "Yes, he does! All the signs are there: he listens, he remembers and he makes time for you.";

    static Activity2b openList() {
        Activity2b list = Robolectric.buildActivity(Activity2b.class,
                new Intent().putExtra("mode", "quiz")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static RecyclerView rows(Activity2b list) {
        // measure(0, 0) with a 1000x4000 layout binds the rows, so getChildCount equals the number
        // of quizzes showing.
        RecyclerView view = list.findViewById(R.id.recycleview);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 4000);
        return view;
    }

    static String title(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.quiz_name)).getText().toString();
    }

    /** Taps the list row with this title and opens the quiz it starts. */
    static LoveQuiz openQuiz(Activity2b list, String title) {
        // If no row has this title, nothing is clicked, getNextStartedActivity returns null and
        // the component check throws.
        RecyclerView rows = rows(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title(rows, i).equals(title)) rows.getChildAt(i).performClick();
        }
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(LoveQuiz.class.getName(), started.getComponent().getClassName());
        LoveQuiz quiz = Robolectric.buildActivity(LoveQuiz.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return quiz;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void answer(LoveQuiz quiz, int... buttons) {
        for (int b : buttons) quiz.findViewById(b).performClick();
    }

    @Test
    public void theMenuListsTheQuizzesReadFirstAndSearchHighlightsTitles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.love_quiz);
        Activity2b list = Robolectric.buildActivity(Activity2b.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = rows(list);
        assertEquals(4, rows.getChildCount());
        assertEquals("Does he love you", title(rows, 0));
        assertEquals("CLICK TO FIND OUT", ((TextView) rows.getChildAt(0).findViewById(R.id.description)).getText().toString());

        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // The uppercase query "DATE" matches the title's lowercase "date", and the span covers the
        // original-case text.
        search.setQuery("DATE", false);
        rows = rows(list);
        assertEquals(1, rows.getChildCount());
        Spanned found = (Spanned) ((TextView) rows.getChildAt(0).findViewById(R.id.quiz_name)).getText();
        BackgroundColorSpan span = found.getSpans(0, found.length(), BackgroundColorSpan.class)[0];
        assertEquals("date", found.subSequence(found.getSpanStart(span), found.getSpanEnd(span)).toString());
        LoveQuiz quiz = openQuiz(list, "Which date suits you");
        // The quiz screen shows the title with a question mark added.
        assertEquals("Which date suits you?", text(quiz, R.id.title));

        search.setQuery("xyz", false);
        assertEquals(0, rows(list).getChildCount());
        assertEquals("No Quiz found matching xyz", ShadowToast.getTextOfLatestToast());

        // Opening a quiz records its id at the front of the "love quiz" history, here "3", so a
        // newly built list puts that quiz first.
        assertEquals("3", new QuizHistory().load(list, "love quiz").get(0));
        assertEquals("Which date suits you", title(rows(openList()), 0));
    }

    @Test
    public void aTwoOptionQuizShowsItsQuestionsThenTheMostChosenResultAndShares() {
        LoveQuiz quiz = openQuiz(openList(), "Does he love you");
        assertEquals("Does he love you?", text(quiz, R.id.title));
        assertEquals("Does he remember the little things you tell him?", text(quiz, R.id.textview));
        Intent opened = quiz.getIntent();
        // The same quiz is loaded straight from the intent's url and key with id "1", so the
        // screen can be checked against the stored data.
        QuizItem item = new EncryptedAssetLoader(quiz).loadQuizzes(opened.getStringExtra(Constants.KEY_URL),
                opened.getStringExtra(Constants.KEY_KEY), "1").get(0);
        assertEquals(QUIZ1, item.getAnswers().get(0));
        assertEquals("Does he remember the little things you tell him?", item.getQuizzes().get(0));
        assertEquals("Not really", text(quiz, R.id.button2));
        // This quiz has two options, so the third button is hidden.
        assertEquals(View.GONE, quiz.findViewById(R.id.button3).getVisibility());

        // Three answers reach the fourth question. The fourth answer gives button1 3 of 4 choices,
        // so the first result shows and the answer buttons are hidden.
        answer(quiz, R.id.button1, R.id.button2, R.id.button1);
        assertEquals("Does he make plans for the future with you in them?", text(quiz, R.id.textview));
        answer(quiz, R.id.button1);
        assertEquals(QUIZ1, text(quiz, R.id.textview));
        assertEquals(View.GONE, quiz.findViewById(R.id.button1).getVisibility());

        quiz.findViewById(R.id.share_love_quiz).performClick();
        // Sharing starts a chooser whose inner intent carries the text and leaves the result on
        // screen.
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("Love Quiz:\nDoes he love you??"));
        assertEquals(QUIZ1, text(quiz, R.id.textview));
    }

    /** A tie for the top count shows the fourth result when the quiz has one, else the second. */
    @Test
    public void aThreeOptionTieShowsTheTieResult() {
        Activity2b list = openList();
        LoveQuiz quiz = openQuiz(list, "Are you a romantic");
        assertEquals("A spontaneous road trip", text(quiz, R.id.button3));
        // button1 and button2 are chosen twice each, a tie, and this quiz has a tie result to
        // show.
        answer(quiz, R.id.button1, R.id.button2, R.id.button1, R.id.button2);
        assertEquals("You are a bit of everything: romantic, practical and adventurous all at once.", text(quiz, R.id.textview));

        quiz = openQuiz(list, "Which date suits you");
        // Each of the three buttons is chosen once, so the top count is tied again and that quiz's
        // tie result shows.
        answer(quiz, R.id.button3, R.id.button2, R.id.button1);
        assertEquals("A dinner and a film in town is your perfect date.", text(quiz, R.id.textview));
    }

    @Test
    public void reportingOnceRetitlesTheMenuAndASecondReportIsRefused() {
        Activity2b list = openList();
        LoveQuiz quiz = openQuiz(list, "Does he love you");
        Toolbar toolbar = quiz.findViewById(R.id.toolbar);
        // Confirming with the positive button sends the report, and after the looper drains the
        // menu item reads "Quiz reported".
        shadowOf(quiz).clickMenuItem(R.id.report);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quiz reported", toolbar.getMenu().findItem(R.id.report).getTitle().toString());
        shadowOf(quiz).clickMenuItem(R.id.report);
        assertEquals("You have already reported this quiz", ShadowToast.getTextOfLatestToast());

        // A newly opened copy of the same quiz refuses with a different toast, so the report is
        // remembered beyond the activity.
        quiz = openQuiz(list, "Does he love you");
        shadowOf(quiz).clickMenuItem(R.id.report);
        assertEquals("Already reported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeAdsShowsOnlyWithAdsAndDisplaySettingsReapplyTheThemeOnOk() {
        Activity2b list = openList();
        LoveQuiz quiz = openQuiz(list, "Does he love you");
        shadowOf(quiz).clickMenuItem(R.id.remove_ads);
        assertEquals("Remove ads", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Once ads are marked removed, a newly opened quiz has no remove_ads menu item; the quiz
        // already open keeps its menu.
        Constants.markAdsRemoved(quiz);
        assertNull(((Toolbar) openQuiz(list, "Does he love you").findViewById(R.id.toolbar)).getMenu().findItem(R.id.remove_ads));

        shadowOf(quiz).clickMenuItem(R.id.menu_settings);
        Intent settings = shadowOf(quiz).getNextStartedActivityForResult().intent;
        assertEquals(DisplaySetting.class.getName(), settings.getComponent().getClassName());
        // The theme JSON sets the background to -16776961, the signed int form of 0xFF0000FF,
        // which the RESULT_OK handler applies to m_layout_main.
        quiz.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppTheme.PREF_KEY, "{\"backgroundColor\":-16776961}").commit();
        shadowOf(quiz).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(0xFF0000FF, ((ColorDrawable) quiz.findViewById(R.id.m_layout_main).getBackground()).getColor());
    }

    @Test
    public void aQuizThatIsNotJsonClosesWithTheErrorToast() {
        // This quiz's data does not parse, so LoveQuiz finishes right away and shows the error
        // toast.
        LoveQuiz quiz = openQuiz(openList(), "Are you soulmates");
        assertTrue(quiz.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ooops error occurred while processing your result."));
    }
}
