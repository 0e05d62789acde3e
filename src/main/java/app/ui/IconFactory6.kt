/*
 * Holds two composable lambda wrappers with fixed keys and tracking turned off, delegating to
 * blocks defined elsewhere.
 */
package app.ui

object IconFactory6 {
    val lambda1: Function2<Composer?, Int, Unit> = ComposableLambdaInstance(
        key = -1524796689,
        tracked = false,
        block = ContentRenderer12.lambda1
    )

    val lambda2: Function2<Composer?, Int, Unit> = ComposableLambdaInstance(
        key = 2066864887,
        tracked = false,
        block = EventRecorder.lambda1
    )
}
