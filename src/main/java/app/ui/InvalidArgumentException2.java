/*
 * An IllegalArgumentException whose message is built once, in the constructor, by HashUtil.hash
 * from both ints and two strings.
 */
package app.ui;

public class InvalidArgumentException2 extends IllegalArgumentException {
    public InvalidArgumentException2(
            int first, int second) {
        super(buildMessage(first, second));
    }

    // Builds the message from both values and two decoded text parts.
    private static String buildMessage(int first,
                                       int second) {
        String placeholder = ZipEntryVerifier.decodeName("", (short) (Seeds.nextKey() ^ 0xffffc0a3));
        short offset = (short) (SeededRandom.nextKey() ^ 0xffff8dee);
        short shift = (short) (SeededRandom.nextKey() ^ 0xffffed64);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");

        int index = 0;
        for (; cursor.hasNext(); ++index) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            // Each code point's CharEntry offset is raised by offset plus shift plus its index, so
            // positions 0 and 2 differ by 2 before toChar.
            codePoints[index] = entry.toChar(offset + index + entry.decodeOffset(codePoint) + shift);
        }

        // The argument order is first, the ZipEntryVerifier text, the text built here, then
        // second.
        return HashUtil.hash(first, placeholder, new String(codePoints, 0, index), second);
    }
}
