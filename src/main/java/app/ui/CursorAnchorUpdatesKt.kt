package app.ui

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo

/**
 * Resets [builder] and fills it with the matrix, the selection range and, as requested, the
 * insertion marker, the composing text with its character bounds, the editor bounds and the
 * visible line bounds.
 *
 * @param builder The [CursorAnchorInfo.Builder] object that will be updated.
 * @param annotatedSpan current text, selection and composition of the editor.
 * @param mapper maps text offsets to layout offsets.
 * @param layout text layout used for the cursor and character bounds.
 * @param matrix the transformation matrix set on the builder.
 * @param visibleBounds the visible part of the text layout, used for the visibility flags.
 * @param editorBounds the editor bounds.
 * @param includeInsertionMarker whether or not the insertion marker's location is included.
 * @param includeComposingText whether or not the composing text and its character bounds are
 * included.
 * @param includeEditorBounds whether or not the editor bounds are included.
 * Available only on API 33 and above, ignored on lower API levels.
 * @param includeVisibleLineBounds whether or not the visible lines bounds are included.
 * Available only on API 34 and above, and is ignored on lower API levels.
 */
fun updateCursorAnchorInfo(
    builder: CursorAnchorInfo.Builder,
    annotatedSpan: TextEditorValue,
    mapper: OffsetMapper,
    layout: TextLayoutData,
    matrix: Matrix,
    visibleBounds: LayoutInfo,
    editorBounds: LayoutInfo,
    includeInsertionMarker: Boolean = true,
    includeComposingText: Boolean = true,
    includeEditorBounds: Boolean = true,
    includeVisibleLineBounds: Boolean = true,
): CursorAnchorInfo {
    builder.reset()
    builder.setMatrix(matrix)

    val selectionStart = annotatedSpan.range.min
    builder.setSelectionRange(
        selectionStart,
        annotatedSpan.range.max
    )

    if (includeInsertionMarker) setInsertionMarker(
        builder = builder,
        index = selectionStart,
        mapper = mapper,
        layout = layout,
        visibleBounds = visibleBounds
    )

    if (includeComposingText) {
        val composingStart = annotatedSpan.extra?.min ?: -1
        val composingEnd = annotatedSpan.extra?.max ?: -1

        if (composingStart in 0..<composingEnd) {
            builder.setComposingText(
                composingStart,
                annotatedSpan.text.subSequence(composingStart, composingEnd)
            )
            addCharacterBounds(
                builder = builder,
                startOffset = composingStart,
                endOffset = composingEnd,
                mapper = mapper,
                layout = layout,
                visibleBounds = visibleBounds
            )
        }
    }

    if (Build.VERSION.SDK_INT >= 33 && includeEditorBounds) {
        CursorAnchorHelper.setEditorBoundsInfo(
            builder,
            editorBounds
        )
    }

    if (Build.VERSION.SDK_INT >= 34 && includeVisibleLineBounds) {
        AnchorInfoBuilderHelper.setVisibleLineBounds(builder, layout, visibleBounds)
    }

    return builder.build()
}

// Inclusive on all four edges.
fun LayoutInfo.containsPoint(x: Float, y: Float): Boolean {
    return x in left..right && y in top..bottom
}

fun setInsertionMarker(
    builder: CursorAnchorInfo.Builder,
    index: Int,
    mapper: OffsetMapper,
    layout: TextLayoutData,
    visibleBounds: LayoutInfo,
) = builder.apply {
    // A negative index means no insertion marker is set.
    if (index < 0) return@apply

    val line = index.run(mapper::toLayoutIndex)
    val rect = layout.boundingBox(line)

    val x = MathUtils.clamp(rect.left, 0f, (layout.packedSize shr 32).toInt().toFloat())

    val containsTop = visibleBounds.containsPoint(x = x, y = rect.top)
    val containsBottom = visibleBounds.containsPoint(x = x, y = rect.bottom)

    val flags = 0
        .or(if (containsTop || containsBottom) 0x1 else 0) // FLAG_HAS_VISIBLE_REGION
        .or(if (!containsTop || !containsBottom) 0x2 else 0) // FLAG_HAS_INVISIBLE_REGION
        .or(if (layout.bidiRunDirection(line) == MediaRange.RTL) 0x4 else 0) // FLAG_IS_RTL

    builder.setInsertionMarkerLocation(
        /* horizontalPosition = */ x,
        /* lineTop = */ rect.top,
        /* lineBaseline = */ rect.bottom,
        /* lineBottom = */ rect.bottom,
        /* flags = */ flags
    )
}

fun addCharacterBounds(
    builder: CursorAnchorInfo.Builder,
    startOffset: Int,
    endOffset: Int,
    mapper: OffsetMapper,
    layout: TextLayoutData,
    visibleBounds: LayoutInfo,
) = builder.apply {
    val rangeStart = startOffset.run(mapper::toLayoutIndex)
    val rangeEnd = endOffset.run(mapper::toLayoutIndex)
    val rangeSize = rangeEnd - rangeStart

    val containedBoxes = FloatArray(4 * rangeSize)
    with(layout) {
        boundsProvider.getCharBounds(packRange(rangeStart, rangeEnd), containedBoxes, 0)
    }

    // Calculate visibility and direction flags for every character of the range
    for (offset in startOffset until endOffset) {
        val line = offset.run(mapper::toLayoutIndex)
        val boxStart = 4 * (line - rangeStart)
        val rect = containedBoxes.run {
            LayoutInfo(
                get(boxStart + 0),
                get(boxStart + 1),
                get(boxStart + 2),
                get(boxStart + 3)
            )
        }
        val flags = 0
            .or(if (visibleBounds.intersects(rect)) 0x1 else 0) // FLAG_HAS_VISIBLE_REGION
            .or(if (!visibleBounds.containsPoint(x = rect.left, y = rect.top)
                || !visibleBounds.containsPoint(x = rect.right, y = rect.bottom)) 0x2 else 0) // FLAG_HAS_INVISIBLE_REGION
            .or(if (layout.bidiRunDirection(line) == MediaRange.RTL) 0x4 else 0) // FLAG_IS_RTL
        builder.addCharacterBounds(
            /* index = */ offset,
            /* left = */ rect.left,
            /* top = */ rect.top,
            /* right = */ rect.right,
            /* bottom = */ rect.bottom,
            /* flags = */ flags
        )
    }
}
