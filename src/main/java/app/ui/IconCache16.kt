/*
 * Builds a 24x24 vector icon made of one black-filled path the first time it is asked for, stores
 * it in a field, and returns that same object on every later call. The icon's name comes from
 * TextDecoder, keyed by two shorts derived from KeySeed.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

// Lazily builds a 24x24 vector icon and caches it for later calls.
object IconCache16 {
    /**
     * Null until the first getIcon call finishes building; after that it holds the icon every call
     * returns.
     */
    var cachedIcon: RippleSpec? = null

    fun getIcon(request: Holder9): RippleSpec {
        val existing = cachedIcon

        // A cache hit skips the whole path build, so the icon is built once while this field stays
        // set.
        if (existing != null) {
            return existing
        }

        // The viewport and default size are both 24, so one path unit equals one dp.
        val builder = ImageVectorBuilder(
                name = TextDecoder.decode(
                    "",
                    (KeySeed.value() xor 0xffffdb55.toInt()).toShort(),
                    (KeySeed.value() xor 0xffff99e9.toInt()).toShort(),
                ),
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = true,
            ).addPath(
                pathData = b.B(PathBuilder3().apply {

                // This is the only absolute starting point; each relative segment after it offsets
                // from wherever the previous segment ended.
                moveTo(x = 5.0f, y = 13.0f)

                verticalLineTo(y = 11.17f)

                lineToRelative(dx = -4.88f, dy = 4.88f)

                curveToRelative(dx1 = -0.39f, dy1 = 0.39f, dx2 = -0.39f, dy2 = 1.03f, dx3 = 0.0f, dy3 = 1.42f)

                curveToRelative(dx1 = 0.39f, dy1 = 0.39f, dx2 = 1.02f, dy2 = 0.39f, dx3 = 1.41f, dy3 = 0.0f)

                lineToRelative(dx = 6.59f, dy = -6.59f)

                curveToRelative(dx1 = 0.39f, dy1 = -0.39f, dx2 = 0.39f, dy2 = -1.02f, dx3 = 0.0f, dy3 = -1.41f)

                lineToRelative(dx = -6.58f, dy = -6.6f)

                curveToRelative(dx1 = -0.39f, dy1 = -0.39f, dx2 = -1.02f, dy2 = -0.39f, dx3 = -1.41f, dy3 = 0.0f)

                curveToRelative(dx1 = -0.39f, dy1 = 0.39f, dx2 = -0.39f, dy2 = 1.02f, dx3 = 0.0f, dy3 = 1.41f)

                // Absolute segment, so the point lands at (16.17, 11) whatever the relative steps
                // before it added up to.
                lineTo(x = 16.17f, y = 11.0f)

                horizontalLineTo(x = 5.0f)

                curveToRelative(dx1 = -0.55f, dy1 = 0.0f, dx2 = -1.0f, dy2 = 0.45f, dx3 = -1.0f, dy3 = 1.0f)
                }, 0.45f, 1.0f, 1.0f, 1.0f),

                pathFillType = PathFill.defaultType(),

                name = "",

                fill = SolidColorFill(ColorValues.Companion.black()),

                fillAlpha = 1.0f,

                stroke = null,

                strokeAlpha = 1.0f,

                strokeLineWidth = 1.0f,

                strokeLineCap = StatusCode2.codeValue(),

                strokeLineJoin = ContentKind.defaultValue(),

                strokeLineMiter = 1.0f,
            ).build()

        val compiled = builder
        // Stored before returning so the next call takes the early return above.
        cachedIcon = compiled
        return compiled
    }
}
