/*
 * Forwards a visibility change of one virtual child of a host view to the supplied autofill
 * manager.
 */
package app.ui

import android.view.View
import android.view.autofill.AutofillManager

internal object AutofillNotifier {
    fun notifyViewVisibilityChanged(
        view: View,
        af: AutofillManager,
        virtualId: Int,
        isVisible: Boolean
    ) = af.notifyViewVisibilityChanged(view, virtualId, isVisible)
}
