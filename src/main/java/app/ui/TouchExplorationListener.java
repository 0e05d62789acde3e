/*
 * Forwards touch exploration state changes to a delegate and takes its equality and hash code from
 * that delegate. Two wrappers around equal delegates are therefore interchangeable in equals- or
 * hash-based lookups, such as finding an earlier wrapper to remove.
 */
package app.ui;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationDelegate delegate;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener that = (TouchExplorationListener) o;
        return this.delegate.equals(that.delegate);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public void onTouchExplorationStateChanged(boolean isEnabled) {
        this.delegate.onTouchExplorationStateChanged(isEnabled);
    }

    public TouchExplorationListener(TouchExplorationDelegate delegate) {
        this.delegate = delegate;
    }
}
