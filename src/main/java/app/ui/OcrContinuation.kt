/*
 * Holds the resumable state of a suspending call on ContinuationWrapper8. Resuming stores the
 * value, sets the top bit of label, and re-enters owner.invokeSuspend with this object.
 */
package app.ui

class OcrContinuation(
    val owner: ContinuationWrapper8,
    completion: Continuation2,
) : ContinuationBase(completion) {

    var result: Any? = null
    var value: Any? = null
    var label = 0
    var extra: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        label = label or 0x80000000.toInt()
        return owner.invokeSuspend(null, this)
    }

    override fun onDispatch(code: Int, vararg args: Any?): Any? {
        // A remainder of 6 resumes; other codes pass to the base class.
        val index = code % (0x866613cd.toInt() xor SlotStore.getSlot())
        return when (index) {
            6 -> invokeSuspend(args[0])
            else -> super.onDispatch(index, *args)
        }
    }

}
