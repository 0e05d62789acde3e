/*
 * Sets dragging while block runs through stateRef.suspendWith; it is reset only after a normal
 * return.
 */
package app.ui

suspend fun SliderModel.runSession(block: suspend AlphaTarget.() -> Unit, scope: CoroutineScope3) { dragging = true
stateRef.suspendWith(target, scope, block)
dragging = false }
