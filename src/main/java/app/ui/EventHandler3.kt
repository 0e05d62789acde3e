/*
 * Wraps one call so that a single element, together with the list and map held in the fields, is
 * passed to processor.processEvent.
 */
package app.ui

class EventHandler3(
    @JvmField val processor: EventProcessor,
    @JvmField val list: List<*>,
    @JvmField val map: Map<*, *>
) : LambdaBase(1), UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        // The untyped entry point casts its argument and returns UnitValue.INSTANCE, because the
        // caller expects a value.
        invoke(p1 as Element?)
        return UnitValue.INSTANCE
    }

    fun invoke(p1: Element?) {
        processor.processEvent(
            p1,
            list,
            map
        )
    }
}
