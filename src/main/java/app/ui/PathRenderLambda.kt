/*
 * Draws an element in the given color at a rounded integer position. The element's bounds are
 * aligned in its view, and the target's current box or next box supplies a width. The distance
 * between that width and the aligned offset is unpacked into x and y.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class PathRenderLambda(
  val layoutResult: ScrollNode,
  val textColor: Alpha,
) : Lambda<Unit>(1), Function1<Element, Unit> {

  override fun invoke(clientsInfo: Element) {
    val boundingBox = layoutResult.target.current()
    val bounds = layoutResult.isEnabled()

    val view = clientsInfo.context()
    val offsetInRoot = if (view != null) {
      bounds.getBounds(clientsInfo).alignTo(view, Offset.Zero, layoutResult.alignMode())
    } else {
      null
    }

    // When a current box exists, its size is also written back to the target. Otherwise the code
    // reads next(), falling back to zero.
    val width = if (boundingBox != null) {
      layoutResult.target.setBounds(width = boundingBox.width, height = boundingBox.height)
      boundingBox.width
    } else {
      val boundingBox = layoutResult.target.next()
      boundingBox?.width ?: Offset.Zero
    }

    // Without a view there is no aligned offset, so the element draws at the origin.
    val origin = if (offsetInRoot != null) {
      width.distance(offsetInRoot)
    } else {
      Offset.Zero
    }
    // x is packed in the high 32 bits, y in the low 32 bits.
    val x = Float.fromBits((origin.packedValue shr 32).toInt())
    val y = Float.fromBits((origin.packedValue and 0xffffffffL).toInt())
    // Math.round gives an Int rounded half up: 2.5 becomes 3 and -2.5 becomes -2.
    val xArg = Math.round(x)

    val yArg = Math.round(y)

    clientsInfo.draw(textColor, xArg, yArg)
  }
}
