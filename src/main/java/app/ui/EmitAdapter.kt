/*
 * Calls the callback's onEmit for each emitted Unit, ignoring the value.
 */
package app.ui

private class EmitAdapter<T>(val callback: InputCallback) : Handler4<Unit> {
    
    override suspend fun emit(value: Unit) {
        callback.onEmit()
    }

}
