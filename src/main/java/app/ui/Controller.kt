/*
 * Holds a single Float driven by an AnimationRunner and exposes it through SuspendStore. Reads of
 * value and ready go straight to the runner. snapTo jumps to a given value, and the two animate
 * calls move it toward 1 or 0. All three are suspend functions, so they must be called from a
 * coroutine.
 */
package app.ui

class Controller(
    private val animatable: AnimationRunner<kotlin.Float, OptionSet> = AnimationRunner<kotlin.Float, OptionSet>(
        initialValue = 0f,
        typeConverter =
            DispatchFactory
                .create(DispatchMode.INSTANCE),
    ),
) : SuspendStore {
    companion object {
        /**
         * Only the current float is saved; restoring builds a new runner starting at that value
         * with the same DispatchFactory converter, so any running target is not kept.
         */
        val Saver: ObjectConverter<Controller, kotlin.Float> =
            ObjectConverters.create(
                { it.animatable.value },
                {
                    Controller(
                        AnimationRunner<kotlin.Float, OptionSet>(
                            initialValue = it,
                            typeConverter = DispatchFactory.create(DispatchMode.INSTANCE),
                        ),
                    )
                },
            )
    }

    override val ready: kotlin.Boolean
        get() =
            animatable
                .isReadyState

    override val value: kotlin.Float
        get() =
            animatable
                .value

    override suspend fun snapTo(value: kotlin.Float) {
        animatable.snapTo(targetValue = value)
    }

    override suspend fun animateToOne() {
        animatable.animateTo(targetValue = 1f)
    }

    override suspend fun animateToZero() {
        animatable.animateTo(targetValue = 0f)
    }
}
