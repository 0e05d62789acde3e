/*
 * Builds a 24 by 24 filled vector icon once and caches it in a file-level variable, so every read
 * of the IconSet.icon extension after the first returns the same ImageVector. The getter records
 * path commands on a PathBuilder, wraps them in an ImageVector.Builder with a 24-unit viewport and
 * a solid black fill, and stores the result before returning it.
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
import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the first read builds the icon; being file-level, it is shared by every IconSet
 * receiver rather than kept per instance.
 */
private var _icon: ImageVector? = null

val IconSet.icon: ImageVector
  get() {
    if (_icon != null) {
      return _icon!!
    }
    val pathBuilder = PathBuilder()
    // The first subpath starts at (3, 17.46) in viewport units, runs relative segments and is
    // closed back to its start by close().
    pathBuilder.moveTo(3.0f, 17.46f)
    pathBuilder.verticalLineToRelative(3.04f)
    pathBuilder.curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f)
    pathBuilder.horizontalLineToRelative(3.04f)
    pathBuilder.curveToRelative(0.13f, 0.0f, 0.26f, -0.05f, 0.35f, -0.15f)
    pathBuilder.lineTo(17.81f, 9.94f)
    pathBuilder.lineToRelative(-3.75f, -3.75f)
    pathBuilder.lineTo(3.15f, 17.1f)
    pathBuilder.curveToRelative(-0.1f, 0.1f, -0.15f, 0.22f, -0.15f, 0.36f)
    pathBuilder.close()
    // The second subpath starts at (20.71, 7.04) and stays open here; the builder and four more
    // values go to the pathData argument below.
    pathBuilder.moveTo(20.71f, 7.04f)
    pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
    pathBuilder.lineToRelative(-2.34f, -2.34f)
    pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
    pathBuilder.lineToRelative(-1.83f, 1.83f)
    // The viewport matches the 24 dp default size, so one path unit draws as one dp at that size.
    _icon = ImageVector.Builder(
        name = NameDecoder.decodeLabel(
            "",
            (SeedSource2.seed() xor 0x2deb).toShort(),
            (SeedSource2.seed() xor 0x7c83).toShort(),
        ),
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).addPath(
        pathData = b.p(pathBuilder, 3.75f, 3.75f, 1.83f, -1.83f),
        pathFillType = DefaultFillType,
        name = "",
        fill = SolidColor(Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f,
    ).build()
    return _icon!!
  }
