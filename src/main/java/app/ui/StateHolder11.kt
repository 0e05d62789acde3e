/*
 * Builds a change gate, an event sink and a modifier around this holder, plus a channel with
 * capacity Int.MAX_VALUE used as a readiness signal. collectEvents collects a flow built from that
 * channel and calls ensureReady on each emission. offsetOf compares an index with the gate's
 * current one.
 */
package app.ui

import androidx.compose.ui.Modifier

class StateHolder11(private val label: app.ui.ValueProvider3<Char>) {
    private val changeGate = app.ui.ChangeGate(app.ui.ReceiverDispatchLambda(this))
    private val eventSink = app.ui.IntCombinerAdapter(this, 1)
    private val modifier = app.ui.MappingKt.wrap(Modifier, app.ui.HolderModifierFactory(this))
    private val activeState = app.ui.ChannelFactory.createChannel<Unit>(Int.MAX_VALUE)

    private fun ensureReady() {
        // The gate is committed only when trySend reports success; a failed send leaves it
        // untouched.
        if (app.ui.Outcome2.isSuccess(activeState.trySend(Unit))) {
            changeGate.commit()
        }
    }

    fun getChangeGate(): app.ui.ChangeGate = changeGate

    suspend fun collectEvents(): Unit {
        app.ui.FlowBuilder.collect(app.ui.FlowBuilder.fromState(activeState), { ensureReady() })
        return Unit
    }

    fun getModifier(): Modifier = modifier

    fun getEventSink(): app.ui.IntCombinerAdapter = eventSink

    companion object {
        @JvmStatic
        fun refresh(holder: StateHolder11) {
            holder.ensureReady()
        }

        @JvmStatic
        fun offsetOf(holder: StateHolder11, index: Int, original: Int): Int {
            // With the gate's current index at 3, offsetOf(holder, 5, 10) returns the label's char
            // code, 65 for 'A', while offsetOf(holder, 3, 10) returns 10.
            if (index != holder.changeGate.current()) {
                return holder.label.getValue().code
            }
            return original
        }

        @JvmStatic
        fun offsetOfOrDefault(holder: StateHolder11, index: Int, original: Int): Int {
            return offsetOf(holder, index, original)
        }
    }
}
