/*
 * Robolectric tests that settings chosen on the display and bubble screens are saved to the shared
 * preferences and then show on the views that read them. Tests set values through activity fields
 * and listeners, then apply, cancel or restore defaults. Result intents are passed between
 * activities by hand with receiveResult, since Robolectric delivers no activity results itself.
 * prefs() reads the one preferences file the screens share, answer() clicks a confirm dialog's
 * button, and pickFont() runs ChangeFontActivity and returns its result. Most tests clear the
 * preferences first so other saved values cannot affect the checks.
 */
package gardazo.mikemaina.com.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.attrs2.Constants;
import app.browse.ContentPagerAdapter;
import app.telvevex.PlayProgress;
import app.telvevex.SmsMessage;
import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.font.GardaZoText;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsTest {

    static SharedPreferences prefs() {
        // Every screen tested here reads and writes this one file.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button of the AlertDialog a ConfirmDialog shows. */
    static void answer(int which) {
        // Idles first so a dialog posted by the click exists before it is fetched.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Guards against clicking a stale dialog left from earlier.
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        idle();
    }

    /** Starts ChangeFontActivity with the intent the settings screen sent and taps the font at row. */
    static Intent pickFont(Intent sent, int row) {
        ChangeFontActivity fonts = Robolectric.buildActivity(ChangeFontActivity.class, sent).setup().get();
        RecyclerView list = fonts.findViewById(R.id.recycleview);
        // Robolectric lays out nothing on its own; measuring and laying out a tall 480 by 4000
        // area makes the adapter bind rows, so getChildAt(row) finds one.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.getChildAt(row).performClick();
        // Tapping a font finishes the picker with RESULT_OK and the choice in the result intent.
        assertTrue(fonts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fonts).getResultCode());
        return shadowOf(fonts).getResultIntent();
    }

    @Test
    public void colourAndSizeAppliedInDisplaySettingShowOnAPagerPage() {
        prefs().edit().clear().commit();
        DisplaySetting settings = Robolectric.buildActivity(DisplaySetting.class).setup().get();
        GardaZoText preview = settings.findViewById(R.id.preview);
        // The first argument picks the color slot; slot 3 sets the preview's text color, as the
        // assert checks.
        settings.onColorSelected(3, Color.RED);
        settings.sizeSlider.setValue(31, false);
        settings.advanced_text.setChecked(true);
        // Advanced text with style 2 gives the preview a shadow radius of 5, as checked below.
        settings.style_spinner.setSelection(2);
        idle();
        assertEquals(Color.RED, preview.getCurrentTextColor());
        assertEquals(31f, preview.getTextSize(), 0.5f);
        assertEquals(5f, preview.getShadowRadius(), 0f);

        // Apply saves the settings and finishes with RESULT_OK.
        settings.findViewById(R.id.btn_apply).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        SmsMessage message = new SmsMessage();
        message.setMessageId("1");
        message.setTitle("Morning");
        message.setContent("Good morning, love");
        ArrayList<SmsMessage> items = new ArrayList<>();
        items.add(message);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Takes the page fragment straight from ContentPagerAdapter for a one-message list.
        Fragment page = new ContentPagerAdapter(host, host.getSupportFragmentManager(), items, null).getItem(0);
        // commitNow runs the transaction at once, so the page's view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        GardaZoText text = page.getView().findViewById(R.id.textview);
        assertEquals("Good morning, love", text.getText().toString());
        // The page shows the same color, size and shadow the settings screen applied.
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(31f, text.getTextSize(), 0.5f);
        assertEquals(5f, text.getShadowRadius(), 0f);
    }

    @Test
    public void displaySettingSavesOnlyAChangeAndRestoresDefaultOnlyAfterYes() {
        prefs().edit().clear().commit();
        DisplaySetting unchanged = Robolectric.buildActivity(DisplaySetting.class).setup().get();
        // Leaving without a change returns RESULT_CANCELED and saves nothing.
        unchanged.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(unchanged.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());
        assertFalse(prefs().contains("color_json"));

        // A saved JSON with only a text color is enough for the screen to load it.
        prefs().edit().putString("color_json", "{\"textColor\":" + Color.BLUE + "}").commit();
        DisplaySetting settings = Robolectric.buildActivity(DisplaySetting.class).setup().get();
        assertEquals(Color.BLUE, ((GardaZoText) settings.findViewById(R.id.preview)).getCurrentTextColor());
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.menu_restore_default));
        // The negative answer keeps the saved settings and leaves the screen open.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs().contains("color_json"));
        assertFalse(settings.isFinishing());
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.menu_restore_default));
        // The positive answer removes the saved settings and returns RESULT_OK.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs().contains("color_json"));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void fontPickedInChangeFontActivityReturnsToDisplaySetting() throws Exception {
        prefs().edit().clear().commit();
        DisplaySetting settings = Robolectric.buildActivity(DisplaySetting.class).setup().get();
        // Tapping the font label starts ChangeFontActivity.
        settings.findViewById(R.id.fonttextview).performClick();
        Intent sent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeFontActivity.class.getName(), sent.getComponent().getClassName());

        // Row 1 is expected to be the second entry of assets/fonts; the result's "object" extra
        // carries the chosen name.
        String[] fonts = settings.getAssets().list("fonts");
        Intent result = pickFont(sent, 1);
        assertEquals(fonts[1], ((PlayProgress) result.getSerializableExtra("object")).getName());

        // Handing the result back shows the name on the label; apply stores it inside color_json.
        shadowOf(settings).receiveResult(sent, Activity.RESULT_OK, result);
        assertEquals(fonts[1], ((TextView) settings.findViewById(R.id.fonts)).getText().toString());
        settings.findViewById(R.id.btn_apply).performClick();
        assertTrue(prefs().getString("color_json", "").contains(fonts[1]));
    }

    @Test
    public void changeFontActivityAsksBeforeDiscardingOnlyAfterAnEdit() {
        PlayProgress progress = new PlayProgress();
        progress.setTextSize(20);
        progress.setName(Constants.DEFAULT_FONT);
        // The picker starts with text size 20 and the default font.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeFontActivity.class).putExtra("object", progress);

        ChangeFontActivity untouched = Robolectric.buildActivity(ChangeFontActivity.class, intent).setup().get();
        // With nothing edited, back finishes at once without a dialog.
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        ChangeFontActivity edited = Robolectric.buildActivity(ChangeFontActivity.class, intent).setup().get();
        // After one size change, cancel asks first; confirming discards the change and returns
        // RESULT_CANCELED.
        edited.findViewById(R.id.btn_text_size_plus).performClick();
        edited.findViewById(R.id.btn_cancel).performClick();
        assertFalse(edited.isFinishing());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edited.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edited).getResultCode());
    }

    @Test
    public void bubbleSettingsApplyWithThePickedFontThenRestoreDefaultAfterAsking() throws Exception {
        prefs().edit().clear().commit();
        // With "screen" set to "bubble", the applied values are read back under keys starting with
        // "bubble_".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DedicatedBubble.class).putExtra("screen", "bubble");
        DedicatedBubble bubble = Robolectric.buildActivity(DedicatedBubble.class, intent).setup().get();
        // Slot 1 is the text color and slot 2 the background, as the saved keys below show.
        bubble.onColorSelected(1, Color.GREEN);
        bubble.sizeSlider.setValue(33, false);
        bubble.onColorSelected(2, Color.BLUE);
        // The size label reads the slider value with " SP".
        assertEquals("33 SP", bubble.fontSizeText.getText().toString());
        TextView preview = bubble.findViewById(R.id.preview);
        assertEquals(Color.GREEN, preview.getCurrentTextColor());
        assertEquals(33f, preview.getTextSize(), 0.5f);

        bubble.findViewById(R.id.fonttextview).performClick();
        Intent sent = shadowOf(bubble).getNextStartedActivity();
        String font = bubble.getAssets().list("fonts")[0];
        shadowOf(bubble).receiveResult(sent, Activity.RESULT_OK, pickFont(sent, 0));
        bubble.findViewById(R.id.btn_apply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(bubble).getResultCode());
        // Apply stores the font, both colors and the size under their bubble keys.
        assertEquals(font, prefs().getString("bubble_font", null));
        assertEquals(Color.GREEN, prefs().getInt("bubble_colorforeround", 0));
        assertEquals(33, prefs().getInt("bubble_fontSize", 0));
        assertEquals(Color.BLUE, prefs().getInt("bubble_colorbackround", 0));

        // Reopening shows the saved color; cancel returns RESULT_CANCELED.
        DedicatedBubble again = Robolectric.buildActivity(DedicatedBubble.class, intent).setup().get();
        assertEquals(Color.GREEN, ((TextView) again.findViewById(R.id.preview)).getCurrentTextColor());
        again.findViewById(R.id.btn_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());

        DedicatedBubble restore = Robolectric.buildActivity(DedicatedBubble.class, intent).setup().get();
        restore.onOptionsItemSelected(new RoboMenuItem(R.id.menu_restore_default));
        // The font stays saved until the restore is confirmed.
        assertNotNull(prefs().getString("bubble_font", null));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming removes the bubble keys and returns RESULT_OK.
        assertFalse(prefs().contains("bubble_font"));
        assertFalse(prefs().contains("bubble_colorforeround"));
        assertEquals(Activity.RESULT_OK, shadowOf(restore).getResultCode());
    }

    @Test
    public void aStylePickedForASystemFontIsKeptOnApply() {
        // A saved system font is preset, so the style is chosen without picking a font file.
        prefs().edit().clear().putString("bubble_font", "system font").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DedicatedBubble.class).putExtra("screen", "bubble");
        DedicatedBubble bubble = Robolectric.buildActivity(DedicatedBubble.class, intent).setup().get();
        ((RadioButton) bubble.findViewById(R.id.bold)).setChecked(true);
        bubble.findViewById(R.id.btn_apply).performClick();
        // Bold is stored as 2.
        assertEquals(2, prefs().getInt("bubble_style", -1));
    }

    @Test
    public void bubbleSettingsAppliedFromActivity2ShowOnItsRowsLeftThenRight() throws Exception {
        prefs().edit().clear().commit();
        // Opens the list with the intent ListsTest.tapCategory builds for "Love Messages".
        activity2 list = Robolectric.buildActivity(activity2.class, ListsTest.tapCategory("Love Messages")).setup().get();
        shadowOf(list).clickMenuItem(R.id.settings);
        // The intent the settings menu sent is used to build the bubble screen directly.
        Intent sent = shadowOf(list).getNextStartedActivity();
        DedicatedBubble bubble = Robolectric.buildActivity(DedicatedBubble.class, sent).setup().get();
        // Slots 1 to 4 set the left text, left background, right text and right background, as the
        // asserts below check.
        bubble.onColorSelected(1, Color.YELLOW);
        bubble.onColorSelected(2, Color.BLUE);
        bubble.onColorSelected(3, Color.RED);
        bubble.onColorSelected(4, Color.WHITE);
        bubble.sizeSlider.setValue(55, false);
        ((RadioButton) bubble.findViewById(R.id.bolditalic)).setChecked(true);
        bubble.findViewById(R.id.fonttextview).performClick();
        Intent fonts = shadowOf(bubble).getNextStartedActivity();
        String font = bubble.getAssets().list("fonts")[0];
        shadowOf(bubble).receiveResult(fonts, Activity.RESULT_OK, pickFont(fonts, 0));
        bubble.findViewById(R.id.btn_apply).performClick();
        // Passes the bubble screen's result back; the list answers by starting itself again, which
        // getNextStartedActivity returns.
        shadowOf(list).receiveResult(sent, shadowOf(bubble).getResultCode(), shadowOf(bubble).getResultIntent());

        activity2 rebuilt = Robolectric.buildActivity(activity2.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView rows = ListsTest.list(rebuilt, R.id.recycleview1);
        // Adapter positions 0 and 1 are a left row and a right row.
        TextView left = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textview);
        TextView right = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textview);
        assertEquals(Color.YELLOW, left.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) left.getBackground()).getColor());
        assertEquals(Color.RED, right.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) right.getBackground()).getColor());
        assertEquals(55f, right.getTextSize(), 0.5f);
        // The left row uses the picked font in bold italic.
        assertEquals(Typeface.create(Constants.loadFont(rebuilt, font), Typeface.BOLD_ITALIC), left.getTypeface());
    }
}
