/*
 * Builds pager scroll helpers during composition and caches them with remember, so each object
 * survives recomposition until one of its keys changes. The animator chain runs from the pager
 * state, through a flow made from the measurer and a direction-aware transform, into an animator
 * driven by the selector and spring spec.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

/**
 * Provides [remember]-cached factories for pager scroll handling.
 */
internal object ComposeNodeFactory {

    /** Remembers a [ScrollDeltaConsumer] for the given pager. */
    @Composable
    fun rememberScrollDeltaConsumer(
        pagerState: PagerState,
        formatter: Formatter2,
    ): ScrollConnection = remember(pagerState, formatter) {
        // Rebuilt only when the pager state or formatter changes; otherwise every recomposition
        // gets the same consumer back.
        ScrollDeltaConsumer(pagerState, formatter)
    }

    /**
     * Remembers a fully-wired [ScrollAnimator] chain.
     *
     * [fraction] must lie in 0..1; it is not a key of the remembered value.
     */
    @Composable
    fun rememberScrollAnimator(
        pagerState: PagerState,
        layoutMeasurer: LayoutMeasurer = LayoutMeasurer.asPager(1),
        flow: Selector<Float> = flatMapSelector(),
        spec: ResultMapper<Float> = springSpec(
            stiffness = 400f,
            visibilityThreshold = Int.visibilityThreshold.toFloat(),
        ),
        fraction: Float = 0.5f,
    ): ScrollAnimator {
        // Checked on every composition, yet the remembered chain keeps whichever fraction it first
        // captured.
        require(fraction in 0f..1f) {
            // The failure message is the decoded text with the rejected value appended.
            MessageDecoder.decode(
                "",
                (MessageKey.value() xor 0xffffc7c4.toInt()).toShort(),
                (MessageKey.value() xor 0xffffa7f3.toInt()).toShort(),
            ) + fraction
        }

        // Read here so they can serve as remember keys; a density or direction change rebuilds the
        // whole chain.
        val density = LocalDensity.current
        val direction = LocalLayoutDirection.current

        return remember(
            pagerState,
            flow,
            spec,
            layoutMeasurer,
            density,
            direction,
        ) {
            // The flow must exist before the animator, which wraps it with the selector and spring
            // spec.
            pagerState
                .createFlow(layoutMeasurer, FloatTransformLambda(pagerState, direction, fraction))
                .createAnimator(flow, spec)
        }
    }
}
