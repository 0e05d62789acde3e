package app.ui

/**
 * Holds an initial state and the current state, which [update]
 * derives from the initial state.
 */
class StateHolder21(val initialState: AnimatedState) {
    var currentState: AnimatedState = initialState

    fun update(displayPool: DataBox<BaseScope>, trackingConfig: LinkSource) {
        val resetTransform = FlagHolder2()
        currentState = initialState.animate(ResetTransform(
            resetTransform, displayPool, trackingConfig
        ))
    }
}
