/*
 * Holds a module, a count (default 2) and a reverse flag, plus a shared DEFAULT.
 */
package app.ui

class ScrollParams(
    val serializersModule: ScrollModule = default(),
    val count: Int = 2,
    val reverse: Boolean = false,
) {
    companion object {
        @JvmField
        val DEFAULT: ScrollParams = ScrollParams()
    }
}
