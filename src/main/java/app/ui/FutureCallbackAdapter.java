/*
 * Reacts to a watched future's outcome. Success, or any failure other than a TimeoutFailure, sets
 * the resolvable future to null. A TimeoutFailure instead cancels the timeout future without
 * interrupting it. Each boolean result is passed to Checks2.verify.
 */
package app.ui;

public class FutureCallbackAdapter implements FutureCallback2<Void> {

    public final CameraSession session;
    public final ResolvableFuture resolvable;
    public final ListenableFuture timeoutFuture;

    public FutureCallbackAdapter(CameraSession session,
                                 ResolvableFuture resolvable,
                                 ListenableFuture timeoutFuture) {
        this.session = session;
        this.resolvable = resolvable;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public void onFailure(Throwable t) {
        if (t instanceof TimeoutFailure) {
            Checks2.verify(timeoutFuture.cancel(false));
        } else {
            Checks2.verify(resolvable.set(null));
        }
    }

    @Override
    public void onSuccess(Void result) {
        Checks2.verify(resolvable.set(null));
    }
}
