// Stand-in for Google Mobile Ads internals (custom rendered ad interface, minified as p00): a plain stand-in, the ad
// service is not rebuilt.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface p00 extends IInterface {
    String a();

    void b();

    String c();

    void d();

    void d0(IObjectWrapper wrapper);
}
