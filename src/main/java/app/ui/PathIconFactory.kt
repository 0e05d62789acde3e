/*
 * Builds a 24×24 vector icon made of one opaque, unstroked filled path on first use, then returns
 * that same object on every later call. The cache is a file-level variable, so every IconFamily
 * receiver shares one instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

fun IconFamily.path(): RippleSpec {
    var cached = cachedIcon
    if (cached != null) return cached

    // The icon name is produced by LabelDecoder from two keys derived from LabelKeys.key().
    val vector = VectorIconBuilder(
        name = LabelDecoder.decode("", (LabelKeys.key() xor 0x63f8).toShort(), (LabelKeys.key() xor 0x76f1).toShort()),
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    ).apply {
        // b.e receives the first coordinates, and the builder chain continues with relative curve
        // and line commands. The chain ends with close().nodes, which gives a single closed
        // subpath.
        path(
            pathData = b.e(19.23f, 15.26f, -2.54f, -0.29f).curveTo(-0.61f, -0.07f, -1.21f, 0.14f, -1.64f, 0.57f).reflectiveQuadTo(-1.84f, 1.84f).curveTo(-2.83f, -1.44f, -5.15f, -3.75f, -6.59f, -6.59f).reflectiveQuadTo(1.85f, -1.85f).curveTo(0.43f, -0.43f, 0.64f, -1.03f, 0.57f, -1.64f).reflectiveQuadTo(-0.29f, -2.52f).curveTo(-0.12f, -1.01f, -0.97f, -1.77f, -1.99f, -1.77f).verticalLineTo(5.03f).curveTo(-1.13f, 0.0f, -2.07f, 0.94f, -2.0f, 2.07f).curveTo(0.53f, 8.54f, 7.36f, 15.36f, 15.89f, 15.89f).curveTo(1.13f, 0.07f, 2.07f, -0.87f, 2.07f, -2.0f).verticalLineToRelative(-1.73f).curveTo(0.01f, -1.01f, -0.75f, -1.86f, -1.76f, -1.98f).close().nodes,
            pathFillType = StatusCode2.Neutral,
            name = "",
            fill = SolidColor(Color2.Primary),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = LineCapStyle.Companion.iconCap,
            strokeLineJoin = LineJoinStyle.Companion.iconJoin,
            strokeLineMiter = 1.0f
        )
    }.build()

    cached = vector
    // Storing the result here is what makes later calls return early at the null check above.
    cachedIcon = vector
    return cached
}

/**
 * This stays null until the first call. Being private to the file, it is separate from the field
 * of the same name in other icon files.
 */
private var cachedIcon: RippleSpec? = null
