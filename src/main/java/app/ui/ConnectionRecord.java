/*
 * Mutable per-component connection state: the binder, a connected flag, a queue of pending calls
 * and a bind counter, all public and unsynchronized.
 */
package app.ui;

import android.content.ComponentName;

import java.util.ArrayDeque;

public class ConnectionRecord {
    public final ComponentName componentName;
    public ConnectionBinder binder;
    public boolean connected = false;
    public ArrayDeque<PendingCall> pendingCalls = new ArrayDeque<>();
    public int bindCount = 0;

    public ConnectionRecord(ComponentName component) {
        this.componentName = component;
    }
}
