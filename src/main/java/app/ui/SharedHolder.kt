/*
 * Holds one shared composable lambda wrapping Singletons.lambda, created when the object is first
 * accessed.
 */
package app.ui

internal object SharedHolder {
    val lambda = composableLambdaInstance(-505750804, false, Singletons.lambda)
}
