/*
 * Callback contract with a no-argument completion signal and an id-keyed dispatch that returns a
 * result.
 */
package app.ui

interface DispatchListener {
    fun onComplete()
    fun dispatch(id: Int, vararg args: Any) : Any
}
