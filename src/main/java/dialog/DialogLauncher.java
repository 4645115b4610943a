/*
 * A dialog fragment whose builder is supplied through newInstance and whose shown dialog can be
 * fetched back as a TimePicker.
 */
package dialog;

import com.rey.material.app.DialogFragment;

/**
 * rey's DialogFragment for a TimePicker.Builder: show() puts the picker on screen and the
 * builder's callbacks receive this fragment.
 */
public class DialogLauncher extends DialogFragment {

    public static DialogLauncher newInstance(TimePicker.Builder builder) {
        DialogLauncher launcher = new DialogLauncher();
        // mBuilder is the base fragment's builder field; it must be set before the fragment is
        // shown, and newInstance is the only place here that sets it.
        launcher.mBuilder = builder;
        return launcher;
    }

    public TimePicker getPicker() {
        // The cast holds only when the builder produces a TimePicker, as TimePicker.Builder does.
        return (TimePicker) getDialog();
    }
}
