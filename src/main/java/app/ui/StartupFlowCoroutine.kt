/*
 * Runs an endless event loop for a popup and inspects only the first change of each main-pass
 * event.
 */
package app.ui

class StartupFlowCoroutine(
    private val scope: CoroutineScope3,
    private val popup: Popup
) {
    suspend operator fun invoke(eventScope: EventScope) {
        while (true) {
            val event = eventScope.awaitEvent(EventPass.MAIN)
            val code = event.events()[0]
            // Events of any other pointer kind, and actions that are neither ok nor cancel, are
            // ignored while the loop waits again.
            if (PointerKind.isMatch(code.type(), PointerKind.DEFAULT.key())) {
                when (event.action()) {
                    ActionFlags.DEFAULT.ok() -> {
                        Builders.launch(
                            scope = scope,
                            block = { Popup.startFlow(popup) }
                        )
                    }
                    ActionFlags.DEFAULT.cancel() -> {
                        popup.dismiss()
                    }
                }
            }
        }
    }
}
