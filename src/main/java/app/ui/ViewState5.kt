/*
 * Pairs a lifecycle state with an observer built from a Tagged4 and updates the state around each
 * forwarded event.
 */
package app.ui

public class ViewState5(tagged: Tagged4, lifecycleState: LifecycleState) {
    private var observer: CompositionObserver = ObserverAdapterFactory.create(tagged)
    private var state: LifecycleState = lifecycleState

    public fun getObserver(): CompositionObserver = observer
    public fun getState(): LifecycleState = state
    public fun handleEvent(lifecycleOwner: LifecycleOwner, actionSpec: ActionSpec) {
        val stateAfter: LifecycleState = actionSpec.targetState
        // During dispatch getState() returns the lower of current and target; the target is stored
        // only after dispatch returns, so a throw leaves the lower value.
        state = LifecycleRegistry.min(state, stateAfter)
        observer.dispatch(lifecycleOwner, actionSpec)
        state = stateAfter
    }
    public fun setState(lifecycleState: LifecycleState) { state = lifecycleState }
    public fun setObserver(compositionObserver: CompositionObserver) { observer = compositionObserver }
}
