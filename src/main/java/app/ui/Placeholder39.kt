/*
 * Provides a Rect3 that is always empty, and a static reset that does nothing.
 */
package app.ui

public final class Placeholder39 {
    val rect: Rect3
        get() = Rect3.Companion.empty()

    constructor() : super()

    companion object {
        @JvmStatic
        fun reset() {
        }
    }
}
