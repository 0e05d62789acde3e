/*
 * Function object holding an item and a marker; when invoked, it draws that item on the given
 * canvas with zero offsets and the marker wrapped by Marker25.wrap.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class DrawCallback3(
    @JvmField val item: Item4,
    @JvmField val marker: Marker25
) : Lambda<Unit>(1), Function1<Canvas2, Unit> {
    override fun invoke(canvas: Canvas2) {
        Canvas2.drawItem(
            canvas, item, 0, 0, 0.0f,
            Marker25.wrap(marker),
            4, null
        )
    }
}
