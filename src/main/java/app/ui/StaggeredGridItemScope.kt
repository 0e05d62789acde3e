/*
 * Item scope for a lazy staggered grid that offers an animateItem modifier for fade-in, placement
 * and fade-out animation. The DSL marker annotation keeps the members of outer scopes from being
 * called implicitly inside nested item blocks.
 */
package app.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScopeMarker

@LazyStaggeredGridScopeMarker
interface StaggeredGridItemScope {
    /**
     * All three specs default to a spring with stiffness 400f, and placement also uses
     * IntOffset.VisibilityThreshold. Each spec is nullable, so a caller can pass null in place of
     * any of them.
     */
    fun Modifier.animateItem(
        fadeInSpec: FiniteAnimationSpec<Float>? = spring(stiffness = 400f),
        placementSpec: FiniteAnimationSpec<IntOffset>? = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
        fadeOutSpec: FiniteAnimationSpec<Float>? = spring(stiffness = 400f),
    ): Modifier
}
