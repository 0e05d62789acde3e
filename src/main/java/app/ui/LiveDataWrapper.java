/*
 * Wraps a LiveData observer binding that reports itself attached at all times.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public class LiveDataWrapper extends LiveDataObserverWrapper {

    public final LiveData watcher;

    public LiveDataWrapper(LiveData watcher, ValueSink2 callback) {
        super(watcher, callback);
        this.watcher = watcher;
    }

    /**
     * Returns true regardless of state.
     */
    @Override
    public boolean isAttached() {
        return true;
    }
}
