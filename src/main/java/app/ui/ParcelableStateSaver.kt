/*
 * Handles an accessibility action for a host. When bit 0 of mode is set, it first runs the action
 * and stores its Parcelable result in a copy of the extras. It then passes the action and extras
 * to the host state.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable

class ParcelableStateSaver(private val host: Host) : ContentHandler2 {

    override fun performAction(action: AccessibilityAction, mode: Int, extras: Bundle?): Boolean {
        var inputExtras = extras
        if ((mode and 0b1) != 0) {
            try {
                action.run();
            } catch (e: java.lang.Exception) {
                host.log("" + e);
                // A failing run is logged through the host and reported as false, and the host
                // state is never reached.
                return false
            }
            val parcelable = action.value() as Parcelable
            // Copying leaves the caller's bundle untouched.
            inputExtras = if (inputExtras == null) Bundle() else Bundle(inputExtras)
            inputExtras.putParcelable("", parcelable)
        }
        return host.state().perform(from(action, inputExtras))
    }

}
