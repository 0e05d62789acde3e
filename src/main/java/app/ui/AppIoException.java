/*
 * An IOException subclass whose constructors put a decoded text in front of, or in place of, the
 * detail message, optionally keeping a cause. Each text comes from a decoder keyed by values drawn
 * from a seed source, so every construction draws fresh seeds.
 */
package app.ui;

import java.io.IOException;

public class AppIoException extends IOException {
    /**
     * Computed once at class initialization from two seed draws, each XORed with a constant and
     * narrowed to short.
     */
    public static final String DEFAULT_MESSAGE = StringCrypt.decodeLegacy("", (short) (SeedGenerator.next() ^ -5044), (short) (SeedGenerator.next() ^ -22544));
    public static final long SERIAL_VERSION = -6947486886997889499L;

    public AppIoException() {
        super(MessageDecoder.decode("", (short) (Seeds.next() ^ -15746)));
    }

    public AppIoException(String str) {
        // The caller's text is appended after a decoded prefix instead of being used alone.
        super(StringHelper.concat(CryptoUtil.decrypt("", (short) (Seeds.next() ^ -11831)), str));
    }

    public AppIoException(Throwable th) {
        // Unlike IOException's cause-only constructor, which uses the cause's toString, the
        // message here is a decoded fixed text.
        super(causeMessage(), th);
    }

    public AppIoException(String str, Throwable th) {
        super(StringHelper.concat(messagePrefix(), str), th);
    }

    // Decodes the message used when only a cause is given.
    private static String causeMessage() {
        // Two seed draws, each XORed with its own constant, supply the per-character offset below.
        short next = (short) (RandomSource2.next() ^ 26056);
        short next2 = (short) (RandomSource2.next() ^ 19980);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(c);
            // Each code point is mapped through its CharEntry with an offset of both seeds plus
            // its position, so equal characters at different positions map differently.
            chars[index] = entry.apply(next + index + entry.keyOf(c) + next2);
            index++;
        }
        // Only the filled part of the array is used, since index counts code points written.
        return new String(chars, 0, index);
    }

    // Decodes the text placed before the detail message.
    private static String messagePrefix() {
        short next = (short) (RandomSource2.next() ^ 11454);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(c);
            // Here the single seed is added twice, together with the position and the entry key.
            chars[index] = entry.apply(next + next + index + entry.keyOf(c));
            index++;
        }
        return new String(chars, 0, index);
    }
}
