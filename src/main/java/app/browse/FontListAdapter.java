/*
 * RecyclerView adapter over the font file names, read once from assets when it is constructed.
 * Each bind styles a row from the current PlayProgress settings, and updateSettings swaps those
 * settings and rebinds every row, so the previews follow edits. A tap hands the row's file name to
 * the FontSelectListener.
 */
package app.browse;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import app.attrs2.Constants;
import app.telvevex.PlayProgress;
import gardazo.app.R;
import listener.FontSelectListener;

/**
 * Lists every font under assets/fonts, each drawn with the settings being edited (colours, size
 * and Typeface style). Tapping a row reports its font name.
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontHolder> {

    final Activity activity;
    final FontSelectListener listener;
    final ArrayList<String> fonts = new ArrayList<>();
    PlayProgress settings;

    public FontListAdapter(Activity activity, PlayProgress settings, FontSelectListener listener) {
        this.activity = activity;
        this.settings = settings;
        this.listener = listener;
        try {
            // list returns the file names in the fonts asset folder; if it throws, the error is
            // printed and the adapter shows no rows.
            Collections.addAll(fonts, activity.getAssets().list("fonts"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        final String font = fonts.get(position);
        // A text size of 0 or less falls back to DEFAULT_FONT_SIZE, e.g. 0 gives 20 dip, while 16
        // is used as is.
        int size = settings.getTextSize() > 0 ? settings.getTextSize() : Constants.DEFAULT_FONT_SIZE;
        holder.name.setText(font);
        holder.name.setTypeface(Constants.loadFont(activity, font), settings.getTextStyle());
        holder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        holder.name.setTextColor(settings.getTextColor());
        holder.itemView.setBackgroundColor(settings.getBackgroundColor());
        // The listener closes over this row's font name, so a recycled holder reports the font
        // from its latest bind.
        holder.itemView.setOnClickListener(view -> listener.onFontSelected(font));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public void updateSettings(PlayProgress settings) {
        this.settings = settings;
        notifyDataSetChanged();
    }

    /** Position of Constants.DEFAULT_FONT, or 0 when it is not in the list. */
    public int getDefaultPosition() {
        return Math.max(0, fonts.indexOf(Constants.DEFAULT_FONT));
    }

    /**
     * Holds the single text view that shows a font's name in that font.
     */
    static class FontHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FontHolder(View view) {
            super(view);
            name = view.findViewById(R.id.font_name);
        }
    }
}
