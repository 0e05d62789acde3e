/*
 * Function object that passes its ResetTarget to ComposeDsl.reset; INSTANCE is one shared
 * instance.
 */
package app.ui

class ResetCallback : LambdaBase(1), SingleArgFunction<ResetTarget, Unit> {
    override fun invoke(c: ResetTarget) = ComposeDsl.reset(c)

    companion object {
        @JvmField
        val INSTANCE = ResetCallback()
    }
}
