/*
 * Builds a 24 by 24 vector icon on first read and keeps it in a file-level cache, so later reads
 * return the same instance. The builder is given a binary from CacheUtils, the size and the
 * viewport, then one solid black path with default fill type, cap and join, and the built result
 * is cached before it is returned.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the getter first runs; holds the built icon afterwards.
 */
private var exitToAppIcon: RippleSpec? = null

/**
 * Exit-to-app icon, built on first access and cached afterwards.
 */
@Deprecated(
    message = "Use the AutoMirrored version at Icons.AutoMirrored.Filled.ExitToApp",
    replaceWith = ReplaceWith(
        expression = "Icons.AutoMirrored.Filled.ExitToApp",
        imports = ["androidx.compose.material.icons.automirrored.filled.ExitToApp"]
    )
)
val IconBuilderScope.ExitToApp: RippleSpec
    get() {
        if (exitToAppIcon != null) {
            return exitToAppIcon!!
        }
        // Width and height equal the 24 by 24 viewport below, so path coordinates map one to one
        // onto icon units.
        val width = Dimension.of(24.0f)
        val height = Dimension.of(24.0f)
        val binary = CacheUtils.invokeBinary("", (RandomSource2.advanceState() xor 0x36e6).toShort())
        val builderScope = IconBuilder(
            binary,
            width,
            height,
            24.0f,
            24.0f,
            autoMirror = false
        )
        val fillType = FillTypes.defaultFillType()
        val black = ColorValues.black()
        val fill = SolidFill(black)
        val strokeCap = StrokeCaps.defaultCap()
        val strokeJoin = StrokeJoins.defaultJoin()
        // The first subpath is an arrow: from (11.5, 17) the tip reaches (16.5, 12), returns to
        // (11.5, 7), and a shaft 2 units high runs left to x = 3.
        val path = b.v(10.09f, 15.59f, 11.5f, 17.0f)
        path.lineToRelative(5.0f, -5.0f)
        path.lineToRelative(-5.0f, -5.0f)
        path.lineToRelative(-1.41f, 1.41f)
        path.lineTo(12.67f, 11.0f)
        path.horizontalLineTo(3.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(9.67f)
        path.lineToRelative(-2.58f, 2.59f)
        path.close()
        // The second subpath is a frame with 2-unit walls from (3, 3) to (21, 21) and rounded
        // outer corners, open on the left between y = 9 and y = 15 where the shaft passes.
        path.moveTo(19.0f, 3.0f)
        path.horizontalLineTo(5.0f)
        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(4.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineTo(5.0f)
        path.horizontalLineToRelative(14.0f)
        path.verticalLineToRelative(14.0f)
        path.horizontalLineTo(5.0f)
        path.verticalLineToRelative(-4.0f)
        path.horizontalLineTo(3.0f)
        path.verticalLineToRelative(4.0f)
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(14.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.verticalLineTo(5.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        val result = builderScope.addPath(
            path.nodes(),
            fillType,
            "",
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            strokeCap,
            strokeJoin,
            1.0f
        ).build()
        // Stored before returning so the next read takes the early return.
        exitToAppIcon = result
        return exitToAppIcon!!
    }
