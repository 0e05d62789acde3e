/*
 * Sets up a custom layout and a keyed tracking effect for Compose. The layout's measuring uses two
 * anchor readers, an animated float and a scope holder. The effect reacts to changes in the
 * target.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun Text(
    mFontsProvider: StateRef<Anchor>,
    measureCallback: StateRef<Anchor>,
    offset: Tracked<Float>,
    target: Watched<Anchor>,
    trigger: PageSource<Unit>,
    config: MutableValueHolder<Element5>,
    layoutDirection: Int,
    onAction: () -> Unit,
    modifier: Modifier3,
    content: @Composable () -> Unit,
) {
    val scope = rememberTaskScope()
    val scopeHolder = remember { ScopeHolder(scope) }
    // The animator starts at 0, and its state is what measurePolicy receives as density.
    val animator = remember { floatAnimator(0.0f) }
    val animatedValue = remember { animator.asState() }
    val queue = remember { signalQueue(1) }
    val firstProvider = remember { FirstAnchorReader(mFontsProvider) }
    val secondProvider = remember { SecondAnchorReader(measureCallback) }
    // This is not remembered, so a fresh policy object is built on every recomposition.
    val policy = measurePolicy(
        firstProvider,
        secondProvider,
        trigger,
        config,
        animatedValue,
        scopeHolder,
        layoutDirection,
    )
    val properties = remember(scopeHolder) { HolderProperties(scopeHolder) }
    MeasuredLayout(modifier.withProperties(properties = properties), content, policy)
    // The effect is rebuilt when any listed key changes, but queue is left out of the keys because
    // it is remembered once for the composable's lifetime.
    val effect = remember(target, mFontsProvider, measureCallback, config, animator, offset, onAction) {
        TrackingEffect(target, queue, mFontsProvider, measureCallback, config, animator, offset, onAction)
    }
    launchedEffect(target, effect)
}

/**
 * Only forwards its arguments to MeasurePolicy2 in a different order, so the order at each call
 * site has to match these parameter names.
 */
internal fun measurePolicy(
    callback: () -> Anchor,
    fontsProvider: () -> Anchor,
    measureCallback: PageSource<Unit>,
    config: MutableValueHolder<Element5>,
    density: PageSource<Float>,
    scopeHolder: ScopeHolder,
    layoutDirection: Int,
): Bounds2 {
    return MeasurePolicy2(
        measureCallback,
        scopeHolder,
        callback,
        fontsProvider,
        layoutDirection,
        density,
        config,
    )
}
