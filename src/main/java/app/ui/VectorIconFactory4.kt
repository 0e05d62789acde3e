/*
 * Builds a 24 by 24 vector image from one filled path and caches it in a file-level variable. Only
 * a call that finds the cache empty does the building; later calls return that stored instance.
 * The path uses a solid brush with the default fill color, fill type, cap and join.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Stays null until the first icon call stores its result, and is never reset in this file.
 */
private var cachedIcon: VectorImage? = null

@Suppress("LongMethod")
public fun icon(context: IconContext): VectorImage {
    val cached = cachedIcon
    if (cached != null) return cached
    val width = constructorValue(24.0f)
    val height = constructorValue(24.0f)
    val name = decode("", (key() xor 0xB41).toShort())
    // Width, height and viewport are all 24, so path coordinates map one to one onto the image
    // size.
    val builder = ImageVectorBuilder(name, width, height, 24.0f, 24.0f, autoMirror = false)
    val fillType = defaultFillType()
    val color = ColorValue.defaults.fillColor()
    val fill = SolidBrush(color)
    val cap = LineCap.defaults.standard()
    val join = LineJoin.defaults.standard()
    // The outer contour alternates curves and line segments, mixing absolute and relative
    // commands, and later returns to (19.14, 12.94), the same coordinates given here.
    val path = b.d(19.14f, 12.94f)
    path.relativeCurveTo(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
    path.relativeCurveTo(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
    path.relativeLineTo(2.03f, -1.58f)
    path.relativeCurveTo(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
    path.relativeLineTo(-1.92f, -3.32f)
    path.relativeCurveTo(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
    path.relativeLineTo(-2.39f, 0.96f)
    path.relativeCurveTo(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
    path.lineTo(14.4f, 2.81f)
    path.relativeCurveTo(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
    path.relativeHorizontalLineTo(-3.84f)
    path.relativeCurveTo(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
    path.lineTo(9.25f, 5.35f)
    path.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
    path.lineTo(5.24f, 5.33f)
    path.relativeCurveTo(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
    path.lineTo(2.74f, 8.87f)
    path.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
    path.relativeLineTo(2.03f, 1.58f)
    path.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
    path.relativeReflectiveCurveTo(0.02f, 0.64f, 0.07f, 0.94f)
    path.relativeLineTo(-2.03f, 1.58f)
    path.relativeCurveTo(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
    path.relativeLineTo(1.92f, 3.32f)
    path.relativeCurveTo(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
    path.relativeLineTo(2.39f, -0.96f)
    path.relativeCurveTo(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
    path.relativeLineTo(0.36f, 2.54f)
    path.relativeCurveTo(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
    path.relativeHorizontalLineTo(3.84f)
    path.relativeCurveTo(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
    path.relativeLineTo(0.36f, -2.54f)
    path.relativeCurveTo(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
    path.relativeLineTo(2.39f, 0.96f)
    path.relativeCurveTo(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
    path.relativeLineTo(1.92f, -3.32f)
    path.relativeCurveTo(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
    path.lineTo(19.14f, 12.94f)
    path.close()
    // A second subpath: a circle of radius 3.6 centered at (12, 12), starting at its bottom point
    // and drawn as four quarter curves, the last three reflecting the previous control point.
    path.moveTo(12.0f, 15.6f)
    path.relativeCurveTo(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
    path.relativeReflectiveCurveTo(1.62f, -3.6f, 3.6f, -3.6f)
    path.relativeReflectiveCurveTo(3.6f, 1.62f, 3.6f, 3.6f)
    path.reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f)
    path.close()
    // The path's nodes are added once with the solid fill and the default cap and join, and then
    // the builder produces the image.
    val result = builder.addPath(
        path.nodes(), fillType, "", fill,
        1.0f, null, 1.0f, 1.0f, cap, join, 1.0f,
    ).build()
    // Storing the result here makes later calls return this same instance.
    cachedIcon = result
    return result
}
