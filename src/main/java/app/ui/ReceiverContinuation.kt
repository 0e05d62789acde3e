/*
 * A continuation frame. It stores the resume result, sets the top bit of label, and re-enters
 * block.connect with null arguments and itself as continuation.
 */
package app.ui

class ReceiverContinuation(
    val block: ConnectionHandler,
    completion: Continuation<in ReceiverContinuation>?
) : ContinuationBase(completion) {

    var result: Any? = null
    var label = 0

    var first: Any? = null
    var second: Any? = null
    var third: Float = 0f
    var fourth: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return block.connect(null, null, this)
    }
}
