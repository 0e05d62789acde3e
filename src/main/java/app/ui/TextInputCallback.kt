/*
 * Declares two abstract hooks, onEnter and onExit, that every subclass implements.
 */
package app.ui

abstract class TextInputCallback {
    abstract fun onEnter()

    abstract fun onExit()
}
