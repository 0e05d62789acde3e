/*
 * Declares lifecycle controls, event delivery and an open-ended dispatch taking a code and
 * arguments.
 */
package app.ui

interface ControlSink {
    fun stop()
    fun pause()
    fun resume()
    fun start(i: Int)
    fun send(e: ControlEvent)
    fun dispatch(i: Int, vararg o: Any?): Any?
}
