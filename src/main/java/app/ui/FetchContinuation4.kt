/*
 * Holds the suspended state of DecayAnimatable.decayAnimationStatic, so that resuming re-enters
 * that static function with this object.
 */
package app.ui

import kotlin.coroutines.Continuation

class FetchContinuation4(@JvmField val host: DecayAnimatable, continuation: Continuation<FetchContinuation4>?) : ContinuationBase(continuation) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(sourceResult: Any?): Any? {
        this.result = sourceResult
        // ORing in Integer.MIN_VALUE sets the sign bit of label and keeps its lower bits;
        // decayAnimationStatic reads label through this object.
        this.label = this.label or Integer.MIN_VALUE
        return DecayAnimatable.decayAnimationStatic(this.host, null, 0.0f, 0.0f, null, this)
    }
}
