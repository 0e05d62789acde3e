/*
 * Builds a 24 by 24 icon on IconCollection on its first read and keeps it in a file-level
 * variable. That first read decodes a name from code points and creates a RippleBuilder with a
 * 24-unit viewport. It then traces one path of four closed subpaths, adds that path with a solid
 * fill, builds the result and stores it. Later reads return the stored value.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * A 24x24 vector icon, built on first access and cached afterwards.
 */
public val IconCollection.Icon24: RippleSpec
    get() {
        // Every read after the first completed build returns here.
        if (cachedIcon24 != null) {
            return cachedIcon24!!
        }
        // Decodes the icon name code point by code point.
        val s = (CipherSeed.value() xor 0xffffb875.toInt()).toShort()
        val s1 = (CipherSeed.value() xor 0xffffab0a.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val cp = reader.nextCodePoint()
            val codec = CharCodec.of(cp)
            // Adds (i*s1) xor s to each code point's value, so the offset changes with position;
            // at i=0 it is just s.
            codePoints[i] = codec.fromValue(((i * s1) xor s.toInt()) + codec.toValue(cp))
            i++
        }
        val name = String(codePoints, 0, i)
        val builder = RippleBuilder(
            name = name,
            defaultWidth = Dimension(24.0f),
            defaultHeight = Dimension(24.0f),
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        )
        val fillType = NonZero
        val fill = SolidColor(Color2.Default.id)
        val cap = LineCap.Butt
        val join = LineJoin.Miter
        // The first two subpaths trace circles of radius 1.25 around (9,13) and (15,13), and the
        // third is a radius-10 circle around (12,12). The last subpath runs the opposite way round
        // from the outer circle, so under NonZero it stays unfilled while the two dots inside it
        // are filled.
        val pathBuilder = b.d(10.25f, 13.0f).apply {
            curveToRelative(0.0f, 0.69f, -0.56f, 1.25f, -1.25f, 1.25f)
            quadTo(7.75f, 13.69f, 7.75f, 13.0f)
            quadTo(8.31f, 11.75f, 9.0f, 11.75f)
            quadTo(10.25f, 12.31f, 10.25f, 13.0f)
            close()
            moveTo(15.0f, 11.75f)
            curveToRelative(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f)
            quadToRelative(0.56f, 1.25f, 1.25f, 1.25f)
            quadToRelative(1.25f, -0.56f, 1.25f, -1.25f)
            quadTo(15.69f, 11.75f, 15.0f, 11.75f)
            close()
            moveTo(22.0f, 12.0f)
            curveToRelative(0.0f, 5.52f, -4.48f, 10.0f, -10.0f, 10.0f)
            quadTo(2.0f, 17.52f, 2.0f, 12.0f)
            quadTo(6.48f, 2.0f, 12.0f, 2.0f)
            quadTo(22.0f, 6.48f, 22.0f, 12.0f)
            close()
            moveTo(20.0f, 12.0f)
            curveToRelative(0.0f, -0.78f, -0.12f, -1.53f, -0.33f, -2.24f)
            curveTo(18.97f, 9.91f, 18.25f, 10.0f, 17.5f, 10.0f)
            curveToRelative(-3.13f, 0.0f, -5.92f, -1.44f, -7.76f, -3.69f)
            curveTo(8.69f, 8.87f, 6.6f, 10.88f, 4.0f, 11.86f)
            curveTo(4.01f, 11.9f, 4.0f, 11.95f, 4.0f, 12.0f)
            curveToRelative(0.0f, 4.41f, 3.59f, 8.0f, 8.0f, 8.0f)
            quadTo(20.0f, 16.41f, 20.0f, 12.0f)
            close()
        }
        // With stroke set to null, the path is painted by its solid fill alone.
        cachedIcon24 = builder.addPath(
            pathData = pathBuilder.nodes,
            pathFillType = fillType,
            name = "",
            fill = fill,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = cap,
            strokeLineJoin = join,
            strokeLineMiter = 1.0f
        ).build()

        return cachedIcon24!!
    }

/**
 * Starts as null until the getter's first read, and is shared by every IconCollection receiver.
 */
private var cachedIcon24: RippleSpec? = null
