/*
 * Builds a 24 by 24 dp vector icon from a single path the first time it is asked for. It stores
 * the icon in the public name field, so later calls return that same instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

public object VectorIcons11 {
  @JvmField
  public var name: ImageVector? = null

  @JvmStatic
  public fun icon(buildContext: IconContext): ImageVector {
    val cached = name
    if (cached != null) return cached
    // The viewport is 24 by 24 units, matching the 24 dp size, so one path unit maps to one dp.
    // Because autoMirror is false, the icon is not flipped for right-to-left layouts.
    val icon = ImageVectorBuilder(StringDecoder.decodeString("", (SliderCoroutines.seed() xor 0x2786).toShort(), (SliderCoroutines.seed() xor 0x6339).toShort()),
        Dp2.dp(24.0f), Dp2.dp(24.0f), 24.0f, 24.0f, autoMirror = false).addPath(b.B(b.d(18.0f, 16.08f).apply{curveTo(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f); lineTo(8.91f, 12.7f); curveTo(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f); reflectiveCurveTo(-0.04f, -0.47f, -0.09f, -0.7f); lineToRelative(7.05f, -4.11f); curveTo(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f); curveTo(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f); reflectiveCurveTo(-1.34f, -3.0f, -3.0f, -3.0f); reflectiveCurveTo(-3.0f, 1.34f, -3.0f, 3.0f); curveTo(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f); lineTo(8.04f, 9.81f); quadTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f); curveTo(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f); reflectiveCurveTo(1.34f, 3.0f, 3.0f, 3.0f); curveTo(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f); lineToRelative(7.12f, 4.16f); curveTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f); curveTo(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f); curveTo(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)}, -1.31f, -2.92f, -2.92f, -2.92f), ColorProvider.value(), "", SolidColor(Color2.Blue.value()), 1.0f, null, 1.0f, 1.0f, ColorPalette.Success.value(), EdgeStyle.Start.value(), 1.0f).build()
    // Since name is public and mutable, setting it to null forces a rebuild on the next call. Any
    // other vector assigned there is returned as is.
    name = icon
    return icon
  }
}
