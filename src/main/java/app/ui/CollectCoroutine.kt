/*
 * Forever awaits pointer events, setting the state active whenever an event is reported as
 * unhandled.
 */
package app.ui

class CollectCoroutine(private val state: ComposeState) {
    suspend fun PointerScope.run() {
        while (true) {
            val event = awaitPointerEvent(PointerEvents.instance)
            state.setActive(!FlowOperators.isHandled(event))
        }
    }
}
