/*
 * Routes input callbacks to a ControllerHost. Listener removal edits the host's list, item and
 * flag-code changes go to host callbacks, key events go to the host's view, and flag updates go to
 * its controller. The bridge holds no state of its own, so each call looks up its target on the
 * host when it runs.
 */
package app.ui

import android.view.KeyEvent

class ControllerBridge(private val host: ControllerHost) : InputCallbacks {

    override fun removeListener(listener: InputListener) {
        // The host keeps weak references; drop the first one that points at this listener.
        val toRemove = ControllerHost.getListeners(host)
        var i = 0
        while (i < toRemove.size) {
            // A cleared reference returns null from get(), so it never matches the listener being
            // removed.
            if (toRemove[i].get() == listener) {
                toRemove.removeAt(i)
                // Stopping here leaves any later entries for the same listener in place, and
                // ending the loop means removal while indexing skips nothing.
                break
            }
            i += 1
        }
    }

    override fun onItemsChanged(items: List<ValueCallback3>) =
        ControllerHost.getCallback(host).invoke(items)

    override fun onKeyEvent(event: KeyEvent) {
        ControllerHost.getView(host).sendKeyEvent(event)
    }

    override fun setFlags(
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        flag5: Boolean,
        flag6: Boolean,
        flag7: Boolean
    ) {
        // The six flags are passed through unchanged and in the same order.
        ControllerHost.getController(host).setFlags(
            flag1,
            flag2,
            flag3,
            flag5,
            flag6,
            flag7
        )
    }

    override fun onCodeChanged(flagCode: Int) {
        // The integer code is turned into an ImeFlagsChecker value before the handler receives it.
        ControllerHost.getHandler(host).invoke(ImeFlagsChecker.fromCode(flagCode))
    }

}
