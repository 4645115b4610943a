/*
 * Lets the user edit a serialized PlayProgress reading style (font name, text size, text and
 * background colours, typeface style) and hands the edited object back to the caller. onCreate
 * reads the object from the launching intent's "object" extra and every handler mutates that same
 * instance in place. Each handler then pushes it into the FontListAdapter. Done, or picking a font
 * in the list, returns it with RESULT_OK under the same key. Back, the toolbar home button and
 * Cancel all go through confirmExit, which asks before discarding only once the edited flag is
 * set.
 */
package gardazo.mikemaina.com.gardazo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

import app.telvevex.PlayProgress;

import toast.ToastUtils;

import gardazo.app.R;

import app.attrs2.Constants;

import app.browse.FontListAdapter;

import callback.ConfirmCallback;
import listener.FontSelectListener;

import dialog.ConfirmDialog;

import style.FontStyler;

import icons.IconBuilder;

public class ChangeFontActivity extends AppCompatActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, ColorPickerDialogListener {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.seperator)
    View seperator;
    @BindView(R.id.seperator2)
    View seperator2;
    @BindView(R.id.seperator3)
    View seperator3;

    @BindView(R.id.btn_text_size_plus)
    ImageButton btn_text_size_plus;
    @BindView(R.id.btn_text_size_minus)
    ImageButton btn_text_size_minus;
    @BindView(R.id.font_background_color)
    LinearLayout font_background_color;
    @BindView(R.id.font_foreground_color)
    LinearLayout font_foreground_color;

    @BindView(R.id.normal)
    RadioButton normal;
    @BindView(R.id.italic)
    RadioButton italic;
    @BindView(R.id.bold)
    RadioButton bold;
    @BindView(R.id.bold_italic)
    RadioButton bold_italic;

    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_done)
    Button btn_done;

    /**
     * Single shared instance that every handler mutates, the adapter displays and Done returns; it
     * is only assigned in onCreate, so handlers must not run before that.
     */
    PlayProgress settings;
    /**
     * Local unsaved-changes flag read by confirmExit; each editing path sets it, and nothing
     * resets it.
     */
    boolean edited = false;

    FontListAdapter adapter;

    /**
     * Dismissing a colour picker without choosing changes nothing, so no work is needed here.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onColorSelected(int dialogId, int color) {

        // Marks the change on the settings object itself, which travels back to the caller,
        // separately from the local edited flag.
        settings.setEdited(true);
        // Dialog ids are the ones assigned in onClick: 2 is the text-colour picker, 1 the
        // background-colour picker.
        if (dialogId == 2) {

            font_foreground_color.setBackgroundColor(color);

            settings.setTextColor(color);
            // The three separator lines always follow the text colour, so they are recoloured
            // whenever it changes.
            seperator.setBackgroundColor(settings.getTextColor());
            seperator2.setBackgroundColor(settings.getTextColor());
            seperator3.setBackgroundColor(settings.getTextColor());

        } else if (dialogId == 1) {

            settings.setBackgroundColor(color);
            font_background_color.setBackgroundColor(color);
        }

        edited = true;

        // Refreshes the font list so its previews show the new colour.
        adapter.updateSettings(settings);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int checkedId = buttonView.getId();
        // Unchecked events are dropped, so only the newly checked button changes the style.
        if (!isChecked) {
            return;
        }

        // Each radio button is mapped through mapStyle to its Typeface constant; an id not listed
        // here leaves the style unchanged but still marks the screen edited.
        if (checkedId == R.id.normal)
            settings.setTextStyle(mapStyle(0));
        else if (checkedId == R.id.italic)
            settings.setTextStyle(mapStyle(1));
        else if (checkedId == R.id.bold)
            settings.setTextStyle(mapStyle(2));
        else if (checkedId == R.id.bold_italic)
            settings.setTextStyle(mapStyle(3));

        edited = true;
        adapter.updateSettings(settings);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();


        if (id == R.id.btn_text_size_minus) {
            edited = true;
            // Clamped at 10: from 10 the minus button keeps 10, from 11 it gives 10, and a stored
            // size below 10, such as 8, is raised to 10.
            settings.setTextSize(settings.getTextSize() <= 10 ? 10 : settings.getTextSize() - 1);
        } else if (id == R.id.btn_text_size_plus) {
            edited = true;
            // Clamped at 100: 99 becomes 100 and 100 stays 100; a stored size above 100 drops
            // straight to 100.
            settings.setTextSize(settings.getTextSize() >= 100 ? 100 : settings.getTextSize() + 1);
        } else if (id == R.id.font_background_color) {
            // Opens the picker with id 1 and an alpha slider; the chosen colour arrives later
            // through onColorSelected, so this branch returns without refreshing the adapter.
            ColorPickerDialog
                    .newBuilder()
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setColor(settings.getBackgroundColor())
                    .setDialogTitle(R.string.background_color)
                    .setDialogId(1)
                    .setShowAlphaSlider(true)
                    .show(this);
            return;
        } else if (id == R.id.font_foreground_color) {
            // Same as the background picker but with id 2 and no alpha slider, so text colours are
            // chosen without transparency control.
            ColorPickerDialog
                    .newBuilder()
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setColor(settings.getTextColor())
                    .setDialogTitle(R.string.text_color)
                    .setDialogId(2)
                    .show(this);
            return;

        } else if (id == R.id.btn_done) {
            // Returns the edited settings under the same "object" key they arrived with, so the
            // caller reads them back the same way.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", settings);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            return;
        } else if (id == R.id.btn_cancel) {
            confirmExit();
            return;
        } else
            return;

        // Only the two text-size branches reach this refresh; every other branch has already
        // returned.
        adapter.updateSettings(settings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Constants.applyWindowSettings(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_font);

        ButterKnife.bind(this);

        btn_text_size_plus.setOnClickListener(this);
        btn_text_size_minus.setOnClickListener(this);
        font_background_color.setOnClickListener(this);
        font_foreground_color.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_done.setOnClickListener(this);


        // Both size buttons get white icons drawn from the iconic font rather than layout
        // drawables.
        btn_text_size_minus
                .setImageDrawable(new IconBuilder(this, MaterialDesignIconic.Icon.gmi_neg_1).size(35).padding(2).color(ContextCompat.getColor(this, R.color.white)));
        btn_text_size_plus
                .setImageDrawable(new IconBuilder(this, MaterialDesignIconic.Icon.gmi_plus_1).size(35).padding(2).color(ContextCompat.getColor(this, R.color.white)));


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select the font you like");
        // Runs after ButterKnife.bind, because it styles the bound toolbar, radio buttons and
        // action buttons.
        applyFont();

        // Precondition: the launching intent must carry a serialized PlayProgress under "object";
        // without extras or that entry, the calls below fail.
        settings = (PlayProgress) getIntent().getExtras().getSerializable("object");

        font_background_color.setBackgroundColor(settings.getBackgroundColor());
        font_foreground_color.setBackgroundColor(settings.getTextColor());

        // Only the four Typeface style values are matched; any other stored value leaves every
        // radio button unchecked.
        if (settings.getTextStyle() == Typeface.NORMAL) {
            normal.setChecked(true);
        } else if (settings.getTextStyle() == Typeface.ITALIC) {
            italic.setChecked(true);
        } else if (settings.getTextStyle() == Typeface.BOLD) {
            bold.setChecked(true);
        } else if (settings.getTextStyle() == Typeface.BOLD_ITALIC) {
            bold_italic.setChecked(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Selecting a font saves it and returns immediately with RESULT_OK, the same result Done
        // produces, without going through confirmExit.
        adapter = new FontListAdapter(ChangeFontActivity.this, settings, new FontSelectListener() {
            @Override
            public void onFontSelected(String font) {
                settings.setName(font);
                edited = true;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("object", settings);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        recyclerView.setAdapter(adapter);

        seperator.setBackgroundColor(settings.getTextColor());
        seperator2.setBackgroundColor(settings.getTextColor());
        seperator3.setBackgroundColor(settings.getTextColor());

        // Listeners are attached only after the initial setChecked above, so restoring the saved
        // style does not mark the screen as edited or refresh the adapter.
        normal.setOnCheckedChangeListener(this);
        italic.setOnCheckedChangeListener(this);
        bold.setOnCheckedChangeListener(this);
        bold_italic.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.settings, menu);
        Constants.tintMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for the two handled items and false for any other item.
        int id = item.getItemId();
        boolean success = false;
        if (id == android.R.id.home) {
            confirmExit();
            success = true;
        } else if (id == R.id.menu_restore_default) {
            try {
                // Restore default only scrolls the list to the adapter's default entry; it does
                // not change settings. Any exception is caught and shown as a failure toast.
                recyclerView.scrollToPosition(adapter.getDefaultPosition());
                ToastUtils.show(this, "Success", Toast.LENGTH_SHORT, 1);
            } catch (Exception e) {
                ToastUtils.show(this, "Failed " + e.getMessage(), Toast.LENGTH_SHORT, 3);
            }
            success = true;
        }

        return success;
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The window settings are reapplied on resume and on regaining focus, as well as in
        // onCreate.
        Constants.applyWindowSettings(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (hasFocus) {
            Constants.applyWindowSettings(this);
        }
    }

    void applyFont() {

        // Any failure, such as a missing asset, is swallowed, so the views keep their default
        // typeface.
        try {
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans.ttf");
            FontStyler styler = new FontStyler();
            styler.applyToToolbar(toolbar, typeface);
            styler.applyViewFont(normal, typeface);
            styler.applyViewFont(italic, typeface);
            styler.applyViewFont(bold_italic, typeface);
            styler.applyViewFont(bold, typeface);
            styler.applyViewFont(btn_cancel, typeface);
            styler.applyViewFont(btn_done, typeface);
        } catch (Exception e) {
            // ignore
        }

    }

    void confirmExit() {

        // With unsaved edits, the dialog asks first; confirming finishes without calling
        // setResult, so the caller gets no edited settings, and cancelling keeps the screen open.
        if (edited) {
            new ConfirmDialog(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {
                    // do nothing
                }
            }, this, "Do you want to discard any changes made ?", "Yes", "Cancel");
        } else {
            finish();
        }
    }

    // Maps the radio button index (normal, italic, bold, bold italic) to the stored style value
    int mapStyle(int radioIndex) {

        // Index 3 and any other out-of-range index both fall through to BOLD_ITALIC.
        int ret;
        switch (radioIndex) {
            case 0:
                ret = Typeface.NORMAL;
                break;
            case 1:
                ret = Typeface.ITALIC;
                break;
            case 2:
                ret = Typeface.BOLD;
                break;
            default:
                ret = Typeface.BOLD_ITALIC;
                break;
        }

        return ret;
    }
}
