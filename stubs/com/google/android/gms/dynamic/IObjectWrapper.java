// Stand-in for Google Play services (com.google.android.gms.dynamic.IObjectWrapper): a plain stand-in, the ad
// service is not rebuilt; just enough for o00 to compile.
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    abstract class Stub extends Binder implements IObjectWrapper {
        /** Wraps the binder a call passed in. */
        public static IObjectWrapper asInterface(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
