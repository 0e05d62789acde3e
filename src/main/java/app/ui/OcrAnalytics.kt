package app.ui

/** Logs the MRZ capture's events to the event queue, each with the document it is about. */
object OcrAnalytics {
    @JvmStatic
    fun log(event: EventKey, type: DocumentType?, context: EventContextFactory?) =
        EventQueue.postKey(event, OcrEventContext(type, context))

    private data class OcrEventContext(val type: DocumentType?, val flow: EventContextFactory?) : EventContextFactory
}
