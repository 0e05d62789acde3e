/*
 * Adapts a suspending function to Handler4, passing each emitted value on.
 */
package app.ui

internal class FlowAdapter(private val function: suspend (Any?) -> Unit) : Handler4 {
    override suspend fun emit(value: Any?) {
        function(value)
    }
}
