/*
 * Exposes three ContentKind values as properties that are re-read on every access.
 */
package app.ui

class DimensionHolder {
    val unspecified: Int
        get() = ContentKind.code()

    val end: Int
        get() = ContentKind.end()

    val Miter: Int
        get() = ContentKind.start()
}
