/*
 * Supplies the app key straight from the context, with nothing stored.
 */
package app.keys;

import android.content.Context;

public class KeyReader {

    /**
     * The app's key is its package name.
     */
    public String read(Context context) {
        return context.getPackageName();
    }
}
