/*
 * Maps an input to a future result and may throw on interruption or failure.
 */
package app.ui;

import java.util.concurrent.ExecutionException;

@FunctionalInterface
public interface AsyncFunction<I, O> {
  ListenableFuture<O> apply(I input) throws InterruptedException, ExecutionException;
}
