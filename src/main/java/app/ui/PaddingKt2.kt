package app.ui

internal fun paddingValuesOf(start: Float = FloatDp(0f), top: Float = FloatDp(0f), end: Float = FloatDp(0f), bottom: Float = FloatDp(0f)): Density2 {
    return PaddingImpl(start, top, end, bottom)
}

fun Modifier.paddingSymmetric(
    horizontal: Float=FloatDp(0f),
    vertical: Float=FloatDp(0f)
) = then(
    PaddingModifier(horizontal, vertical, horizontal, vertical, rtlAware = true,
        PaddingInspector(horizontal, vertical)
    )
)

fun Modifier.paddingValues(paddingValues: Density2) =
    then(
        KeyedAction2(paddingValues,
            TextAppender2(paddingValues)
        )
    )

fun Modifier.paddingAll(
    all: Float
) = then(PaddingModifier(all, all, all, all, rtlAware = true, WidthStyleBlock(all)))

/**
 * Returns the symmetric Density2 that has the given values for [horizontal] and [vertical].
 */
fun symmetricOf(horizontal: Float = FloatDp(0f), vertical: Float = FloatDp(0f)): Density2 =
    PaddingImpl(horizontal, vertical, horizontal, vertical)




fun Density2.calculateStart( direction: Direction2): Float {
    return if (direction == Direction2.Ltr) leftPadding(direction) else rightPadding(direction)
}

fun Density2.calculateEnd( direction: Direction2): Float {
    return if (direction == Direction2.Ltr) rightPadding(direction) else leftPadding(direction)
}

/**
 * Apply additional space along each edge of the content, left, top, right and bottom edges.
 * Note that this uses absolute left and right, not left/right and right/left for LTR/RTL.
 * Prefer using [paddingOf] in general, unless you explicitly want the padding on the
 * screen-absolute left/right.
 */
fun Modifier.paddingAbsolute(
    left: Float = FloatDp(0f),
    top: Float = FloatDp(0f),
    right: Float = FloatDp(0f),
    bottom: Float = FloatDp(0f)
) = then(
    PaddingModifier(left, top, right, bottom, rtlAware = false, ConfigureAction3(left, top, right, bottom))
)

/**
 * Returns the Density2 that has the given value on all sides.
 */
fun uniformPaddingOf(all: Float): Density2 = PaddingImpl(all, all, all, all)

/**
 * Apply additional space along each edge of the content, start, top, end and bottom edges.
 * In an LTR context the [start] edge will be to the left of the content, and the [end] edge
 * will be to the right. In an RTL context these are reversed.
 */
fun Modifier.paddingOf(
    start: Float = FloatDp(0f),
    top: Float = FloatDp(0f),
    end: Float = FloatDp(0f),
    bottom: Float = FloatDp(0f)
) = then(
    PaddingModifier(start, top, end, bottom, rtlAware = true,
        ChannelScaleAdapter(start, top, end, bottom)
    )
)
