/*
 * Runs when a composition receives its owner bundle and records the content first. On the first
 * call it attaches the composition to the owner's lifecycle as an observer. Later calls push the
 * content into the wrapped original composition, but only while the lifecycle is at least CREATED.
 */
package app.ui

import androidx.compose.ui.platform.WrappedComposition

private class CompositionSetup(
    private val composition: WrappedComposition,
    private val content: (Composer, Int) -> Unit
) : LambdaBase(1), Function1<OwnerBundle, Unit> {
    override fun invoke(owner: OwnerBundle) {
        onOwner(owner)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onOwner(owner: OwnerBundle) {
        // A disposed composition ignores any later owner bundles.
        if (composition.disposed) return
        val lifecycle = owner.lifecycleOwner.lifecycle
        composition.setContent = content
        val addedToLifecycle = composition.addedToLifecycle
        // On this first-call path the content is stored but not set on the original composition.
        if (addedToLifecycle == null) {
            composition.addedToLifecycle = lifecycle
            lifecycle.addObserver(composition)
        } else {
            if (lifecycle.currentState.isAtLeast(State.CREATED)) {
                composition.original.setContent(
                    ComposableLambdas.instance(-2000640158, true, CompositionSetup1(composition, content)) as (Composer, Int) -> Unit
                )
            }
        }
    }
}
