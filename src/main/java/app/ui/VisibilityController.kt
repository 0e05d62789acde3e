/*
 * Tracks popup visibility through a state value whose pending flag drives isVisible. show launches
 * a coroutine that sets pending to true and suspends. When that suspension ends, by resumption or
 * cancellation, the finally block clears pending. dismissBlock cancels the stored continuation to
 * trigger that path.
 */
package app.ui

class VisibilityController(
    initial: Boolean,
    private val dismissible: Boolean,
    private val scope: CoroutineScope2,
) : Popup {
    private var block: Continuation2<in Unit>? = null
    /**
     * The popup counts as visible while either the committed value or the pending value is true.
     */
    override val isVisible: Boolean get() = visibilityState.readValue() || visibilityState.readPending()
    override val isAnimating: Boolean get() = dismissible
    override val visibilityState: MutableStateValue2<Boolean> = MutableStateValue2(initial)

    override fun dismiss() {
        visibilityState.setPending(false)
    }

    override fun dismissBlock() {
        val k = block
        if (k != null) {
            k.cancel()
        }
    }

    override suspend fun show(job: Job4) {
        // Suspends until the pending continuation is resumed or cancelled
        val awaitDismiss: suspend () -> Unit = {
            suspendCancellable<Unit> { continuation ->
                visibilityState.setPending(true)
                block = continuation
            }
        }
        scope.launchBlock(job) {
            try {
                awaitDismiss()
            } finally {
                dismiss()
            }
        }
    }
}
