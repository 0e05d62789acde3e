/*
 * Runs the save step of a sign flow as a coroutine state machine. It marks the controller's
 * pending result, then launches ShowMessageLambda on a dispatcher and receives bytes back. The
 * bytes are stored in the result holder; null bytes set the status to EMPTY and move the flow to
 * EMPTY_RESULT. The pending mark is cleared on completion and on any failure after it is set.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SaveBarcodeContinuation(
    private val controller: SignFlowController,
    completion: Continuation<in Unit>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>?, Any?> {
    /**
     * 0 means not started; 1 means resumed after CoroutineLauncher.run suspended.
     */
    var label: Int = 0

    /**
     * Each invocation gets a new instance bound to the same controller.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> = SaveBarcodeContinuation(controller, completion as Continuation<in Unit>?)
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?): Any? = (create(p1, p2) as SaveBarcodeContinuation).invokeSuspend(Unit)
    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        var outcome = result
        when (this.label) {
            0 -> {
                outcome.throwOnFailure()
                controller.pendingResult.markPending()
                try {
                    val dispatcher = DispatcherSource.get()
                    val block = ShowMessageLambda(controller, null)
                    // The label is set before the call, so a resumed invocation enters the branch
                    // for label 1.
                    this.label = 1
                    outcome = CoroutineLauncher.run(dispatcher, block, this)
                    // While suspended, the pending mark stays set until this continuation resumes.
                    if (outcome === coroutine_suspended) return coroutine_suspended
                } catch (err: Throwable) {
                    controller.pendingResult.clearPending()
                    throw err
                }
            }
            1 -> {
                try {
                    // On resumption, outcome is the launcher's result, and a failure there still
                    // clears the pending mark.
                    outcome.throwOnFailure()
                } catch (err: Throwable) {
                    controller.pendingResult.clearPending()
                    throw err
                }
            }
            else -> {
                val key = OffsetSource.next()
                throw IllegalStateException(
                    StringDecoder.decodeWithKey("", (((-28643).inv() and key) or (key.inv() and 0x6fe2.inv())).toShort())
                )
            }
        }
        try {
            // A non-ByteArray outcome or a null resultHolder throws inside this try, so pending is
            // cleared before the error propagates.
            val bytes = outcome as ByteArray?
            val holder = controller.resultHolder!!
            holder.setBytes(bytes)
            // A null payload is still stored, then reported as an empty result.
            if (bytes == null) {
                controller.uiState().status().update(ResultStatus.EMPTY)
                controller.moveTo(FlowStep.EMPTY_RESULT)
            }
        } catch (err: Throwable) {
            controller.pendingResult.clearPending()
            throw err
        }
        controller.pendingResult.clearPending()
        return Unit
    }
}
