// Stand-in for Google Mobile Ads internals (binder base class, minified as wh): a plain stand-in, the ad service is
// not rebuilt; just enough for o00 to compile and dispatch.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class wh extends Binder implements IInterface {
    public wh(String descriptor) {
        attachInterface(this, descriptor);
    }

    /** Handles one incoming call; false marks the code as unhandled. */
    protected boolean O5(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return O5(code, data, reply, flags);
    }
}
