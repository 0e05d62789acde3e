/*
 * Element sink contract: state checks, non-suspending and suspending sends, and a signal view.
 */
package app.ui

interface EventSink6 { fun isFull(element: Any?): Boolean
fun isClosed(): Boolean
fun offer(element: Any?): Boolean
suspend fun await(element: Any?)
fun post(element: Any?)
fun asSignal(): SignalSource<Any?, EventSink6> }
