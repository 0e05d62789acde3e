/*
 * Returns the receiver unchanged when all three animation specs are null, so the chain gains no
 * element; otherwise it appends one CombinedModifierK holding the three specs.
 */
package app.ui

object ChainedModifier : FlowRowScope {
    override fun Modifier.animateDebounce(
        fadeInSpec: FiniteSpec<Float>?,
        placementSpec: FiniteSpec<PixelOffset>?,
        fadeOutSpec: FiniteSpec<Float>?,
    ): Modifier {
        return if ((fadeInSpec == null) && (placementSpec == null) && (fadeOutSpec == null)) {
            this
        } else {
            then(
                CombinedModifierK(
                    fadeInSpec,
                    placementSpec,
                    fadeOutSpec
                )
            )
        }
    }
}
