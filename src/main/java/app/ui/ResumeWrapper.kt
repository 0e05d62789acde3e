/*
 * Adapts a ValueSink to Handler4: each emitted value is sent to the channel, and emit returns the
 * suspend marker if the send suspended, otherwise UnitValue.
 */
package app.ui

class ResumeWrapper<T>(channel: ValueSink<in T>) : Handler4 {
    @JvmField
    val channel: ValueSink<T>

    init {
        this.channel = channel as ValueSink<T>
    }

    override fun emit(value: Any?, continuation: Continuation2<*>): Any? {
        val sent = channel.send(value as T, continuation)
        return if (sent === SuspendMarker.get())
            sent
        else
            UnitValue.INSTANCE
    }
}
