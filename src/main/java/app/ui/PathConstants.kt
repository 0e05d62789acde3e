/*
 * Exposes TransitionMode's slide and fade values through instance methods that forward directly.
 */
package app.ui

class PathConstants {
    fun slideIn(): Int = TransitionMode.slideIn()
    fun slideOut(): Int = TransitionMode.slideOut()
    fun fadeIn(): Int = TransitionMode.fadeIn()
    fun fadeOut(): Int = TransitionMode.fadeOut()
}
