/*
 * Clears bit index in flags unless FlagBits.equalsImpl matches index against flags.bits().
 */
package app.ui

internal class LazyGuard(val index: Int, val flags: WindowFlags) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        if (!FlagBits.equalsImpl(index, flags.bits())) {
            flags.clearBit(index)
        }
    }
}
