/*
 * Declares a singleton ScrollTag that holds only the constant ID, set to 0.
 */
package app.ui

object NoState : ScrollTag {
    const val ID = 0
}
