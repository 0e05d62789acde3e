package app.ui

/**
 * Moves [snapshot] to [animatable], either at once or animated with the spec held in [storage1].
 * Afterwards [storage] is stored in [storage1].
 */
suspend fun thresholdSuspendLambda(
    snapshot: PageSource<FloatDp, Shape2>,
    animatable: Float,
    isUpdatingText: Boolean,
    storage: Marker9,
    storage1: MutableValueHolder<Marker9>
) {
    if (!FloatDp.equalsDp(snapshot.current().dp, animatable)) {
        if (!isUpdatingText) {
            // jumps straight to the target
            snapshot.emit(FloatDp.toDp(animatable))
        } else {
            // animates towards the target with the previously stored spec
            AnimationKt.animateValue(
                snapshot,
                animatable,
                storage1.value,
                storage,
            )
        }
        storage1.value = storage
    }
}
