/*
 * Records an event for each progress report, built from a handler that the registry supplies;
 * reports made while it supplies no handler are dropped.
 */
package app.ui

internal class RecordingEventSink(val addEventHandler: ProviderRegistry2) :
    ProgressListener {
    val events: MutableList<BoolPredicate> = mutableListOf()

    override fun report(
        progress: Int,
        timestamp: Long
    ) {
        val handler =
            addEventHandler.builder()
            ?: return
        events +=
            handler.build(
                progress,
                timestamp,
                addEventHandler.scopeOf(),
            )
    }

    /**
     * Stamps the report with the current time before delegating.
     */
    override fun report(progress: Int) {
        report(progress, Timestamps.now())
    }
}
