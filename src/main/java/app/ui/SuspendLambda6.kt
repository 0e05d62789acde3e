/*
 * Continuation object that holds resume state for owner.execute. invokeSuspend records the resumed
 * result, flags label, and calls execute again with this object.
 */
package app.ui

class SuspendLambda6(val owner: SuspendTarget, continuation: Continuation2<Any?>?) : ContinuationImpl7(continuation) {
    var result: Any? = null
    var label = 0
    var state: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the sign bit changes and the lower bits stay as they were, so a label of 2 becomes
        // Int.MIN_VALUE or 2.
        label = label or Int.MIN_VALUE
        return owner.execute(null, this)
    }

    override fun call(selector: Int, vararg args: Any?): Any? {
        // Selector 6, after reduction by a DispatchKey-derived modulus, resumes; every other
        // residue goes to the superclass.
        val index = selector % (0x866613cd.toInt() xor DispatchKey.next())
        if (index == 6) {
            return invokeSuspend(args[0])
        }
        return super.call(index, *args)
    }
}
