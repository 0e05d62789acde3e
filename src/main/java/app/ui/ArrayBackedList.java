package app.ui;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList<E> extends ListBase<E> implements RandomAccess {

    /**
     * Shared empty, immutable instance.
     */
    public static final ArrayBackedList<Object> EMPTY = new ArrayBackedList<>(newArray(0), 0, false);

    /**
     * The elements of the list.
     */
    public E[] elements;
    /**
     * The number of elements in this list.
     */
    public int size;

    public ArrayBackedList() {
        this(ArrayBackedList.newArray(10), 0, true);
    }

    public static <E> E[] newArray(int size) {
        return (E[]) new Object[size];
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    /**
     * Returns a 0-length immutable list.
     */
    public static <E> ArrayBackedList<E> empty() {
        return (ArrayBackedList<E>) EMPTY;
    }

    private String outOfBoundsMessage(int index) {
        String prefix = ZipEntryVerifier.decrypt("\u001e;\u001f5E6",
                (short) (RandomSource2.next() ^ 0x577f),
                (short) (RandomSource2.next() ^ 0x353e));
        short seed = (short) (SeedSource.next() ^ 0xffffce3d);
        int[] codePoints = new int[".#Wn\u0001lB".length()];
        CodePointIterator iterator = new CodePointIterator(".#Wn\u0001lB");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[count] = decoder.encode(decoder.decode(codePoint) - (seed + seed + count));
            count++;
        }
        return IndexMessages.build(index, prefix, new String(codePoints, 0, count)).append(size).toString();
    }

    @Override
    public boolean add(E value) {
        ensureMutable();
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, (size * 3) / 2 + 1);
        }
        elements[size++] = value;
        modCount++;
        return true;
    }

    @Override
    public E get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        checkIndex(index);
        E value = elements[index];
        if (index < size - 1) {
            for (int i = index; i < size - 1; i++) {
                elements[i] = elements[i + 1];
            }
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        checkIndex(index);
        E value = elements[index];
        elements[index] = element;
        modCount++;
        return value;
    }

    @Override
    public int size() {
        return size;
    }

    public ArrayBackedList(E[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public ArrayBackedList<E> withCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new ArrayBackedList(Arrays.copyOf(elements, capacity), size, true);
    }

    @Override
    public void add(int index, E value) {
        ensureMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        if (size < elements.length) {
            // Shift the elements after the insertion point
            System.arraycopy(elements, index, elements, index + 1, size - index);
        } else {
            // No space for new element, allocate more space:
            int newCapacity = BuilderUtils.growCapacity(size, 3, 2, 1);
            E[] newArray = newArray(newCapacity);
            // Copy elements up to insertion point
            System.arraycopy(elements, 0, newArray, 0, index);
            // Copy elements after insertion point
            System.arraycopy(elements, index, newArray, index + 1, size - index);
            elements = newArray;
        }
        elements[index] = value;
        size++;
        modCount++;
    }
}
