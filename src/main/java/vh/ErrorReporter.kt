package vh

import app.ui.EventContextFactory
import app.ui.EventQueue

/** Logs the chip-reading help's showing: its step, with the document it is about, to the event queue. */
object ErrorReporter {
    @JvmStatic
    fun report(step: FlowStep, type: DocumentType, documentId: String?) =
        EventQueue.postKey(step, HelpEventContext(type, documentId))

    private data class HelpEventContext(val type: DocumentType, val documentId: String?) : EventContextFactory
}
