/*
 * Shows the question from its constructor, defaulting the buttons to Yes and Cancel; the object
 * keeps no reference to the dialog afterwards.
 */
package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import callback.ConfirmCallback;

/**
 * Asks a yes/no question as soon as it is created: the positive button calls onConfirm, the
 * negative one onCancel.
 */
public class ConfirmDialog {

    public ConfirmDialog(ConfirmCallback callback, Activity activity, String message) {
        this(callback, activity, message, "Yes", "Cancel");
    }

    public ConfirmDialog(final ConfirmCallback callback, Activity activity, String message, String positive, String negative) {
        // Dismissing with back or a tap outside calls neither callback, since no cancel listener
        // is set.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(negative, (dialog, which) -> callback.onCancel())
                .show();
    }
}
