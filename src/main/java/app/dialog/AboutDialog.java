/*
 * Static helper that builds a one-line share excerpt from a story number alone.
 */
package app.dialog;

import android.content.Context;

import java.util.Locale;

/**
 * Text that goes with a shared locked story (id above 134). TextShareAdapter appends the download
 * line after it.
 */
public class AboutDialog {

    /**
     * The story's text is not at hand here, so the excerpt is a line naming the story by its id.
     * The last argument is not used.
     */
    public static String getMessageForCode(Context context, int storyId, int unused) {
        return String.format(Locale.US, "I am reading love story number %d", storyId);
    }
}
