/*
 * Animates the holder's float measurement toward target under spec, starting from its current
 * value, with ScrollAnimLambda as the callback.
 */
package app.ui

suspend fun FrameAnimator.collectJob(
    holder: Holder2<Measurement2>,
    target: Measurement2,
    spec: Spec,
) {
    val animState = AnimationStates.createFromConverter(
        ConverterPair.FLOAT,
        holder.value,
        MeasureDefaults.initialValue(),
    )
    val lambda = ScrollAnimLambda(holder, this)
    AnimationRunner.run(
        animState,
        target,
        spec,
        false,
        lambda,
    )
}
