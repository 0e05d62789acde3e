/*
 * Lays out leading and trailing composables in a row whose padding, minimum width and arrangement
 * all switch on isLeftToRight.
 */
package app.ui

import androidx.compose.runtime.Composable

private class SelectionContentLambda(
    private val isLeftToRight: Boolean,
    private val leading: @Composable () -> Unit,
    private val trailing: @Composable () -> Unit,
) {

    @Composable
    fun Content() {
        // When isLeftToRight is false, both horizontal paddings are zero, so only the
        // ContentRenderer5 values add space.
        val start = if (isLeftToRight) ContentRenderer5.start() else FloatDp.constructorValue(0f)
        val end = if (isLeftToRight) ContentRenderer5.end() else FloatDp.constructorValue(0f)

        val minWidth = if (isLeftToRight) ContentRenderer5.minWidth() else DpValues.defaultMinWidth()
        // Vertical padding is fixed at 0f; only start and end vary.
        val modifier = PaddingKt2.paddingOf(SizeModifiers.withMinWidth(Modifier3, minWidth), start, 0f, end, 0f)

        val alignment = AlignmentValues.centered()
        // Children pack toward the start when the flag is true and toward the end otherwise, with
        // centered alignment.
        val arrangement = if (isLeftToRight) ArrangementValues.start() else ArrangementValues.end()

        RowLayout(modifier, arrangement, alignment) {
            leading()
            // The trailing slot is only shown while the flag is set.
            AnimatedSlot(
                visible = isLeftToRight,
                enter = ContentRenderer5.enterTransition(),
                exit = ContentRenderer5.exitTransition(),
            ) {
                trailing()
            }
        }
    }
}
