/*
 * Builds share dialogs from the share_dialog layout. create sets the title text and gives the list
 * a vertical layout manager, the caller attaches the APK or text adapter, and show displays the
 * dialog and sizes its window. Showing the targets and closing the dialog are left to the
 * adapters, which receive the dialog and its loading view.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.ApkShareAdapter;
import app.browse.TextShareAdapter;
import gardazo.app.R;

/**
 * The share dialogs: a title, a loading view the adapter hides once the targets are listed, and
 * the list of targets. The adapters send the share and close the dialog.
 */
public class ShareDialog {

    /**
     * Lists the apps that take the app's APK.
     */
    public static void showApk(Activity activity) {
        Dialog dialog = create(activity, "LOADING...");
        RecyclerView list = dialog.findViewById(R.id.share_list);
        // Only the APK adapter also gets the title view, which starts as LOADING...; the text
        // adapter gets none.
        list.setAdapter(new ApkShareAdapter(activity, dialog.findViewById(R.id.loading), dialog, dialog.findViewById(R.id.share_title)));
        show(dialog);
    }

    /**
     * Lists the text targets. Each share is counted for the category numbered categoryNumber;
     * a storyId above 134 shares that story's excerpt.
     */
    public static void showText(Activity activity, String categoryNumber, int storyId) {
        Dialog dialog = create(activity, "SHARE VIA");
        RecyclerView list = dialog.findViewById(R.id.share_list);
        list.setAdapter(new TextShareAdapter(activity, dialog.findViewById(R.id.loading), dialog, categoryNumber, storyId));
        show(dialog);
    }

    static Dialog create(Activity activity, String title) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.share_dialog);
        ((TextView) dialog.findViewById(R.id.share_title)).setText(title);
        ((RecyclerView) dialog.findViewById(R.id.share_list)).setLayoutManager(new LinearLayoutManager(activity));
        return dialog;
    }

    static void show(Dialog dialog) {
        dialog.show();
        // Set after show() so that full width and content height are the last size applied to the
        // window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
