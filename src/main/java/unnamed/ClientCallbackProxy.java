/*
 * Adds nothing to BinderProxy: calls go out as one-way transactions under the given descriptor.
 */
package unnamed;

import android.os.IBinder;

/** The client's callback, called from the service. */
public class ClientCallbackProxy extends BinderProxy {
    public ClientCallbackProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
