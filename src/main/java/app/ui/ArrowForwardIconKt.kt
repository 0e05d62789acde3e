/*
 * Builds a rounded forward-arrow vector icon on a 24 by 24 grid the first time it is read and
 * caches it in a file-level variable, so later reads return the same ImageVector. The getter
 * traces the arrow outline into a PathBuilder, passes it through b.B, and adds the result as a
 * single black-filled path before building.
 */
package app.ui

import androidx.compose.material.icons.Icons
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
 * Stays null until the getter first runs; after that it holds the built icon, and the early return
 * in the getter hands it back.
 */
private var _imageVector: ImageVector? = null

@Deprecated(
    message = "Use the AutoMirrored version at Icons.AutoMirrored.Rounded.ArrowForward",
    replaceWith = ReplaceWith(
        "Icons.AutoMirrored.Rounded.ArrowForward",
        "androidx.compose.material.icons.automirrored.rounded.ArrowForward",
    ),
)
public val Icons.Rounded.ArrowForwardIcon: ImageVector
    get() {
        // Returning the cached instance keeps every read after the first from rebuilding the path.
        if (_imageVector != null) return _imageVector!!
        // The viewport equals the 24dp default size, so one path unit maps to one dp when the icon
        // is drawn at that size.
        val builder = ImageVector.Builder(
            name = NameDecoder.decode("", (ShiftSource.next() xor 0xffffe5c4.toInt()).toShort()),
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        )
        val path = PathBuilder()
        path.apply {
            // Tracing the relative moves: the shaft runs from (5,13) to (16.17,13), then down to
            // (11.29,17.88). Rounded corners lead to (12.70,19.30), then up to the tip near
            // (19.29,12). The path returns to (12.71,4.70) and back down to (16.17,11).
            moveTo(5.0f, 13.0f)
            horizontalLineToRelative(11.17f)
            lineToRelative(-4.88f, 4.88f)
            curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.42f)
            curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
            lineToRelative(6.59f, -6.59f)
            curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            lineToRelative(-6.58f, -6.6f)
            curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
            lineTo(16.17f, 11.0f)
            // The shaft's upper edge returns to x=5 at y=11, and the last curve rounds the left
            // end, finishing at (4,12).
            horizontalLineTo(5.0f)
            curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        }
        // The arguments follow addPath's order: black fill at alpha 1, no stroke brush, stroke
        // alpha and width 1, butt cap, bevel join and miter 1. The also block stores the built
        // icon for later reads.
        return builder.addPath(
            b.B(path, 0.45f, 1.0f, 1.0f, 1.0f),
            DefaultFillType,
            "",
            SolidColor(Color.Black),
            1.0f,
            null,
            1.0f,
            1.0f,
            StrokeCap.Butt,
            StrokeJoin.Bevel,
            1.0f,
        ).build().also { _imageVector = it }
    }
