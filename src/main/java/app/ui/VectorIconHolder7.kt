/*
 * Lazily builds a 24 by 24 ImageVector for IconSet.passport and keeps it in the top-level cached
 * variable. The first read builds the name, path and fill and stores the result. Every later read
 * returns the stored vector. Both paths pass the vector through Objects2.checkCached before
 * returning it.
 */
@file:JvmName("VectorIconHolder7")

package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

var cached: ImageVector? = null

@get:JvmName("getPassport")
val IconSet.passport: ImageVector
    get() {
        val current = cached
        if (current != null) {
            Objects2.checkCached(current)
            return current
        }

        // Each code point of the vector name is shifted by three times the seed offset plus its
        // index, so an offset of 2 at index 1 adds 7.
        val offset = (SeedSource2.next() xor 55106).toShort()
        val codes = IntArray("".length)
        var index = 0
        val cursor = StringCursor("")
        while (cursor.hasNext()) {
            val code = cursor.nextCodePoint()
            val decoder = CharDecoder.of(code)
            val shift = offset + offset + offset + index
            codes[index] = decoder.decode(decoder.offsetOf(code) + shift)
            index++
        }

        val name = String(codes, 0, index)
        val builder = ImageVectorBuilder(
            name,
            FloatDp.of(24.0f),
            FloatDp.of(24.0f),
            24f,
            24f,
            0L,
            0,
            false,
            96,
            null,
        )

        val emptyGroup = FillRules.defaultRule()
        val fill = SolidColor(Color2.blue(), null)
        val pathBuilder = PathBuilder()
        // The first subpath starts at (3,18), runs 18 right to x=21 and moves by -2 to y=16 before
        // the helper calls continue it.
        pathBuilder.moveTo(3.0f, 18.0f)
        pathBuilder.horizontalLineToRelative(18.0f)
        pathBuilder.verticalLineToRelative(-2.0f)
        b.s(pathBuilder, 3.0f, 16.0f, 2.0f)
        b.t(pathBuilder, 3.0f, 13.0f, 18.0f, -2.0f)
        b.s(pathBuilder, 3.0f, 11.0f, 2.0f)
        // The second subpath starts at (3,6), moves 2 to y=8 and then runs 18 right to x=21.
        pathBuilder.moveTo(3.0f, 6.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.horizontalLineToRelative(18.0f)
        val built = ImageVectorBuilder.addPath(
            builder,
            b.y(pathBuilder, 21.0f, 6.0f, 3.0f, 6.0f),
            emptyGroup,
            "",
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            ColorPalette.white(),
            ContentKind.unset(),
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            14336,
            null,
        ).build()
        cached = built

        Objects2.checkCached(built)
        return built
    }
