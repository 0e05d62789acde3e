/*
 * Callback factory that ignores the event and builds a new DeferredAction2 from owner and cache on
 * every call.
 */
package app.ui

@ClassMarker
final class ItemFactory5(@JvmField val owner: Owner, @JvmField val cache: PropertyCache) : LambdaBase<Callback9>(1), SingleArgFunction<Event, Callback9> {

    override fun invoke(event: Event): Callback9 {
        return DeferredAction2(owner, cache)
    }
}
