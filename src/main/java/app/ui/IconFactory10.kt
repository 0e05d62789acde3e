/*
 * Defines visibility_off on Sentinel as a vector icon built lazily: the first read assembles a 24
 * by 24 icon with one filled path and default fill rule, cap and join, then stores it in a
 * file-level field. Later reads return that stored instance. The icon name comes from a two-key
 * decoder seeded from LabelSeed.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

// Built on first access and cached afterwards.
private var _visibilityOff: RippleSpec? = null

val Sentinel.visibility_off: RippleSpec
    get() {
        // A non-null cache returns at once, so later reads skip the builder work below.
        if (_visibilityOff != null) {
            return _visibilityOff!!
        }
        val width = DisplayLength(24.0f)
        val height = DisplayLength(24.0f)
        val name = DoubleKeyDecoder.decode(
            "",
            (LabelSeed.value() xor 0x3aed).toShort(),
            (LabelSeed.value() xor 0x47fa).toShort(),
        )
        val builder = IconBuilder(name, width, height, 24.0f, 24.0f, mirrorInRtl = false)
        val fillType = FillRules.defaultRule()
        val fill = SolidFill(Dp.defaultFill)
        val cap = LineCap.standard
        val join = LineJoin.standard
        val path = b.v(7.41f, 8.59f, 12.0f, 13.17f)
        path.lineToRelative(4.59f, -4.58f)
        path.lineTo(18.0f, 10.0f)
        path.lineToRelative(-6.0f, 6.0f)
        // Assigning the built icon before returning is what makes the earlier null check hit on
        // later reads.
        _visibilityOff = builder.addPath(
            b.p(path, -6.0f, -6.0f, 1.41f, -1.41f),
            fillType,
            "",
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            cap,
            join,
            1.0f,
        ).build()
        return _visibilityOff!!
    }
