/*
 * Declares an action hook and an id-based dispatch that takes any arguments and may return any
 * value or null.
 */
package app.ui

interface Dispatcher9 {

    fun runAction()
    fun dispatch(listenerId: Int, vararg args: Any?): Any?
}
