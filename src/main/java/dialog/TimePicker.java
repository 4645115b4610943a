/*
 * Subclasses the library's time picker dialog and its builder so that the builder creates this
 * class and its callbacks receive a DialogLauncher. The overrides forward the library callbacks to
 * onTimeSet and onPositive, which subclasses can override while still reaching the base behaviour
 * through super.
 */
package dialog;

import android.content.Context;

import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.TimePickerDialog;

/**
 * rey's time picker dialog. Its Builder builds this class, so DialogLauncher.getPicker() can hand
 * back the shown dialog and its getHour() (0..23) and getMinute().
 */
public class TimePicker extends TimePickerDialog {

    public TimePicker(Context context, int style) {
        super(context, style);
    }

    public static class Builder extends TimePickerDialog.Builder {

        public Builder(int styleId, int hour, int minute) {
            // The start time goes to the base builder, whose mHour and mMinute onBuild passes to
            // the dialog.
            super(styleId, hour, minute);
        }

        public Builder positiveButton(String text) {
            // Returning this keeps chained calls typed as this subclass's Builder.
            positiveAction(text);
            return this;
        }

        public Builder negativeButton(String text) {
            negativeAction(text);
            return this;
        }

        /**
         * Called each time the picked time changes. The base keeps the builder's hour and minute.
         */
        public void onTimeSet(int oldHour, int oldMinute, int hour, int minute) {
            // Calls the base onTimeChanged directly, since calling the overridden one would loop
            // back here.
            super.onTimeChanged(oldHour, oldMinute, hour, minute);
        }

        /**
         * Called when the positive button is pressed. The base closes the dialog.
         */
        public void onPositive(DialogLauncher fragment) {
            super.onPositiveActionClicked(fragment);
        }

        @Override
        public void onTimeChanged(int oldHour, int oldMinute, int newHour, int newMinute) {
            // Routes through onTimeSet, so subclasses override that method; overriding this one
            // instead bypasses onTimeSet.
            onTimeSet(oldHour, oldMinute, newHour, newMinute);
        }

        @Override
        public void onPositiveActionClicked(DialogFragment fragment) {
            // Fragments of any other type still get the base handling.
            if (fragment instanceof DialogLauncher) {
                onPositive((DialogLauncher) fragment);
            } else {
                super.onPositiveActionClicked(fragment);
            }
        }

        @Override
        protected Dialog onBuild(Context context, int styleId) {
            // Registering the builder as the listener is what makes onTimeChanged run while the
            // user picks a time.
            return new TimePicker(context, styleId).hour(mHour).minute(mMinute).onTimeChangedListener(this);
        }
    }
}
