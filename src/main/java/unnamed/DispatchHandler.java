/*
 * A Handler whose final dispatchMessage sends every message through runDispatch. runDispatch does
 * the standard Handler dispatch unless a subclass overrides it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DispatchHandler extends Handler {


    public DispatchHandler(Looper looper) {
        super(looper);
    }



    public void runDispatch(Message msg) {
        super.dispatchMessage(msg);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        runDispatch(msg);
    }



}
