/*
 * Attaches a focus-target element to a modifier and encodes grid positions as floats.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun Modifier.captureScroll(
   itemProvider: ValueProducer<ItemAdapterContract>,
   itemContainer: SystemInviteParams?,
   alignment: Alignment4,
   autofill: Boolean,
   decorable: Boolean,
): Modifier = then(FocusTargetElement(itemProvider, itemContainer, alignment, autofill, decorable))

// Packs a row and a column into one sortable value.
fun packedPosition(row: Int, column: Int): Float = (row * 500 + column).toFloat()

/**
 * Adds 100 when shifted; for example, row 2, column 3 gives 1003, or 1103 when shifted.
 */
fun packedPositionWithOffset(row: Int, column: Int, shifted: Boolean): Float {
    if (shifted) {
        return packedPosition(row, column) + 100
    }
    return packedPosition(row, column)
}
