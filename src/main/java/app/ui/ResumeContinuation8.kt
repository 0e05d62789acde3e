/*
 * Continuation for a suspended Loader.load call: resuming stores the result, sets the label's top
 * bit, and calls load again with null and this object.
 */
package app.ui

class ResumeContinuation8(
    @JvmField val loader: Loader,
    callback: _u869u1ace_5<*>?
) : ContinuationBase(callback) {

    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    @JvmField var owner: Any? = null

    private fun handle(i: Int, vararg os: Any?): Any? {
        val i1 = i % (0x866613cd.toInt() xor Constants.value())
        when (i1) {
            6 -> {
                result = os[0]
                // Setting the top bit keeps the lower label bits intact, so label 1 becomes
                // Int.MIN_VALUE or 1.
                this.label = this.label or Int.MIN_VALUE
                return loader.load(null, this)
            }
            else -> {
                // Other codes go to the base class with the already reduced code.
                return super.dispatch(i1, *os)
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? = handle(59793, o)

    override fun dispatch(i: Int, vararg os: Any?): Any? = handle(i, *os)
}
