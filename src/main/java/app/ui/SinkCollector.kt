/*
 * Forwards each StateEvent to a handler on the shared state; only wrapped and unmatched events
 * also receive the scope.
 */
package app.ui

// Routes each collected event to the matching handler on the state.
class SinkCollector<T>(
    private val state: RippleStateBase<*, *, *>,
    private val scope: EventContext,
) : EventSink<StateEvent> {

    override suspend fun emit(value: StateEvent) {
        // Branches are tried in order, so a value of several listed types takes the first match.
        when (value) {
            is WrappedEvent ->
                state.handleWrapper<Any?, Nothing?>(value, scope)

            is ViewModelHolder<*> ->
                state.handleModel<Any?, Nothing?>(value.viewModel)

            is StateHolder<*> ->
                state.handleModel<Any?, Nothing?>(value.state)

            else ->
                state.handleEvent<Any?, Nothing?>(value, scope)
        }
    }
}
