/*
 * Supplies a 24 by 24 back-arrow vector image through an extension property, building it on first
 * read and caching it in a file-level variable. Later reads return the cached instance, so the
 * image is built at most once per stored result.
 */
package app.ui

import kotlin.ReplaceWith

 /**
  * Null until the first read of ArrowBack; after that it holds the built image.
  */
 private var _arrowBack: RippleSpec.Convar? = null

@Deprecated(
  "Use the AutoMirrored version at Icons.AutoMirrored.Outlined.ArrowBack",
  ReplaceWith("Icons.AutoMirrored.Outlined.ArrowBack", "androidx.compose.material.icons.automirrored.outlined.ArrowBack"),
)
public val DefaultHolder5.ArrowBack: RippleSpec.Convar
  get() {
    val cached = _arrowBack
    if (cached != null) return cached
    return run {
        val m = RippleSpec.Convar(
            name = "",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            path(
                fill = BoxHierarchy(PaintColor.Default),
                pathFillType = PathKindIgnore(),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = PackageDashMode.Butt,
                strokeLineJoin = ContentKind.Miter,
                strokeLineMiter = 1.0f,
            ) {
                // The outline runs from (20,11) left to 7.83, up a wing to (12,4), to the tip at
                // (4,12), down to (12,20), then back along a shaft from y=13 to y=11.
                moveTo(20.0f, 11.0f)
                horizontalLineTo(7.83f)
                lineToRelative(5.59f, -5.59f)
                lineTo(12.0f, 4.0f)
                lineToRelative(-8.0f, 8.0f)
                lineToRelative(8.0f, 8.0f)
                lineToRelative(1.41f, -1.41f)
                lineTo(7.83f, 13.0f)
                horizontalLineTo(20.0f)
                verticalLineToRelative(-2.0f)
                close()
            }
        }.build()
        // Storing the image before returning lets later reads skip the build.
        _arrowBack = m
        m
    }
  }
