/*
 * Keeps at most maxSize items in an ArrayDeque guarded by one lock object. push adds at the front
 * and pop takes from the back, so the oldest item leaves first. When push finds the deque full, it
 * first evicts through pop, then reports the evicted item to the optional callback after the lock
 * is released. The static block builds the name constant from code points when the class loads.
 */
package app.ui;

import java.util.ArrayDeque;

public class BoundedPool<T> implements ObjectStack<T> {
    public static final String name;

    static {
        int mask = (0x422c8827 | 0xbdd33d48) & (~1110214695 | ~-1110229688);
        int seed = SeedValue.value();
        // Equivalent to mask XOR seed, truncated to 16 bits.
        short key = (short) (~mask & seed | ~seed & mask);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int code = mapper.toCode(codePoint);
            // Equals key XOR count, so each position gets its own offset; on the next line, the
            // sum of the AND and the OR equals shift plus code.
            int shift = (key | count) & (~key | ~count);
            codes[count] = mapper.fromCode((shift & code) + (shift | code));
            // increments count by one through carry propagation
            int carry = 1;
            while (carry != 0) {
                int sum = count ^ carry;
                carry = (count & carry) << 1;
                count = sum;
            }
        }
        name = new String(codes, 0, count);
    }

    public final ArrayDeque<T> items;
    public final ValueCallback2<T> callback;
    public final Object lock = new Object();
    public final int maxSize;

    public BoundedPool(int i) {
        this(i, null);
    }

    public BoundedPool(int i, ValueCallback2<T> listener) {
        this.maxSize = i;
        this.items = new ArrayDeque<>(i);
        this.callback = listener;
    }

    @Override
    public T pop() {
        T pop;
        synchronized (lock) {
            // ArrayDeque.removeLast throws NoSuchElementException when nothing is stored.
            pop = this.items.removeLast();
        }
        return pop;
    }

    @Override
    public boolean isEmpty() {
        boolean empty;
        synchronized (lock) {
            empty = this.items.isEmpty();
        }
        return empty;
    }

    @Override
    public int getMaxSize() {
        return this.maxSize;
    }

    @Override
    public void push(T item) {
        T evicted = null;
        synchronized (lock) {
            if (this.items.size() >= this.maxSize) {
                // pop re-enters the same monitor, which Java allows, so the eviction and the
                // insert happen under one hold of the lock.
                evicted = pop();
            }
            this.items.addFirst(item);
        }

        // The listener runs outside the lock, so a slow listener does not hold up other threads
        // using the pool.
        ValueCallback2<T> listener = this.callback;
        if (listener != null && evicted != null) {
            listener.onEvicted(evicted);
        }

    }
}
