/*
 * Holds a set of integer code constants from -4 to 4, a per-instance description, an enabled flag,
 * a mode that starts at 0, and a static label built once when the class is initialized.
 */
package app.ui;

public class ConstantsHolder6 {
    public String description;
    public boolean enabled;

    public static final String label;
    public static final int CODE_NEG_FOUR = -4;
    public static final int CODE_FOUR = 4;
    public static final int CODE_THREE = 3;
    public static final int CODE_NEG_ONE = -1;
    public static final int CODE_TWO = 2;
    public static final int CODE_ZERO = 0;
    public static final int CODE_NEG_TWO = -2;
    public static final int CODE_NEG_THREE = -3;
    public static final int CODE_ONE = 1;
    public int mode = 0;

    static {
        // The initializer derives two 16-bit values, key and shift, from fixed masks and from
        // values taken from SeedGenerator and SeedGenerator2. It then maps each code point of the
        // encoded text through CharDecoder, moving its index back by key plus its position plus
        // shift.
        int seed = 0x742BEA2E ^ 0x1ED71740;
        int mixed = (seed | 0x6AFCB85F) & (~seed | ~0x6AFCB85F);

        int mask = SeedGenerator.nextValue();
        int middle = ~mask & 0xE87AFD08 | mask & 0x178502F7;
        int tail = SeedGenerator2.nextValue();
        short key = (short) ((tail | mixed) & (~tail | ~mixed));
        int nextTail = SeedGenerator2.nextValue();
        short shift = (short) (~middle & nextTail | middle & ~nextTail);

        String encoded = "";
        int charCount = encoded.length();
        int[] decoded = new int[charCount];
        StringCursor cursor = new StringCursor(encoded);
        int idx = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int baseIndex = decoder.getIndex(codePoint);
            int transformed = baseIndex - (key + idx) - shift;
            decoded[idx] = decoder.getChar(transformed);
            idx++;
        }
        label = new String(decoded, 0, idx);
    }
}
