/*
 * Callback pair invoked around attaching and detaching a typed state.
 */
package app.ui

interface Listener {
    fun onAttach(s: TypedState<*>)
    fun onDetach(s: TypedState<*>)
}
