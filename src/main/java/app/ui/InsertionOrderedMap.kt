/*
 * Mutable builder over a PersistentHashMap3 that keeps insertion order with a doubly linked list
 * stored inside a hash map. Each LinkedNode holds a value and the keys of its neighbours, while
 * head and tail hold the first and last keys. Links change by replacing nodes with copies from
 * withNext, withPrev or withValue. snapshot freezes nodes and reuses the old backing map when
 * nothing changed.
 */
package app.ui

internal class InsertionOrderedMap<K, V>(
  @JvmField var backing: PersistentHashMap3<K, V>
) : MutableMap2<K, V>(), MapBuilder<K, V> {
  var head: Any? = backing.firstKey
    private set

  @JvmField
  var tail: Any? = backing.lastKey
  
  /**
   * This is a copy of the backing map, so edits here leave backing unchanged until snapshot.
   */
  val nodes: HashMapBuilder<K, LinkedNode<V>> = backing.backingMap.copy()
  
  override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
    get() = EntrySetView4(this)
  
  override fun containsKey(key: K): Boolean = nodes.containsKey(key)
  
  override val keys: MutableSet<K>
    get() = KeySetView4(this)
  
  override val values: MutableCollection<V>
    get() = DispatchingValues(this)

  override val size: Int get() = nodes.size
  
  override fun clear() {
    nodes.clear()
    // EndMarker stands in for both ends when the map is empty.
    head = EndMarker
    tail = head
  }

  override fun get(key: K): V? = nodes[key]?.value
  
  override fun put(
    key: K,
    value: V
  ): V? {
    val node = nodes[key]
    
    if (node == null) {
      
      // The first key becomes both head and tail, with a node that has no links.
      if (isEmpty()) {
        head = key
        tail = key
        nodes[key] = LinkedNode(value)
        return null
      }
      
      // The current tail must have no next link, and its replacement points at the new key before
      // the new node is stored.
      val tail_node = nodes[tail as K]!!
      tail_node.run {
        checkInvariant(!hasNext())
        nodes[tail as K] = withNext(key)
      }
      
      // The new node records the old tail as its previous key, which completes the two-way link.
      nodes[key] = LinkedNode(value, tail)
      tail = key
      return null
    }
    
    val node_value = node.value
   
    // An identical value leaves the entry untouched.
    if (node_value === value) return value
    
    val new_node = node.withValue(value)
    nodes[key] = new_node
    
    return node_value
  }
  
  override fun remove(key: K): V? {
    val node = (
      nodes.remove(key)
      ?: return null
    )
    
    // Unlinking joins the neighbours. For example, removing B from A, B, C sets A.next to C and
    // C.prev to A, and removing the head moves head to its next key.
    if (node.hasPrev()) {
      val prev_node = nodes[node.prev as K]!!
      nodes[node.prev as K] = prev_node.withNext(node.next)
    } else {
      head = node.next
    }
    
    if (node.hasNext()) {
      val next_node = nodes[node.next as K]!!
      nodes[node.next as K] = next_node.withPrev(node.prev)
    } else {
      tail = node.prev
    }
    
    return node.value
  }
  
  override fun remove(key: K, value: V): Boolean {
    val node = nodes[key] ?: return false
    // Values are compared with equals, unlike the identity check in put.
    if (node.value != value) return false
    remove(key)
    return true
  }
  
  override fun snapshot(): PersistentMapView<K, V> {
    
    val backingMap = nodes.snapshot()
      
    val new = when {
      // An identical snapshot means no edits happened, so the ends must still match and the old
      // backing is reused.
      backingMap === backing.backingMap -> {
        checkInvariant(head === backing.firstKey)
        checkInvariant(tail === backing.lastKey)
        backing
      }
      else -> PersistentHashMap3<K, V>(
        head,
        tail,
        backingMap
      )
    }
  
    // Storing the result lets a later snapshot with no edits in between reuse it.
    backing = new
    return new
  }
}
