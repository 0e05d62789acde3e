package app.ui

import android.view.View
import android.view.autofill.AutofillManager

/**
 * Autofill callback that registers itself with the platform autofill manager of an owner's target.
 */
object AutofillRegistrar : AutofillManager.AutofillCallback() {
    override fun onAutofillEvent(
        view: View,
        virtualID: Int,
        event: Int,
    ) {
        super.onAutofillEvent(view, virtualID, event)
    }

    fun register(owner: AutofillOwner) {
        (owner.getTarget() as AndroidAutofillTarget).platformAndroidManager.registerCallback(this)
    }

    fun unregister(owner: AutofillOwner) {
        (owner.getTarget() as AndroidAutofillTarget).platformAndroidManager.unregisterCallback(this)
    }
}
