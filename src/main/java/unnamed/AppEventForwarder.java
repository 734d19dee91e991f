/*
 * Forwards app events to a replaceable remote listener; all three methods lock on this instance,
 * so the delegate cannot be swapped in the middle of a forward.
 */
package unnamed;

import android.os.RemoteException;

public final class AppEventForwarder implements AppEventListener {

    public RemoteAppEventListener delegate;

    public final synchronized RemoteAppEventListener getDelegate() {
        return delegate;
    }

    public final synchronized void setDelegate(RemoteAppEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized void onAppEvent(String name, String info) {
        // Events that arrive while no delegate is set are dropped.
        if (delegate == null) {
            return;
        }

        try {
            delegate.onAppEvent(name, info);
        } catch (RemoteException e) {
            AdsLogger.error("Remote Exception at onAppEvent.", e);
        }
    }
}
