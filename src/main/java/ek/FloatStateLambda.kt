/*
 * Builds the animated content transform used when an InlineMode value changes. The target mode
 * decides which direction uses the size-dependent offsets, and the chosen pair of enter and exit
 * transitions is always combined with a size transform.
 */
package ek

internal class FloatStateLambda(
    private val size: Int
) : Function1<PathBuilderApi<InlineMode>, FloatStateHolder> {

    override fun invoke(
        api: PathBuilderApi<InlineMode>
    ): FloatStateHolder = with(api) {
        // Enter and exit transitions depend on the target mode
        val transform = if (targetValue == InlineMode.ONE) {
            // When moving to ONE, content slides in from the fixed EnterOffset while fading in,
            // and leaves by fading out and sliding by an offset scaled from size.
            TransitionFactory.combine(
                Transitions.slideIn(offset = EnterOffset)
                    .plus(Transitions.fadeIn(AnimationSpecs.tween(100, 100))),
                Transitions.fadeOut(AnimationSpecs.tween(100))
                    .plus(Transitions.slideOut(offset = SizedExitOffset(size)))
            )
        } else {
            // Any other target reverses the offsets: entry slides from the size-based offset after
            // a 50 ms delay, and exit slides to the fixed ExitOffset.
            TransitionFactory.combine(
                Transitions.slideIn(AnimationSpecs.tween(delayMillis = 50), SizedEnterOffset(size))
                    .plus(Transitions.fadeIn(AnimationSpecs.tween(100, 100))),
                Transitions.slideOut(offset = ExitOffset)
                    .plus(Transitions.fadeOut(AnimationSpecs.tween(100)))
            )
        }
        // Both branches share the same size transform, so only the slide and fade parts differ
        // between directions.
        transform applies TransitionFactory.sizeTransform(true, SizeAnimation)
    }
}
