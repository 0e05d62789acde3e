/*
 * Wraps a BundleListener so that each message passes straight through to the wrapped listener. The
 * holder's lifecycle decides which states the callback accepts, and unsubscribe detaches the
 * stored observer from that same holder.
 */
package app.ui;

import android.os.Bundle;

public class ForwardingCallback implements BundleListener {
    public final LiveDataHolder holder;
    public final BundleListener listener;
    public final CompositionObserver observer;

    public ForwardingCallback(LiveDataHolder holder, BundleListener listener, CompositionObserver observer) {
        super();
        this.holder = holder;
        this.listener = listener;
        this.observer = observer;
    }

    /**
     * True once the holder's lifecycle has reached at least the given state; onMessage itself
     * never performs this check.
     */
    public boolean accepts(ProviderKind state) {
        return this.holder.lifecycle().isAtLeast(state);
    }

    @Override
    public void onMessage(String string, Bundle bundle) {
        this.listener.onMessage(string, bundle);
    }

    public void unsubscribe() {
        this.holder.removeObserver(this.observer);
    }
}
