/*
 * Lazily builds a 24×24 ImageVector for the im22ge extension property and caches it at file level.
 * The first read decodes the vector's name, traces three closed subpaths, builds and parses the
 * vector, and stores the result. Later reads return the cached instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Holds the parsed vector; it is null until the first read of im22ge finishes.
 */
private var cachedIcon: ImageVector? = null

val IconSet.im22ge: ImageVector
    get() {
        // Once set, the cache short-circuits all decoding and path building.
        cachedIcon?.let { return cachedIcon!! }

        // Decode the icon name.
        val seed = (SeededRandom.nextRawLong() xor 0xffff9f51.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.of(codePoint)
            // Each code point's codec value has three times the seed plus its index subtracted;
            // with seed 2, the character at index 1 loses 7.
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (seed + seed + seed + count))
            count++
        }
        val decryptedName = String(codes, 0, count)

        val builder = ImageVectorBuilder(
            decryptedName,
            defaultWidth = FloatDp.constructorValue(24.0f),
            defaultHeight = FloatDp.constructorValue(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )

        val pathBuilder = b.v(20.0f, 4.0f, 4.0f, 4.0f).apply {
            // The relative curves here round the corners of the first outline, each spanning about
            // one to two viewport units.
            curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            lineTo(2.0f, 18.0f)
            curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            horizontalLineTo(16.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            lineTo(22.0f, 6.0f)
            curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            close()

            // A second subpath starts at (19, 18) and is closed independently of the first.
            moveToAbsolute(19.0f, 18.0f)
            lineTo(5.0f, 18.0f)
            curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            lineTo(4.0f, 8.0f)
            relativeMoveTo(6.94f, 4.34f)
            curveToRelative(0.65f, 0.41f, 1.47f, 0.41f, 2.12f, 0.0f)
            lineTo(20.0f, 8.0f)
            verticalLineTo(9.0f)
            curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            close()

            // The third subpath starts at (12, 11); each close() ends the subpath it belongs to.
            moveToAbsolute(12.0f, 11.0f)
            lineTo(4.0f, 6.0f)
            horizontalLineTo(16.0f)
            relativeMoveTo(-8.0f, 5.0f)
            close()
        }

        // The nodes from every subpath go into a single build call, and the parsed result is also
        // written to cachedIcon.
        return builder
            .build(
                pathBuilder.getNodes(),
                StatusCode2.value(),
                "",
                InlineColor(Color2.Blue.value(), null),
                1.0f,
                null,
                1.0f,
                1.0f,
                ContentKind.End.start(),
                ColorProvider.get(),
                1.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
            )
            .parse()
            .also { cachedIcon = it }
    }
