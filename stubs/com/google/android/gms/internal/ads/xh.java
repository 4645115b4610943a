// Stand-in for Google Mobile Ads internals (parcel helper, minified as xh): a plain stand-in, the ad service is not
// rebuilt.
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;

public class xh {
    /** Checks that an incoming call's arguments were read completely. */
    public static void c(Parcel data) {
        int left = data.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
