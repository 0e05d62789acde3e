/*
 * Stores the resumed value in result, sets the top bit of label, then calls owner.runFling again
 * with two zero arguments and this continuation.
 */
package app.ui

class StateMachineContinuation3(val owner: FlingAnimator, completion: Continuation2<StateMachineContinuation3?>): ContinuationBase(completion) {

    var result: Any? = null
    var label: Int = 0
    var offset = 0L

    override fun invokeSuspend(data: Any?): Any? {
        result = data
        label = label or Integer.MIN_VALUE
        return owner.runFling(0L, 0L, this)
    }
}
