/*
 * Stores a growable list of primitive booleans in an array plus a size count, exposing it both as
 * a List of Boolean and through primitive getBoolean, setBoolean and addBoolean calls. The boxed
 * add, set and get methods unbox and forward to the primitive ones, which check the index and the
 * mutability flag kept by ListBase. Slots from size to values.length are spare capacity and are
 * never read. Structural changes other than addBoolean raise modCount.
 */
package app.ui;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList extends ListBase < Boolean > implements BooleanSettingCallback, RandomAccess, MarkerInterface {
    /**
     * Shared immutable empty list with a zero-length array; any mutating call on it goes through
     * ensureMutable first.
     */
    public static final BooleanArrayList EMPTY = new BooleanArrayList(new boolean[0], 0, false);
    public boolean [] values;
    /**
     * Count of live elements; only values[0..size) are part of the list.
     */
    public int size;
    public static BooleanArrayList empty() {
        return EMPTY;
    }
    /**
     * Starts mutable with room for 10 elements before the first growth.
     */
    public BooleanArrayList() {
        this(new boolean[10],0, true);
    }
    public BooleanArrayList(boolean [] values, int size, boolean isMutable) {
        super(isMutable);
        this.values = values;
        this.size = size;
    }
    /**
     * Copies into an array of exactly capacity slots; asking for fewer slots than size throws
     * rather than dropping elements.
     */
    public BooleanSettingCallback mutableCopyWithCapacity(int capacity) {
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        } else {
            return new BooleanArrayList(Arrays.copyOf(this.values, capacity), this.size, true);
        }
    }

    public boolean add(Boolean element) {
        addBoolean(element);
        return true;
    }
    public void add(int index, Boolean element) {
        insertBoolean(index, element);
    }
    public Boolean set(int index, Boolean element) {
        return setBoolean(index, element);
    }
    public boolean addAll(Collection<? extends Boolean> collection) {
        ensureMutable();
        BufferUtils.checkNotNull(collection);
        // Other collection types go through the inherited element-by-element addAll; only another
        // BooleanArrayList gets the bulk array copy.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        } else {
            BooleanArrayList list = (BooleanArrayList) collection;
            int otherSize = list.size;
            if (otherSize == 0) {
                return false;
            } else {
                int capacity = size;
                // Rejects a combined size past Integer.MAX_VALUE before adding, so the sum cannot
                // wrap to a negative number.
                if (Integer.MAX_VALUE - capacity < otherSize) {
                    throw new OutOfMemoryError();
                } else {
                    capacity += otherSize;
                    // Grows to exactly the needed size: with size 8, 5 incoming elements and
                    // length 10, capacity becomes 13 and the array is copied to 13 slots.
                    if (capacity > values.length) {
                        values = Arrays.copyOf(values, capacity);
                    }

                    System.arraycopy(list.values, 0, values, size, list.size);
                    size = capacity;
                    ++modCount;
                    return true;
                }
            }
        }
    }
    public Boolean remove(int index) {
        ensureMutable();
        checkIndex(index);
        boolean [] v = values;
        boolean value = v[index];
        int previousSize = size;
        // Removing the last element needs no shift; otherwise the tail moves left by one, e.g.
        // size 5, index 1 copies 3 elements from 2..4 to 1..3.
        if (index < previousSize - 1) {
            System.arraycopy(v, index + 1, v, index, previousSize - index - 1);
        }
        --size;
        ++modCount;
        return value;
    }
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }
    public Boolean get(int index) {
        return getBoolean(index);
    }
    public int indexOf(Object element) {
        // A null or non-Boolean argument is never found, so contains returns false for it.
        if (!(element instanceof Boolean)) {
            return -1;
        } else {
            boolean value = (boolean) element;
            int n = size();
            for (int i = 0; i < n; ++i) {
                if (values[i] == value) return i;
            }
            return -1;
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BooleanArrayList)) {
            // Non-BooleanArrayList arguments fall back to the inherited List comparison.
            return super.equals(o);
        } else {
            BooleanArrayList other = (BooleanArrayList) o;
            int i = this.size;
            if (i != other.size) {
                return false;
            } else {
                boolean [] p = other.values;
                for (int j = 0; j < i; ++j) {
                    if (this.values[j] != p[j]) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * Follows the List hash formula, folding each element with a factor of 31, so equal lists hash
     * alike whichever equals branch matched.
     */
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; ++i) {
            result = (31 * result) + BufferUtils.hashBoolean(this.values[i]);
        }
        return result;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }
    /**
     * Shifts elements from toIndex onward down to fromIndex and shrinks size by the range length;
     * bounds other than toIndex less than fromIndex are left to System.arraycopy.
     */
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException(CacheUtils.decodeString("", (short) (PcgRandom.next() ^ 0xffffbefa)));
        } else {
            boolean[] v = values;
            System.arraycopy(v, toIndex, v, fromIndex, size - toIndex);
            size -= (toIndex - fromIndex);
            ++modCount;
        }
    }
    /**
     * Builds the exception text from the requested index and the current size, so the message
     * reflects the list at the moment of failure.
     */
    private String outOfBoundsMessage(int index) {
        String prefix = ZipEntryVerifier.decryptString("", (short) (SlotStore.next() ^ 0x714c));
        short base = (short) (SeedSource.next() ^ 0xffff9332);
        short offset = (short) (SeedSource.next() ^ 0xffffc6aa);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            codes[count] = shifter.fromOffset(base + count + shifter.toOffset(codePoint) + offset);
            count++;
        }
        return StringConcat.build(index, prefix, new String(codes, 0, count)).append(size).toString();
    }
    public int size() {
        return size;
    }
    public boolean getBoolean(int index) {
        checkIndex(index);
        return values[index];
    }
    /**
     * When the array is full, a larger array sized by BuilderUtils.newCapacity is allocated and
     * the old elements copied before appending.
     */
    public void addBoolean(boolean element) {
        ensureMutable();
        int previousSize = size;
        boolean[] v = values;
        if (previousSize == v.length){
            boolean[] nv = new boolean[BuilderUtils.newCapacity(previousSize,3,2, 1)];
            System.arraycopy(v,0, nv,0, previousSize);
            values = nv;
        }
        values[size++] = element;
    }
    public boolean setBoolean(int index, boolean element) {
        ensureMutable();
        checkIndex(index);
        boolean[] v = values;
        boolean previousValue = v[index];
        values[index] = element;
        return previousValue;
    }
    /**
     * Accepts index 0 through size inclusive, where size appends; anything else falls through to
     * the exception at the end.
     */
    private void insertBoolean(int index, boolean element) {
        ensureMutable();
        if (index >= 0) {
            if (index <= this.size) {
                boolean[] v = this.values;
                // With spare room the tail shifts right in place; otherwise the head and tail are
                // copied into a new array leaving a gap at index.
                if (this.size < v.length) {
                    System.arraycopy(v, index, v, index + 1, this.size - index);
                } else {
                    boolean[] newArray = new boolean[BuilderUtils.newCapacity(size,3, 2, 1)];
                    System.arraycopy(v, 0, newArray, 0, index);
                    System.arraycopy(this.values, index, newArray, index + 1, this.size - index);
                    this.values = newArray;
                }
                this.values[index] = element;
                ++this.size;
                ++this.modCount;
                return;
            }
        }
        throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
    }
}
