/*
 * Adapts the platform action-mode callbacks onto an ActionModeMenu, so that the menu object
 * receives the create, prepare, click and destroy events in the order the framework sends them.
 */
package app.ui

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Forwards every [ActionMode.Callback] call to an [ActionModeMenu].
 */
internal class ActionModeCallbackAdapter(
    private val menu: ActionModeMenu,
) : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) =
        menu.onCutAction(mode, item)

    /**
     * The Menu parameter shadows the constructor field, so `this.menu` is needed to reach the
     * adapter.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) =
        this.menu.onCreateMenu(mode, menu)

    override fun onDestroyActionMode(mode: ActionMode) {
        menu.onDestroyMenu()
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) =
        this.menu.onPrepareMenu(mode, menu)
}
