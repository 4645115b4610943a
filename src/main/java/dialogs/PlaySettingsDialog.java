/*
 * Builds and shows, from its constructor, a dialog of three sliders and a checkbox filled from the
 * saved preferences, and writes all four values back only when OK is pressed. addSlider offsets
 * each SeekBar by its minimum and keeps that minimum in the bar's tag, and value reads it back, so
 * every slider must come from addSlider before value is used on it. The two shake sliders can be
 * used only while the shake box is checked.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.attrs2.Constants;

/**
 * Auto-scroll and shake settings of the pager. OK saves "delay" (seconds between page turns,
 * 1..60), "shake" (turn the page on shake), "Nshakes" (shakes per page turn, 1..10) and "Nsense"
 * (10..100; the pager turns it into the shake threshold, so a higher value needs a harder shake).
 * Cancel saves nothing.
 */
public class PlaySettingsDialog {

    public PlaySettingsDialog(Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The side padding is 20 dp converted to pixels, with half of it on top; on a density of 3
        // this gives 60 px and 30 px.
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);

        final SeekBar delay = addSlider(layout, "Seconds between pages: ", 1, 60, prefs.getInt("delay", 15));
        final CheckBox shake = new CheckBox(activity);
        shake.setText("Turn the page when the phone is shaken");
        shake.setChecked(prefs.getBoolean("shake", false));
        layout.addView(shake);
        final SeekBar shakes = addSlider(layout, "Shakes per page: ", 1, 10, prefs.getInt("Nshakes", 1));
        final SeekBar sense = addSlider(layout, "Shake strength needed: ", 10, 100, prefs.getInt("Nsense", 45));
        // The listener below fires only on later changes, so the starting enabled state is copied
        // from the box here.
        shakes.setEnabled(shake.isChecked());
        sense.setEnabled(shake.isChecked());
        shake.setOnCheckedChangeListener((button, checked) -> {
            shakes.setEnabled(checked);
            sense.setEnabled(checked);
        });

        new AlertDialog.Builder(activity)
                .setTitle("Play settings")
                .setView(layout)
                .setPositiveButton("OK", (dialog, which) -> prefs.edit()
                        .putInt("delay", value(delay))
                        .putBoolean("shake", shake.isChecked())
                        .putInt("Nshakes", value(shakes))
                        .putInt("Nsense", value(sense))
                        .commit())
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * A label showing the current value above a SeekBar for min..max. The minimum is kept in the
     * bar's tag, because SeekBar starts at 0.
     */
    static SeekBar addSlider(LinearLayout layout, final String label, final int min, int max, int value) {
        final TextView text = new TextView(layout.getContext());
        SeekBar bar = new SeekBar(layout.getContext());
        bar.setTag(min);
        // The bar runs from 0 to max minus min; for Nsense, 10..100 becomes 0..90.
        bar.setMax(max - min);
        // The listener is attached before the first setProgress, so the label follows every later
        // change, including ones made in code.
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                text.setText(label + (progress + min));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Out-of-range saved values are clamped first: 45 for Nsense gives progress 35, while 150
        // would give 90, which value reads back as 100.
        bar.setProgress(Math.max(min, Math.min(max, value)) - min);
        // The label is set directly because setProgress reports no change when the progress stays
        // at 0, as it does for a value at the minimum.
        text.setText(label + value(bar));
        layout.addView(text);
        layout.addView(bar);
        return bar;
    }

    static int value(SeekBar bar) {
        // This undoes the offset from addSlider and needs the Integer tag that addSlider sets.
        return bar.getProgress() + (Integer) bar.getTag();
    }
}
