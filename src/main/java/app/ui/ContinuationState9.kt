/*
 * Stores the resume state of AnimationRunner.run and re-enters that function when it is resumed.
 */
package app.ui

class ContinuationState9(
    val runner: AnimationRunner,
    completion: Continuation2<Any?>
) : ContinuationBase(completion) {
    var result: Any? = null
    var label: Int = 0
    var savedValue: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its low bits, then calls run again.
        this.label = this.label or Int.MIN_VALUE
        return AnimationRunner.run(runner, null, null, this)
    }
}
