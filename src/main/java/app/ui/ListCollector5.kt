/*
 * Runs the wrapped two-argument function, casts its result to a Map, and flattens it into one list
 * of alternating keys and values, in entry iteration order.
 */
package app.ui

internal class ListCollector5(@JvmField val delegate: TwoArgFunction) : LambdaBase(2), TwoArgFunction {
    fun invoke(layoutCoordinates: Matcher2, t: Any?): List<Any?> {
        val entrySet = ((delegate.invoke(layoutCoordinates, t) as Map<*, *>).entries)
        val list = ArrayList<Any?>()
        for (entry in entrySet) {
            list.add(entry.key)
            list.add(entry.value)
        }
        return list
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The generic entry point casts the first argument to Matcher2, so any other type throws
        // ClassCastException.
        var p1: Matcher2 = p1 as Matcher2
        return this.invoke(p1, p2)
    }
}
