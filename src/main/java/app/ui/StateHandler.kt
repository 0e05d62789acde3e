/*
 * Callback interface with two state hooks that implementers must both provide.
 */
package app.ui

interface StateHandler {
    fun onStateA()
    fun onStateB()
}
