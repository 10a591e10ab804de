package unnamed;

import android.os.Parcelable;

/** A result sent to the client. */
public interface ResultParcel extends Parcelable {
}
