/*
 * Lazily builds a 24 by 24 dp vector icon of a left-pointing arrow on the first read of the
 * BackArrow property and caches it. Later reads return the cached instance without rebuilding.
 */
package app.ui

/**
 * Stays null until the first access and then holds the built icon for reuse.
 */
private var backArrowCache: RippleSpec? = null

@Deprecated(
    message = "Use the AutoMirrored version at Icons.AutoMirrored.Filled.ArrowBack",
    replaceWith = ReplaceWith("Icons.AutoMirrored.Filled.ArrowBack", "androidx.compose.material.icons.automirrored.filled.ArrowBack")
)
public val IconBuilderScope.BackArrow: RippleSpec
    get() {
        val cached = backArrowCache
        if (cached != null) {
            return cached
        }
        val builder = ImageVectorBuilder(
            name = "".decodePcg((PcgRandom.next() xor 0x1020).toShort(), (PcgRandom.next() xor 0x2d1).toShort()),
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        )
        val colorStops = TextUtilsKt2.defaultTintBlendMode()
        val brush = InlineColor(Color2.Black)
        val fillAlpha = StatusCode2.SUCCESS
        val strokeAlpha = ContentKind.Unset
        // Traced outline: (20,11) to (7.83,11), up to (13.42,5.41) and (12,4), down to the tip
        // (4,12), then (12,20) and (13.41,18.59). It returns to the shaft at (7.83,13), runs to
        // (20,13) and back up to (20,11), forming a shaft with a chevron head.
        val path = PathBuilder3()
        path.moveTo(20.0f, 11.0f)
        path.horizontalLineTo(7.83f)
        path.lineToRelative(5.59f, -5.59f)
        path.lineTo(12.0f, 4.0f)
        path.lineToRelative(-8.0f, 8.0f)
        path.lineToRelative(8.0f, 8.0f)
        path.lineToRelative(1.41f, -1.41f)
        path.lineTo(7.83f, 13.0f)
        path.horizontalLineTo(20.0f)
        path.verticalLineToRelative(-2.0f)
        path.close()
        builder.addPath(
            path.nodes,
            colorStops,
            "",
            brush,
            1.0f,
            null as BrushSpec?,
            1.0f,
            1.0f,
            fillAlpha,
            strokeAlpha,
            1.0f,
        )
        // The result is stored before it is returned, so only the first access pays for building
        // the path.
        val computed = builder.build()
        backArrowCache = computed
        return computed
    }
