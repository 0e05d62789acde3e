/*
 * Walks a string one char at a time, returning each char masked by a value drawn from Seeds at
 * every step. The other next and has methods are aliases of nextCodePoint and hasNext.
 */
package app.ui;

public final class StringCursor {
    public final String text;
    public final int length;
    public int position = 0;

    public StringCursor(String text) {
        this.text = text;
        this.length = text.length();
    }

    public boolean hasNext() {
        return position < length;
    }

    public boolean hasMore() { return hasNext(); }

    public boolean hasNextCodePoint() { return hasNext(); }

    public int next() { return nextCodePoint(); }

    public int nextChar() { return nextCodePoint(); }

    public int nextCode() { return nextCodePoint(); }

    public int nextCodePoint() {
        // Throws past the end of the text, so callers check hasNext first.
        char c = text.charAt(position);
        position++;
        int seed = Seeds.nextValue();
        int mask = ~-1747750829 & seed | ~seed & 0x97d37053;
        // a + b - (a | b) equals a & b, so only bits set in both the mask and the char survive.
        return mask + c - (mask | c);
    }
}
