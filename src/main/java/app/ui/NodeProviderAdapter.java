/*
 * Adapts accessibility provider callbacks to the host, which owns the virtual view tree and its
 * focus ids. Each call reads host state or forwards to the host's own methods.
 */
package app.ui;

import android.os.Bundle;

import app.ui._u1acau1acb_2;

public class NodeProviderAdapter extends SessionProvider {
    public final host host;

    public NodeProviderAdapter(host host) {
        super();
        this.host = host;
    }

    @Override
    public _u1acau1acb_2 getItem(int focusType) {
        // focusType 2 reads the accessibility-focused id; any other value reads the
        // keyboard-focused id. Integer.MIN_VALUE marks that no virtual view holds that focus, so
        // null is returned.
        int focusedVirtualViewId = focusType == 2 ? this.host.mAccessibilityFocusedVirtualViewId : this.host.mKeyboardFocusedVirtualViewId;
        if (focusedVirtualViewId == Integer.MIN_VALUE) {
            return null;
        }
        return getRootItem(focusedVirtualViewId);
    }

    @Override
    public _u1acau1acb_2 getRootItem(int virtualViewId) {
        // A fresh node is obtained from the host on every call and wrapped for the caller.
        return _u1acau1acb_2.ࡩ(this.host.obtainAccessibilityNodeInfo(virtualViewId));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.host.performAction(virtualViewId, action, arguments);
    }
}
