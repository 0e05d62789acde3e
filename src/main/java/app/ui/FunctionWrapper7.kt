/*
 * Binds a two-argument block to a fixed session so that it can be called with one argument. Both
 * invoke and invokeBlock send a numeric id to dispatch, which picks a branch from the remainder of
 * that id against a run-time divisor and returns null when no branch matches.
 */
package app.ui

class FunctionWrapper7(
    @JvmField val block: BinaryFunction2<in MeasureScope, in SessionState2, Unit>,
    @JvmField val session: SessionState2
) : SingleArgFunction {
    override fun invoke(p0: Any?): Any? = dispatch(167300, p0)

    public fun invokeBlock(scope: MeasureScope) {
        dispatch(518155, scope)
    }

    // Routes a call by its id; the divisor is computed at run time
    override fun dispatch(arg: Int, vararg args: Any?): Any? {
        when (arg % (0x866613cd.toInt() xor DispatchKey.value())) {
            // The first vararg is cast to MeasureScope, so any other type throws. Afterwards this
            // branch falls through and returns null.
            1 -> block.invoke(args[0] as MeasureScope, session)
            1225 -> {
                invokeBlock(args[0] as MeasureScope)
                return Unit
            }
        }
        return null
    }
}
