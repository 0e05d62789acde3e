/*
 * Adapts an untyped two-argument call into owner.composeContentStatic, passing a copy of args, the
 * stored block and flags with the given Composer.
 */
package app.ui

import java.util.Arrays

internal class SuspendInvoker(
    val owner: TextFieldState,
    val args: Array<Any?>,
    val block: SingleArgFunction<StateHolder21, Unit>,
    val flags: Int
) : LambdaBase(2),
    BinaryFunction2 {
    /**
     * Any other argument types make these casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeComposer(p1 as Composer, ((p2 as Number).toInt()))
        return Unit
    }

    fun invokeComposer(composer: Composer, i: Int) {
        owner.composeContentStatic(
            *args.copyOf(),
            content = block,
            composer = composer,
            changed = ((flags) or 1).changedFlags()
        )
    }
}
