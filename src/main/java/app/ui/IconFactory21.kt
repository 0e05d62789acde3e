/*
 * Builds a 24 by 24 vector icon, a ring with a diagonal handle, the first time the property is
 * read. It is cached in a file-level variable, so every later read on any EmptyConstants receiver
 * returns the same ImageVector. The icon name is decoded from shifted code points before the path
 * is laid out.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null
val EmptyConstants.icon: ImageVector
  get() {
    if (cachedIcon != null) {
      return cachedIcon!!
    }
    // Decodes the icon name.
    val seed = (NameSeed.value() xor 0xffffc399.toInt()).toShort()
    val encoded = ""
    val codes = IntArray(encoded.length)
    val reader = CodePointReader(encoded)
    var count = 0
    while (reader.hasNext()) {
      val codePoint = reader.nextCodePoint()
      val mapper = GlyphMapper.of(codePoint)
      // Each code point is shifted by twice the seed plus its own index.
      codes[count] = mapper.fromCode(seed + seed + count + mapper.toCode(codePoint))
      count++
    }
    val name = String(codes, 0, count)
    val path = PathBuilder()
    // The outer loop is a circle of radius 6.5 around (9.5, 9.5), joined at (15.5, 14) to a handle
    // whose far edge runs from (19, 20.49) to (20.49, 19).
    path.moveTo(15.5f, 14.0f)
    path.horizontalLineToRelative(-0.79f)
    path.lineToRelative(-0.28f, -0.27f)
    path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
    path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
    path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
    path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
    path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
    path.lineToRelative(0.27f, 0.28f)
    path.verticalLineToRelative(0.79f)
    path.lineToRelative(5.0f, 4.99f)
    path.lineTo(20.49f, 19.0f)
    path.lineToRelative(-4.99f, -5.0f)
    path.close()
    // This loop of radius 4.5 runs bottom, left, top, right, the opposite way to the outer loop's
    // right, top, left, bottom. Under the default non-zero fill it stays unfilled, so the lens is
    // drawn as a ring.
    path.moveTo(9.5f, 14.0f)
    path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
    path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
    path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
    path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
    path.close()
    var image : ImageVector = ImageVector.Builder(name = name, defaultWidth = 24f.dp, defaultHeight = 24f.dp, viewportWidth = 24f, viewportHeight = 24f, autoMirror = false).addPath(pathData = path.nodes, pathFillType = DefaultFillType, name = "", fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f).build()
    cachedIcon = image
    return image
  }
