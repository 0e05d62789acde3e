/*
 * Declares a job contract: starting, cancelling, checking activity, and attaching a Pausable.
 */
package app.ui

interface JobHandle {
    fun cancel()

    fun start()

    fun isActive(): Boolean

    fun attach(pausable: Pausable): Boolean
}
