/*
 * A layout scope that can be failed and called by id.
 */
package app.ui

interface FailableContinuation : LayoutScope {
    fun fail(throwable: Throwable)
    fun callById(i: Int, vararg os: Any?): Any?
}
