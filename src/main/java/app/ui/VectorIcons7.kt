/*
 * Lazily builds and caches a list icon as an extension on IconSet. The first read builds a 24 by
 * 24 dp, auto-mirrored vector with one filled path and stores it in cachedListIcon. Later reads
 * return that stored instance while it stays non-null. Setting cachedListIcon to null makes the
 * next read build the icon again.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var cachedListIcon: RippleSpec? = null

val IconSet.listIcon: RippleSpec
    get() {
        val bundle = cachedListIcon
        if (bundle != null) {
            return bundle
        }
        // Rebuilds the encoded icon name code point by code point
        val nameSeed = (IconKeySource.value() xor 0x3da4).toShort()
        val nameStep = (IconKeySource.value() xor 0x1411).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val index = codec.toIndex(codePoint)
            nameCodes[nameLength] = codec.fromIndex(
                (KeyTable.keys[nameLength % KeyTable.keys.size].toInt() xor (nameSeed + nameSeed + nameLength * nameStep)) + index,
            )
            nameLength++
        }
        // The viewport and the default size are both 24, so one viewport unit maps to one dp.
        return ImageVectorBuilder(
            name = String(nameCodes, 0, nameLength),
            defaultWidth = FloatDp.of(24f),
            defaultHeight = FloatDp.of(24f),
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true,
        ).addPath(
            pathData =
                     b.y(PathBuilder3().apply {
                        // Relative steps move from the current point: (3,13) goes right to (5,13)
                        // and then up to (5,11).
                        moveTo(3f, 13f)
                        horizontalLineBy(2f)
                        verticalLineBy(-2f)
                        b.s(this, 3f, 11f, 2f)
                        b.t(this, 3f, 17f, 2f, -2f)
                        b.s(this, 3f, 15f, 2f)
                        // Starts a new subpath at (3,9), running right to (5,9) and then to (5,7).
                        moveTo(3f, 9f)
                        horizontalLineBy(2f)
                        lineTo(5f, 7f)
                        b.s(this, 3f, 7f, 2f)
                        b.t(this, 7f, 13f, 14f, -2f)
                        b.s(this, 7f, 11f, 2f)
                        b.t(this, 7f, 17f, 14f, -2f)
                        b.s(this, 7f, 15f, 2f)
                        // Traces a 14 by 2 bar: from (7,7) down to (7,9), across to (21,9), up to
                        // (21,7), back to (7,7), then closed.
                        moveTo(7f, 7f)
                        verticalLineBy(2f)
                        horizontalLineBy(14f)
                        lineTo(21f, 7f)
                        lineTo(7f, 7f)
                        close()
                        b.t(this, 3f, 13f, 2f, -2f)
                        b.s(this, 3f, 11f, 2f)
                        b.t(this, 3f, 17f, 2f, -2f)
                        b.s(this, 3f, 15f, 2f)
                        moveTo(3f, 9f)
                        horizontalLineBy(2f)
                        lineTo(5f, 7f)
                        b.s(this, 3f, 7f, 2f)
                        b.t(this, 7f, 13f, 14f, -2f)
                        b.s(this, 7f, 11f, 2f)
                        b.t(this, 7f, 17f, 14f, -2f)
                        b.s(this, 7f, 15f, 2f)
                        moveTo(7f, 7f)
                        verticalLineBy(2f)
                        horizontalLineBy(14f)
                    }, 21f, 7f, 7f, 7f),
            pathFillType = FillTypes.defaultFillType(),
            name = "",
            fill = InlineColor(color = Color2.Companion.defaultColor()),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = ColorPalette.Companion.defaultCap(),
            strokeLineJoin = ContentKind.Companion.defaultJoin(),
            strokeLineMiter = 1f,
        ).build().also {
            // Stored so that the null check at the top returns this instance on later reads.
            cachedListIcon = it
        }
    }
