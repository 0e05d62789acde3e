/*
 * Forwards the none, end and start lookups to IntValue4, keeping no state.
 */
package app.ui

class ModeFlags {
    fun none() = IntValue4.none()
    fun end() = IntValue4.END
    fun start() = IntValue4.START
}
