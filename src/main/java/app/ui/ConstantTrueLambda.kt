/*
 * A one-argument function object that answers true for every Frame.
 */
package app.ui

internal object ConstantTrueLambda : LambdaBase<Boolean>(1), SingleArgFunction<Frame, Boolean> {
    override fun invoke(p1: Frame): Boolean = true
}
