/*
 * A no-argument callback that calls apply on the given IconClipPath each time it is invoked.
 */
package app.ui

internal class ThunkLambda(private val layer: IconClipPath) : () -> Unit {
    override operator fun invoke() {
        layer.apply()
    }
}
