/*
 * Holds two composable lambdas, each created once through ComposableLambdas.instance from shared
 * content and kept in reassignable fields.
 */
package app.ui

internal object AnimationSpecs3 {
    internal var lambda1: BinaryFunction2<Composer, Int, Unit> =
        ComposableLambdas.instance(954879418, false, TextPainter.content) as BinaryFunction2<Composer, Int, Unit>
    internal var lambda2: BinaryFunction2<Composer, Int, Unit> =
        ComposableLambdas.instance(1918065384, false, Previews.content) as BinaryFunction2<Composer, Int, Unit>
}
