/*
 * Holds the saved state of a suspended LayerSuspendHost.start call: the layer, the resumed result
 * and the state label. On resume it records the result and calls start again, passing itself as
 * the continuation.
 */
package app.ui

class LayerSuspendContinuation(completion: Continuation<in LayerSuspendContinuation>?) : ContinuationImpl7(completion) {

    @JvmField var layer: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override final fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label, which a suspend state machine checks to tell a resumption
        // from a fresh call.
        this.label = label or Integer.MIN_VALUE
        return LayerSuspendHost.start(null, 0f, null as Any?, this)
    }

}
