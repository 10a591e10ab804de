/*
 * Client-side binder proxy that passes the remote binder and the descriptor straight to
 * BinderProxy.
 */
package unnamed;

import android.os.IBinder;

/** The service, called from the client. */
public class ServiceProxy extends BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
