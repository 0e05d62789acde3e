/*
 * Stores the resumed result in value, sets the sign bit of labels, and re-enters owner.scan with
 * null, 0L and itself as the continuation.
 */
package app.ui

class FlowCollectContinuation12(
    val owner: BleScanner,
    continuation: Continuation2?
) : ContinuationImpl7(continuation) {
    var value: Any? = null
    var scanType: Long = 0
    var labels: Int = 0
    var capturedValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        value = result
        labels = labels or Int.MIN_VALUE
        return owner.scan(null, 0L, this)
    }
}
