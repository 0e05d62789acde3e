package app.ui

/** The screens' dialog builders. */
object BuilderUtils {
    /** [builder] for a dialog of the screen (its [label]), whose showing is logged as [event]. */
    @JvmStatic
    fun create(event: AnalyticsEvent, @Suppress("UNUSED_PARAMETER") label: String, builder: ValueBuilder2): ValueBuilder2 {
        post(event)
        return builder
    }
}
