/*
 * Keeps a stack of up to five named trace sections, recording when each began and returning
 * elapsed milliseconds when it ends. beginSection and endSection pass a message code through
 * invoke to dispatch. dispatch selects a branch from that code modulo a divisor built from
 * SlotStore.nextValue(), so the branch depends on that shared value. Ends must come in reverse
 * order of begins and name the innermost open section, or an IllegalStateException is thrown.
 */
package app.ui;

public class SectionTimer {
    public static final int MAX_DEPTH = 5;
    /**
     * sectionNames and sectionStartNanos are parallel arrays indexed by depth; slot depth-1 is the
     * innermost open section.
     */
    public final String[] sectionNames = new String[MAX_DEPTH];
    public final long[] sectionStartNanos = new long[MAX_DEPTH];
    public int depth = 0;
    /**
     * Counts begins that arrived while the stack was full; those are not recorded, and the same
     * number of later ends are absorbed before any real pop.
     */
    public int overflowCount = 0;

    public void beginSection(String name) {
        invoke(0x0006E48D, name);
    }

    private Object dispatch(int msg, Object... args) {
        switch(msg % (0x866613cd ^ SlotStore.nextValue())) {
        case 1:
        {
        String name = (String) args[0];
        // A sixth nested begin does not write past the arrays; it only bumps overflowCount and
        // opens no trace section.
        if (this.depth == MAX_DEPTH) {
        this.overflowCount = this.overflowCount + 1;
        }else {
        this.sectionNames[this.depth] = name;
        this.sectionStartNanos[this.depth] = System.nanoTime();
        TraceSections.beginSection(name);
        this.depth = this.depth + 1;
        }
        }
        break;
        case 2:
        {
        String name = (String) args[0];
        // Overflowed begins are the innermost ones, so the next ends consume them first and return
        // 0.0f without checking the name or touching the trace.
        if (this.overflowCount > 0) {
        this.overflowCount = this.overflowCount - 1;
        return 0.0f;
        }
        this.depth = this.depth - 1;
        // Depth reaching -1 means an end arrived with nothing open. depth stays at -1 when the
        // exception is thrown.
        if (depth == -1) {
        int seedA = SeedSource.nextValue();
        int seedB = SeedSource.nextValue();
        String message = DigestHelper.decryptString("", (short) ((seedA | 0xFFFFB1EA) & (~seedA | ~0xFFFFB1EA)), (short) (~0xFFFFAC74 & seedB | ~seedB & 0x000000000000AC74));
        throw new IllegalStateException(message);
        }else {
        // A name that differs from the innermost open section raises an exception. The message
        // combines decoded text with both the given name and the expected one. depth stays
        // decremented.
        if (!name.equals(sectionNames[this.depth])) {
        int slot = SlotStore.nextValue();
        short key = (short) ((slot | 0x00006219) & (~slot | ~0x00006219));
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasMore()) {
        int codePoint = cursor.nextCodePoint();
        CharEntry entry = CharEntry.lookup(codePoint);
        int offset = entry.offsetOf(codePoint);
        int value = key;
        value += key;
        value += index;
        int mask = (StringCrypt.keys[index % StringCrypt.keys.length]);
        value ^= mask;
        value += offset;
        codePoints[index] = entry.decodeChar(value);
        index = index + 1;
        }
        String prefix = new String(codePoints, 0, index);
        int stateA = SeedGenerator2.nextState();
        int stateB = SeedGenerator2.nextState();
        StringBuilder builder = StringHelper.newBuilderWithTwo(prefix, name, CryptoUtils.decodeString("", (short) (~0x00000676 & stateA | ~stateA & 0x0000000000000676), (short) (~0x000050E4 & stateB | ~stateB & 0x00000000000050E4)));
        String expected = sectionNames[this.depth];
        int state = SeedGenerator2.nextState();
        short suffixKey = (short) ((state | 0x00005273) & (~state | ~0x00005273));
        int[] suffixCodePoints = new int["".length()];
        StringCursor suffixCursor = new StringCursor("");
        int suffixIndex = 0;
        while (suffixCursor.hasMore()) {
        int suffixCodePoint = suffixCursor.nextCodePoint();
        CharEntry suffixEntry = CharEntry.lookup(suffixCodePoint);
        int suffixOffset = suffixEntry.offsetOf(suffixCodePoint);
        int suffixValue = suffixKey;
        suffixValue = (suffixValue & suffixKey) + (suffixValue | suffixKey);
        suffixValue += suffixKey;
        suffixValue += suffixIndex;
        // (a & b) + (a | b) equals a + b, so this adds the offset just as the other loops do.
        int decoded = (suffixValue & suffixOffset) + (suffixValue | suffixOffset);
        suffixCodePoints[suffixIndex] = suffixEntry.decodeChar(decoded);
        suffixIndex = suffixIndex + 1;
        }
        String suffix = new String(suffixCodePoints, 0, suffixIndex);
        String errorMessage = StringHelper.appendTwoAndGet(builder, expected, suffix);
        throw new IllegalStateException(errorMessage);
        }else {
        // The trace section is closed before the time is read. Slot depth still holds this
        // section's start.
        TraceSections.endSection();
        // Nanoseconds divided by one million give float milliseconds; for example, 2,500,000 ns
        // elapsed returns 2.5f.
        return (((System.nanoTime() - sectionStartNanos[this.depth]) / 1000000.0f));
        }
        }
        }
        default:
        return null;
        }
        return null;
    }

    public float endSection(String name) {
        return (float) invoke(0x0001853F, name);
    }

    /**
     * Entry point shared by both public methods; the result is whatever dispatch returns for the
     * code.
     */
    public Object invoke(int msg, Object... args) {
        return dispatch(msg, args);
    }
}
