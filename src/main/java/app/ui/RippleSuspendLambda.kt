/*
 * Wraps an emit of the given value as a suspending lambda on CoroutineScope3.
 */
package app.ui

internal fun Emitter1.emitValue(value: Any?): suspend CoroutineScope3.() -> Unit = {
    this@emitValue.emit(value)
}
