/*
 * Holds clip data, a span value, an index and optional URI extras.
 */
package app.ui

class TextSpan(
    val first: ClipDataWrapper,
    val second: TextSpanValue,
    val index: Int,
    val extra: UriWithExtras? = null
) {
    companion object {
        const val SIZE = 8
    }
}
