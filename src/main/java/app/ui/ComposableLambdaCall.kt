/*
 * Holds sixteen captured arguments and two change masks, and when invoked with a composer and a
 * number forwards them all, with that composer, to target.invoke, returning Unit.
 */
package app.ui

@SynthesizedClass
class ComposableLambdaCall(
    val target: Dispatcher3,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?,
    val arg8: Any?,
    val arg9: Any?,
    val arg10: Any?,
    val arg11: Any?,
    val arg12: Any?,
    val arg13: Any?,
    val arg14: Any?,
    val arg15: Any?,
    val arg16: Any?,
    val changed: Int,
    val changed1: Int
): LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        capture(composerArg as GroupComposer, (changedArg as Number).toInt())
        return Unit
    }

    fun capture(`$composer`: GroupComposer, i: Int) {
        // The i argument goes unused here; flagAll(changed) has its lowest bit forced on with or
        // 1, while flagAll(changed1) is passed as is.
        target.invoke(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, `$composer`, flagAll(changed) or 1, flagAll(changed1))
    }
}
