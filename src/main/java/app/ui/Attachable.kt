/*
 * Contract for a host that takes composable content, can detach, and reports whether it is
 * attached or disposed.
 */
package app.ui

interface Attachable {
    fun isDisposed(): Boolean

    fun setContent(content: Function2<Composer, Int, Unit>)

    fun isAttached(): Boolean

    fun detach()
}
