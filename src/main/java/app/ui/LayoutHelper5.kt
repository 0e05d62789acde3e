/*
 * Holds only a static no-op function on an otherwise empty class.
 */
package app.ui

class LayoutHelper5 {
    companion object {
        @JvmStatic
        fun noop() {
        }
    }
}
