/*
 * Contract for a cancellable task with reader, sink and coded dispatch.
 */
package app.ui

internal interface TaskHandle2 {
    fun cancel()
    fun resourceReader(): ResourceReader
    fun dispatch(code: Int, vararg args: Any?): Any?
    fun byteSink(): ByteSink
}
