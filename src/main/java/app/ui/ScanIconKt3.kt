/*
 * Builds a 24 by 24 dp vector icon on first access and caches it in a file-private variable, so
 * later reads return the same ImageVector. The path is assembled from PathBuilder commands
 * interleaved with helper calls. It is then filled solid black with no stroke.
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
 * Null until the getter first runs, with no invalidation afterwards.
 */
private var _scanIcon: ImageVector? = null

val HistoryDefaults.ScanIcon: ImageVector
    get() {
        val cached = _scanIcon
        if (cached != null) {
            return cached
        }
        // Viewport units match the dp size, so one path unit is one dp. autoMirror flips the icon
        // horizontally in right-to-left layouts.
        val builder = ImageVector.Builder(
            name = "",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = true,
        )
        val path = PathBuilder()
        path.moveTo(3.0f, 13.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(-2.0f)
        b.s(path, 3.0f, 11.0f, 2.0f)
        b.t(path, 3.0f, 17.0f, 2.0f, -2.0f)
        b.s(path, 3.0f, 15.0f, 2.0f)
        path.moveTo(3.0f, 9.0f)
        path.horizontalLineToRelative(2.0f)
        path.lineTo(5.0f, 7.0f)
        b.s(path, 3.0f, 7.0f, 2.0f)
        b.t(path, 7.0f, 13.0f, 14.0f, -2.0f)
        b.s(path, 7.0f, 11.0f, 2.0f)
        b.t(path, 7.0f, 17.0f, 14.0f, -2.0f)
        b.s(path, 7.0f, 15.0f, 2.0f)
        // Outlines a 14 by 2 rectangle from (7, 7) to (21, 9) and closes it.
        path.moveTo(7.0f, 7.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(14.0f)
        path.lineTo(21.0f, 7.0f)
        path.lineTo(7.0f, 7.0f)
        path.close()
        b.t(path, 3.0f, 13.0f, 2.0f, -2.0f)
        b.s(path, 3.0f, 11.0f, 2.0f)
        b.t(path, 3.0f, 17.0f, 2.0f, -2.0f)
        b.s(path, 3.0f, 15.0f, 2.0f)
        path.moveTo(3.0f, 9.0f)
        path.horizontalLineToRelative(2.0f)
        path.lineTo(5.0f, 7.0f)
        b.s(path, 3.0f, 7.0f, 2.0f)
        b.t(path, 7.0f, 13.0f, 14.0f, -2.0f)
        b.s(path, 7.0f, 11.0f, 2.0f)
        b.t(path, 7.0f, 17.0f, 14.0f, -2.0f)
        b.s(path, 7.0f, 15.0f, 2.0f)
        path.moveTo(7.0f, 7.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(14.0f)
        // Stroke is null, so the stroke width, cap, join and miter values have no visible effect;
        // the shape shows only through its solid black fill.
        val built = builder.addPath(
            pathData = b.y(path, 21.0f, 7.0f, 7.0f, 7.0f),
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
        // Stored before returning, so every later access reuses this instance.
        _scanIcon = built
        return built
    }
