/*
 * Reports the ID and the name of the calling thread.
 */
package app.ui

object ThreadInfo {

    fun currentId(): Long = Thread.currentThread().getId()

    fun currentName(): String = Thread.currentThread().getName()
}
