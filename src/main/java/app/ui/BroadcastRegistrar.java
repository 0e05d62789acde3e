/*
 * Manages one broadcast receiver for the host's context. Subclasses supply the filter and the
 * receive action, register swaps in a fresh registration, and unregister tears it down. The
 * receiver field also serves as the registration flag.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public abstract class BroadcastRegistrar {
    public final ActionHost2 host;
    public BroadcastReceiver receiver;

    public BroadcastRegistrar(ActionHost2 host) {
        this.host = host;
    }

    public abstract int getReceiverId();

    public abstract IntentFilter createFilter();

    public abstract void onReceive();

    /**
     * Unregistering an unknown receiver throws IllegalArgumentException, which is swallowed while
     * the field is still cleared, so calling this twice is harmless.
     */
    public void unregister() {
        if (receiver != null) {
            try {
                host.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // The receiver was not registered anymore.
            }
            receiver = null;
        }
    }

    public void register() {
        // Dropping any earlier registration first means repeated register calls replace the
        // registration rather than stacking them.
        unregister();
        IntentFilter intentFilter = createFilter();
        // Only register when the filter has at least one action.
        if (intentFilter != null && intentFilter.countActions() != 0) {
            if (receiver == null) {
                receiver = new ActionReceiver(this);
            }
            host.context.registerReceiver(receiver, intentFilter);
        }
    }

    public boolean isRegistered() {
        return receiver != null;
    }
}
