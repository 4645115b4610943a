/*
 * Spinner adapter that lets the base ArrayAdapter build each row, then sets the row's typeface to
 * the font that the row names.
 */
package app.browse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import app.attrs2.Constants;

/**
 * Spinner adapter for the font files under assets/fonts; each row shows the file name drawn in
 * that font.
 */
public class FontAdapter extends ArrayAdapter<String> {

    public FontAdapter(Activity activity, int layoutRes, ArrayList<String> fontFiles, Spinner spinner) {
        super(activity, layoutRes, fontFiles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both the closed spinner and its dropdown rows pass through showFont, so they look the
        // same.
        return showFont(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showFont(super.getDropDownView(position, convertView, parent), position);
    }

    View showFont(View view, int position) {
        // Only TextView rows can show a font, so any other row view is returned unchanged; fonts
        // come from the shared cache, so scrolling does not reload asset files.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Constants.loadFont(getContext(), getItem(position)));
        }
        return view;
    }
}
