/*
 * Builds a 24 by 24 vector icon from one filled, closed path on the first call. It stores the icon
 * in a file-level variable, and every later call returns that same instance without rebuilding.
 * The icon's name comes from buildString.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

private var cached: RippleSpec? = null

fun build(group1: IconBuilderScope): RippleSpec {
    cached?.let { return it }
    val width = Dimension(24.0f)
    val height = Dimension(24.0f)
    val builder = VectorBuilder(buildString(), width, height, 24.0f, 24.0f, autoMirror = false)
    val fillType = DefaultFillType
    val fill = SolidBrush(ColorValue.Default)
    val cap = LineCap.Default
    val join = LineJoin.Default
    // Path commands are chained on the object returned here. Relative commands offset from the
    // previous end point, so the order of the calls fixes the shape.
    val path = b.d(6.62f, 10.79f)
    path.curveToRelative(1.44f, 2.83f, 3.76f, 5.14f, 6.59f, 6.59f)
    path.lineToRelative(2.2f, -2.2f)
    path.curveToRelative(0.27f, -0.27f, 0.67f, -0.36f, 1.02f, -0.24f)
    path.curveToRelative(1.12f, 0.37f, 2.33f, 0.57f, 3.57f, 0.57f)
    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
    path.verticalLineTo(20.0f)
    path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
    path.curveToRelative(-9.39f, 0.0f, -17.0f, -7.61f, -17.0f, -17.0f)
    path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
    path.horizontalLineToRelative(3.5f)
    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
    path.curveToRelative(0.0f, 1.25f, 0.2f, 2.45f, 0.57f, 3.57f)
    path.curveToRelative(0.11f, 0.35f, 0.03f, 0.74f, -0.25f, 1.02f)
    path.lineToRelative(-2.2f, 2.2f)
    path.close()
    val icon = builder.addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f).build()
    cached = icon
    return icon
}

// Decodes the icon name.
private fun buildString(): String {
    // Each call draws a value from SeedGenerator2, so the order of these two lines decides which
    // drawn value becomes k and which becomes a.
    val k = (SeedGenerator2.nextValue() xor 0x11d7).toShort()
    val a = (SeedGenerator2.nextValue() xor 0x66fb).toShort()
    return AppInitializer.decode("", k, a)
}
