package app.ui

/** A kind of event or event context that EventQueue passes on to its controller as it is. */
interface EventKey {
    companion object {
        /** A chip-reading screen showed. */
        @JvmField
        val START: EventKey = AnalyticsEvent.START

        /** The help on which documents can be read showed. */
        @JvmField
        val ID_REQUIREMENTS_HELP: EventKey = AnalyticsEvent.ID_REQUIREMENTS_HELP

        /** The help after a cancelled chip reading showed. */
        @JvmField
        val MRTD_CANCELLED_HELP: EventKey = AnalyticsEvent.MRTD_CANCELLED_HELP
    }
}
