/*
 * Turns a ColorInput into a boxed PackedColor, clamping its components, building the color in the
 * default model, then converting it to value.
 */
package app.ui

class ShapeBuilder(@JvmField val value: ColorModel): (ColorInput) -> PackedColor { fun ColorInput.toLong(): Long {
        val fraction = fraction().coerceIn(0f, 1f)
        // Offsets are clamped to half a unit either way, e.g. -0.8 becomes -0.5.
        val offsetX = offsetX().coerceIn(-0.5f, 0.5f)
        val offsetY = offsetY().coerceIn(-0.5f, 0.5f)
        val alpha = alpha().coerceIn(0f, 1f)
        return PackedColor.convert(ColorFactory.create(fraction, offsetX, offsetY, alpha, ColorModels.INSTANCE.defaultModel()), value)
    }
override fun invoke(p1: ColorInput) = PackedColor.box(p1.toLong()) }
