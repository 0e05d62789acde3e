/*
 * Stateless class whose marker constructor ignores its argument, and whose noop does nothing.
 */
package app.ui

class EmptyHolder3() {
    constructor(marker: ConstructorMarker?) : this()

    companion object {
        @JvmStatic
        fun noop() {
        }
    }
}
