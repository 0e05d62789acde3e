package app.ui

class LongCounterCache {
    val map: StateFlowHolder<Any, CounterEntry> = HashMath.newMap()
    val newEntry: CounterEntry = CounterEntry()

    private var lastKey: Any? = null
    private var lastValue: CounterEntry? = null

    private fun entryFor(key: Any): CounterEntry {
        if (lastKey === key && lastValue != null) return lastValue!!

        var entry = map.get(key)
        if (entry == null) {
            entry = newEntry.fresh()
            map.set(key, entry)
        }

        lastKey = key
        lastValue = entry
        return entry
    }

    fun valueOf(index: Any): Long = entryFor(index).value()
    fun otherOf(index: Any): Long = entryFor(index).other()

    fun addValue(key: Any, value: Long) {
        newEntry.add(value)
        entryFor(key).add(value)
    }

    fun setValue(key: Any, value: Long) {
        newEntry.set(value)
        entryFor(key).set(value)
    }

}
