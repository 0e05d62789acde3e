/*
 * Resumes a suspended SuspendHelper.run call: invokeSuspend stores the result in value, sets the
 * top bit of resultFlags, and re-enters run with this object.
 */
package app.ui

class SuspendingContinuation4<E>(
    completion: Continuation2<Any?>?,
) : ContinuationImpl7(completion) {

    var receiver: Any? = null
    var thisRef: Any? = null
    var value: Any? = null
    var resultFlags: Int = 0
    var arg1: Any? = null
    var arg2: Any? = null
    var arg3: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        this.value = o
        resultFlags = resultFlags or Integer.MIN_VALUE
        return SuspendHelper.run(null, null, this)
    }

}
