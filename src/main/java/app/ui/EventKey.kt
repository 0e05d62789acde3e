package app.ui

/** A kind of event or event context that EventQueue passes on to its controller as it is. */
interface EventKey {
    companion object {
        /** Queues [key] with its [context]. */
        @JvmStatic
        fun post(key: EventKey, context: EventContextFactory) = EventQueue.postKey(key, context)

        /** A chip-reading screen showed. */
        @JvmField
        val START: EventKey = AnalyticsEvent.START

        /** The help on which documents can be read showed. */
        @JvmField
        val ID_REQUIREMENTS_HELP: EventKey = AnalyticsEvent.ID_REQUIREMENTS_HELP

        /** The help after a cancelled chip reading showed. */
        @JvmField
        val MRTD_CANCELLED_HELP: EventKey = AnalyticsEvent.MRTD_CANCELLED_HELP

        /** The no-ID help showed. */
        @JvmField
        val LOAD: EventKey = AnalyticsEvent.LOAD

        /** A chip reading started from the activation screen's document scan. */
        @JvmField
        val MAIN: EventKey = AnalyticsEvent.MRTD_STARTED

        /** The user ended the chip reading from a help. */
        @JvmField
        val CANCEL: EventKey = AnalyticsEvent.CANCEL
    }
}
