/*
 * Robolectric tests of the ad and remove-ads flow across LoveQuiz, the pager activity and
 * MainActivity. Each test builds activities through the helpers, drives them by clicks and menu
 * items, and drains the main looper with idle(). It then checks banners, interstitial counters,
 * paywall dialogs, toasts and the remove-ads menu item. InterstitialAds keeps its counters in
 * static fields, so freshRun resets them before every test, including the private viewCount and
 * canShow through reflection. unpaid clears the purchase flag after every test.
 */
package gardazo.mikemaina.com.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.InterstitialAds;
import app.attrs2.Constants;
import app.lock.LockChecker;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import gardazo.app.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The ad counters are static and live across tests: each test starts from a fresh app run. */
    @Before
    public void freshRun() throws Exception {
        // Drops any ad loaded in an earlier test, so the preload check reflects this run only.
        InterstitialAds.interstitialAd = null;
        InterstitialAds.isLoading = false;
        InterstitialAds.showThreshold = 0;
        InterstitialAds.pageCount = 0;
        setViewCount(0);
        // canShow is private; setting it true lets an interstitial show in this run.
        Field canShow = InterstitialAds.class.getDeclaredField("canShow");
        canShow.setAccessible(true);
        canShow.setBoolean(null, true);
    }

    @After
    public void unpaid() {
        // Clears a purchase set by a test so it cannot leak into the next one.
        BillingClient.setPurchasedForTest(false);
    }

    /** Page views are counted by BubbleAnimator's timer, one each 3 s on a screen. */
    static void setViewCount(int views) throws Exception {
        // viewCount is private and static, hence reflection and a null target.
        Field viewCount = InterstitialAds.class.getDeclaredField("viewCount");
        viewCount.setAccessible(true);
        viewCount.setInt(null, views);
    }

    static void idle() {
        // Runs the tasks queued on the main looper, which clicks and activity setup post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<LoveQuiz> quiz() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoveQuiz.class)
                .putExtra(Constants.KEY_URL, "sampleauthor/lovequiz")
                .putExtra(Constants.KEY_KEY, "gardazoquiz").putExtra(Constants.KEY_NUMBER, "1");
        // setup() drives the activity to resumed; idle() lets the work it posted, such as loading
        // ads, run.
        ActivityController<LoveQuiz> controller = Robolectric.buildActivity(LoveQuiz.class, intent).setup();
        idle();
        return controller;
    }

    static boolean hasRemoveAds(Activity activity) {
        // The item is absent once ads are removed.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.remove_ads) != null;
    }

    /** Presses a button of the remove-ads paywall, which must be the latest dialog. */
    static void paywall(int button) {
        AlertDialog paywall = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the label makes sure the dialog clicked is the paywall and not another one.
        assertEquals("Remove ads", paywall.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        paywall.getButton(button).performClick();
        // Drained twice to let the follow-up work the click posted finish before toasts are
        // checked.
        idle();
        idle();
    }

    /** The first category's messages in the pager, loaded. */
    static pager pager() throws InterruptedException {
        // Uses the first lesson, passing its title, asset path, key and the lesson itself as the
        // pager's extras.
        Lesson lesson = new EncryptedAssetLoader(RuntimeEnvironment.getApplication())
                .loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pager.class)
                .putExtra(Constants.KEY_CATEGORY, lesson.getTitle()).putExtra(Constants.KEY_URL, lesson.getAssetPath())
                .putExtra(Constants.KEY_KEY, lesson.getFileKey()).putExtra(Constants.KEY_LESSON, lesson);
        pager pages = Robolectric.buildActivity(pager.class, intent).setup().get();
        // Polls up to 100 times, 20 ms apart (about 2 s), for the pager to finish loading, and
        // returns even if it never does.
        for (int i = 0; i < 100 && !pages.ready; i++) {
            Thread.sleep(20);
            idle();
        }
        return pages;
    }

    @Test
    public void bannerShowsOnLoveQuizWhileAdsAreOnAndHidesWhenLoadingFails() {
        ActivityController<LoveQuiz> controller = quiz();
        LinearLayout container = controller.get().findViewById(R.id.my_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The banner's AdView is the container's first child.
        assertTrue(container.getChildAt(0) instanceof AdView);

        // Reports a load failure straight to the banner's listener.
        controller.get().adBanner.onAdFailedToLoad(new LoadAdError("no fill"));
        assertEquals(View.GONE, container.getVisibility());
        // The failed banner is asked again on resume and comes back once loaded.
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // A single child shows the reload reused the container and did not add a second AdView.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialShowsOnceEnoughPagesAreViewedThenTheRemoveAdsTipOnce() throws Exception {
        LoveQuiz quiz = quiz().get();
        assertNotNull("preloaded by AdRefresher", InterstitialAds.interstitialAd);
        // One view is too few: the click leaves the preloaded ad unshown.
        setViewCount(1);
        quiz.findViewById(R.id.button1).performClick();
        assertNotNull(InterstitialAds.interstitialAd);

        // At two views the click shows the ad, and idle() dismisses it. The ad is cleared, the
        // threshold is raised, learned_ads is saved and one tip appears.
        setViewCount(2);
        quiz.findViewById(R.id.button1).performClick();
        idle();
        assertNull("shown and dismissed", InterstitialAds.interstitialAd);
        assertTrue(InterstitialAds.showThreshold > 0);
        assertTrue(quiz.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("learned_ads", false));
        assertEquals(1, tips(quiz));

        // The next one waits for the raised threshold, skips one turn, and brings no second tip.
        setViewCount(InterstitialAds.showThreshold);
        // Three clicks at the raised threshold give the next show its chance.
        for (int i = 0; i < 3; i++) {
            quiz.findViewById(R.id.button1).performClick();
            idle();
        }
        // A threshold of twice showStep shows a second show raised it again.
        assertEquals(2 * InterstitialAds.showStep, InterstitialAds.showThreshold);
        assertEquals(1, tips(quiz));
    }

    static int tips(Activity activity) {
        // Tips attach to the decor view, so its TapTargetView children are counted.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int tips = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) tips++;
        }
        return tips;
    }

    @Test
    public void buyingAgainstTheBillingStandInEndsUnpaidAndAdsStay() {
        LoveQuiz quiz = quiz().get();
        shadowOf(quiz).clickMenuItem(R.id.remove_ads);
        // With no purchase reported, buying ends with the cancel toast.
        paywall(DialogInterface.BUTTON_POSITIVE);
        assertEquals("You cancelled", ShadowToast.getTextOfLatestToast());

        shadowOf(quiz).clickMenuItem(R.id.remove_ads);
        // The neutral button looks for an earlier purchase and finds none.
        paywall(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("No Purchase was found", ShadowToast.getTextOfLatestToast());
        assertTrue(new LockChecker(quiz).isAdsEnabled());
        assertTrue(hasRemoveAds(quiz));
    }

    @Test
    public void anAcknowledgedPurchaseOnThePagerHidesItsBannerAndStopsTheAds() throws Exception {
        // Set before the pager is built, so buying succeeds.
        BillingClient.setPurchasedForTest(true);
        pager pages = pager();
        assertEquals(View.VISIBLE, pages.findViewById(R.id.my_ad_container).getVisibility());
        shadowOf(pages).clickMenuItem(R.id.remove_ads);
        paywall(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Purchase successful. Enjoy!", ShadowToast.getTextOfLatestToast());
        // The banner and its separator both hide, and the menu item goes.
        assertEquals(View.GONE, pages.findViewById(R.id.my_ad_container).getVisibility());
        assertEquals(View.GONE, pages.findViewById(R.id.seperator_ads).getVisibility());
        assertFalse(hasRemoveAds(pages));

        // Fresh activities read the purchase through LockChecker: ads off and nothing locked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(new LockChecker(main).isAdsEnabled());
        assertFalse(new LockChecker(main).isLocked());
        assertFalse(hasRemoveAds(main));

        LoveQuiz quiz = quiz().get();
        LinearLayout container = quiz.findViewById(R.id.my_ad_container);
        assertEquals(View.GONE, container.getVisibility());
        // No AdView is added at all once ads are off.
        assertEquals(0, container.getChildCount());
        assertFalse(hasRemoveAds(quiz));
        // Five views would normally reach the threshold; it stays 0 because nothing was shown.
        setViewCount(5);
        quiz.findViewById(R.id.button1).performClick();
        idle();
        assertEquals("no interstitial was shown", 0, InterstitialAds.showThreshold);
    }

    @Test
    public void copyOrFavouriteInThePagerOpensThePaywallOnlyWhenItsConditionsHold() throws Exception {
        pager pages = pager();
        // Not ready yet (too little use), though many pages were seen.
        InterstitialAds.pageCount = 30;
        // Thirty pages alone do not open the paywall.
        pages.findViewById(R.id.copy).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // Used enough, but no favourites and few pages: the favourite is saved, no paywall.
        Constants.bumpScore(pages, 0.01);
        // bumpScore counts as enough use; pageCount goes back to 0, so only a saved favourite can
        // open the paywall.
        InterstitialAds.pageCount = 0;
        pages.findViewById(R.id.fava).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // Used enough with a favourite: the copy opens the paywall.
        pages.findViewById(R.id.copy).performClick();
        // With use and a favourite, the copy shows the paywall.
        Dialog paywall = ShadowDialog.getLatestDialog();
        assertTrue(paywall.isShowing());
        // Dismissed so the next click could show a new one.
        paywall.dismiss();

        // Offered once a day only.
        pages.findViewById(R.id.fava).performClick();
        // The same dialog is still the latest one, so no second paywall was made that day.
        assertSame(paywall, ShadowDialog.getLatestDialog());
    }
}
