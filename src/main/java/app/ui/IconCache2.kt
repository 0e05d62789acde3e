/*
 * Lazily builds a 24 by 24 dp vector image and keeps it in a file-level variable, so every
 * IconGroup receiver shares one instance. The first access runs the builder, and later accesses
 * return the cached value. The image is a single black path with nonzero fill made of two closed
 * subpaths.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null

/**
 * Returns the cached vector when present. Otherwise it builds it, stores it and returns it.
 */
internal val IconGroup.Icon2: ImageVector
    get() {
        val current = cachedIcon
        if (current != null) return current

        val value = ImageVector.Builder(
            name = TextCipher.decode("", (KeyStream.next() xor 0xfffff8b2.toInt()).toShort()),
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The first subpath is a slanted quadrilateral: (3,17.25) down to (3,21),
                    // across to (3.75,21), up to (17.81,9.94), back by 3.75 on each axis to
                    // (14.06,6.19), then closed at (3,17.25).
                    moveTo(3.0f, 17.25f)
                    verticalLineTo(21.0f)
                    horizontalLineTo(3.75f)
                    lineTo(17.81f, 9.94f)
                    lineToRelative(-3.75f, -3.75f)
                    lineTo(3.0f, 17.25f)
                    close()
                    // The second subpath starts at (20.71,7.04) and curves to (20.71,5.63). It
                    // steps to (18.37,3.29), curves to (16.96,3.29), moves to (15.13,5.12) and
                    // (18.88,8.87), then returns to (20.71,7.04).
                    moveTo(20.71f, 7.04f)
                    curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    lineToRelative(-2.34f, -2.34f)
                    curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    lineToRelative(-1.83f, 1.83f)
                    lineToRelative(3.75f, 3.75f)
                    lineToRelative(1.83f, -1.83f)
                    close()
                }.nodes,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            )
        }.build()

        cachedIcon = value
        return value
    }
