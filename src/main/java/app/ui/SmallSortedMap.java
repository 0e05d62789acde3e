/*
 * Sorted map that keeps up to 16 entries in a key-ordered list of OwnedEntry objects, searched by
 * binary search. Every further key goes into a TreeMap overflow, and all overflow keys sort after
 * the list's keys. When the list is full, put pushes its last entry into the overflow. Removing
 * from the list pulls the overflow's smallest entry back, so the list stays full while the
 * overflow has entries. makeImmutable freezes the maps, and the mutators then throw.
 */
package app.ui;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
  public static final int SMALL_SIZE = 16;
  /**
   * Starts as the shared empty list; ensureSmall swaps in an ArrayList before the first insert.
   */
  public List smallEntries = Collections.EMPTY_LIST;
  /**
   * Starts empty. sortedOverflow replaces it with a TreeMap on first need, and descendingOverflow
   * follows that TreeMap's descending view.
   */
  public Map<K, V> overflow = Collections.emptyMap();
  public Map<K, V> descendingOverflow = overflow;
  public boolean immutable;

  public volatile EntryIterable entryIterable;
  public volatile BaseEntryList entrySetCache;

  public SmallSortedMap() {
  }

  @SuppressWarnings({"WeakerAccess", "unused"})
  public static <FieldDescriptorType extends FieldDescriptor<FieldDescriptorType>>
  SmallSortedMap<FieldDescriptorType, Object> newFieldMap() {
    return new FieldMapFactory();
  }

  @SuppressWarnings("unchecked")
  public static <K extends Comparable<K>, V> SmallSortedMap<K, V> newInstance() {
    return new SmallSortedMap<K, V>();
  }

  private void checkMutable() {
    if (immutable) {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Empty maps become the shared empty map and the others are wrapped unmodifiable. The small list
   * is not wrapped, so mutation is stopped by the checkMutable calls in this class's mutators.
   */
  public void makeImmutable() {
    if (!immutable) {
      overflow = overflow.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(overflow);
      descendingOverflow = descendingOverflow.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(descendingOverflow);
      immutable = true;
    }
  }

  public boolean isImmutable() {
    return immutable;
  }

  public int smallSize() {
    return smallEntries.size();
  }

  /**
   * Unchecked cast; index must be below smallSize().
   */
  public Map.Entry<K, V> smallEntry(int index) {
    return (Map.Entry<K, V>) smallEntries.get(index);
  }

  public int overflowSize() {
    return overflow.size();
  }

  public Iterable<Map.Entry<K, V>> overflowEntries() {
    return overflow.isEmpty() ? (Iterable<Map.Entry<K, V>>) Collections.EMPTY_SET : overflow.entrySet();
  }

  @Override
  public int size() {
    return smallEntries.size() + overflow.size();
  }

  @Override
  public boolean containsKey(Object key) {
    // A key that is not Comparable throws ClassCastException here.
    Comparable k = (Comparable) key;
    return search((K) k) >= 0 || overflow.containsKey(k);
  }

  @Override
  public V get(Object key) {
    Comparable k = (Comparable) key;
    int index = search((K) k);
    if (index >= 0) {
      return (V) ((OwnedEntry) smallEntries.get(index)).getValue();
    }
    return overflow.get(k);
  }

  @Override
  public V put(K key, V value) {
    checkMutable();
    int index = search(key);
    if (index >= 0) {
      return (V) ((OwnedEntry) smallEntries.get(index)).setValue(value);
    }
    ensureSmall();
    // A negative search result -(p + 1) decodes to insertion point p.
    int insertionPoint = -(index + 1);
    // An insertion point of 16 or more means the list is full and the key sorts after all 16
    // entries. The key goes straight to the overflow, whose put returns any previous value.
    if (insertionPoint >= SMALL_SIZE) {
      return sortedOverflow().put(key, value);
    } else {
      // A full list with an earlier slot, such as a key landing at index 3, first pushes the 16th
      // entry into the overflow. This keeps the list at 16 and its keys below the overflow's.
      if (smallEntries.size() == SMALL_SIZE) {
        OwnedEntry last = (OwnedEntry) smallEntries.remove(SMALL_SIZE - 1);
        sortedOverflow().put((K) last.getKey(), (V) last.getValue());
      }
      smallEntries.add(insertionPoint, new OwnedEntry(this, key, value));
      return null;
    }
  }

  @Override
  public V remove(Object key) {
    checkMutable();
    Comparable k = (Comparable) key;
    int index = search((K) k);
    if (index >= 0) {
      return removeEntryAt(index);
    }
    // A key not found in the list can only be in the overflow.
    if (overflow.isEmpty()) {
      return null;
    }
    return overflow.remove(k);
  }

  @Override
  public void clear() {
    checkMutable();
    if (!smallEntries.isEmpty()) {
      smallEntries.clear();
    }
    if (!overflow.isEmpty()) {
      overflow.clear();
    }
  }

  @SuppressWarnings("unchecked")
  private V removeEntryAt(int index) {
    checkMutable();
    OwnedEntry entry = (OwnedEntry) smallEntries.remove(index);
    Object result = entry.getValue();
    // The overflow's first, smallest, entry is appended at the end of the list, keeping the list
    // sorted and full.
    if (!overflow.isEmpty()) {
      SortedMap<K, V> sorted = sortedOverflow();
      Iterator<Map.Entry<K, V>> iterator = sorted.entrySet().iterator();
      smallEntries.add(new OwnedEntry(this, iterator.next()));
      iterator.remove();
    }
    return (V) result;
  }

  // Binary search over the small entries; a negative result encodes the insertion point.
  private int search(K key) {
    int low = 0;
    int high = smallEntries.size() - 1;
    // Checking the last entry first makes ascending appends cost one compare. With keys [2, 5, 9],
    // key 12 gives -(2 + 2) = -4, which is insertion point 3, and key 9 returns 2.
    if (high >= 0) {
      int cmp = key.compareTo(((OwnedEntry) smallEntries.get(high)).getKey());
      if (cmp > 0) {
        return -(high + 2);
      } else if (cmp == 0) {
        return high;
      }
    }
    while (low <= high) {
      int mid = (low + high) / 2;
      int cmp = key.compareTo(((OwnedEntry) smallEntries.get(mid)).getKey());
      if (cmp < 0) {
        high = mid - 1;
      } else if (cmp > 0) {
        low = mid + 1;
      } else {
        return mid;
      }
    }
    // Key 3 in [2, 5, 9]: mid 1 sends high to 0 and mid 0 sends low to 1, so the result is -2,
    // which is insertion point 1.
    return -(low + 1);
  }

  private void ensureSmall() {
    checkMutable();
    // An ArrayList that is empty only after removals is kept; only the shared empty list is
    // replaced.
    if (smallEntries.isEmpty() && !(smallEntries instanceof ArrayList)) {
      smallEntries = new ArrayList<>(SMALL_SIZE);
    }
  }

  /**
   * These static accessors let other classes reach the private fields and removeEntryAt of a given
   * map.
   */
  public static void ensureMutable(SmallSortedMap map) {
    map.checkMutable();
  }

  public static Map descendingOverflowOf(SmallSortedMap map) {
    return map.descendingOverflow;
  }

  public static Map overflowOf(SmallSortedMap map) {
    return map.overflow;
  }

  public static Object removeSmallEntry(SmallSortedMap map, int index) {
    return map.removeEntryAt(index);
  }

  public static List smallEntriesOf(SmallSortedMap map) {
    return map.smallEntries;
  }

  private SortedMap<K, V> sortedOverflow() {
    checkMutable();
    // An empty TreeMap left from earlier use is kept; only the initial shared empty map is
    // replaced.
    if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
      overflow = new TreeMap<K, V>();
      descendingOverflow = ((TreeMap) overflow).descendingMap();
    }
    return (SortedMap<K, V>) overflow;
  }

  public Set<Map.Entry<K, V>> getEntryIterable() {
    // Created on first call and reused afterward; entrySet caches its view the same way.
    if (entryIterable == null) {
      entryIterable = new EntryIterable(this, null);
    }
    return entryIterable;
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    if (entrySetCache == null) {
      entrySetCache = new BaseEntryList(this, null);
    }
    return entrySetCache;
  }

  @Override
  public int hashCode() {
    // The total is the sum of the entry hashes plus the overflow's hash, which a TreeMap also
    // computes as a sum of entry hashes. This matches the Map hash rule as long as OwnedEntry
    // hashes like a Map.Entry.
    int hash = 0;
    int i = 0;
    for (int imax = smallSize(); i < imax; i++) {
      hash += ((OwnedEntry) smallEntries.get(i)).hashCode();
    }
    if (overflowSize() > 0) {
      hash += overflow.hashCode();
    }
    return hash;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Other maps get AbstractMap's entry-by-entry comparison.
    if (!(o instanceof SmallSortedMap)) return super.equals(o);

    SmallSortedMap otherMap = (SmallSortedMap) o;
    int additionalSize = size();
    if (additionalSize != otherMap.size()) return false;
    int smallSize = smallSize();
    // With different split points the entries cannot be compared by position, so the whole entry
    // sets are compared.
    if (smallSize != otherMap.smallSize()) return entrySet().equals(otherMap.entrySet());

    // Both lists are sorted and the same length, so equal maps have equal entries at each index.
    for (int i = 0; i < smallSize; i++) {
      if (!smallEntry(i).equals(otherMap.smallEntry(i))) return false;
    }
    // additionalSize holds the total size; when it equals the small size there is no overflow to
    // compare.
    return smallSize == additionalSize ? true : overflow.equals(otherMap.overflow);
  }
}
