/*
 * Pushes the pager's pending rating changes, held in the static pager.changedJokes map, to storage
 * through PageUtils.saveChanges, outside the pager's own lifecycle.
 */
package sync;

import android.content.Context;

import java.util.HashMap;

import app.pages.PageUtils;
import app.telvevex.SmsMessage;
import gardazo.mikemaina.com.gardazo.pager;

public class DataSync {

    /**
     * Writes the ratings still pending in pager.changedJokes to the ratings store, so readers of
     * the store (top rated, the next opening) see them without waiting for the pager's onPause.
     * The map is copied first; if the UI thread changes it meanwhile, the next sync or onPause
     * saves it.
     */
    public void sync(Context context) {
        HashMap<String, SmsMessage> pending;
        try {
            pending = new HashMap<>(pager.changedJokes);
        } catch (RuntimeException e) {
            return;
        }
        // Nothing is written when no ratings are pending.
        if (!pending.isEmpty()) {
            PageUtils.saveChanges(context, pending);
        }
    }
}
