/*
 * One-argument callback that casts its event to Event3 and hands it, together with the stored
 * items, to CharCodec.collect.
 */
package app.ui

@DeferredNull
class ListCollector2(
    @JvmField val items: List<KeyedFlag>
) : LambdaBase(1), Runnable6 {
    override fun invoke(event: Any?): Any? {
        apply(event as Event3)
        return UnitValue.INSTANCE
    }

    fun apply(event: Event3) {
        CharCodec.collect(event, items)
    }
}
