/*
 * Implements Popup with fixed values: the visibility and animation flags are set at construction,
 * and dismiss, awaitDismiss and endAnimation do nothing.
 */
package app.ui

import app.ui.VisibilityHolder

@OptIn(ExperimentalMaterial3Api::class)
internal class DismissableState(
    override val isVisible: Boolean = true,
    private val animating: Boolean = true
) : Popup {
    override val isAnimating: Boolean
        get() = animating

    /**
     * Starts at false whatever isVisible was given.
     */
    override val visibilityState: VisibilityHolder<Boolean> = VisibilityHolder(false)
    override fun dismiss() {}
    override suspend fun awaitDismiss(scope: Defaults3) {
    }

    override fun endAnimation() {}

}
