/*
 * Presents the two Boolean values as a BooleanCount. Both property getters pass a fixed id into
 * one switch. The switch reduces the id modulo a key-derived divisor and returns either the
 * parent's count or the stored sequence.
 */
package app.ui

class BooleanOptions : BooleanCount<Boolean> {
    /**
     * Holds false and then true, in that order.
     */
    private val options: Sequence2<Boolean> = Sequences2.of(false, true)

    // Routes an operation id to its handler; unknown ids yield null.
    private fun invokeSwitch(id: Int, vararg args: Any?): Any? {
        val result: Any?
        when (id % (0x866613cd.toInt() xor DispatchKey.value())) {
            // Takes the count from the parent implementation rather than computing it here.
            797 -> result = super.count
            4285 -> result = options
            else -> return null
        }
        return result
    }

    override val count: Int
        get() = invokeSwitch(279803) as Int

    @Suppress("UNCHECKED_CAST")
    override val values: Sequence2<Boolean>
        get() = invokeSwitch(562297) as Sequence2<Boolean>

    /**
     * Public way into the same switch, so code outside the class can reach either handler by id.
     */
    fun invokeOperation(id: Int, vararg args: Any?): Any? {
        return invokeSwitch(id, *args)
    }
}
