/*
 * Resumes outer.animate(0f). invokeSuspend records the result, sets label's sign bit and re-enters
 * animate with itself as the continuation.
 */
package app.ui

class SuspendCallback2(
    val outer: FloatAnimation,
    completion: Continuation2<SuspendCallback2>,
) : ContinuationImpl7(completion) {
    var result: Any? = null
    var label = 0
    var state: Any? = null

    override fun invokeSuspend(o: Any): Any? {
        result = o
        label = label or Int.MIN_VALUE
        return outer.animate(0.0f, this)
    }
}
