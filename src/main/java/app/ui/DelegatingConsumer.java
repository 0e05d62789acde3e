/*
 * A Consumer2 that forwards each accepted value to a delegate set later through setDelegate, so it
 * can exist before its target does; accept fails through requireNonNull while no delegate is set.
 */
package app.ui;

public class DelegatingConsumer<T> implements Consumer2<T> {
    public Consumer2<T> delegate;

    public void setDelegate(Consumer2<T> consumer) {
        this.delegate = consumer;
    }

    @Override
    public void accept(T t) {
        Consumer2<T> objects = this.delegate;
        short next = (short) (SeedGenerator.next() ^ -31786);
        short next2 = (short) (SeedGenerator.next() ^ -30687);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(c);
            chars[index] = entry.apply(entry.keyOf(c) - ((index * next2) ^ next));
            index++;
        }
        // The null check reads the snapshot taken above, while the forwarding call below reads the
        // field again.
        Objects2.requireNonNull(objects, new String(chars, 0, index));
        this.delegate.accept(t);
    }
}
