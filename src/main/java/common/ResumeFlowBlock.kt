package common

import com.weltatro.bus.activities.emrtd.MrtdNfcActivity
import kotlinx.coroutines.CoroutineScope

/** The NFC screen's block after a completed reading: the document flow goes on, and its next step comes to the screen. */
class ResumeFlowBlock(
    private val flow: DocumentMrtdFlow,
    private val activity: MrtdNfcActivity,
    @Suppress("unused") private val marker: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MrtdNfcActivity.onStepOf(activity, flow.resume())
    }
}
