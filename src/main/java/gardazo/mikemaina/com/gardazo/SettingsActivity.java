/*
 * Shows and edits the app's reminder and reading settings, backed by one SharedPreferences file
 * named by Constants.PREFS_NAME. onCreate reads the saved values into fields, wires the views, and
 * starts a background load of font asset names and lesson categories. When that load ends, the
 * spinners are filled on the main thread. Vibrate, default sound, ringtone and the notifications
 * switch are written as soon as they change. Time, day, category, font, font size and the bubble
 * flag are written only when Done is pressed. Reminder changes are passed on through
 * WidgetUpdater.
 */
package gardazo.mikemaina.com.gardazo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.Slider;

import adapters.SpinnerArrayAdapter;
import app.animation.AnimationEndListener;
import app.animation.Animations;
import app.browse.FontAdapter;
import callback.ConfirmCallback;
import app.attrs2.Constants;
import dialog.ConfirmDialog;
import dialog.DialogLauncher;
import dialog.TimePicker;
import app.fonts.FontConstants;
import app.fonts.FontFilter;
import icons.IconBuilder;
import app.telvevex.EncryptedAssetLoader;
import app.telvevex.Lesson;
import gardazo.app.R;
import app.ads.AppInitializer;
import widget.WidgetUpdater;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The activity listens to its own views: clicks go to onClick, font size slider moves go to
 * onPositionChanged, and the notifications switch goes to onCheckedChanged.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, Slider.OnPositionChangeListener, CompoundButton.OnCheckedChangeListener {
    SwitchCompat notificationSwitch;

    CheckBox defaultSoundCheckbox;

    CheckBox vibrateCheckbox;

    RelativeLayout noticeLayout;

    /**
     * Saved reminder hour, 21 when nothing is stored, and replaced by the picker's value when the
     * time dialog is confirmed.
     */
    int hour;

    Button setTimeButton;

    /**
     * Saved reminder minute, 30 when nothing is stored.
     */
    int minute;

    Slider sizeSlider;
    Spinner fontSpinner;
    Spinner categorySpinner;
    Spinner daySpinner;
    com.rey.material.widget.CheckBox jokesBubbleCheckbox;

    TextView previewText;

    String fontName;

    /**
     * Starts as the stored flag, false by default. The switch listener keeps it up to date, and
     * Done reads it.
     */
    boolean notificationsEnabled;

    /**
     * Names of the files directly under assets/fonts, filled on the loader thread. A font spinner
     * position is an index into this list.
     */
    ArrayList<String> fontFiles;

    SpinnerAdapter adapter;

    Button setRingtoneButton;

    /**
     * Holds null for the default tone, the literal "silent" when the picker returned no URI, and
     * otherwise a tone URI string.
     */
    String ringtoneUri;

    /**
     * The preview MediaPlayer, set only while a preview is playing and back to null after
     * stopPreview.
     */
    MediaPlayer player;

    TextView timeText;

    TextView ringtoneText;

    /**
     * Request code for the ringtone picker, which onActivityResult matches when the result comes
     * back.
     */
    private static final int RING_REQUEST = 456;

    /**
     * Category spinner entries: "RANDOM" first, then the titles of the lessons that pass the
     * filters.
     */
    ArrayList<String> categories;
    TextView fontSizeText;

    /**
     * Font size in sp, 31 when nothing is stored. The slider changes it, and it is saved on Done.
     */
    int fontSize;
    boolean defaultSoundOn;
    AssetManager assets;

    /**
     * Starts as the stored day value, for example "MONDAY" or the default. It is then overwritten
     * with the spinner's text whenever the schedule is saved.
     */
    String dayName;
    String categoryName;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_done)
    Button btn_done;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.notification_layout)
    LinearLayout notification_layout;
    @BindView(R.id.img_notification)
    ImageButton img_notification;
    @BindView(R.id.sound_imageview)
    ImageView sound_imageview;
    @BindView(R.id.for_android_below_0)
    LinearLayout for_android_below_0;

    /**
     * Plays the bundled sword sound as a preview of the default tone and shows the sound icon
     * while it plays. It shares player and handler with the activity.
     */
    public  class SoundPreviewer {
          Runnable ticker;
        private void startPreview() {
            sound_imageview.setVisibility(View.VISIBLE);
            try {
                // MediaPlayer.create can fail or return null. The catch keeps a failed preview
                // from crashing the screen.
                player = MediaPlayer.create(SettingsActivity.this,R.raw.sword);
                player.start();
                // Checks every second and stops the preview once it has played for a second
                ticker = new Runnable() {
                    @Override
                    public void run() {
                        if (player != null) {
                            // The position is in milliseconds, so integer division gives whole
                            // seconds: 999 ms gives 0 and 1000 ms gives 1. The first tick runs
                            // right away at position 0, so the earliest stop comes on a later
                            // tick.
                            int playedSeconds = player.getCurrentPosition() / 1000;
                            if (playedSeconds >= 1) {
                                stopPreview();
                            }
                        }
                        handler.postDelayed(this,1000);
                    }
                };
                // Called from the main thread, runOnUiThread runs the ticker at once rather than
                // queuing it.
                runOnUiThread(ticker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Can be called when nothing is playing, as onPause and onClick do. Callback removal and
         * player teardown sit in separate try blocks, so a failure in one does not skip the other.
         */
        private void stopPreview() {
            try {
                handler.removeCallbacks(ticker);
            } catch (Exception e) {
            }
            try {
                sound_imageview.setVisibility(View.GONE);
                // The player is stopped, reset and released in that order, then set to null so
                // later ticks and calls see that no preview is active.
                if (player != null) {
                    player.stop();
                    player.reset();
                    player.release();
                    player = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    SoundPreviewer soundPreviewer = new SoundPreviewer();
    ExecutorService executor;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the activity, which is
     * the main thread, so the ticker's posts run there.
     */
    Handler handler = new Handler();
    /**
     * Becomes true only when the time dialog is confirmed. Done refreshes the widget only if it is
     * true.
     */
    Boolean timeSet = false;
    /**
     * Must run on the main thread and only after loadFontsAndCategories, because setupSpinners
     * reads fontFiles and categories.
     */
    private void hideLoader() {
        setupSpinners();
        findViewById(R.id.loader).setVisibility(View.GONE);
    }

    /**
     * Runs on the executor thread: asset listing and lesson loading stay off the UI thread. All
     * view work is posted to mainHandler, which is bound to the main looper.
     */
    private void finishLoading(Handler mainHandler) {
        loadFontsAndCategories();
        mainHandler.post(()-> { //UI Thread work here
            hideLoader();
        });
    }

    /**
     * Preselects the current choice in the picker: the system default ringtone when ringtoneUri is
     * null, no tone when it is "silent", and otherwise the saved URI.
     */
    void pickRingtone() {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Choose Notification Tone");
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, ringtoneUri == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) :
                (ringtoneUri.equalsIgnoreCase("silent") ? null : Uri.parse(ringtoneUri)));
        startActivityForResult(intent, RING_REQUEST);
    }

    /**
     * Asks RingtoneManager for the tone at this URI and returns its display title for
     * ringtoneText.
     */
    String getRingtoneTitle(Uri uri) {
        Ringtone tone = RingtoneManager.getRingtone(this, uri);
        return tone.getTitle(this);
    }

    @Override
    public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
        fontSize = newValue;
        previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, newValue);
        fontSizeText.setText(fontSize + " Sp");
    }

    /**
     * Opens the time dialog on the saved hour and minute. Each change of the wheels gives a 20 ms
     * vibration, and the fields change only on OK, so Cancel leaves them as they were.
     */
    void showTimePicker() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        TimePicker.Builder builder = new TimePicker.Builder(R.style.Time, hour, minute) {
            @Override
            public void onTimeSet(int oldHour, int oldMinute, int hour, int minute) {
                try {
                    if (vibrator != null) {
                        vibrator.vibrate(20);
                    }
                } catch (Exception e) {
                }
                super.onTimeSet(oldHour, oldMinute, hour, minute);
            }

            @Override
            public void onPositive(DialogLauncher dialog) {
                TimePicker picker = dialog.getPicker();
                // Marks that a time was chosen in this session, which Done needs before it
                // refreshes the widget.
                SettingsActivity.this.timeSet = true;
                SettingsActivity.this.hour = picker.getHour();
                SettingsActivity.this.minute = picker.getMinute();

                // hour is on a 24-hour clock and the minute is not zero-padded, so 13:07 is shown
                // as "1 : 7 PM", and noon and midnight as 12.
                if (SettingsActivity.this.hour >= 12) {
                    timeText.setText((SettingsActivity.this.hour == 12 ? 12 : SettingsActivity.this.hour - 12) + " : " + SettingsActivity.this.minute + " PM");
                } else {
                    timeText.setText((SettingsActivity.this.hour == 0 ? 12 : SettingsActivity.this.hour) + " : " + SettingsActivity.this.minute + " AM");
                }

                super.onPositive(dialog);
            }
        };
        builder.positiveButton("Ok").negativeButton("Cancel");
        DialogLauncher.newInstance(builder).show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked URI of null means the user chose silent, so "silent" is stored as the marker.
        // The choice is committed at once, and the default-sound flag is cleared.
        if (requestCode == RING_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    ringtoneUri = uri.toString();
                    ringtoneText.setText(getRingtoneTitle(uri));
                } else {
                    ringtoneUri = "silent";
                    ringtoneText.setText("silent");
                }

                SharedPreferences prefs = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(Constants.KEY_RINGTONE, ringtoneUri);
                editor.putBoolean(Constants.KEY_DEFAULT_SOUND, false);
                editor.commit();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WidgetUpdater widgetUpdater = new WidgetUpdater(this);
        notificationsEnabled = isChecked;
        if (!isChecked) {
            this.img_notification.setImageDrawable(new IconBuilder(this, MaterialDesignIconic.Icon.gmi_notifications).color(androidx.core.content.ContextCompat.getColor(this, R.color.toolbarcolor)).size(30));
            this.notification_layout.setVisibility(View.GONE);
            getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE).edit().putBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, false).commit();
            widgetUpdater.update();
        } else {
            this.img_notification.setImageDrawable(new IconBuilder(this, MaterialDesignIconic.Icon.gmi_notifications_active).color(androidx.core.content.ContextCompat.getColor(this, R.color.toolbarcolor)).size(30));
            this.notification_layout.setVisibility(View.VISIBLE);
            Animations.animate(this.notification_layout)
                    .reset()
                    .duration(1000L)
                    .setInterpolator()
                    .onEnd(new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                        }
                    });
            SharedPreferences.Editor editor = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE).edit();
            editor.putBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, true);
            vibrateCheckbox.setEnabled(true);
            categorySpinner.setEnabled(true);
            setTimeButton.setEnabled(true);
            daySpinner.setEnabled(true);
            // Writing true and then false when the box is unchecked leaves the stored value equal
            // to the checkbox state.
            editor.putBoolean(Constants.KEY_DEFAULT_SOUND, true);
            if (!defaultSoundCheckbox.isChecked()) {
                editor.putBoolean(Constants.KEY_DEFAULT_SOUND, false);
            }
            editor.putInt(Constants.KEY_HOUR, hour);
            dayName = daySpinner.getSelectedItem().toString();
            // The spinner text decides the frequency: "Daily" in any case gives "DAY", and every
            // other entry gives "WEEK".
            String freq = dayName.equalsIgnoreCase("daily") ? "DAY" : "WEEK";
            editor.putString(Constants.KEY_FREQUENCY, freq);
            // Strips the "Every " prefix and uppercases the rest, so "Every Monday" is stored as
            // "MONDAY". setupSpinners matches the saved value back against the spinner the same
            // way.
            editor.putString( Constants.KEY_DAY_NAME, dayName.replaceAll("Every ", "").toUpperCase());
            editor.putInt(Constants.KEY_MINUTE, minute);
            if (ringtoneUri != null) {
                editor.putString(Constants.KEY_RINGTONE, ringtoneUri);
            }
            categoryName = categorySpinner.getSelectedItem().toString();
            editor.putString(Constants.KEY_CATEGORY, categoryName);
            editor.commit();
            widgetUpdater.update();
            widgetUpdater.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_set_ringtone:
                // Unchecking the box fires its listener, which stops any preview and stores the
                // default-sound flag as false before the picker opens.
                defaultSoundCheckbox.setChecked(false);
                pickRingtone();
                break;
            case R.id.notice:
                // Flips the switch, which in turn runs onCheckedChanged.
                notificationSwitch.setChecked(!notificationSwitch.isChecked() ? true : false);
                break;
            case R.id.btn_set_time:
                showTimePicker();
                break;
            case R.id.sound_imageview:
                soundPreviewer.stopPreview();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            // notificationsEnabled is the value read in onCreate, kept in step by the switch
            // listener.
            case R.id.btn_done:
                // Done commits the values that are held only in fields: time, day, frequency,
                // category, font, font size and the bubble flag.
                SharedPreferences.Editor editor = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE).edit();

                editor.putInt(Constants.KEY_HOUR, hour);
                dayName = daySpinner.getSelectedItem().toString();
                String freq = dayName.equalsIgnoreCase("daily") ? "DAY" : "WEEK";
                editor.putString(Constants.KEY_FREQUENCY, freq);
                editor.putString(Constants.KEY_DAY_NAME, dayName.replace("Every ", "").toUpperCase());
                editor.putInt(Constants.KEY_MINUTE, minute);
                if (ringtoneUri != null) {
                    editor.putString(Constants.KEY_RINGTONE, ringtoneUri);
                }
                categoryName = categorySpinner.getSelectedItem().toString();
                editor.putString(Constants.KEY_CATEGORY, categoryName);
                editor.putString(Constants.KEY_FONT, fontName);
                editor.putBoolean("love", jokesBubbleCheckbox.isChecked());
                editor.putInt(Constants.KEY_FONT_SIZE, fontSize);
                editor.commit();
                // The widget is updated only when notifications are on and a time was confirmed in
                // this session.
                if (notificationsEnabled && timeSet) {
                    WidgetUpdater widgetUpdater = new WidgetUpdater(this);
                    widgetUpdater.update();
                    widgetUpdater.refresh();
                }
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // The section named for_android_below_0 is hidden on Android 8.0 (API 26) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for_android_below_0.setVisibility(View.GONE);
        }
        this.img_notification.setImageDrawable(new IconBuilder(this, MaterialDesignIconic.Icon.gmi_notifications_active).color(androidx.core.content.ContextCompat.getColor(this, R.color.toolbarcolor)).size(30));
        this.sound_imageview.setImageDrawable(new IconBuilder(this, MaterialDesignIconic.Icon.gmi_volume_up).color(androidx.core.content.ContextCompat.getColor(this, R.color.toolbarcolor)).size(20));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Settings");
        TextView title = findViewById(R.id.title);
        title.setText(title.getText().toString().toLowerCase());
        noticeLayout = findViewById(R.id.notice);
        noticeLayout.setOnClickListener(this);
        defaultSoundCheckbox = findViewById(R.id.default_sound_checkbox);
        jokesBubbleCheckbox = findViewById(R.id.jokes_bubble);
        vibrateCheckbox = findViewById(R.id.vibrate);
        defaultSoundCheckbox.setTypeface(Constants.getTypeface(this));
        jokesBubbleCheckbox.setTypeface(Constants.getTypeface(this));
        vibrateCheckbox.setTypeface(Constants.getTypeface(this));
        fontSizeText = findViewById(R.id.fntSize);
        SharedPreferences prefs = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE);
        // These fallbacks (21:30, "RANDOM", "Maritime.ttf", size 31) are used when a key is
        // absent. The restore-defaults action depends on them after it removes keys.
        hour = prefs.getInt(Constants.KEY_HOUR, 21);
        notificationsEnabled = prefs.getBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, false);
        minute = prefs.getInt(Constants.KEY_MINUTE, 30);
        ringtoneUri = prefs.getString(Constants.KEY_RINGTONE, null);
        dayName = prefs.getString(Constants.KEY_DAY_NAME, Constants.DEFAULT_DAY_NAME);
        categoryName = prefs.getString(Constants.KEY_CATEGORY, "RANDOM");

        fontName = prefs.getString(Constants.KEY_FONT, "Maritime.ttf");
        jokesBubbleCheckbox.setChecked(prefs.getBoolean("love", true));
        fontSize = prefs.getInt(Constants.KEY_FONT_SIZE, 31);
        fontSizeText.setText(fontSize + " Sp");

        defaultSoundOn = prefs.getBoolean(Constants.KEY_DEFAULT_SOUND, false);
        notificationSwitch = findViewById(R.id.Switch);
        notificationSwitch.setOnCheckedChangeListener(this);
        sizeSlider = findViewById(R.id.seekbar);
        sizeSlider.setOnPositionChangeListener(this);
        categorySpinner = findViewById(R.id.category_spinner);
        daySpinner = findViewById(R.id.day_spinner);
        previewText = findViewById(R.id.preview);
        sizeSlider.setValue(fontSize, false);
        fontSpinner = findViewById(R.id.font_spinner);
        setTimeButton = findViewById(R.id.btn_set_time);
        setTimeButton.setOnClickListener(this);
        this.sound_imageview.setOnClickListener(this);
        setRingtoneButton = findViewById(R.id.btn_set_ringtone);
        setRingtoneButton.setOnClickListener(this);
        this.btn_cancel.setOnClickListener(this);
        this.btn_done.setOnClickListener(this);
        timeText = findViewById(R.id.time);
        ringtoneText = findViewById(R.id.ringtone);

        previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // The label follows the three states of ringtoneUri: null shows "Default", "silent" shows
        // "silent", and anything else shows the tone's title.
        if (ringtoneUri == null) {
            ringtoneText.setText("Default");
        } else if (ringtoneUri.equalsIgnoreCase("silent")) {
            ringtoneText.setText("silent");
        } else {
            ringtoneText.setText(getRingtoneTitle(Uri.parse(ringtoneUri)));
        }
        // While notifications are off, the schedule controls stay disabled until the switch turns
        // them on.
        if (!notificationsEnabled) {
            vibrateCheckbox.setEnabled(false);
            notificationSwitch.setChecked(false);
            categorySpinner.setEnabled(false);
            setTimeButton.setEnabled(false);
            daySpinner.setEnabled(false);

        }
        // The checked state is set before the listener is attached, so restoring it does not write
        // back to preferences.
        vibrateCheckbox.setChecked(prefs.getBoolean("vibrate", true));
        vibrateCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    prefs.edit().putBoolean("vibrate", true).commit();
                } else {
                    prefs.edit().putBoolean("vibrate", false).commit();
                }
            }
        });

        // Checking the box stores true and plays the preview, while unchecking stops the preview
        // and stores false.
        defaultSoundCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    prefs.edit().putBoolean(Constants.KEY_DEFAULT_SOUND, true).commit();
                    soundPreviewer.startPreview();
                } else {
                    soundPreviewer.stopPreview();
                    prefs.edit().putBoolean(Constants.KEY_DEFAULT_SOUND, false).commit();
                }
            }
        });
        // This listener is already attached, so unchecking here also runs stopPreview and stores
        // false again.
        if (!defaultSoundOn) {
            defaultSoundCheckbox.setChecked(false);

        }
        // The loader runs in the background while the rest of onCreate goes on. The spinners stay
        // empty until hideLoader runs.
        startLoading();
        btn_cancel.setTypeface(Constants.getTypeface(this));
        btn_done.setTypeface(Constants.getTypeface(this));
        setRingtoneButton.setTypeface(Constants.getTypeface(this));
        setTimeButton.setTypeface(Constants.getTypeface(this));
        Constants.setupToolbar(this, toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings, menu);
        Constants.tintMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.menu_restore_default) {
            new ConfirmDialog(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    SharedPreferences.Editor editor = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE).edit();
                    editor.putInt(Constants.KEY_HOUR, 21);
                    editor.putInt(Constants.KEY_MINUTE, 30);
                    // The ringtone, font and font size keys are removed rather than set. The next
                    // onCreate then falls back to the default tone, "Maritime.ttf" and size 31.
                    editor.remove(Constants.KEY_RINGTONE);
                    editor.putString(Constants.KEY_DAY_NAME, "DAILY");
                    editor.putBoolean(Constants.KEY_NOTIFICATIONS_ENABLED, true);
                    editor.putString(Constants.KEY_CATEGORY, "RANDOM");
                    editor.remove(Constants.KEY_FONT);
                    editor.putString(Constants.KEY_FREQUENCY, "DAY");
                    editor.remove(Constants.KEY_FONT_SIZE);
                    editor.commit();
                    WidgetUpdater widgetUpdater = new WidgetUpdater(SettingsActivity.this);
                    widgetUpdater.update();
                    widgetUpdater.refresh();
                    SettingsActivity.this.setResult(Activity.RESULT_OK);
                    SettingsActivity.this.finish();
                }

                @Override
                public void onCancel() {
                }
            },
                    this, "Are you sure you want to restore default settings?"
            );
            return true;
        }
        // Other menu items are not handled here.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any preview sound when the screen leaves the foreground.
        soundPreviewer.stopPreview();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies the window settings each time the window regains focus.
        if (hasFocus) {
            Constants.applyWindowSettings(this);
        }
    }

    /**
     * Runs on the executor thread and fills fontFiles and categories for setupSpinners. It touches
     * no views.
     */
    void loadFontsAndCategories() {
        new AppInitializer(null, this);
        assets = getAssets();
        fontFiles = new ArrayList<String>();
        try {
            // AssetManager.list returns bare file names, so the font listener adds the "fonts/"
            // prefix again when it loads a typeface.
            String[] files = SettingsActivity.this.assets.list("fonts");
            for (String file : files) {
                fontFiles.add(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        EncryptedAssetLoader assetLoader = new EncryptedAssetLoader(getApplicationContext());
        ArrayList<Lesson> lessons = assetLoader.loadLessons(Constants.LESSONS_FILE, Constants.LESSONS_KEY);
        // Sorting by title puts the categories in alphabetical order after "RANDOM".
        Collections.sort(lessons, Lesson.TITLE_ASC);
        categories = new ArrayList<String>();
        FontFilter filter = new FontFilter();
        ArrayList<String> excluded = filter.filter(this);
        categories.add("RANDOM");
        for (Lesson lesson : lessons) {
            // A lesson is kept only if its number is below 129 and appears in neither exclusion
            // list. parseInt throws NumberFormatException for a number string that is not numeric.
            if (Integer.parseInt(lesson.getNumber()) < 129 && !excluded.contains(lesson.getNumber()) && !Arrays.asList(FontConstants.EXCLUDED_FONTS).contains(lesson.getNumber())) {
                categories.add(lesson.getTitle());
            }
        }


    }

    /**
     * A single-thread executor runs the load once. shutdown lets the queued task finish but
     * accepts no further tasks, so the thread ends when loading completes.
     */
    void startLoading(){
        executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() ->finishLoading(mainHandler));
        executor.shutdown();
    }

    /**
     * Main thread only. It builds the adapters from the loaded lists and selects the saved values.
     */
    void setupSpinners() {
        adapter = new FontAdapter(SettingsActivity.this, R.layout.item_arraylist_adapter, fontFiles, fontSpinner);
        fontSpinner.setAdapter(adapter);
        categorySpinner.setAdapter(new SpinnerArrayAdapter(SettingsActivity.this, R.layout.item_arraylist_adapter, categories, categorySpinner, ""));
        // If the saved category is no longer in the list, the spinner stays at position 0, which
        // is "RANDOM".
        if (categories.contains(categoryName)) {
            categorySpinner.setSelection(categories.indexOf(categoryName));
        }
        categorySpinner.refreshDrawableState();
        ArrayList<String> dayNames = new ArrayList<String>();
        for (String day : getResources().getStringArray(R.array.spinner)) {
            dayNames.add(day);
        }
        daySpinner.setAdapter(new SpinnerArrayAdapter(this, R.layout.item_arraylist_adapter, dayNames, daySpinner, ""));
        int index = 0;
        for (String dayName : getResources().getStringArray(R.array.spinner)) {
            // Compares with "Every " removed and case ignored, so a saved "MONDAY" matches "Every
            // Monday". With no match the spinner stays on its first entry.
            if (dayName.replace("Every ", "").equalsIgnoreCase(this.dayName)) {
                daySpinner.setSelection(index);
                break;
            }
            index++;
        }
        // Uses the same 12-hour format as the time dialog: hour 0 shows as 12 AM, 12 as 12 PM, and
        // 21 as 9 PM.
        if (hour >= 12) {
            timeText.setText((hour == 12 ? 12 : hour - 12) + " : " + minute + " PM");
        } else {
            timeText.setText((hour == 0 ? 12 : hour) + " : " + minute + " AM");
        }
        fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (previewText != null) {
                    // The position indexes fontFiles because the font adapter is built from that
                    // list. The preview uses the chosen font in bold.
                    fontName = fontFiles.get(position);
                    previewText.setTypeface(Typeface.createFromAsset(SettingsActivity.this.assets, "fonts/" + fontName), Typeface.BOLD);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // Selecting the saved font fires onItemSelected, which applies that font to the preview
        // text.
        fontSpinner.setSelection(fontFiles.indexOf(fontName));
    }


}
