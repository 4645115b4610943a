/*
 * Receives remote calls for the interface descriptor passed to the base constructor and turns each
 * transaction code into a call on one of the abstract methods, reading arguments from the request
 * parcel and writing the outcome to the reply parcel.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class o00 extends wh implements p00 {
  public o00() {
    super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
  }
  
  // Dispatches incoming transaction codes 1-5 to the interface methods.
  @Override
  protected final boolean O5(int code, Parcel data, Parcel reply, int flags) {
    String result;
    if (code != 1) {
      if (code != 2) {
        if (code != 3) {
          if (code != 4) {
            // Any other code returns false, marking the transaction as not handled here.
            if (code != 5)
              return false; 
            d();
          } else {
            b();
          } 
          // Codes 4 and 5 share this reply, which carries only the no-exception marker and no
          // value.
          reply.writeNoException();
          return true;
        } 
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        xh.c(data);
        d0(wrapper);
        reply.writeNoException();
        return true;
      } 
      result = c();
    } else {
      result = a();
    } 
    // Codes 1 and 2 both end here, writing the string from a() or c() after the no-exception
    // marker.
    reply.writeNoException();
    reply.writeString(result);
    return true;
  }
}
