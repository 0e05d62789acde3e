/*
 * Maps integer positions to int values in a growable table where -1 means unset, alongside a list
 * of GapInfo entries that addEntry keeps ordered by position. insertGap and removeAt shift table
 * slots and move entry positions to match. deleteFrom and clearFrom blank the table from a
 * position onward, and findEntry and getEntryAt look entries up by position. The table is
 * allocated lazily and doubles when an index falls outside it.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SparseIndex {
    public static final int DEFAULT_CAPACITY = 10;
    /**
     * Null until the first addEntry, and again after clear.
     */
    public List<GapInfo> entries;
    /**
     * One slot per position, with -1 meaning no value; null until ensureCapacity first runs.
     */
    public int[] table;

    /**
     * Drops entries inside [start, start + length) and moves later ones down by length. For
     * example, start 4 and length 2 remove entries at 4 and 5 and turn 9 into 7. Walking backwards
     * keeps indexes valid during removal.
     */
    private void removeRange(int start, int length) {
        List<GapInfo> list = this.entries;
        if (list != null) {
            int end = start + length;
            for (int i = list.size() - 1; i >= 0; i--) {
                GapInfo sp = this.entries.get(i);
                int spPos = sp.position;
                if (spPos >= start) {
                    if (spPos < end) {
                        this.entries.remove(i);
                    } else {
                        sp.position = spPos - length;
                    }
                }
            }
        }
    }

    /**
     * Discards any entry exactly at pos, then removes the first remaining entry at or after pos
     * and returns its position, or -1 if there is none.
     */
    private int takeNextAtOrAfter(int pos) {
        if (this.entries == null) {
            return -1;
        }
        GapInfo exact = getEntryAt(pos);
        if (exact != null) {
            this.entries.remove(exact);
        }
        int size = this.entries.size();
        int index = -1;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            // The linear scan stops at the first entry not below pos, which relies on the list
            // being ordered.
            if (this.entries.get(i).position < pos) {
                i++;
            } else {
                index = i;
                break;
            }
        }
        if (index != -1) {
            GapInfo gi = this.entries.get(index);
            this.entries.remove(index);
            return gi.position;
        }
        return -1;
    }

    /**
     * Moves every entry at or beyond start up by length; inserting 3 at position 5 turns 5 into 8
     * and leaves 4 alone.
     */
    private void shiftEntries(int start, int length) {
        List<GapInfo> list = this.entries;
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                GapInfo sp = this.entries.get(i);
                if (sp.position >= start) {
                    sp.position += length;
                }
            }
        }
    }

    /**
     * Returns the first entry in [pos, boundary) whose kind matches: kind 0 matches any entry, and
     * a set flag also matches when the last argument is true. The scan ends at the first entry at
     * or past boundary, which relies on ordering.
     */
    public GapInfo findEntry(int pos, int boundary, int kind, boolean overrideIfDecorAndTextureOnly) {
        List<GapInfo> list = this.entries;
        if (list == null) {
            return null;
        }
        int count = list.size();
        for (int i = 0; i < count; i++) {
            GapInfo entry = this.entries.get(i);
            int ep = entry.position;
            if (ep >= boundary) {
                return null;
            }
            if (ep >= pos && (kind == 0 || entry.kind == kind || (overrideIfDecorAndTextureOnly && entry.flag))) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Inserts before the first entry whose position is not smaller, which keeps the list ordered.
     * An existing entry at the same position is removed first, so the new one replaces it.
     */
    public void addEntry(GapInfo entry) {
        if (this.entries == null) {
            this.entries = new ArrayList<>();
        }
        int count = this.entries.size();
        int i = 0;
        while (i < count) {
            GapInfo entry2 = this.entries.get(i);
            if (entry2.position == entry.position) {
                this.entries.remove(i);
            }
            if (entry2.position < entry.position) {
                i++;
            } else {
                this.entries.add(i, entry);
                return;
            }
        }
        this.entries.add(entry);
    }

    /**
     * Deletes length slots at index by shifting the tail left, padding the end with -1, and then
     * updating entries. For example, with table length 16, index 3 and length 2, slots 5..15 move
     * to 3..13 and slots 14 and 15 become -1.
     */
    public void removeAt(int index, int length) {
        int[] iArr = this.table;
        if (iArr == null || index >= iArr.length) {
            return;
        }
        int removed = index + length;
        // Growing first guarantees that index + length lies inside the table before the copy.
        ensureCapacity(removed);
        int[] iArr2 = this.table;
        System.arraycopy(iArr2, removed, iArr2, index, (iArr2.length - index) - length);
        int[] iArr3 = this.table;
        Arrays.fill(iArr3, iArr3.length - length, iArr3.length, -1);
        removeRange(index, length);
    }

    /**
     * Exact-position lookup that scans from the end; returns null when there is no list or no
     * match.
     */
    public GapInfo getEntryAt(int i) {
        List<GapInfo> list = this.entries;
        if (list == null) {
            return null;
        }
        for (int i2 = list.size() - 1; i2 >= 0; i2--) {
            GapInfo entry = this.entries.get(i2);
            if (entry.position == i) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Grows the table to cover index, then stores value.slot there.
     */
    public void setEntry(int index, Span3 value) {
        ensureCapacity(index);
        this.table[index] = value.slot;
    }

    /**
     * Opens length empty slots at index by shifting the tail right, and drops values pushed past
     * the table end. With table length 16, index 3 and length 2, slots 3..13 move to 5..15 and
     * slots 3 and 4 become -1.
     */
    public void insertGap(int index, int length) {
        int[] iArr = this.table;
        if (iArr == null || index >= iArr.length) {
            return;
        }
        int location = index + length;
        ensureCapacity(location);
        int[] iArr2 = this.table;
        System.arraycopy(iArr2, index, iArr2, location, (iArr2.length - index) - length);
        Arrays.fill(this.table, index, location, -1);
        shiftEntries(index, length);
    }

    /**
     * Returns the end of the cleared range, or -1 when there is no table or position lies beyond
     * it. With no later entry, everything from position on is cleared and the table length is
     * returned. Otherwise the range is cleared through the next entry's position, capped at the
     * table length; a next entry at 7 from position 4 clears 4..7 and returns 8.
     */
    public int deleteFrom(int position) {
        int[] iArr = this.table;
        if (iArr == null || position >= iArr.length) {
            return -1;
        }
        int newEnd = takeNextAtOrAfter(position);
        if (newEnd == -1) {
            int[] iArr2 = this.table;
            Arrays.fill(iArr2, position, iArr2.length, -1);
            return this.table.length;
        }
        int databaseNewEnd = Math.min(newEnd + 1, this.table.length);
        Arrays.fill(this.table, position, databaseNewEnd, -1);
        return databaseNewEnd;
    }

    /**
     * Keeps the allocated table but resets every slot to -1 and drops all entries.
     */
    public void clear() {
        int[] iArr = this.table;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        this.entries = null;
    }

    /**
     * The first allocation gives max(i, 10) + 1 slots, so i = 4 gives 11. Later growth uses
     * growLength and fills the new slots with -1.
     */
    public void ensureCapacity(int i) {
        int[] iArr = this.table;
        if (iArr == null) {
            this.table = new int[Math.max(i, 10) + 1];
            Arrays.fill(this.table, -1);
        } else if (i >= iArr.length) {
            this.table = new int[growLength(i)];
            System.arraycopy(iArr, 0, this.table, 0, iArr.length);
            int[] copy = this.table;
            Arrays.fill(copy, iArr.length, copy.length, -1);
        }
    }

    /**
     * Doubles the current length until it exceeds requiredIndex: a length of 11 with index 30
     * gives 22, then 44.
     */
    public int growLength(int requiredIndex) {
        int[] iArr = this.table;
        int newLength = iArr.length;
        while (newLength <= requiredIndex) {
            newLength *= 2;
        }
        return newLength;
    }

    /**
     * Positions past the table, or a missing table, read as -1, the same as an unset slot.
     */
    public int valueAt(int i) {
        int[] iArr = this.table;
        if (iArr == null || i >= iArr.length) {
            return -1;
        }
        return iArr[i];
    }

    /**
     * Removes every entry at or after pos first, so deleteFrom finds no next entry and clears the
     * table from pos to its end.
     */
    public int clearFrom(int pos) {
        List<GapInfo> list = this.entries;
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (this.entries.get(i).position >= pos) {
                    this.entries.remove(i);
                }
            }
        }
        return deleteFrom(pos);
    }
}
