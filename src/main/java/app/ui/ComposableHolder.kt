/*
 * Holds one composable lambda instance, wrapping ComposableSingletons.lambda, built on first
 * access.
 */
package app.ui

object ComposableHolder {
    val lambda: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1131826196,
        false,
        ComposableSingletons.lambda,
    )
}
