/*
 * Singleton Function1 that accepts a nullable AbstractPreviewState and ignores it.
 */
package app.ui

object UnitLambda2 : LambdaBase(1), Function1<AbstractPreviewState?, Unit> {
    override fun invoke(p1: AbstractPreviewState?) {
    }
}
