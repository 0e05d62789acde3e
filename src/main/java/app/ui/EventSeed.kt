/*
 * seed returns one fixed integer and ignores its arguments.
 */
package app.ui

class EventSeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
