/*
 * Drives the floating text-selection toolbar through a floating ActionMode. show stores the rect
 * and action callbacks in one shared ActionModeMenu, then either starts a mode or invalidates the
 * running one so it rebuilds from the new values. hide finishes the mode and drops it, so the next
 * show starts a fresh one. status0 records Shown or Hidden alongside.
 */
package app.ui

import android.view.ActionMode
import android.view.View

/**
 * A [FloatingToolbar] that shows and hides the floating text toolbar through an [ActionMode].
 */
internal class FloatingToolbarHolder internal constructor(
    /**
     * The view the action mode is started on.
     */
    private val view: View
) : FloatingToolbar {

    /**
     * Set by a show that starts a mode and cleared by hide. While it is non-null, show invalidates
     * instead of starting another mode.
     */
    private var actionMode: ActionMode? = null

    private val callbacks: ActionModeMenu = ActionModeMenu(ToolbarMenuListener(this))

    private var status0 = ToolbarStatus.Hidden

    override fun getStatus(): ToolbarStatus = status0

    override fun show(
        rect: LayoutInfo,
        onCutRequested: (() -> Unit)?,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
        onAutofillRequested: (() -> Unit)?
    ) {
        // The callbacks are updated before the start or invalidate below, so the menu is built
        // from this call's rect and actions.
        callbacks.setRect(rect)
        callbacks.onCutAction = onCutRequested
        callbacks.onCopyAction = onCopyRequested
        callbacks.onPasteAction = onPasteRequested
        callbacks.onSelectAllAction = onSelectAllRequested
        callbacks.onAutofillAction = onAutofillRequested

        // ActionMode.invalidate refreshes the menu of the running mode, which picks up the
        // callbacks just replaced.
        when (val mode = actionMode) {
            null -> {
                status0 = ToolbarStatus.Shown
                actionMode = ActionModeHelper.startMode(
                    view,
                    ActionModeCallbackWrapper(callbacks),
                    ActionMode.TYPE_FLOATING
                )
            }
            else -> mode.invalidate()
        }
    }

    override fun show(
        rect: LayoutInfo,
        onCutRequested: (() -> Unit)?,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {
        // This overload passes null for autofill, so no autofill action is set.
        show(rect, onCutRequested, onCopyRequested, onPasteRequested, onSelectAllRequested, null)
    }

    override fun hide() {
        status0 = ToolbarStatus.Hidden
        // finish runs only when a mode exists. Nulling the field afterwards makes the next show
        // start a new mode instead of invalidating a finished one.
        actionMode?.finish()
        actionMode = null
    }
}
