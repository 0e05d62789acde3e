/*
 * Fans each CaptureListener3 call out to every listener held by the StillCaptureProcessor. reset
 * reaches all of them, and isPending is true as soon as one listener is pending. evaluate collects
 * each listener's future, joins them with FutureOps.collectAll and maps the joined list through
 * ResultMapper5 on the direct executor.
 */
package app.ui;

import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;
import java.util.List;

public class CompositeAction implements CaptureListener3 {
    public final StillCaptureProcessor processor;

    public CompositeAction(StillCaptureProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void reset() {
        // The processor's listeners field is read on each call, so changes to that list show up on
        // the next call.
        for (CaptureListener3 listener : processor.listeners) {
            listener.reset();
        }
    }

    @Override
    public boolean isPending() {
        // Stops at the first pending listener; with no listeners the result is false.
        for (CaptureListener3 listener : processor.listeners) {
            if (listener.isPending()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ResultFuture<Boolean> evaluate(TotalCaptureResult result) {
        List<ResultFuture<Boolean>> futures = new ArrayList<>();

        for (CaptureListener3 listener : processor.listeners) {
            futures.add(listener.evaluate(result));
        }
        return FutureOps.transformResult(FutureOps.collectAll(futures), new ResultMapper5(2), ExecutorKeys.directExecutor());
    }

    /**
     * true is autoboxed, so this reports whether the list holds Boolean.TRUE; an empty list gives
     * false.
     */
    public static Boolean containsTrue(List list) {
        return (Boolean) (list.contains(true) ? true : false);
    }

    public static Boolean anyTrue(List list) {
        return containsTrue(list);
    }
}
