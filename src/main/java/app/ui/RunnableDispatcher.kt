/*
 * Declares two ways to hand a Runnable to an implementation: post and postAtFront.
 */
package app.ui

interface RunnableDispatcher {

    fun post(task: Runnable)

    fun postAtFront(task: Runnable)
}
