/*
 * Holds the app-wide preference and intent keys, defaults, and static helpers that screens call
 * directly; it is never used through instances. Most helpers read or write the one private
 * preferences file through prefs, so the keys here and in LockChecker must match what other
 * screens read. Fonts loaded from assets are cached in a static map shared by every caller and
 * guarded by loadFont's lock. The share, copy and report paths all start from an SmsMessage:
 * buildShareText turns it into plain text, copyText puts that text on the clipboard, and reportSms
 * records its id in ReportedStore.
 */
package app.attrs2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import app.ads.BillingManager;
import app.callbacks.PurchaseListener;
import app.lock.LockChecker;
import app.telvevex.Lesson;
import app.telvevex.SmsMessage;
import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.pager;
import helpers.ReportedStore;
import listeners.ReportListener;
import style.FontStyler;
import toast.ToastUtils;

/**
 * Keys, defaults and the small helpers every screen shares.
 */
public class Constants {

    public Constants() {
    }

    // Set by AppInitializer; showMessage toasts through it.
    public static Context appContext;
    // The key holds its default until AppInitializer replaces it with KeyReader's key;
    // BubbleAnimator then appends KeyFormatter's package suffix once.
    public static String defaultAppKey = "gardazo";
    public static String appKey = defaultAppKey;
    public static String packageName = "";

    public static final String PREFS_NAME = "gardazo";

    // Intent keys
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_URL = "url";
    public static final String KEY_KEY = "key";
    public static final String KEY_NUMBER = "number";
    public static final String KEY_LESSON = "lesson";
    public static final String KEY_POSITION = "position";
    public static final String EXTRA_TITLE = "title", EXTRA_COUNT = "count", EXTRA_SORT_ID = "sort_id";

    // Preference keys (KEY_CATEGORY also names the reminder's category)
    public static final String KEY_RINGTONE = "ringtone", KEY_DEFAULT_SOUND = "default_sound", KEY_NOTIFICATIONS_ENABLED = "notifications";
    public static final String KEY_HOUR = "hour", KEY_MINUTE = "minute", KEY_FREQUENCY = "frequency", KEY_DAY_NAME = "day_name";
    public static final String KEY_FONT = "font", KEY_FONT_SIZE = "font_size";

    // Data: the lessons index and its DES key
    public static final String LESSONS_FILE = "data/lessons", LESSONS_KEY = "gardazo";

    // Defaults
    public static final String DEFAULT_FONT = "Maritime.ttf", DEFAULT_DAY_NAME = "DAILY";
    public static final int DEFAULT_FONT_SIZE = 20, DEFAULT_ANIMATION = 0, DEFAULT_SCROLL_ANIMATION = 0;
    public static final long BUBBLE_INTERVAL = 3000;
    public static final String SHARE_SUFFIX = "\n\nShared from Gardazo";

    /**
     * Cache of typefaces keyed by asset file name and filled only by loadFont; failed loads are
     * not stored, so a bad name is retried on every call.
     */
    static final HashMap<String, Typeface> fonts = new HashMap<>();

    /**
     * Opens a lesson's message in the pager, as pager.jumpToJoke does: the loader puts the message
     * right after the read ones and the pager opens on it.
     */
    public static Intent messageIntent(Context context, Lesson lesson, int messageId) {
        return new Intent(context, pager.class)
                .putExtra(KEY_CATEGORY, lesson.getTitle())
                .putExtra(KEY_URL, lesson.getAssetPath())
                .putExtra(KEY_KEY, lesson.getFileKey())
                .putExtra(KEY_NUMBER, lesson.getNumber())
                .putExtra(KEY_LESSON, lesson)
                .putExtra("from_top_rated_jokes", true)
                .putExtra(KEY_POSITION, messageId);
    }

    /**
     * Every helper here uses this one private file, so a key written in one place is seen by
     * everything else that reads PREFS_NAME.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The remove-ads offer. "Remove ads" starts the purchase (BillingManager.restore launches the
     * purchase flow), "Restore" looks for an earlier purchase. Once ads are removed the menu is
     * rebuilt without its ad items and the screen's banner is hidden. The time is saved so
     * LockChecker.isEligible can space offers.
     */
    public static void openPaywall(final AppCompatActivity activity) {
        // The timestamp is written before the dialog is built, so the offer counts as shown even
        // when the user cancels.
        prefs(activity).edit().putLong(LockChecker.KEY_PAYWALL_SHOWN, System.currentTimeMillis()).apply();
        // A one-element array lets the listener below reach the BillingManager that is still being
        // constructed in this statement; billing[0] is set only once the constructor returns, so
        // refresh relies on being called after that.
        final BillingManager[] billing = new BillingManager[1];
        billing[0] = new BillingManager(activity, new PurchaseListener() {
            @Override
            public void refresh() {
                activity.invalidateOptionsMenu();
                // Both the banner container and its separator are hidden; findViewById returns
                // null on screens without them, and the check skips those.
                for (int id : new int[]{R.id.my_ad_container, R.id.seperator_ads}) {
                    View ad = activity.findViewById(id);
                    if (ad != null) ad.setVisibility(View.GONE);
                }
                // The billing connection is closed once the ad items are gone, just as Cancel
                // closes it on the dialog.
                billing[0].close();
            }
        });
        new AlertDialog.Builder(activity)
                .setTitle("Remove ads")
                .setMessage("Enjoy Gardazo without ads for a small one-time fee. Bought it already? Restore your purchase.")
                .setPositiveButton("Remove ads", (dialog, which) -> billing[0].restore())
                .setNeutralButton("Restore", (dialog, which) -> billing[0].checkPurchases())
                .setNegativeButton("Cancel", (dialog, which) -> billing[0].close())
                .show();
    }

    /**
     * Only ever sets the flag to true; nothing in this class clears it.
     */
    public static void markAdsRemoved(Context context) {
        prefs(context).edit().putBoolean(LockChecker.KEY_ADS_REMOVED, true).apply();
    }

    public static int getOuterColor(Context context) {
        return ContextCompat.getColor(context, R.color.outer);
    }

    public static int getThemeColor(Context context) {
        return ContextCompat.getColor(context, R.color.toolbarcolor);
    }

    /**
     * Toasts through appContext; does nothing before AppInitializer has set it.
     */
    public static void showMessage(String message) {
        if (appContext != null) {
            Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * font is a file under assets/fonts; a name containing "system", or a file that cannot be
     * loaded, gives the default typeface. style is a Typeface style.
     */
    public static void applyFont(TextView view, int style, String font, Context context) {
        // The Typeface style is applied on top of the loaded face, e.g. Typeface.BOLD with a
        // system font name gives bold default text.
        view.setTypeface(loadFont(context, font), style);
    }

    /**
     * The app's UI typeface: the font saved under KEY_FONT.
     */
    public static Typeface getTypeface(Context context) {
        // With nothing saved, DEFAULT_FONT is loaded; a saved name whose file cannot be loaded
        // falls back to Typeface.DEFAULT.
        return loadFont(context, prefs(context).getString(KEY_FONT, DEFAULT_FONT));
    }

    /**
     * Synchronized because the cache is a plain HashMap shared by all callers. Example:
     * "Maritime.ttf" is read from fonts/Maritime.ttf on first use and comes from the cache after
     * that; "System Default" lowercases to contain "system" and returns Typeface.DEFAULT without
     * touching the assets.
     */
    public static synchronized Typeface loadFont(Context context, String font) {
        if (font == null || font.toLowerCase().contains("system")) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = fonts.get(font);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
            } catch (Exception e) {
                // Any failure, such as a missing asset, returns the default without caching, so
                // the map only ever holds typefaces that loaded.
                return Typeface.DEFAULT;
            }
            fonts.put(font, typeface);
        }
        return typeface;
    }

    /**
     * Adds to the saved usage score that LockChecker.isReady reads.
     */
    public static void bumpScore(Context context, double amount) {
        SharedPreferences prefs = prefs(context);
        // The double is narrowed to float and added to the stored float, e.g. 2.5 stored plus 0.5
        // gives 3.0; a missing score starts from 0.
        prefs.edit().putFloat(LockChecker.KEY_SCORE, prefs.getFloat(LockChecker.KEY_SCORE, 0) + (float) amount).apply();
    }

    /**
     * Copies the installed APK to getApkPath, where the FileProvider shares it from.
     */
    public static void prepareApk(Context context) throws IOException {
        // The apk folder under the cache directory is created first, since FileOutputStream fails
        // when the parent is missing; an existing copy is overwritten.
        File apk = new File(getApkPath(context));
        apk.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(context.getPackageCodePath()); OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read reports the end of the stream; try-with-resources
            // closes both streams even when a write throws, and the IOException goes to the
            // caller.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static String getApkPath(Context context) {
        // Always the same file in the apk folder of the cache directory, so each prepareApk
        // replaces the previous copy.
        return new File(new File(context.getCacheDir(), "apk"), "gardazo.apk").getAbsolutePath();
    }

    /**
     * Title (when there is one) and text as plain text, then SHARE_SUFFIX.
     */
    public static String buildShareText(SmsMessage message, Context context) {
        String title = plainText(message.getTitle()), text = plainText(message.getContent());
        // A blank or whitespace-only title is dropped. Example: title "Hi" and text "Body" give
        // "Hi", a blank line, "Body", then the suffix; a null title becomes "" in plainText and
        // gives just the text plus the suffix.
        return (title.trim().isEmpty() ? text : title + "\n\n" + text) + SHARE_SUFFIX;
    }

    /**
     * Text that looks like HTML (the markers the parsers check, plus "<html") loses its markup;
     * other text keeps its newlines.
     */
    static String plainText(String text) {
        if (text == null) {
            return "";
        }
        String lower = text.toLowerCase();
        // The markers are checked on a lowercased copy, so "<BR>" counts too. Example: "a<br>b"
        // becomes "a" and "b" on separate lines, while "x < y" has no marker and comes back
        // unchanged and untrimmed.
        if (lower.contains("<html") || lower.contains("<br") || lower.contains("</") || lower.contains("/>")
                || lower.contains("&quot;") || lower.contains("&nbsp;")) {
            // FROM_HTML_MODE_LEGACY is used from Android N on, where the one-argument fromHtml is
            // deprecated; toString drops the spans, and trim removes whitespace left around the
            // markup.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(text)).toString().trim();
        }
        return text;
    }

    public static void copyText(SmsMessage message, Context context) {
        // The clipboard gets exactly the text a share would send, suffix included.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", buildShareText(message, context)));
        ToastUtils.show(context, "Copied to clipboard", Toast.LENGTH_SHORT, 1);
    }

    /**
     * Outlines a list row like the other lists' rows. A card (a FrameLayout) gets the outline as
     * its foreground, so its own card background stays.
     */
    public static void styleItemView(View view, Context context) {
        // A new drawable is made per call, so rows never share one outline; the transparent fill
        // leaves only the 3-pixel stroke in the outer colour.
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setColor(Color.TRANSPARENT);
        border.setStroke(3, getOuterColor(context));
        if (view instanceof FrameLayout) {
            ((FrameLayout) view).setForeground(border);
        } else {
            view.setBackground(border);
        }
    }

    /**
     * Hides the status bar while the "status" preference (the pager's status bar item) is off.
     * Runs before super.onCreate and again when the window regains focus.
     */
    public static void applyWindowSettings(Activity activity) {
        // Defaults to true, so the status bar stays visible until the preference has been turned
        // off.
        if (prefs(activity).getBoolean("status", true)) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setupToolbar(Activity activity, Toolbar toolbar) {
        // Title, subtitle and both icons are forced to white over the theme colour; an icon is
        // tinted only if the toolbar already has it when this runs.
        toolbar.setBackgroundColor(getThemeColor(activity));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        tint(toolbar.getNavigationIcon());
        tint(toolbar.getOverflowIcon());
    }

    public static void tintMenu(Activity activity, Menu menu) {
        new FontStyler().applyToMenu(menu, Color.WHITE);
    }

    static void tint(Drawable icon) {
        if (icon != null) {
            // mutate comes first, so the white filter changes only this icon and not others drawn
            // from the same resource.
            icon.mutate().setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        }
    }

    public static void styleButton(Activity activity, Button button) {
        // Replaces the button's background drawable with a flat colour.
        button.setBackgroundColor(getThemeColor(activity));
        button.setTextColor(Color.WHITE);
    }

    /**
     * Asks before reporting. On Yes the id is kept in ReportedStore and the listener is told; an
     * item reported before is refused without asking.
     */
    public static void reportSms(final Activity activity, SmsMessage message, final ReportListener listener) {
        final String id = message.getMessageId();
        final ReportedStore store = new ReportedStore();
        // The check runs before any dialog is built, so an id already stored ends the call right
        // after the toast.
        if (store.loadReported(activity).contains(id)) {
            ToastUtils.show(activity, "Already reported", Toast.LENGTH_SHORT, 4);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Report this?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // Stores the id, shows the toast, then notifies the listener; Cancel has no
                    // listener and only closes the dialog.
                    store.add(activity, id);
                    ToastUtils.show(activity, "Reported. Thank you", Toast.LENGTH_SHORT, 1);
                    listener.onReported(id);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
