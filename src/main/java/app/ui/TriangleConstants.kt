/*
 * Exposes four SizeModes values as properties, queried anew on every access.
 */
package app.ui

class TriangleConstants {
    val sizeModeNone: Int get() = SizeModes.none()
    val sizeModeTwo: Int get() = SizeModes.two()
    val sizeModeThree: Int get() = SizeModes.three()
    val sizeModeFour: Int get() = SizeModes.four()
}
