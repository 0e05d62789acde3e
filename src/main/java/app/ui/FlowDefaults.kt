/*
 * Collects default values and composable factories for flow elements; the composable functions
 * must run inside composition because they resolve theme colors, text metrics and remembered
 * state.
 */
package app.ui

import androidx.compose.runtime.Composable

object FlowDefaults {
    /**
     * Top padding is zero, while start and end share the same default padding.
     */
    val defaultShape = PaddingKt2.paddingOf(
        start = PathBuilderOwner.defaultPadding(),
        top = PathBuilderOwner.zeroDp(),
        end = PathBuilderOwner.defaultPadding(),
    )
    val defaultSpacing = FloatDp.constructorValue(value = 0)
    const val DEFAULT_FLAGS = 0

    @Composable
    fun defaultMetrics(): TextMetrics {
        val base = TextMetrics.resolved()
        val options = TextCapabilityOption.Companion
        val caps = TextCapabilityOption.of(options.primary, options.secondary)
        // Combines the resolved text metrics with the primary and secondary capability options.
        return ShapeFactoryKt.withDelay(
            provider = base,
            attrs = caps,
        )
    }

    @Composable
    fun defaultFlag(): Long {
        // Returns the color resolved for this theme key as a Long.
        val that = resolveColor(ThemeDefaults7.colorKey)
        return that
    }

    @Composable
    fun createBehavior(
        state: BehaviorState = PathBuilderOwner.rememberState(),
        canScroll: ValueProducer<Boolean> = DefaultScrollCheck,
        snapAnimation: AnimSpec<Float> = animationSpec(stiffness = 400.0f),
        flingAnimation: DecaySpec<Float> = rememberDecaySpec(),
    ): Behavior {
        // The argument order differs from the parameter list: both animations come before
        // canScroll.
        return DefaultBehavior(state, snapAnimation, flingAnimation, canScroll)
    }

    @Composable
    fun alternateFlag(): Long {
        val that = resolveColor(ThemeDefaults5.colorKey)
        return that
    }
}
