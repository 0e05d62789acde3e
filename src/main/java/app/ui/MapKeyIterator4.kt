/*
 * Iterates over the keys of a HashMapIterator2Map, reusing the position, bookkeeping and
 * modification checks of HashMapIterator2. next() sends a fixed id into dispatchInternal, which
 * handles one reduced case itself and hands every other id to the superclass dispatch.
 */
package app.ui

class MapKeyIterator4<K, V>(map: HashMapIterator2Map<K, V>) : HashMapIterator2<K, V>(map), Iterator<K>, ConfigHolder6 {

    private fun dispatchInternal(id: Int, vararg args: Any?): Any? {
        // The id is reduced modulo a constant xored with SlotStore.slot10(), so which branch runs
        // depends on that runtime slot value.
        val reduced = id % (0x866613cd.toInt() xor SlotStore.slot10())
        return when (reduced) {
            1412 -> {
                checkForModification()
                // Running past the map's length throws NoSuchElementException, as Iterator.next
                // requires.
                if (lastIndex() >= HashMapIterator2Map.length(getMap())) throw NoSuchElementException()
                val index = lastIndex()
                setIndex(1 + index)
                setLastReturned(index)
                val k: Any? = HashMapIterator2Map.keys(getMap())[getIndex()]
                clearLastReturned()
                k
            }

            else -> super.dispatch(reduced, *args)
        }
    }

    override fun next(): K {
        return dispatchInternal(605925) as K
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return dispatchInternal(id, *args)
    }

}
