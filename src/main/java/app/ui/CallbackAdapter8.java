package app.ui;

import android.content.Context;
import android.net.Uri;

/**
 * Consumer that forwards its argument to one of two handlers, chosen by kind.
 */
public final class CallbackAdapter8 implements Consumer2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public CallbackAdapter8(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object argument) {
        switch (kind) {
            case 00000000:
                ItemInfo2.handleResult((ContentOperation) first, (Context) second, (Uri) argument);
                break;
            default:
                Dispatcher20.notifyFailure((Dispatcher20) first, (PendingFuture) second, (Throwable) argument);
                break;
        }
    }
}
