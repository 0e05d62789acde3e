/*
 * Declares something that runs work and answers numbered requests with arguments.
 */
package app.ui

interface Collector {
    fun execute()
    fun dispatch(i: Int, vararg callback: Any?): Any?
}
