/*
 * Builds PaintFilter instances from a float array, a tinted color, or a start and end color pair.
 */
package app.ui

class StyleFactory {
    fun create(values: FloatArray): PaintFilter = ArrayPainter(values)

    fun create(color: Color, mode: Int = TintMode.Default): PaintFilter = TintedColorFilter(color, mode)

    fun create(start: Color, end: Color): PaintFilter = ColorValue(start = start, end = end)
}
