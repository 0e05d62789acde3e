/*
 * A lazily built 24 x 24 vector image made of two black filled paths, exposed as an extension
 * property on IconSet. The first read builds it with ImageVector.Builder and stores it in a
 * file-private variable, and later reads return that same instance.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Icon built on first access, reused afterwards. */
private var cachedWarningIcon: ImageVector? = null

/**
 * 24 x 24 vector icon, built once and cached.
 */
public val IconSet.warningIcon: ImageVector
    get()
    {
        // Once a build has finished and been stored, every later read takes this branch and skips
        // building.
        if (cachedWarningIcon != null)
        {
            return cachedWarningIcon!!
        }

        // The viewport matches the default size, so one path unit is drawn as one dp.
        return ImageVector.Builder(
            name = StringDecoder.decode("", (SeedSource2.next() xor 0xffff9255.toInt()).toShort()),
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).apply()
        {
            // Both subpaths share this solid black fill with no stroke, so the stroke settings
            // have no visible effect.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            )
            {
                // The larger closed outline spans roughly x 7 to 23.1 and y 2 to 21, and ends back
                // near its start at (13.12, 2.06).
                moveTo(13.12f, 2.06f)
                lineTo(7.58f, 7.6f)
                curveToRelative(-0.37f, 0.37f, -0.58f, 0.88f, -0.58f, 1.41f)
                verticalLineTo(19.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(9.0f)
                curveToRelative(0.8f, 0.0f, 1.52f, -0.48f, 1.84f, -1.21f)
                lineToRelative(3.26f, -7.61f)
                curveTo(23.94f, 10.2f, 22.49f, 8.0f, 20.34f, 8.0f)
                horizontalLineToRelative(-5.65f)
                lineToRelative(0.95f, -4.58f)
                curveToRelative(0.1f, -0.5f, -0.05f, -1.01f, -0.41f, -1.37f)
                curveToRelative(-0.59f, -0.58f, -1.53f, -0.58f, -2.11f, 0.01f)
                close()
                // A bar from (3, 21) up to (3, 9) and back, with edges at x = 1 and x = 5 and ends
                // rounded by 2-unit curves.
                moveTo(3.0f, 21.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                verticalLineToRelative(-8.0f)
                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                verticalLineToRelative(8.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                close()
            }
        }.build().also()
        {
            // Stores the built image for later reads and returns it unchanged through also.
            cachedWarningIcon = it
        }
    }
