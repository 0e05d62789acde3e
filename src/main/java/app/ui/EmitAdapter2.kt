/*
 * Wraps the state's emit as a suspend action taking the source.
 */
package app.ui

internal class EmitAdapter2(private val state: ComposeState) : SuspendAction {
    override suspend fun execute(source: FlowSource) {
        state.emit(source)
    }
}
