/*
 * Shows a fixed, text-only help dialog; it holds no state and needs only the calling activity.
 */
package app.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Short help for a category's message list (activity2), opened from its help menu item.
 */
public class HelpDialog {

    public static void show(Activity activity) {
        // The dialog is built and shown in one call, with the activity as its context; OK has no
        // listener, so tapping it only dismisses the dialog. Blank lines in the message separate
        // the topics, and single newlines set out the three menu entries as a short list.
        new AlertDialog.Builder(activity)
                .setTitle("Help")
                .setMessage("Tap a message to read it in full and swipe left or right to move between messages.\n\n"
                        + "Long press a message to add it to your favourites, share it or copy it.\n\n"
                        + "Search: type three or more letters to show only the messages that contain them.\n\n"
                        + "Drag the bar on the right to scroll quickly through the list.\n\n"
                        + "Scroll: choose how the messages appear as you scroll.\n"
                        + "List: show the messages as cards.\n"
                        + "Settings: choose the bubble colours, font and size for this screen.")
                .setPositiveButton("OK", null)
                .show();
    }
}
