/*
 * Invoking points owner at other, ignores the event, and returns both inside a Holder2.
 */
package app.ui

class CacheEvictor2(val owner: Owner, val other: Owner) :
    Lambda<Result2>(1), Function1<Event, Result2> {
    override fun invoke(state: Event): Result2 {
        owner.setOwner(other)
        return Holder2(owner, other)
    }
}
