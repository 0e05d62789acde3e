/*
 * One shared callback that ignores its ParamScope argument and does nothing.
 */
package app.ui

object IgnoreResultLambda : LambdaBase<Unit>(1), Function1<ParamScope, Unit> {
    override fun invoke(p1: ParamScope) {
    }
}
