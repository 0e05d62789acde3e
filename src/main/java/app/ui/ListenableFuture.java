package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts completion listeners.
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * Registers a listener to be run on the given executor.
     *
     * @param torun    the Runnable to run.
     * @param executor the executor to run {@code torun}.
     */
    void addListener(Runnable torun, Executor executor);
}
