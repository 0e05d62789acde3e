package app.ui

/**
 * Passes [target] and [value] to [state] with [animationSpec] unless the state already holds both.
 */
internal class UpdateAction(private val target: Any?, private val state: AnimatedState, private val value: Any?, private val animationSpec: AnimationSpec3) : ValueProducer<Unit> {

    override fun invoke() {
        if (target != state.value || value != state.targetValue) {
            state.animateTo(target, value, animationSpec)
        }
    }
}
