/*
 * Wraps an action-mode callback so that a host window's popup and action-view state is kept in
 * step with the mode's lifecycle. Creation, preparation and item clicks go straight to the wrapped
 * callback; creation and destruction also call ActionModeUtils.track on the host anchor.
 * Destruction first lets the wrapped callback finish, then stops the pending hide, fades out the
 * action view, notifies the support callback and clears the host's action mode.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuItem;

public class ActionModeCallbackWrapper2 implements ActionModeCallback {
    /**
     * Shared host whose popup, actionView, animator, actionMode and supportCallback fields are
     * read and rewritten when the mode is destroyed.
     */
    public final ActionHost2 host;
    public ActionModeCallback callback;

    public ActionModeCallbackWrapper2(ActionHost2 actionBarPopupCallbackWrapper, ActionModeCallback actionModeCallback) {
        host = actionBarPopupCallbackWrapper;
        callback = actionModeCallback;
    }

    /**
     * Tracks the anchor before delegating, so the anchor is tracked even if the wrapped callback
     * declines to create the mode.
     */
    public boolean onCreateActionMode(ActionModeBase mode, Menu menu) {
        ActionModeUtils.track(host.anchor);
        return callback.onCreateActionMode(mode, menu);
    }

    public boolean onPrepareActionMode(ActionModeBase mode, Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
    }

    public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    public void onDestroyActionMode(ActionModeBase mode) {
        // Delegates first, so the wrapped callback still sees the mode while the host state is
        // torn down afterwards.
        callback.onDestroyActionMode(mode);
        // The hide runnable is only posted when a popup exists, so it is only removed from the
        // decor view in that case.
        if (host.popup != null) {
            host.window.getDecorView().removeCallbacks(host.hideRunnable);
        }
        if (host.actionView != null) {
            // Any running animation is ended before a new one is stored in host.animator, so two
            // animators never drive the action view at once.
            host.endPendingAnimation();
            ActionHost2 actionBarPopupCallbackWrapper = host;
            // Fades the action view to alpha 0; the listener attached next receives this wrapper
            // and runs when the fade ends.
            actionBarPopupCallbackWrapper.animator = ActionModeUtils.animate(actionBarPopupCallbackWrapper.actionView).alpha(0.0f);
            host.animator.setListener(new PopupDismissAction(this));
        }
        if (host.supportCallback != null) {
            ActionHost2 actionBarPopupCallbackWrapper2 = host;
            // Passes the current action mode to the support callback before it is set to null
            // below; reversing these steps would hand over null.
            actionBarPopupCallbackWrapper2.supportCallback.onSupportActionModeFinished(actionBarPopupCallbackWrapper2.actionMode);
        }
        host.actionMode = null;
        ActionModeUtils.track(host.anchor);
        // Runs after actionMode is cleared, so the back-callback state is computed with no active
        // mode.
        host.updateBackInvokedCallbackState();
    }
}
