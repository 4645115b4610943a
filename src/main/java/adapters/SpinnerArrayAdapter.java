/*
 * Builds a plain string adapter over the given list and, when the wanted string is in it, selects
 * that row on the spinner once it is attached.
 */
package adapters;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/**
 * Plain string adapter for a Spinner. The item equal to selected, if any, is selected once the
 * adapter is attached (callers pass "" to keep the first item).
 */
public class SpinnerArrayAdapter extends ArrayAdapter<String> {

    public SpinnerArrayAdapter(Activity activity, int layoutRes, List<String> items, Spinner spinner, String selected) {
        super(activity, layoutRes, items);
        // indexOf uses equals, so a null or absent string gives -1 and leaves the first item; with
        // duplicates the first match wins.
        final int index = items.indexOf(selected);
        if (index >= 0) {
            // Posted, because setAdapter resets the selection made before it.
            spinner.post(() -> spinner.setSelection(index));
        }
    }
}
