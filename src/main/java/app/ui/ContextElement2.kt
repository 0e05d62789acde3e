/*
 * Singleton context entry whose public members and dispatchCall all funnel through route. route
 * picks a case by the id's remainder against a divisor derived from SeedSource.key(), and most
 * cases delegate to ContextEntryDefaults with this element as receiver.
 */
package app.ui

object ContextElement2 : ContextEntry, HolderProvider<ContextElement2> {
    private fun route(id: Int, vararg args: Any?): Any? {
        // Starts as this, so a case that assigns nothing yields the element itself.
        var result: Any? = this
        when (id % (0x866613cd.toInt() xor SeedSource.key())) {
            2898 -> result = ContextEntryDefaults.add(this, args[0], args[1] as Function2<Any?, ContextEntry, Any?>)
            3371 -> result = ContextEntryDefaults.lTrim(this, args[0] as HolderProvider<*>)
            // the key of this element is the element itself
            3854 -> {}
            4368 -> result = ContextEntryDefaults.get(this, args[0] as HolderProvider<ContextEntry>)
            5424 -> result = ContextEntryDefaults.plus(this, args[0] as ContextSet)
            else -> return null
        }
        return result
    }

    override fun <R> add(initial: R, operation: Function2<R, ContextEntry, R>): R {
        return route(348334, initial, operation) as R
    }

    override fun lTrim(key: HolderProvider<*>): ContextSet = route(421880, key) as ContextSet

    override val key: HolderProvider<*>
        get() = route(528651) as HolderProvider<*>

    override fun <E : ContextEntry> get(key: HolderProvider<E>): E? = route(157157, key) as E?

    override fun plus(context: ContextSet): ContextSet = route(124998, context) as ContextSet

    /**
     * Exposes route to callers with their own ids; an id whose remainder matches no case gets
     * null.
     */
    override fun dispatchCall(id: Int, vararg args: Any?): Any? = route(id, *args)
}
