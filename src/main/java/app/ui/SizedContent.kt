/*
 * Composable lambda that renders content at a fixed width and height through SizedLayouts.sized,
 * passing changedFlags with its lowest bit set.
 */
package app.ui

import androidx.compose.runtime.Composable

class SizedContent(
    val width: Float,
    val height: Float,
    val content: @Composable () -> Unit,
    val changedFlags: Int,
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        SizedLayouts.sized(width, height, content, composer, FlagUtils2.set(changedFlags or 1))
    }
}
