package app.ui

import java.util.concurrent.atomic.AtomicReference

suspend fun <PARAM_T : Request2, RESULT_T> ResultCollector3(
    param: PARAM_T,
    callable: (PARAM_T) -> RESULT_T,
    last: AtomicReference<TaggedValue<*>?>,
    callback: suspend (RESULT_T) -> Unit
) {
    val ourTag = param.captureTarget().contextTag()
    val result = callable(param)
    val ourResult = TaggedValue(ourTag, result)
    val previousResult = last.getAndSet(ourResult)
    // Wait for the superseded value's work to finish before delivering ours.
    previousResult?.tag?.cancelAndWait()
    try {
        callback(ourResult.result)
    } finally {
        // Clear our value, unless another one has already replaced it.
        @Suppress("ControlFlowWithEmptyBody")
        while (!last.compareAndSet(ourResult, null) && last.get() === ourResult) {
        }
    }
}
