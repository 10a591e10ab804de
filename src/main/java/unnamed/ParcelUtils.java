/*
 * Helpers that write nullable values into a Parcel so the reading side can tell a null from a real
 * value.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** Writes values into parcels. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /**
     * Writes a 0 marker for null, or else 1 followed by the object's own data. The reader must
     * read the int before the object.
     */
    public static void writeParcelable(Parcel parcel, Parcelable value) throws RemoteException {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
