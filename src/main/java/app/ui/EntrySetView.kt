/*
 * Exposes the entries of a PersistentHashMap2 as a read-only set that is sized, iterated and
 * queried straight from the backing map. Nothing is copied: size reads the map's size and
 * iteration walks the map's node iterator.
 */
package app.ui

class EntrySetView<K, V>(@JvmField val map: PersistentHashMap2<K, V>) : AbstractElementSet<Map.Entry<K, V>>(), TypedSet<Map.Entry<K, V>> {
   override val size: Int
      get() {
         return this.map.size
      }

   override fun contains(element: Map.Entry<K, V>): Boolean {
      return containsEntry(element)
   }

   override fun iterator(): Iterator<Map.Entry<K, V>> {
      return SegmentedIterator(this.map.nodesIterator())
   }

   /**
    * A null value from get can mean the key is absent or is mapped to null, so containsKey settles
    * it. For a map {a→null}, the entry (a, null) gives true, while (b, null) gives false.
    */
   fun containsEntry(entry: Map.Entry<K, V>?): Boolean {
      if (entry == null) {
         return false
      } else {
         val value: V? = this.map.get(entry.key)
         if (value != null) {
            return Objects2.equal(value, entry.value)
         } else {
            return entry.value == null && this.map.containsKey(entry.key)
         }
      }
   }
}
