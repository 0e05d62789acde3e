/*
 * Publishes a value-or-error Result4 through a MutableLiveData, and lets callers watch it on their
 * own executors or read it once as a future. Each callback is wrapped in an ExecutorCallback, kept
 * in a map under its own lock, while the LiveData registration is changed later on the I/O
 * executor. setValue and setError post new results; dispatchValue turns the latest result into a
 * completed or failed ResultCompleter.
 */
package app.ui;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class LiveDataResultObservable<T> implements Observable<T> {
    public final MutableLiveData<Result4<T>> liveData = new MutableLiveData<>();
    /**
     * Maps each caller's callback to its current wrapper, so observing twice replaces the wrapper
     * instead of adding a second one, and removeObserver can find the wrapper to detach.
     */
    public final Map<Callback3<? super T>, ExecutorCallback<T>> observers = new HashMap<>();

    @Override
    public void observe(Executor executor, Callback3<? super T> observer) {
        synchronized (this.observers) {
            // An existing wrapper for the same callback has active() called on it, and
            // swapObserver later removes it from the LiveData so it is not left registered beside
            // the new one.
            ExecutorCallback<T> oldObserver = this.observers.get(observer);
            if (oldObserver != null) {
                oldObserver.active();
            }

            ExecutorCallback<T> wrappedObserver = new ExecutorCallback<>(executor, observer);
            this.observers.put(observer, wrappedObserver);

            // The map changes under the lock at once, while the LiveData side changes later on the
            // I/O executor, so the old wrapper may still get a value in between.
            AppExecutors.ioExecutor().execute(() -> {
                this.swapObserver(oldObserver, wrappedObserver);
            });
        }
    }

    private void swapObserver(ExecutorCallback<T> oldObserver, ExecutorCallback<T> newObserver) {
        if (oldObserver != null) {
            this.liveData.removeObserver(oldObserver);
        }

        this.liveData.observeForever(newObserver);
    }

    @Override
    public void removeObserver(Callback3<? super T> observer) {
        synchronized (this.observers) {
            ExecutorCallback<T> oldObserver = this.observers.remove(observer);
            if (oldObserver != null) {
                oldObserver.active();
                AppExecutors.ioExecutor().execute(new DispatchTask2(this, oldObserver, 0));
            }

        }
    }

    private void unobserve(ExecutorCallback<T> oldObserver) {
        this.liveData.removeObserver(oldObserver);
    }

    /**
     * These public static bridges reach the private methods and take the observable explicitly,
     * for callers outside the class.
     */
    public static void unobserveFrom(LiveDataResultObservable observable, ExecutorCallback observer) {
        observable.unobserve(observer);
    }

    public static void dispatchValueTo(LiveDataResultObservable observable, ResultCompleter completer) {
        observable.dispatchValue(completer);
    }

    public static Object produceValueFor(LiveDataResultObservable observable, ResultCompleter completer) {
        return observable.produceValue(completer);
    }

    @Override
    public ResultFuture<T> toFlow() {
        return FutureAdapter.getFuture(new CallbackDispatcher(this, 1));
    }

    private Object produceValue(ResultCompleter<T> completer) {
        AppExecutors.ioExecutor().execute(new DispatchTask2(this, completer, 5));
        return this + StringCrypt.decodeLegacy("", (short) (PcgRandom.nextKey() ^ 0xfffffe99)) + SystemClock.uptimeMillis()
                + ProcessUtils.decode("", (short) (SlotStore.nextKey() ^ 0x351f));
    }

    /**
     * With no result posted yet, the completer fails with IllegalStateException; otherwise it gets
     * the value, or the stored error, which must be non-null.
     */
    private void dispatchValue(ResultCompleter<T> completer) {
        Result4<T> result = this.liveData.getValue();
        if (result == null) {
            short offsetKey = (short) (RandomSource2.nextKey() ^ 0x6c9c);
            short shiftKey = (short) (RandomSource2.nextKey() ^ 0x1edc);
            int[] sOut = new int["".length()];
            StringCursor sIn = new StringCursor("");

            int dataOffset;
            for(dataOffset = 0; sIn.hasNext(); ++dataOffset) {
                int codePoint = sIn.nextCodePoint();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                sOut[dataOffset] = decoder.encodeChar(decoder.decodeChar(codePoint) - (offsetKey + dataOffset) + shiftKey);
            }

            String errorMessage = new String(sOut, 0, dataOffset);
            completer.setException(new IllegalStateException(errorMessage));
        } else {
            if (result.hasValue()) {
                completer.set(result.getValue());
            } else {
                Checks2.checkNotNull(result.getError());
                completer.setException(result.getError());
            }

        }
    }

    public LiveData<Result4<T>> getLiveData() {
        return this.liveData;
    }

    public void setError(Throwable error) {
        this.liveData.postValue(Result4.ofError(error));
    }

    /**
     * postValue applies the result asynchronously, and if several posts land before it runs, only
     * the last is delivered; a read right after may still see the old result.
     */
    public void setValue(T value) {
        this.liveData.postValue(Result4.ofValue(value));
    }
}
