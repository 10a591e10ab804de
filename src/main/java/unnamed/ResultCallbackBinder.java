/*
 * Lets a Binder subclass serve as its own IInterface, so the object itself goes to the service as
 * the callback.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A callback the service calls back through, sent to it as a binder. */
public abstract class ResultCallbackBinder extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
