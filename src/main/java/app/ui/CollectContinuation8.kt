/*
 * Creates a new StateHolder and collects the owner's scope flow with a collector that holds that
 * state and the owner.
 */
package app.ui

/**
 * Collect continuation for flow collection.
 */
class CollectContinuation8(private val owner: AnimationController) {
    suspend operator fun invoke() {
        val stateHolder = StateHolder()
        owner.getScope().flow().collect(
            CollectContinuation8Collector(stateHolder, owner)
        )
    }
}
