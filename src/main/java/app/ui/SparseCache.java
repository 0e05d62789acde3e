/*
 * Caches entries in a SparseArray keyed by chunk start and remembers the last entry hit, so
 * repeated lookups within one chunk skip the search. put and remove keep last from pointing at a
 * replaced or removed entry.
 */
package app.ui;

import android.util.SparseArray;

public class SparseCache<T> {
    public final int chunkSize;
    public final SparseArray<SparseEntry<T>> entries = new SparseArray<>(10);
    public SparseEntry<T> last;

    public SparseCache(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public SparseEntry<T> put(SparseEntry<T> entry) {
        int idx = this.entries.indexOfKey(entry.key);
        if (idx < 0) {
            this.entries.put(entry.key, entry);
            return null;
        }
        SparseEntry<T> previous = this.entries.valueAt(idx);
        this.entries.setValueAt(idx, entry);
        if (this.last == previous) {
            this.last = entry;
        }
        return previous;
    }

    public SparseEntry<T> valueAt(int index) {
        // Out-of-range indices return null instead of throwing.
        if (index < 0 || index >= this.entries.size()) {
            return null;
        }
        return this.entries.valueAt(index);
    }

    public SparseEntry<T> remove(int valueKey) {
        SparseEntry<T> value = this.entries.get(valueKey);
        if (this.last == value) {
            this.last = null;
        }
        this.entries.delete(valueKey);
        return value;
    }

    public void clear() {
        this.entries.clear();
    }

    public T get(int key) {
        if (this.last == null || !this.last.contains(key)) {
            // Rounds the key toward zero to a multiple of chunkSize. With a chunk size of 10, key
            // 37 looks up 30 and key -13 looks up -10, so only entries keyed at such multiples are
            // found. A chunkSize of 0 throws ArithmeticException here.
            int ceiling = key - (key % this.chunkSize);
            int index = this.entries.indexOfKey(ceiling);
            if (index < 0) {
                return null;
            }
            this.last = this.entries.valueAt(index);
        }
        return this.last.valueFor(key);
    }

    public int size() {
        return this.entries.size();
    }
}
