package app.ui

import com.weltatro.bus.application.BankIDActivity

/** A kind of event or event context that EventQueue passes on to its controller as it is. */
interface EventContextFactory {
    companion object {
        /** The context of an event that has none of its own. */
        @JvmField
        val NONE: EventContextFactory = FlowEventContext(null)

        /** Makes the context of a permission screen's event: the camera flow that waits on the permission. */
        @JvmField
        val AUTH = StateEventContexts()

        /** The context of a chip-reading screen's event: the kind of state the flow is in. */
        @JvmStatic
        fun fragmentEventContext(flow: core.Session): EventContextFactory =
            FlowEventContext(flow.getCurrentState()?.javaClass?.simpleName)

        /** The selfie screens' form of [fragmentEventContext]. */
        @JvmStatic
        fun from(flow: core.Session): EventContextFactory = fragmentEventContext(flow)
    }
}

/** The contexts of the permission screens' events, made from the screens' shared state. */
class StateEventContexts internal constructor() {
    fun route(state: BankIDActivity.State): EventContextFactory = FlowEventContext(state.currentState?.name)
}

private data class FlowEventContext(val state: String?) : EventContextFactory
