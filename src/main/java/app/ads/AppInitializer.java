/*
 * Stores the application context in Constants. While appKey still equals defaultAppKey (ignoring
 * case), it records the package name as both packageName and the new default, then reads appKey
 * through KeyReader.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import app.attrs2.Constants;
import app.keys.KeyReader;

public class AppInitializer {

    public AppInitializer(View view, Context appContext) {

        Constants.appContext = appContext;
        // Only while the key still holds its default value
        if (Constants.appKey.equalsIgnoreCase(Constants.defaultAppKey)) {
            Constants.packageName = appContext.getPackageName();
            Constants.defaultAppKey = appContext.getPackageName();
            Constants.appKey = new KeyReader().read(appContext);
        }

    }
}
