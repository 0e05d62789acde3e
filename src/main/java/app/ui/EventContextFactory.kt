package app.ui

/** A kind of event or event context that EventQueue passes on to its controller as it is. */
interface EventContextFactory {
    companion object {
        /** The context of an event that has none of its own. */
        @JvmField
        val NONE: EventContextFactory = FlowEventContext(null)

        /** The context of a chip-reading screen's event: the kind of state the flow is in. */
        @JvmStatic
        fun fragmentEventContext(flow: core.Session): EventContextFactory =
            FlowEventContext(flow.getCurrentState()?.javaClass?.simpleName)
    }
}

private data class FlowEventContext(val state: String?) : EventContextFactory
