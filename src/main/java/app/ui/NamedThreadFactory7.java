/*
 * Creates threads for the executor at priority 10, Thread.MAX_PRIORITY, naming each with a string
 * from StringDecoder.decode; a static block also builds THREAD_PREFIX from a key table.
 */
package app.ui;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory7 implements ThreadFactory {
    public final SingleThreadExecutor executor;
    public static final String THREAD_PREFIX;

    static {
        int i = XorSeed.nextValue() ^ 0x70f6363d;
        int i1 = MaskSeed.nextValue();
        // This expression is i XOR i1, giving the key s.
        short s = (short) (~i & i1 | ~i1 & i);
        // Decode the string against the shared key table
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each code point is lowered by the key-table entry for its index, wrapped modulo the
            // table length and XORed with s plus the index.
            codePoints[length] = codec.toCodePoint(codec.fromCodePoint(codePoint)
                    - (KeyTable.values[length % KeyTable.values.length] ^ s + length));
            length = (length & 1) + (length | 1);
        }
        THREAD_PREFIX = new String(codePoints, 0, length);
    }

    public NamedThreadFactory7(SingleThreadExecutor singleThreadExecutor) {
        this.executor = singleThreadExecutor;
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setPriority(10);
        thread.setName(StringDecoder.decode("", (short) (PcgRandom.nextValue() ^ 0xffffac80), (short) (PcgRandom.nextValue() ^ 0xffff82d6)));
        return thread;
    }
}
