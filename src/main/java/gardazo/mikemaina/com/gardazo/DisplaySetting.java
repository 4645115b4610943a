/*
 * Edits the app's display theme (body and title colors, background, font, size, style, and
 * optional stroke and shadow effects) and shows each change live on two preview texts. One
 * AppTheme instance, created in onCreate, holds the working values, and each control handler
 * writes to it, the previews and the matching color swatch together. Color choices go through
 * ColorPickerDialog with dialog ids 1 to 6, which come back to onColorSelected. The font choice is
 * a round trip to ChangeFontActivity under request code 101. Leaving through the apply button or
 * the home arrow calls saveSettings, which stores the theme JSON only when it differs from the
 * snapshot taken at start.
 */
package gardazo.mikemaina.com.gardazo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import app.ads.InterstitialAds;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ConfirmCallback;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.Slider;
import com.travijuu.numberpicker.library.NumberPicker;

import dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import json.JsonData;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import gardazo.app.R;
import gardazo.mikemaina.com.gardazo.font.GardaZoText;

import app.telvevex.PlayProgress;

import com.travijuu.numberpicker.library.Enums.ActionEnum;

import style.FontStyler;

import app.theme.AppTheme;
import adapters.SpinnerArrayAdapter;

import app.attrs2.Constants;

/**
 * The activity is itself the handler for clicks, slider moves, checkbox and radio changes, and
 * color picks, so each of those callbacks below tells its sources apart by view id or dialog id.
 */
public class DisplaySetting extends AppCompatActivity implements View.OnClickListener, Slider.OnPositionChangeListener, CompoundButton.OnCheckedChangeListener, ColorPickerDialogListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.style_spinner)
    Spinner style_spinner;

    @BindView(R.id.advanced_text)
    Switch advanced_text;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.linear_advanced)
    LinearLayout linear_advanced;

    @BindView(R.id.stroke_color)
    LinearLayout stroke_color_picker;

    @BindView(R.id.shandow_color)
    LinearLayout shandow_color_picker;

    @BindView(R.id.stroke_width)
    NumberPicker stroke_width_picker;

    @BindView(R.id.shandow_radius)
    NumberPicker shandow_radius_picker;

    @BindView(R.id.shandow_dx)
    NumberPicker shandow_dx_picker;

    @BindView(R.id.shandow_dY)
    NumberPicker shandow_dY_picker;


    RelativeLayout fgLayout;
    RelativeLayout bgLayout;
    RelativeLayout titleLayout;
    private RelativeLayout titleBLayout;

    CheckBox shakeCheckBox;
    GardaZoText titlePreview;
    GardaZoText preview;
    LinearLayout fontColorLayout;
    LinearLayout fontBackgroundLayout;
    LinearLayout titleFontColorLayout;
    private LinearLayout titleFontColorBLayout;
    RadioButton normalRadio;
    RadioButton italicRadio;
    RadioButton boldRadio;
    RadioButton boldItalicRadio;
    Slider sizeSlider;
    TextView fontSizeText;
    TextView fontsText;
    Button fontButton;
    Button applyButton;
    /**
     * Working copy of every theme value; all edits land here, and buildJson serializes it on save.
     */
    AppTheme settings;
    CardView cardView;
    SharedPreferences preferences;
    /**
     * Holds the JSON loaded at start and later the JSON built by saveSettings.
     */
    JsonData colors = new JsonData();

    boolean changed = false;

    /**
     * String form of the theme JSON as loaded in onCreate. saveSettings compares the newly built
     * JSON against it to decide whether anything is written.
     */
    String colorJson = "{}";

    /**
     * Stores the advanced flag, enables both previews to match it, and shows the stroke and shadow
     * controls only while it is on.
     */
    private void setAdvancedEnabled(CompoundButton view, boolean isChecked) {
        settings.setAdvanced(isChecked);
        titlePreview.setEnabled(isChecked);
        preview.setEnabled(isChecked);
        linear_advanced.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Each of the four number-picker handlers sends the value to both previews and to settings, so
     * what is previewed is what gets saved.
     */
    private void onStrokeWidthChanged(int value, ActionEnum action) {
        titlePreview.setStrokeWidth(value);
        preview.setStrokeWidth(value);
        settings.setStrokeWidth(value);
    }

    private void onShadowRadiusChanged(int value, ActionEnum action) {
        titlePreview.setShadowRadius(value);
        preview.setShadowRadius(value);
        settings.setShadowRadius(value);
    }

    private void onShadowDxChanged(int value, ActionEnum action) {
        titlePreview.setDx(value);
        preview.setDx(value);
        settings.setShadowDx(value);
    }

    private void onShadowDyChanged(int value, ActionEnum action) {
        settings.setShadowDy(value);
        titlePreview.setDy(value);
        preview.setDy(value);
    }

    /**
     * Dialog id 5 routes the picked color to the shadow branch of onColorSelected; the picker
     * opens on the current shadow color.
     */
    private void pickShadowColor(View view) {
        ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setColor(settings.getShadowColor())
                .setDialogTitle(R.string.title_shandow_color).setDialogId(5)
                .show(this);
    }

    /**
     * Opens on the text color with dialog id 6, because stroke and text share one stored color;
     * picking here also recolors the text-color swatch.
     */
    private void pickStrokeColor(View view) {
        ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setColor(settings.getTextColor())
                .setDialogTitle(R.string.title_background_color).setDialogId(6)
                .show(this);
    }

    /**
     * When AppTheme.hasChanged reports a difference from the start snapshot, the new JSON is
     * stored and "color_changed" is set so the caller can tell, then RESULT_OK is returned. With
     * no change, no result is set, so the caller gets the default RESULT_CANCELED. finish runs in
     * both cases.
     */
    void saveSettings() {
        colors = settings.buildJson();
        if (AppTheme.hasChanged(colorJson, colors + "")) {

            SharedPreferences.Editor editor = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit();

            editor.putString("color_json", colors + "");
            editor.putBoolean("color_changed", true);

            // commit writes synchronously, so the new JSON is stored before finish hands control
            // back.
            editor.commit();

            Intent data = new Intent();
            setResult(RESULT_OK, data);
        }
        finish();

    }


    /**
     * With a menu it tints the menu items. With null, as onCreate passes, it tints the four style
     * radios, the two buttons and the toolbar instead. Any exception from styling is caught and
     * dropped, so setup continues either way.
     */
    void tintMenuIcons(Menu menu) {

        try {
            FontStyler styler = new FontStyler();
            if (menu != null) {
                styler.applyToMenu(menu, Constants.getThemeColor(this));

            } else {
                styler.applyToView(normalRadio, Constants.getThemeColor(this));
                styler.applyToView(italicRadio, Constants.getThemeColor(this));
                styler.applyToView(boldItalicRadio, Constants.getThemeColor(this));
                styler.applyToView(boldRadio, Constants.getThemeColor(this));
                styler.applyToView(applyButton, Constants.getThemeColor(this));
                styler.applyToView(fontButton, Constants.getThemeColor(this));
                styler.applyToToolbar(toolbar, Constants.getThemeColor(this));
            }

        } catch (Exception e) {
        }

    }

    /**
     * Fires on each slider move, so the previews follow the drag. Example: moving to 18 stores 18,
     * labels "18 DP" and sizes both previews at 18 sp.
     */
    @Override
    public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
        settings.setTextSize(newValue);
        fontSizeText.setText(newValue + " DP");
        preview.setTextSize(TypedValue.COMPLEX_UNIT_SP, newValue);
        titlePreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, newValue);
    }

    @Override
    public void onDialogDismissed(int value) {
    }

    // dialogId is the id given to the color picker when it was opened
    @Override
    public void onColorSelected(int dialogId, int color) {

        // Ids as set by the openers: 1 title text, 2 title background, 3 text, 4 body background,
        // 5 shadow, 6 stroke. Ids 3 and 6 both set the text color and recolor both its swatches,
        // since stroke and text share that value. Any other id changes nothing.
        if (dialogId == 5) {
            shandow_color_picker.setBackgroundColor(color);
            titlePreview.setShadowColor(color);
            preview.setShadowColor(color);
            settings.setShadowColor(color);

        } else if (dialogId == 6) {
            stroke_color_picker.setBackgroundColor(color);
            preview.setStrokeColor(color);

            fontColorLayout.setBackgroundColor(color);
            settings.setTextColor(color);
        } else if (dialogId == 1) {
            titlePreview.setStrokeColor(color);
            titleFontColorLayout.setBackgroundColor(color);
            settings.setTitleTextColor(color);
        } else if (dialogId == 2) {
            titlePreview.setBackgroundColor(color);
            titleFontColorBLayout.setBackgroundColor(color);
            titlePreview.refreshDrawableState();
            settings.setTitleBackgroundColor(color);
        } else if (dialogId == 3) {
            fontColorLayout.setBackgroundColor(color);
            preview.setStrokeColor(color);

            stroke_color_picker.setBackgroundColor(color);
            settings.setTextColor(color);
        } else if (dialogId == 4) {

            fontBackgroundLayout.setBackgroundColor(color);
            // The card behind the body preview shows the body background, so it changes together
            // with the swatch.
            cardView.setCardBackgroundColor(color);
            settings.setBackgroundColor(color);

        }

    }

    /**
     * Fills the advanced section, style spinner, number pickers and stroke and shadow swatches
     * from settings, then applies the whole theme to both previews. It reads many fields, so
     * onCreate calls it only after settings and every view are assigned.
     */
    void initControls() {

        advanced_text.setChecked(settings.isAdvanced());

        // Visibility is set here directly because setChecked above runs before the listener is
        // attached and so does not reach setAdvancedEnabled.
        if (settings.isAdvanced()) {
            linear_advanced.setVisibility(View.VISIBLE);
        } else {
            linear_advanced.setVisibility(View.GONE);
        }

        advanced_text.setOnCheckedChangeListener((view, isChecked) -> {

            setAdvancedEnabled(view, isChecked);

        });

        // Style names come from a string array resource, and the selected item's text is the value
        // stored as the style.
        List<String> categories = new ArrayList<>();
        String[] styleSpinnerText = getResources().getStringArray(R.array.style_spinner_text);

        for (String tmp : styleSpinnerText) {
            categories.add(tmp);
        }


        style_spinner.setAdapter(new SpinnerArrayAdapter(this, R.layout.item_arraylist_adapter, categories, style_spinner, ""));
        style_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The style is stored as the item's text, not its position.
                titlePreview.setStyle(style_spinner.getSelectedItem().toString());
                preview.setStyle(style_spinner.getSelectedItem().toString());
                settings.setStyle(style_spinner.getSelectedItem().toString());


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Selects the saved style by its text; indexOf gives -1 when the saved style is not among
        // the array entries. The listener is attached first, so the spinner's selection callback
        // applies the style to the previews.
        style_spinner.setSelection(categories.indexOf(settings.getStyle()));


        stroke_width_picker.setValueChangedListener((value, action) -> {

            onStrokeWidthChanged(value, action);

        });

        stroke_width_picker.setValue(settings.getStrokeWidth());

        shandow_radius_picker.setValueChangedListener((value, action) -> {

            onShadowRadiusChanged(value, action);

        });

        shandow_radius_picker.setValue(settings.getShadowRadius());

        shandow_dx_picker.setValueChangedListener((value, action) -> {

            onShadowDxChanged(value, action);
        });

        shandow_dx_picker.setValue(settings.getShadowDx());

        shandow_dY_picker.setValueChangedListener((value, action) -> {

            onShadowDyChanged(value, action);

        });

        shandow_dY_picker.setValue(settings.getShadowDy());


        // Swatches start from the stored colors; the stroke swatch shows the text color because
        // the two share one value.
        shandow_color_picker.setBackgroundColor(settings.getShadowColor());
        View.OnClickListener shandowColorlistener = view -> {
            pickShadowColor(view);
        };

        shandow_color_picker.setOnClickListener(shandowColorlistener);

        stroke_color_picker.setBackgroundColor(settings.getTextColor());
        View.OnClickListener colorlistener = view -> {
            pickStrokeColor(view);
        };

        stroke_color_picker.setOnClickListener(colorlistener);

        // Runs after all the individual setters, so the previews end up with the complete stored
        // theme; true is passed for the title preview and false for the body preview.
        titlePreview.applyTheme(settings, true);
        preview.applyTheme(settings, false);
    }

    /**
     * Checking a radio calls onCheckedChanged, which stores the same style and calls back here. On
     * that second pass the radio is already checked, and setChecked fires no listener when the
     * state does not change, so the loop ends. Example: BOLD (1) checks boldRadio,
     * onCheckedChanged stores 1, and this method runs again with no further change. A style
     * outside the four constants leaves the radios as they are.
     */
    void updateFontStyle() {

        int style = settings.getTextStyle();

        if (style == Typeface.NORMAL) {
            normalRadio.setChecked(true);
        } else if (style == Typeface.BOLD) {
            boldRadio.setChecked(true);
        } else if (style == Typeface.ITALIC) {
            italicRadio.setChecked(true);
        } else if (style == Typeface.BOLD_ITALIC) {
            boldItalicRadio.setChecked(true);
        }

        titlePreview.applyTheme(settings, true);
        preview.applyTheme(settings, false);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only the font screen's result is handled, under the request code 101 that onClick starts
        // it with. Font name, size, style and both colors are copied back into settings, then the
        // label, slider, swatches, card and previews are refreshed.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            PlayProgress play = (PlayProgress) intent.getExtras().getSerializable("object");

            // A missing PlayProgress leaves settings untouched; this return also skips the super
            // call at the end.
            if (play == null) {
                return;
            }

            // Fields come back as onClick filled them.
            settings.setBackgroundColor(play.getBackgroundColor());
            settings.setTextColor(play.getTextColor());
            settings.setTextSize(play.getTextSize());
            settings.setTextStyle(play.getTextStyle());
            settings.setFontName(play.getName());

            fontsText.setTypeface(settings.getTypeface(), settings.getTextStyle());
            fontsText.setText(settings.getFontName());

            sizeSlider.setValue(settings.getTextSize(), false);
            fontSizeText.setText(settings.getTextSize() + " DP");

            fontBackgroundLayout.setBackgroundColor(settings.getBackgroundColor());
            fontColorLayout.setBackgroundColor(settings.getTextColor());
            stroke_color_picker.setBackgroundColor(settings.getTextColor());
            cardView.setCardBackgroundColor(settings.getBackgroundColor());
            preview.setStrokeColor(settings.getTextColor());
            preview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, settings.getTextSize());
            titlePreview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, settings.getTextSize());

            // Runs last so the radios and previews pick up the returned style together with the
            // other returned values.
            updateFontStyle();


        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * This is also the listener for the shake checkbox. Its id matches no branch, so style stays -1
     * and nothing changes. Unchecks are ignored, because the radio being checked reports the new
     * style.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        if (isChecked) {
            int style = -1;
            if (id == R.id.normal) {
                style = Typeface.NORMAL;
            } else if (id == R.id.italic) {
                style = Typeface.ITALIC;
            } else if (id == R.id.bold) {
                style = Typeface.BOLD;
            } else if (id == R.id.bolditalic) {
                style = Typeface.BOLD_ITALIC;
            }

            // Typeface style constants run from 0 to 3, so -1 can mark an id that is not a style
            // radio.
            if (style >= 0) {
                settings.setTextStyle(style);
                updateFontStyle();
            }

        }
    }

    /**
     * Each click first gives InterstitialAds a chance to show an ad, then routes by view id. A
     * swatch and its row share a branch, so tapping either opens the same picker. The dialog ids
     * set here are the keys onColorSelected switches on.
     */
    @Override
    public void onClick(View view) {

        InterstitialAds.maybeShowAd(this);

        int id = view.getId();

        if (id == R.id.fonttextview) {

            // The font screen receives the current background, text color, size, style and font
            // name in a serializable PlayProgress under "object", and onActivityResult reads the
            // same key back.
            PlayProgress play = new PlayProgress();
            play.setBackgroundColor(settings.getBackgroundColor());
            play.setTextColor(settings.getTextColor());
            play.setTextSize(settings.getTextSize());
            play.setTextStyle(settings.getTextStyle());
            play.setName(settings.getFontName());

            Bundle bundle = new Bundle();

            bundle.putSerializable("object", play);
            Intent fontChnageIntent = new Intent(this, ChangeFontActivity.class);
            fontChnageIntent.putExtras(bundle);


            startActivityForResult(fontChnageIntent, 101);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);


        } else if (id == R.id.fontcolor || id == R.id.fg) {

            ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setColor(settings.getTextColor())
                    .setDialogTitle(R.string.text_color).setDialogId(3)
                    .show(this);

        } else if (id == R.id.fontcolorbackg || id == R.id.bg) {
            // Only the two background pickers (ids 4 and 2) show the alpha slider, so only those
            // colors can be made translucent.
            ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setColor(settings.getBackgroundColor())
                    .setDialogTitle(R.string.background_color).setDialogId(4).setShowAlphaSlider(true)
                    .show(this);

        } else if (id == R.id.Title || id == R.id.titlefontcolor) {

            ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setColor(settings.getTitleTextColor())
                    .setDialogTitle(R.string.title_text_color).setDialogId(1)
                    .show(this);

        } else if (id == R.id.Titleb) {
            ColorPickerDialog.newBuilder().setShowAlphaSlider(true).setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setColor(settings.getTitleBackgroundColor())
                    .setDialogTitle(R.string.title_background_text_color).setDialogId(2)
                    .show(this);
        } else if (id == R.id.btn_apply) {
            saveSettings();
        }


    }

    /**
     * Order matters here: binding comes first so the toolbar and advanced views exist,
     * AppTheme.init runs before the AppTheme is built, and the JSON snapshot is taken before any
     * listener can edit settings. updateFontStyle, tintMenuIcons and initControls run last because
     * they read fields assigned above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_setting);
        ButterKnife.bind(this);
        AppTheme.init(this);

        settings = new AppTheme(this);
        colors = settings.loadJson();
        // If the snapshot were taken after edits, saveSettings would compare against changed
        // values and could skip a real change.
        colorJson = settings.loadJson() + "";


        titlePreview = findViewById(R.id.titlepreview);

        titleLayout = findViewById(R.id.Title);
        titleBLayout = findViewById(R.id.Titleb);

        titleLayout.setOnClickListener(this);
        titleBLayout.setOnClickListener(this);

        titleFontColorLayout = findViewById(R.id.titlefontcolor);
        titleFontColorBLayout = findViewById(R.id.titlefontcolorb);

        titleFontColorLayout.setOnClickListener(this);
        // The shake checkbox shares onCheckedChanged with the style radios; the Javadoc there
        // explains why it changes nothing.
        shakeCheckBox = findViewById(R.id.shakecheckbox);

        shakeCheckBox.setOnCheckedChangeListener(this);

        fgLayout = findViewById(R.id.fg);
        bgLayout = findViewById(R.id.bg);

        fgLayout.setOnClickListener(this);
        bgLayout.setOnClickListener(this);

        // The toolbar comes from the ButterKnife binding, so this must follow ButterKnife.bind.
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Display setting");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        normalRadio = findViewById(R.id.normal);
        italicRadio = findViewById(R.id.italic);
        boldRadio = findViewById(R.id.bold);
        boldItalicRadio = findViewById(R.id.bolditalic);

        normalRadio.setOnCheckedChangeListener(this);
        italicRadio.setOnCheckedChangeListener(this);
        boldRadio.setOnCheckedChangeListener(this);
        boldItalicRadio.setOnCheckedChangeListener(this);

        fontButton = findViewById(R.id.fonttextview);
        fontButton.setOnClickListener(this);
        applyButton = findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);


        preview = findViewById(R.id.preview);
        fontsText = findViewById(R.id.fonts);

        fontSizeText = findViewById(R.id.fontsized);
        fontBackgroundLayout = findViewById(R.id.fontcolorbackg);
        fontBackgroundLayout.setOnClickListener(this);
        fontColorLayout = findViewById(R.id.fontcolor);
        fontColorLayout.setOnClickListener(this);

        cardView = findViewById(R.id.card);

        sizeSlider = findViewById(R.id.seekbar);
        sizeSlider.setOnPositionChangeListener(this);

        preferences = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);

        titleFontColorLayout.setBackgroundColor(settings.getTitleTextColor());
        titleFontColorBLayout.setBackgroundColor(settings.getTitleBackgroundColor());
        titlePreview.setBackgroundColor(settings.getTitleBackgroundColor());

        fontsText.setTypeface(settings.getTypeface(), settings.getTextStyle());
        // The font name label uses a fixed 15 sp, separate from the theme's text size.
        fontsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        fontsText.setText(settings.getFontName());

        sizeSlider.setValue(settings.getTextSize(), false);
        fontSizeText.setText(settings.getTextSize() + " DP");

        fontBackgroundLayout.setBackgroundColor(settings.getBackgroundColor());
        cardView.setCardBackgroundColor(settings.getBackgroundColor());
        fontColorLayout.setBackgroundColor(settings.getTextColor());

        updateFontStyle();

        tintMenuIcons(null);

        initControls();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.settings, menu);
        // Menu items are tinted with the app's colors after inflation.
        Constants.tintMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Window settings are applied again each time the activity regains focus, for example
        // after a color dialog closes.
        if (hasFocus) {
            Constants.applyWindowSettings(this);
        }
    }

    /**
     * Like onClick, each menu selection first gives InterstitialAds a chance to show an ad. The
     * home arrow saves and finishes the same way as the apply button. Every item returns true,
     * including ones matched by no branch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        InterstitialAds.maybeShowAd(this);

        int id = item.getItemId();

        if (id == android.R.id.home) {

            saveSettings();

            return true;
        } else if (id == R.id.menu_restore_default) {

            // On confirm, only "color_json" is removed and RESULT_OK is returned without setting
            // "color_changed". On cancel nothing happens, so the screen stays open with edits
            // intact.
            ConfirmCallback callback = new ConfirmCallback() {
                @Override
                public void onConfirm() {

                    SharedPreferences.Editor editor = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit();
                    editor.remove("color_json");
                    editor.commit();

                    Intent data = new Intent();
                    setResult(RESULT_OK, data);
                    finish();


                }

                @Override
                public void onCancel() {

                }
            };


            new ConfirmDialog(callback, DisplaySetting.this, "Are you sure you want to restore to default ?", "Yes", "Cancel");


        }


        return true;
    }
}
