/*
 * Wraps a Unit block as a Boolean function that runs the block and then always returns true.
 */
package app.ui

class BooleanThunk2(
    @JvmField val block: () -> Unit
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        block()
        return true
    }
}
