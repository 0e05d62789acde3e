/*
 * Wraps an already-known value in a completed listenable future and hands it to listeners.
 * forValue shares one null-valued instance for every null value and builds a new instance
 * otherwise. addListener schedules a DeliverTask on the given executor, while the static deliver
 * routes to dispatchValue, which reports the value through onSuccess or a caught exception through
 * onFailure. setListener ignores its callback.
 */
package app.ui;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ImmediateFuture<T> implements FutureWrapper<T> {
    public static final String EMPTY_TEXT;

    static {
        // Shifts each code point back by the seed plus its position
        short seed = (short) (SeedGenerator.next() ^ 0xffffe339);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codePoints[index] = mapper.fromOffset(mapper.toOffset(codePoint) - (seed + index));
            index++;
        }
        EMPTY_TEXT = new String(codePoints, 0, index);
    }

    public final ListenableFuture<T> future;

    /**
     * Shared by forValue for every null request, so asking for a null value allocates no new
     * wrapper.
     */
    public static final ImmediateFuture<Object> NULL_FUTURE = new ImmediateFuture<>(null);

    public static <U> FutureWrapper<U> forValue(U value) {
        if (value == null) {
            return (FutureWrapper<U>) NULL_FUTURE;
        }
        return new ImmediateFuture<>(value);
    }

    public ImmediateFuture(T value) {
        this.future = Futures.immediateFuture(value);
    }

    // Static entry point that hands the completed value to a callback
    public static void deliver(ImmediateFuture immediateFuture, ResultListener callback) {
        immediateFuture.dispatchValue(callback);
    }

    @Override
    public void addListener(Executor executor, ResultListener<? super T> callback) {
        future.addListener(new DeliverTask(this, callback, 3), executor);
    }

    @Override
    public void setListener(ResultListener<? super T> callback) {
        // No-op
    }

    private void dispatchValue(ResultListener<? super T> callback) {
        try {
            callback.onSuccess(future.get());
        } catch (ExecutionException | InterruptedException e) {
            // Both checked exceptions from get go to onFailure instead of propagating to the
            // caller.
            callback.onFailure(e);
        }
    }

    @Override
    public ListenableFuture<T> getFuture() {
        return future;
    }
}
