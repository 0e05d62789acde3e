/*
 * Adds a page source's outline to a canvas wrapper. Rectangles and rounded rectangles are packed
 * into offset and size longs before they are added, and ready-made paths are added directly. The
 * other function applies a transform sized from the layout's width and height.
 */
@file:JvmName("PathWriter1")

package app.ui

const val strokeWidth = 8f

fun PaintScope.writeTransformedPath(canvas: CanvasWrapper) {
    canvas.transform(layoutInfo.width, layoutInfo.height)
}

fun CanvasWrapper.writeToCanvas(source: HostScope) {
    when (source) {
        is PageSource2 -> {
            val left = source.rect.left
            val top = source.rect.top
            // Packs x's float bits into the high 32 bits and y's into the low 32; the mask keeps a
            // sign-extended y from overwriting x.
            val origin = PackedOffset(
                (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
            )
            val widthBounds = source.rect
            // Width and height come from the rect's edges, so left 10 and right 30 give a width of
            // 20.
            val width = widthBounds.right - widthBounds.left
            val heightBounds = source.rect
            val height = heightBounds.bottom - heightBounds.top
            val widthBits = width.toRawBits().toLong()
            // The size uses the same layout as the offset, with width in the high half and height
            // in the low half.
            addRect(origin, PackedSize((height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)))
        }
        is PageRefWrapper -> addPath(source.path)
        is PageKey2 -> {
            // A non-null path takes priority over building a rounded rectangle from the quad.
            if (source.path != null) {
                addPath(source.path)
            } else {
                val quad = source.quad
                val left = quad.left
                val top = quad.top
                val origin = PackedOffset(
                    (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                )
                val width = quad.width
                val height = quad.height
                val widthBits = width.toRawBits().toLong()
                // The radius is taken from the upper 32 bits of the packed corner value.
                addRoundRect(
                    origin,
                    PackedSize((height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)),
                    Float.fromBits((quad.cornerRadius shr 32).toInt())
                )
            }
        }
    }
}
