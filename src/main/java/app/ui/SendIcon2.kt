/*
 * Builds a send icon as a vector image on first access and caches it in a top-level variable.
 * Later reads return the cached instance. The shape is one closed path of straight lines and
 * curves, added with a solid brush and fixed cap, join and miter settings.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b
import kotlin.ReplaceWith

@JvmField
var _sendIcon: ImageVector? = null

@Deprecated(message = "Use the AutoMirrored version at Icons.AutoMirrored.Rounded.Send", replaceWith = ReplaceWith("Icons.AutoMirrored.Rounded.Send", "androidx.compose.material.icons.automirrored.rounded.Send"))
public val RippleSpec.sendIcon: ImageVector
  public get() {
  // A non-null cached value returns immediately, skipping all path construction.
  var cached = _sendIcon
    if (cached != null) {
      return cached
    }
    // The viewport below is also 24 by 24, so path coordinates map one-to-one onto the icon's
    // width and height.
    val width = Dimension(24.0f)
    val height = Dimension(24.0f)
    val name = StringCrypt.decodeText("", (SeedSource.seed() xor 0xffff89ff.toInt()).toShort())
    var builder = ImageVectorBuilder(name, width, height, 24.0f, 24.0f, autoMirror = false)
    val fillType = ImageVectorBuilderConstants.defaultFillType()
    val color = Color2.Companion.Default
    val brush = InlineColor(color)
    val cap = StatusCode2.Companion.Success
    val join = ContentKind.Companion.Start
    val miterLine = 1.0f
    val pathBuilder = b.e(3.4f, 20.4f, 17.45f, -7.48f)
    pathBuilder.curveTo(0.81f, -0.35f, 0.81f, -1.49f, 0.0f, -1.84f)
    pathBuilder.lineTo(3.4f, 3.6f)
    pathBuilder.curveTo(-0.66f, -0.29f, -1.39f, 0.2f, -1.39f, 0.91f)
    pathBuilder.lineTo(2.0f, 9.12f)
    pathBuilder.curveTo(0.0f, 0.5f, 0.37f, 0.93f, 0.87f, 0.99f)
    pathBuilder.lineTo(17.0f, 12.0f)
    pathBuilder.lineTo(2.87f, 13.88f)
    pathBuilder.curveTo(-0.5f, 0.07f, -0.87f, 0.5f, -0.87f, 1.0f)
    pathBuilder.relativeLineTo(0.01f, 4.61f)
    pathBuilder.curveTo(0.0f, 0.71f, 0.73f, 1.2f, 1.39f, 0.91f)
    // Closing the path joins the last point back to the path's start, sealing the outline before
    // it is filled.
    pathBuilder.close()
    val result = builder.addPath(pathBuilder.nodes(), fillType, "", brush, 1.0f, null, 1.0f, 1.0f, cap, join, miterLine).build()
    // Storing the result here makes every later read return this same instance.
    _sendIcon = result
    return result
  }
