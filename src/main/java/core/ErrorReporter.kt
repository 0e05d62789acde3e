package core

import android.util.Log

/** Events of the scan flow that the app reports. */
enum class ReportEvent { QR_CODE_SCANNED, SCAN_SCREEN_STARTED, ERROR_DIALOG, WARNING_DIALOG, MRTD_STARTED }

/** Flows that are reported with the session's properties. */
enum class FlowEvent { MRTD }

/** The session's properties that go with a flow event. */
class SessionProperties private constructor(private val values: Map<String, Any?>) {
    override fun toString(): String = values.toString()

    companion object {
        @JvmStatic
        fun of(session: Session): SessionProperties = SessionProperties(
            mapOf(
                "flow" to session.scanProcess?.flowId,
                "mrtdVerification" to (session.mrtdVerification != null),
                "mrtdIssuance" to (session.mrtdIssuance != null),
            )
        )
    }
}

/**
 * The app's event report. Stand-in: the reporting service is not part of this tree, so events go to the
 * log under [TAG].
 */
object ErrorReporter {
    const val TAG = "ErrorReporter"

    @JvmStatic
    fun report(event: ReportEvent) {
        Log.i(TAG, event.name)
    }

    /** Records the error that a dialog tells of. */
    @JvmStatic
    fun record(code: ErrorCode) {
        Log.i(TAG, code.name)
    }

    @JvmStatic
    fun reportWithSession(event: FlowEvent, properties: SessionProperties) {
        Log.i(TAG, "${event.name} $properties")
    }
}

/** Ends the flows that the session runs. */
class FlowTracker private constructor() {

    /** Ends flow [flowId]: its scan process, if the session still holds it, is cancelled and dropped. */
    fun finish(flowId: Int) {
        val process = Session.scanProcess
        if (process != null && process.flowId == flowId) {
            process.cancel()
            Session.scanProcess = null
        }
    }

    companion object {
        private val INSTANCE = FlowTracker()

        @JvmStatic
        fun instance(): FlowTracker = INSTANCE
    }
}
