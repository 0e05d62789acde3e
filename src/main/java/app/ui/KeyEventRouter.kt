/*
 * Relays input-connection callbacks to the service. Edit commands and IME action codes go to its
 * callbacks, key events go to its lazily created input connection, and keyboard option flags go to
 * its keyboard controller. A connection that is removed is also dropped from the service's tracked
 * list.
 */
package app.ui

import android.view.KeyEvent

/**
 * Forwards the callbacks of an input connection to [LegacyTextInputServiceAndroid].
 */
internal class KeyEventRouter(
    private val service: LegacyTextInputServiceAndroid
) : KeyEventSink {

    override fun onEditCommands(editCommands: List<EditCommand>) {
        service.onEditCommands.invoke(editCommands)
    }

    override fun onImeAction(imeActionCode: Int) {
        // Wraps the raw integer code in ImeAction before passing it on.
        service.onImeAction.invoke(ImeAction(imeActionCode))
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent) {
        service.inputConnectionLazy.sendKeyEvent(keyEvent)
    }

    override fun onKeyboardOptions(
        singleLine: Boolean,
        autoCorrectEnabled: Boolean,
        capitalization: Boolean,
        keyboard: Boolean,
        showImePictures: Boolean,
        hasRightToLeftLanguageSupport: Boolean
    ) {
        service.keyboardController
            .applyEventFlags(
                singleLine,
                autoCorrectEnabled,
                capitalization,
                keyboard,
                showImePictures,
                hasRightToLeftLanguageSupport
            )
    }

    override fun removeListener(listener: LegacyTextInputConnection) {
        val inputConnections = service.inputConnections
        // Removes only the first entry whose get() equals the listener. The break is needed
        // because removeAt shifts the indices that follow, and a loop that kept going would step
        // over entries.
        for (i in 0 until inputConnections.size) {
            if (inputConnections[i].get() == listener) {
                inputConnections.removeAt(i)
                break
            }
        }
    }
}
