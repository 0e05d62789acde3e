/*
 * Holds a suspended call's result and label, and re-enters MapLookup2.lookup with itself when
 * resumed.
 */
package app.ui

class KeyDispatchContinuation(
    @JvmField val dispatcher: MapLookup2,
    completion: CoroutineContinuation<*>?
) : ContinuationBase(completion) {

    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var state: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        // Sets the sign bit while keeping the lower label bits intact.
        label = label or Int.MIN_VALUE
        return dispatcher.lookup(null, this)
    }
}
