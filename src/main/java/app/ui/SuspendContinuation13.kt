/*
 * Carries the saved state of one suspend call between resumptions and routes every resume through
 * invokeSuspendInternal.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class SuspendContinuation13(completion: ResumeTarget<in SuspendContinuation13>?) :
    ContinuationBase(completion as ResumeTarget<Any?>?) {
    @JvmField
    var savedArg: Any? = null
    @JvmField
    var firstSaved: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var secondSaved: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        return this.invokeSuspendInternal(551375, result)
    }

    override fun invokeSuspendDispatch(methodIndex: Int, vararg arguments: Any?): Any? =
        invokeSuspendInternal(methodIndex, *arguments)

    private fun invokeSuspendInternal(methodIndex: Int, vararg arguments: Any?): Any? {
        // The index is methodIndex modulo a divisor recomputed from SeedSource.next() on each
        // call; only index 6 is handled here, and every other index goes to the base class.
        val index = methodIndex % (0x866613cd.toInt() xor SeedSource.next())
        return when (index) {
            6 -> {
                this.savedArg = arguments[0]
                // Or-ing in Int.MIN_VALUE sets the label's top bit and keeps its lower bits,
                // before Builder.build is called with this continuation.
                this.label = this.label or Int.MIN_VALUE
                Builder.build(null, null, this)
            }
            else -> super.invokeSuspendDispatch(index, *arguments)
        }
    }
}
