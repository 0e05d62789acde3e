/*
 * Builds a vector icon once from fixed path data and keeps it in a static field, so later calls
 * return that same object without rebuilding. The icon's name is produced at run time by shifting
 * each code point of an encoded string against a key. The path is two subpaths, the first closed
 * and the second left open before addPath.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Vector icon built from path data on first use and cached.
 */
object AgreementIconHolder {

    @JvmField
    var icon: VectorIcon? = null

    @JvmStatic
    fun getIcon(iconSet: IconSet): VectorIcon {
        // A non-null cached value short-circuits everything below, so the key, name and path data
        // are only computed on the call that finds the field still null.
        val cached = icon
        if (cached != null) return cached

        val defaultWidth = FloatDp.constructorValue(24.0f)
        val defaultHeight = FloatDp.constructorValue(24.0f)
        // The key mixes the current CipherSeed value into the constant, so the decoded name
        // depends on that value at call time.
        val key = (CipherSeed.value() xor 0x5b52).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shifter = CharShifter.of(codePoint)
            // Each code point is shifted back by the key plus its position, so the first character
            // moves by key, the second by key plus 1, and so on.
            codePoints[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + index))
            index++
        }
        // Only the first index entries are used, because the loop writes one slot per code point
        // read.
        val name = String(codePoints, 0, index)
        val builder = VectorBuilder(name, defaultWidth, defaultHeight, 24.0f, 24.0f, autoMirror = false)
        val fillType = PathDefaults.fillType()
        val color = ColorValue.Companion.defaultColor()
        val fill = SolidFill(color)
        val strokeCap = LineCap.Companion.defaultCap()
        val strokeJoin = LineJoin.Companion.defaultJoin()
        val path = b.e(22.61f, 18.99f, -9.08f, -9.08f)
        path.curveToRelative(0.93f, -2.34f, 0.45f, -5.1f, -1.44f, -7.0f)
        path.curveTo(9.79f, 0.61f, 6.21f, 0.4f, 3.66f, 2.26f)
        path.lineTo(7.5f, 6.11f)
        path.lineTo(6.08f, 7.52f)
        path.lineTo(2.25f, 3.69f)
        path.curveTo(0.39f, 6.23f, 0.6f, 9.82f, 2.9f, 12.11f)
        path.curveToRelative(1.86f, 1.86f, 4.57f, 2.35f, 6.89f, 1.48f)
        path.lineToRelative(9.11f, 9.11f)
        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        path.lineToRelative(2.3f, -2.3f)
        path.curveToRelative(0.4f, -0.38f, 0.4f, -1.01f, 0.0f, -1.41f)
        path.close()
        // A second subpath starts here and is not closed before being passed to b.p below.
        path.moveTo(19.61f, 20.59f)
        path.lineToRelative(-9.46f, -9.46f)
        path.curveToRelative(-0.61f, 0.45f, -1.29f, 0.72f, -2.0f, 0.82f)
        path.curveToRelative(-1.36f, 0.2f, -2.79f, -0.21f, -3.83f, -1.25f)
        path.curveTo(3.37f, 9.76f, 2.93f, 8.5f, 3.0f, 7.26f)
        path.lineToRelative(3.09f, 3.09f)
        path.lineToRelative(4.24f, -4.24f)
        path.lineToRelative(-3.09f, -3.09f)
        path.curveToRelative(1.24f, -0.07f, 2.49f, 0.37f, 3.44f, 1.31f)
        path.curveToRelative(1.08f, 1.08f, 1.49f, 2.57f, 1.24f, 3.96f)
        path.curveToRelative(-0.12f, 0.71f, -0.42f, 1.37f, -0.88f, 1.96f)
        val built = builder.addPath(
            b.p(path, 9.45f, 9.45f, -0.88f, 0.89f),
            fillType,
            "",
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            strokeCap,
            strokeJoin,
            1.0f
        ).build()
        // The field is written only after build succeeds, so a failure while building leaves it
        // null and the next call retries.
        icon = built
        return built
    }
}
