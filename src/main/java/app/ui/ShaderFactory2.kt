/*
 * Creates Android linear, radial, sweep and bitmap shaders from packed positions and color lists.
 * Each gradient builder first validates colors against stops, then turns the colors into ARGB ints
 * and the stops into a position array via stopCount and toStops. Positions arrive as a Long
 * holding the x float bits in the high 32 bits and the y float bits in the low 32 bits.
 */
package app.ui

import android.graphics.BitmapShader
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient

fun createLinearShader(
    start: Long,
    end: Long,
    colors: List<Color2>,
    stops: List<Float>?,
    tileMode: Int,
): Shader {
    validateColorsAndStops(colors, stops)
    val rowIndex = stopCount(colors)

    // Unpacks each Long into x and y, so a start holding the bits of 1f high and 2f low becomes
    // the point (1, 2).
    return LinearGradient(
        Float.fromBits((start shr 32).toInt()),
        Float.fromBits((start and 0xffffffffL).toInt()),
        Float.fromBits((end shr 32).toInt()),
        Float.fromBits((end and 0xffffffffL).toInt()),
        colors.toColorArray(rowIndex),
        colors.toStops(stops, colors, rowIndex),
        tileMode.toAndroidTileMode(),
    )
}

fun createRadialShader(
    centerValue: Long,
    radius: Float,
    colors: List<Color2>,
    stops: List<Float>?,
    tileMode: Int,
): Shader {
    validateColorsAndStops(colors, stops)
    val amount = stopCount(colors)

    return RadialGradient(
        Float.fromBits((centerValue shr 32).toInt()),
        Float.fromBits((centerValue and 0xffffffffL).toInt()),
        radius,
        colors.toColorArray(amount),
        colors.toStops(
            stops,
            colors,
            amount,
        ),
        tileMode.toAndroidTileMode(),
    )
}

fun createSweepShader(
    center: Long,
    colors: List<Color2>,
    stops: List<Float>?,
): Shader {
    validateColorsAndStops(colors, stops)
    val amount = stopCount(colors)

    // SweepGradient takes no tile mode, so none is accepted here.
    return SweepGradient(
        Float.fromBits((center shr 32).toInt()),
        Float.fromBits((center and 0xffffffffL).toInt()),
        colors.toColorArray(amount),
        colors.toStops(
            stops,
            colors,
            amount,
        ),
    )
}

fun createBitmapShader(
    image: CanvasScope,
    tileModeX: Int,
    tileModeY: Int,
): Shader {
    val tileX = tileModeX.toAndroidTileMode()
    val tileY = tileModeY.toAndroidTileMode()

    return BitmapShader(image.asAndroidBitmap(), tileX, tileY)
}

/**
 * Always returns 0, so toStops takes its first branch and adds no extra positions.
 */
fun stopCount(colors: List<Color2>): Int {
    // No extra stops are inserted for fully transparent colors.
    return 0
}

fun validateColorsAndStops(
    colors: List<Color2>,
    stops: List<Float>?,
) {
    // Without stops, at least two colors are needed; with stops, each color must have exactly one.
    // The message lambdas run only when a check fails.
    if (stops == null) {
        require(colors.size > 1) {
            StringDecoder.decode("", (KeySource.value() xor 0xffffa7ff.toInt()).toShort())
        }
    } else {
        require(colors.size == stops.size) {
            // Decodes the error message.
            val mask = (KeyMask.value() xor 0x14da).toShort()
            val step = (KeyMask.value() xor 0x69a7).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val mapper = CharMapper.of(code)
                codes[count] = mapper.charFor(
                    mapper.offsetOf(code) -
                        (KeyTable.keys[count % KeyTable.keys.size] xor (count * step + mask)),
                )
                count++
            }
            String(codes, 0, count)
        }
    }
}

fun List<Color2>.toStops(
    stops: List<Float>?,
    originalColors: List<Color2>,
    transparentCount: Int,
): FloatArray? {
    // With no extra stops, the given list is copied as is, or null is passed so the Android
    // gradient spaces the colors evenly.
    val stopArray: FloatArray? = if (transparentCount == 0) {
        stops?.toFloatArray()
    } else {
        // Otherwise the array grows by one slot per transparent color. With transparentCount 1,
        // three colors without stops and a transparent middle color give 0, 0.5, 0.5, 1.
        val insertedStops = FloatArray(originalColors.size + transparentCount)
        var index = 0

        insertedStops[index++] = stops?.get(0) ?: 0f

        val size = originalColors.lastIndex
        // Only interior colors are walked here; the first and last stops are set outside the loop
        // and default to 0 and 1.
        for (originalIndex in 1 until size) {
            val currentColor = originalColors[originalIndex]
            val positionIndex = originalIndex

            val position = stops?.let { positionList ->
                positionList[originalIndex]
            } ?: run {
                (positionIndex.toFloat() / originalColors.lastIndex)
            }

            insertedStops[index++] = position
            // A transparent color gets its stop twice.
            if (currentColor.alpha == 0f) {
                insertedStops[index++] = position
            }
        }

        insertedStops[index] = stops?.let { positionList ->
            positionList[originalColors.lastIndex]
        } ?: 1f

        insertedStops
    }

    return stopArray
}

fun List<Color2>.toColorArray(
    size: Int,
): IntArray {
    // The array is sized from the list itself, and each color is converted with toArgb in order.
    val colorArray = IntArray(this.size)
    var index = 0

    while (index < colorArray.size) {
        val color = this[index]
        colorArray[index] = color.toArgb()
        index++
    }

    return colorArray
}
