/*
 * Completes a ResultCompleter with a list of surfaces once the future it listens to finishes. On
 * success it copies the list and can drop null entries. On failure, a timeout is passed on as a
 * failure, while any other error completes with an empty list.
 */
package app.ui;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class SurfaceListCallback implements FutureCallback2<List<Surface>> {

    /**
     * When true, every null entry is removed from the copied list before it is set.
     */
    public final boolean stripNulls;

    public final ResultCompleter future;

    public SurfaceListCallback(boolean stripNulls, ResultCompleter future) {
        this.stripNulls = stripNulls;
        this.future = future;
    }

    @Override
    public void onSuccess(List<Surface> surfaces) {
        Checks2.checkNoNulls(surfaces);

        // The copy lets nulls be removed without changing the caller's list.
        ArrayList<Surface> result = new ArrayList<>(surfaces);
        if (stripNulls)
            result.removeAll(Collections.singleton(null));
        future.set(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Only TimeoutException fails the result; any other throwable is turned into a successful
        // empty list.
        if (throwable instanceof TimeoutException) {
            future.setFailure(throwable);
        } else {
            List<Surface> emptyList = Collections.emptyList();
            future.set(emptyList);
        }
    }
}
