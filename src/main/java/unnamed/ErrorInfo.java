/*
 * Parcelable failure record: writeToParcel writes the message and then the code, so a reader must
 * read a string and then an int, in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A failure sent to the client: message and code. */
public final class ErrorInfo implements Parcelable {
    public final String message;
    public final int code;

    public ErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(code);
    }
}
