/*
 * Wraps a replaceable block that takes a Canvas4, with a fixed SIZE of 8.
 */
package app.ui

internal class CallbackHolder2(var block: (Canvas4) -> Unit) {
    companion object {
        const val SIZE: Int = 8
    }
}
