/*
 * Continuation object for a suspending flow collection. It keeps the resumed result, two spill
 * slots and a state label in fields. Each resume goes through dispatch, which collects the flow
 * again with this object as the continuation.
 */
package app.ui

internal class RippleSuspendLambda2(@JvmField val flow: IteratorFlow, continuation2: Continuation2?) : ContinuationImpl7(continuation2) {
    @JvmField
    var result: Any? = null

    @JvmField
    var spill0: Any? = null

    @JvmField
    var state: Int = 0

    @JvmField
    var spill1: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        return this.dispatch(538089, `$result`)
    }

    override fun dispatch(i: Int, vararg objArr: Any?): Any? {
        // The key is reduced modulo a value that depends on SlotStore's current output. Only
        // branch 6 is handled here, and every other value goes to the superclass.
        val next = i % (0x866613cd.toInt() xor SlotStore.next())
        when (next) {
            6 -> {
                result = objArr[0]
                // Adding MIN_VALUE and then subtracting the existing sign bit gives the same
                // result when repeated. A state of 5 becomes MIN_VALUE + 5, and a state that is
                // already negative stays unchanged.
                val i2 = state
                // sets the sign bit of the state
                state = i2 + Int.MIN_VALUE - (i2 and Int.MIN_VALUE)
                return flow.collect(null, this)
            }

            else -> return super.dispatch(next, *objArr)

        }
    }

}
