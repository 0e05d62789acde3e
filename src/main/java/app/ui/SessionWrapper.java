/*
 * Wraps a RequestParams delegate. The constructor builds a CameraControlImpl and an InstanceId
 * once, and getCameraControl and getInfo hand these back. getModes passes through to the delegate,
 * and isEnabled always reports false. flush, close, reset, setEntries and removeEntries each build
 * a message from a literal in a per-method loop, then throw UnsupportedOperationException with it.
 * The static block builds DECODED with the same kind of loop when the class loads.
 */
package app.ui;

import java.util.Collection;

/**
 * Forwards entry callbacks to a handler after a thread check; the other
 * lifecycle operations are not supported.
 */
public class SessionWrapper implements RequestParams {
    public static final String DECODED;
    public final RequestParams delegate;
    public final EntryHandler handler;
    public final CameraControlImpl cameraControl;
    public final InstanceId instanceId;

    static {
        int seed = ObjectCrypt.value() ^ 0x79998343;
        int first = KeySeed.value();
        int second = KeySeed.value();
        // (~seed & second) | (~second & seed) is seed XOR second cut to a short. For example, seed
        // 5 and second 3 give 2 | 4 = 6 = 5 ^ 3.
        short base = (short) (~seed & second | ~second & seed);
        // (first | c) & (~first | ~c), with c = 0x682c1184 (decimal 1747718532), is first XOR c.
        // So step is KeySeed.value() ^ first ^ c, cut to a short.
        short step = (short) (KeySeed.value() ^ (first | 0x682c1184) & (~first | ~1747718532));
        // The array has one slot per char of the source. Each code point fills one slot, and a
        // supplementary code point spans two chars, so the array is never too small.
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int value = mapper.toIndex(codePoint);
            short key = KeyTable.KEYS[index % KeyTable.KEYS.length];
            int offset = index * step;
            int carry = base;
            // adds base to offset bit by bit
            while (carry != 0) {
                // Trace for offset 6 and carry 3: sum 5, carry 4; then sum 1, carry 8; then sum 9,
                // carry 0. This gives 9 = 6 + 3.
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            // (key | offset) & (~key | ~offset) is key XOR offset. Each glyph index is lowered by
            // key ^ (index * step + base) and then mapped back by the mapper chosen for that code
            // point.
            decoded[index] = mapper.fromIndex(value - ((key | offset) & (~key | ~offset)));
            // (index & 1) + (index | 1) equals index + 1. For example, index 2 gives 0 + 3 = 3,
            // and index 3 gives 1 + 3 = 4.
            index = (index & 1) + (index | 1);
        }
        // index counts the filled slots, so only the code points produced go into the String.
        DECODED = new String(decoded, 0, index);
    }

    public SessionWrapper(RequestParams delegate, EntryHandler handler, Fetcher fetcher) {
        this.delegate = delegate;
        this.handler = handler;
        // Built once from the delegate's control and the fetcher; getCameraControl returns this
        // same object on every call.
        cameraControl = new CameraControlImpl(delegate.getCameraControl(), fetcher);
        // getInfo returns this InstanceId, and setInstanceId changes it in place. Callers holding
        // the info therefore see later id changes.
        instanceId = new InstanceId(delegate.getInfo());

    }

    @Override
    public boolean isEnabled() {
        // Reports false whatever the delegate's state.
        return false;
    }

    @Override
    public CameraControl getCameraControl() {
        return cameraControl;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId.setId(instanceId);
    }

    @Override
    public ListenableFuture<Void> flush() {
        // key is OffsetSeed.value() XOR 0x3b12, cut to a short. Each glyph index is lowered by 3 *
        // key + index; for example, key 2 at position 1 subtracts 7.
        short key = (short) (OffsetSeed.value() ^ 0x3b12);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            decoded[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + index));
            index++;
        }
        String message = new String(decoded, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void close() {
        short first = (short) (MaskSeed.value() ^ 0xffffe67c);
        short second = (short) (MaskSeed.value() ^ 0xffffec6f);
        int[] decoded = new int[""
                .length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Each glyph index is raised by (index * second) XOR first. For example, first 4,
            // second 3 and position 1 add 3 ^ 4 = 7.
            decoded[index] = mapper.fromIndex((index * second ^ first) + mapper.toIndex(codePoint));
            index++;
        }
        String message = new String(decoded, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void reset() {
        short key = (short) (ShiftSeed.value() ^ 0xffff91f5);
        int[] decoded = new int[""
                .length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // The added amount grows by one per position: key 10 adds 10, 11 and 12 to successive
            // code points.
            decoded[index] = mapper.fromIndex(key + index + mapper.toIndex(codePoint));
            index++;
        }
        String message = new String(decoded, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void setEntries(Collection<ListEntry> entries) {
        short key = (short) (SaltSeed.value() ^ 0xffffb4a9);
        int[] decoded = new int[""
                .length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Adds 3 * key + index, the same form of shift that flush subtracts, but with its own
            // seed.
            decoded[index] = mapper.fromIndex(key + key + key + index + mapper.toIndex(codePoint));
            index++;
        }
        String message = new String(decoded, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void addEntry(ListEntry entry) {
        // ThreadChecker.check runs before the handler sees the entry. removeEntry, updateEntry and
        // clearEntry keep the same order.
        ThreadChecker.check();
        handler.addEntry(entry);
    }

    @Override
    public void removeEntries(Collection<ListEntry> entries) {
        short first = (short) (ShiftSeed.value() ^ 0xffffa824);
        short second = (short) (ShiftSeed.value() ^ 0xffffc83d);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Subtracts first + index + second. For example, first 5, second 2 and position 3
            // lower the index by 10.
            decoded[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (first + index) - second);
            index++;
        }
        String message = new String(decoded, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void removeEntry(ListEntry listEntry) {
        ThreadChecker.check();
        handler.removeEntry(listEntry);
    }

    @Override
    public void updateEntry(ListEntry entry) {
        ThreadChecker.check();
        handler.updateEntry(entry);
    }

    @Override
    public void clearEntry(ListEntry listEntry) {
        ThreadChecker.check();
        handler.clearEntry(listEntry);
    }

    @Override
    public ModeHolder<ModeState> getModes() {
        // Read from the delegate on each call, unlike camera control and info, which were wrapped
        // in the constructor.
        return delegate.getModes();
    }

    @Override
    public CaptureRequestInfo getInfo() {
        return instanceId;
    }
}
