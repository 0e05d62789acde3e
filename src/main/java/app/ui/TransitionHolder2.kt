/*
 * Holds a mutable value, an optional tag and its own Canvas3 store.
 */
package app.ui

internal class TransitionHolder2 {
    var value: Any? = null
    var tag: String? = null
    val store = Canvas3()
}
