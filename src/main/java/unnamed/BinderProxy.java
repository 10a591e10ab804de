/*
 * Base for binder client stubs. obtainParcel writes the interface token, the caller writes the
 * arguments, then transactAsync sends the parcel and recycles it. Call them in that order, and do
 * not touch the parcel after transactAsync.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The client side of a remote binder interface: parcels start with its descriptor, calls are one-way. */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The receiving stub checks this token with enforceInterface before it reads any
        // arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transactAsync(Parcel data, int code) {
        try {
            // FLAG_ONEWAY returns without waiting for the service, so no reply parcel is passed.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            // The parcel is recycled whether the send succeeds or fails.
            data.recycle();
        }
    }
}
