/*
 * Lazily builds a 24 by 24 vector image and caches it in a file-private nullable field, so only
 * the first read of the property constructs the image and every later read returns that same
 * instance. The single filled path has two subpaths: a right-pointing arrow and a rounded square
 * frame whose left side is open in the middle.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b
import kotlin.ReplaceWith

@Deprecated(
    "Use the AutoMirrored version at Icons.AutoMirrored.TwoTone.ExitToApp",
    ReplaceWith("Icons.AutoMirrored.TwoTone.ExitToApp", "androidx.compose.material.icons.automirrored.twotone.ExitToApp")
)
public val Icons.TwoTone.ExitToApp: ImageVector
    get() {
        // The cached image is returned as soon as one exists. The builder below runs only while
        // the field is still null.
        if (_exitToApp != null) {
            return _exitToApp!!
        }
        _exitToApp = Builder(name = StringCrypt.decode("", (SeedSource.seedValue() xor -0x2ab).toShort()), defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The first subpath traces the arrow. From (11.5, 17) it goes to the tip at (16.5,
            // 12), then to (11.5, 7) and to (10.09, 8.41). It then runs in to (12.67, 11), along
            // the shaft to x 3, down to y 13, back to x 12.67, and returns to the start.
            addPath(pathData = b.v(10.09f, 15.59f, 11.5f, 17.0f).apply {
                lineToRelative(5.0f, -5.0f)
                lineToRelative(-5.0f, -5.0f)
                lineToRelative(-1.41f, 1.41f)
                lineTo(12.67f, 11.0f)
                horizontalLineTo(3.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(9.67f)
                lineToRelative(-2.58f, 2.59f)
                close()
                // The second subpath outlines the frame from (3, 3) to (21, 21) with rounded
                // corners. Its left edge is drawn only for y 3 to 9 and 15 to 21, which leaves the
                // gap the arrow shaft passes through.
                moveTo(19.0f, 3.0f)
                horizontalLineTo(5.0f)
                curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                verticalLineToRelative(4.0f)
                horizontalLineToRelative(2.0f)
                verticalLineTo(5.0f)
                horizontalLineToRelative(14.0f)
                verticalLineToRelative(14.0f)
                horizontalLineTo(5.0f)
                verticalLineToRelative(-4.0f)
                horizontalLineTo(3.0f)
                verticalLineToRelative(4.0f)
                curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(14.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                verticalLineTo(5.0f)
                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                close()
            }.nodes, pathFillType = TextUtilsKt2.defaultFill(), name = "",
                    fill = SolidFill(Color2.Default.argb()), fillAlpha = 1.0f,
                    stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f, strokeLineCap = StatusCode2.Default.value(),
                    strokeLineJoin = ContentKind.Default.code(), strokeLineMiter = 1.0f)
        }.build()
        return _exitToApp!!
    }

/**
 * Stays null until the property is first read, and holds the built image after that.
 */
private var _exitToApp: ImageVector? = null
