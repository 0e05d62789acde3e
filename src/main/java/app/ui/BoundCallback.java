/*
 * Bundles three values so one object can act as an Operation, a ResultCallback8 or an Action2,
 * each method handing the values to a static RequestDispatcher or ResponseHolder method. Each
 * method casts the fields to its own layout, so an instance is only usable for the method whose
 * layout it was built with.
 */
package app.ui;

import java.util.List;

public final class BoundCallback implements Operation, ResultCallback8, Action2 {

    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Puts the holder in first and the dispatcher in second, the layout that execute casts back.
     */
    public BoundCallback(final RequestDispatcher dispatcher, final ResponseHolder holder,
                         final RequestOptions2 options) {
        this.second = dispatcher;
        this.first = holder;
        this.third = options;
    }

    public BoundCallback(final Object first, final Object second, final Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void execute() {
        RequestDispatcher.dispatch(
                (RequestDispatcher) second, (ResponseHolder) first, (RequestOptions2) third);
    }

    @Override
    public void onResult(final SurfaceOutput2 outputs) {
        RequestDispatcher.bind(
                (RequestDispatcher) first, (RequestOptions2) second, (RequestTarget) third, outputs);
    }

    @Override
    public Object attach(final FutureCompleter future) {
        return ResponseHolder.resolve((ResponseHolder) first, (DisplayRotation) second, (List) third,
                future);
    }
}
