/*
 * Holds one vector path, built once on first access of the object: a start point, a line, then
 * eight cubic curves that form a closed loop.
 */
package app.ui

object IconPathFactory {

    val ICON_PATH: VectorPathBuilder = buildVectorPath {
        // The start point (195, 231) is set one axis at a time.
        moveToX(195.0f)
        moveToY(231.0f)
        // The eight curves below begin and end at this point, (192, 108.587).
        lineTo(192.0f, 108.587f)
        curveTo(192.0f, 140.64f, 178.796f, 128.294f, 176.231f, 140.64f)
        curveTo(166.800f, 186.023f, 140.179f, 228.0f, 97.441f, 228.0f)
        curveTo(54.476f, 228.0f, 27.801f, 186.682f, 18.502f, 140.640f)
        curveTo(16.035f, 128.423f, 3.0f, 140.64f, 3.0f, 108.587f)
        curveTo(3.0f, 84.704f, 14.934f, 89.852f, 15.237f, 84.704f)
        curveTo(18.379f, 31.347f, 38.814f, 3.0f, 97.441f, 3.0f)
        curveTo(155.661f, 3.0f, 176.217f, 34.863f, 179.577f, 84.704f)
        curveTo(179.926f, 89.894f, 192.0f, 84.704f, 192.0f, 108.587f)
    }
}
