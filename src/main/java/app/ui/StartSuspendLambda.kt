/*
 * Suspending extension on a Unit collector that returns Unit without using its receiver.
 */
package app.ui

suspend fun ValueCollector<in Unit>.startSuspendLambda() =
    Unit
