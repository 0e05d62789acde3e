package app.ui

import android.view.KeyEvent

/**
 * Turns hardware key events into edit commands and forwards the resulting value to [sink].
 */
@StabilityMarker
class KeyEventDispatcher(
    val session: PlayerSession,
    val controller: EditController,
    val keyState: EditValue = EditValue(),
    val useFeedback: Boolean = true,
    val strictMode: Boolean = false,
    val feedback: KeyFeedback,
    val policy: KeyPolicy = KeyPolicy.Companion.defaultPolicy(),
    val listener: FlushListener? = null,
    private val keyCodeResolver: KeyCodeResolver,
    private val handler: KeyHandler = KeyHandlerDefaults.create(),
    private val sink: Callback1<EditValue, UnitValue> = NoOpSink.INSTANCE,
    private val queueSize: Int,
) {
    /**
     * Returns a commit command for a printable key, or null when the event is not printable
     * or no code point could be resolved for it.
     */
    private fun KeyEvent.toKeyString(): TextCommitCommand? {
        if (!PrintableKeys.isPrintable(this)) return null
        return keyCodeResolver.resolve(this)
            ?.let { code ->
                TextCommitCommand(StringAppender.append(StringBuilder(), code).toString(), 1)
            }
    }

    /**
     * Handles [event]; returns true when the event was consumed.
     */
    fun dispatch(event: KeyEvent): Boolean {
        val command = event.toKeyString()
        if (command != null) {
            // Printable key path
            if (!useFeedback) return false
            sendEvent(command)
            feedback.play()
            return true
        }

        // Special key path: only key-down events are handled
        if (!KeyEventKind.matches(KeyEventInfo.kindOf(event), KeyEventKind.Companion.keyDown())) return false

        val resolved = handler.onKeyEvent(event) ?: return false
        if (resolved.isDeferred() && !useFeedback) return false

        val consumed = BooleanHolder()
        consumed.value = true
        runHandler(ActionHandler6(resolved, this, consumed))
        listener?.flush()
        return consumed.value
    }

    // ── Internals ────────────────────────────────────────────────────────────

    private fun sendEvent(command: ValueCallback3) {
        sendEvents(CollectionUtils.singletonList(command))
    }

    private fun sendEvents(events: List<ValueCallback3>) {
        val diag = session.getDiagnostics()
        val all = ListUtils.toMutableList(events)
        all.add(0, IdCardAgreementKey())
        val postAction = diag.capture(all)
        sink.invoke(postAction)
    }

    /** Runs [block] against a fresh measurer and forwards its result unless nothing changed. */
    private fun runHandler(block: Callback1<in NodeMeasurer, UnitValue>) {
        val recorder = NodeMeasurer(keyState, policy, session.getMetrics(), feedback)
        block.invoke(recorder)
        if (LocationMath.intersects(recorder.getSpanRange(), keyState.getRange()) &&
            ValueChecks.areEqual(recorder.getSpanLength(), keyState.getZero())
        ) return
        sink.invoke(recorder.getResult())
    }

    companion object {
        const val KEY_QUEUE_SIZE = 8

        @JvmStatic
        fun queueSizeOf(dispatcher: KeyEventDispatcher): Int {
            return dispatcher.queueSize
        }

        @JvmStatic
        fun dispatchEvent(dispatcher: KeyEventDispatcher, command: ValueCallback3) {
            dispatcher.sendEvent(command)
        }

        @JvmStatic
        fun sinkOf(dispatcher: KeyEventDispatcher): Callback1<EditValue, UnitValue> {
            return dispatcher.sink
        }

        @JvmStatic
        fun dispatchEvents(dispatcher: KeyEventDispatcher, events: List<ValueCallback3>) {
            dispatcher.sendEvents(events)
        }
    }
}
