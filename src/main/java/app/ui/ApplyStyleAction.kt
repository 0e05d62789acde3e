/*
 * Applies the edit session's current value at its offset to a target node. The target is the
 * owner's node when one exists; otherwise a new host keyed by the session id is attached. A
 * handler takes priority over a callback, and the default path runs only when neither is set.
 */
package app.ui

class ApplyStyleAction(val editor: EditSession) : Function0<Unit> {

    override fun invoke() = apply()

    fun apply() {
        val owner = editor.current().owner()

        val applierCoroutine = owner?.node()

        // A new host is created and attached only when the owner or its node is null.
        val target = applierCoroutine ?: NodeHost.of(activeState = editor.id()).attach()

        val callback = editor.callback()
        val handler = editor.handler()

        if (handler != null) {
            target.applyWithHandler(
                key = editor.current(),
                originText = editor.offset(),
                offsetTypeMapping = handler,
                relativeOffset = editor.value(),
            )
        } else if (callback == null) {
            target.applyDefault(
                key = editor.current(),
                originText = editor.offset(),
                relativeOffset = editor.value(),
            )
        } else {
            target.applyCallback(
                key = editor.current(),
                originText = editor.offset(),
                relativeOffset = editor.value(),
                callback = callback,
            )
        }
    }
}
