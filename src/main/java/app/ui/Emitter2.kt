package app.ui

abstract class Emitter2<I>
{
    abstract fun ownerRef(): OwnerRef<I, *>

    open fun emit(payload: I) = emitWith(payload, sink = null)

    abstract fun emitWith(
        payload: I,
        sink: EventSink?,
    )

    abstract fun close()
}
