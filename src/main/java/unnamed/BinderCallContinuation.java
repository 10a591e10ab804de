package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class BinderCallContinuation extends v30 {
    public rg2 serviceConnection;
    public IBinder binder;
    public Object result;
    public int label;

    public BinderCallContinuation(t30 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws RemoteException {
        this.result = result;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return ServiceBinder.bind(null, null, this);
    }
}
