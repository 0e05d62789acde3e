/*
 * Holds every argument of a ConsentAttemptRenderer.render call so the render can be replayed later
 * as a (Composer, Int) callback.
 */
package app.ui

internal class ConsentAttemptTask(
    private val steps: StepDescriptor,
    private val modifier: Modifier,
    private val strategy: Host,
    private val outputDescriptor: Seeds2,
    private val transform: Boolean,
    private val bidiRtl: Float,
    private val placementStrategy: LayoutInfo,
    private val isPopup: ScrollAnimationBase,
    private val excludeFromSystemGesture: Boolean,
    private val clippingEnabled: ScrollEffect,
    private val content: kotlin.jvm.functions.Function1<ContentScope, Unit>,
    private val flags: Int,
    private val flags2: Int,
    private val flags3: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. flags gets its lowest bit set and, like flags2,
        // passes through Flag.set, while flags3 is forwarded as is.
        ConsentAttemptRenderer.render(steps, modifier, strategy, outputDescriptor, transform, bidiRtl, placementStrategy, isPopup, excludeFromSystemGesture, clippingEnabled, content, composer, Flag.set(flags or 1), Flag.set(flags2), flags3)
    }
}
