/*
 * Builds a vector icon of size 24 by 24, then caches it so that later calls return the same
 * object. The single path is an outline from the top at (12, 2) that narrows to a point at (12,
 * 22). Inside it is a ring of radius 2.5 around (12, 9). The icon's name comes from a code point
 * loop, and the fill and stroke settings come from default providers.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

private object ShieldIconFactory {
  /** Cached icon. */
  private var cached: VectorIcon? = null

  fun getShield(
    iconContext: IconBuilderScope,
  ): VectorIcon {
    val current = cached
    // Once an icon is cached, the build below runs no more.
    if (current != null) { return current }
    val width = Dimension(24f)
    val height = Dimension(24f)
    val seed = (MaskSeed.value() xor 0xffffc82d.toInt()).toShort()
    val codes = IntArray("".length)
    val scanner = CodePointScanner("")
    var i = 0
    while (scanner.hasNext()) {
      val c = scanner.next()
      val codec = GlyphCodec.forCodePoint(c)
      // Each code point's index is lowered by twice the seed plus its position, then mapped back,
      // giving the icon name.
      codes[i] = codec.fromIndex(codec.toIndex(c) - (seed + seed + i))
      i++
    }
    val name = String(codes, 0, i)
    // The viewport of 24 by 24 equals the width and height values, so one path unit is one size
    // unit.
    val builder = VectorIconBuilder(name, width, height, 24f, 24f, autoMirror = false)
    val fillType = FillRule.defaultRule()
    val color = ColorValue.fillColor()
    val fill = SolidFill(color)
    val lineCap = StatusCode2.successValue()
    val lineJoin = JoinStyle.defaultJoin()
    // Outer outline: from (12, 2) a curve runs to (5, 9), down to the point at (12, 22), up to
    // (19, 9), then back to (12, 2).
    val path = b.d(12f, 2f)
    path.curveTo(8.13f, 2f, 5f, 5.13f, 5f, 9f)
    path.curveToRelative(0f, 5.25f, 7f, 13f, 7f, 13f)
    path.reflectiveCurveToRelative(7f, -7.75f, 7f, -13f)
    path.curveToRelative(0f, -3.87f, -3.13f, -7f, -7f, -7f)
    path.close()
    // The ring starts 2.5 below the centre (12, 9), and each relative step moves a quarter turn,
    // through (9.5, 9), (12, 6.5) and (14.5, 9).
    path.moveTo(12f, 11.5f)
    path.curveToRelative(-1.38f, 0f, -2.5f, -1.12f, -2.5f, -2.5f)
    path.reflectiveCurveToRelative(1.12f, -2.5f, 2.5f, -2.5f)
    path.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
    val built = builder.addPath(
      b.B(path, -1.12f, 2.5f, -2.5f, 2.5f),
      fillType,
      "",
      fill,
      1f,
      null,
      1f,
      1f,
      lineCap,
      lineJoin,
      1f,
    ).build()
    // The cache is set only after the build succeeds, so if the build throws, the next call tries
    // again.
    cached = built
    return built
  }
}
