/*
 * Collects timed snapshots of event slots and renders them as one trace string. For each slot
 * index, the set methods park an active and a pending snapshot in two parallel arrays. A
 * dispatched operation later moves both into the ordered entries list when both exist and room
 * remains, and it clears the slot either way. Rendering walks the entries in order and writes each
 * one's kind label, a nesting depth, its start time in milliseconds and its per-item details,
 * placed among the header, the footer and fixed text pieces. Instance and static work is routed
 * through two selector switches, and the constructor allocates all state before it calls init().
 */
package app.ui;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds mutable per-instance state that every case of the instance switch shares; the static
 * switch touches none of it.
 */
public class TraceLog {
    /**
     * Cap on the entries list: the pairing case stops adding at this size, and rendering refuses
     * any list longer than this.
     */
    public static final int MAX_ENTRIES = 128;

    /**
     * Exposes the instance switch to callers with any selector. Arguments are cast per case, so a
     * wrong type raises ClassCastException and a missing argument raises
     * ArrayIndexOutOfBoundsException.
     */
    public Object dispatchRaw(int selector, Object... args) {
        return dispatch(selector, args);
    }

    // Routes a selector to one of the instance operations of this class.
    private Object dispatch(int selector, Object... args) {
        Object result = null;
        // The case reached is the selector's remainder against a divisor computed at run time from
        // SeedSource.nextInt(), so the fixed selectors in the wrapper methods below cannot be
        // matched to cases by reading them alone; a remainder with no case returns null.
        switch (selector % (0x866613cd ^ SeedSource.nextInt())) {
            case 1:
                storeSlot((EventSlot) args[0]);
                break;
            case 4: {
                int size = entries.size();
                result = "";
                // A list over MAX_ENTRIES renders nothing and returns the empty string set just
                // above; lists filled through the pairing case stay at or below the cap.
                if (size > MAX_ENTRIES) {
                    break;
                }
                int openSeed = SeedProvider.nextInt();
                StringBuilder builder = BuilderFactory.create(TextDecoder.decode("", (short) (openSeed ^ 0xffffa306)));
                builder.append(header);
                int headerSeed = SeedProvider.nextInt();
                short headerKey = (short) (headerSeed ^ 0xffff9a43);
                int[] headerCodes = new int["".length()];
                StringCursor headerCursor = new StringCursor("");
                int headerLength = 0;
                while (headerCursor.hasNext()) {
                    int codePoint = headerCursor.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int code = mapper.toCode(codePoint);
                    short mask = (short) KeyTable.KEY[headerLength % KeyTable.KEY.length];
                    headerCodes[headerLength] = mapper.fromCode(code - (mask ^ (headerKey + headerLength)));
                    headerLength++;
                }
                builder.append(new String(headerCodes, 0, headerLength));
                builder.append(footer);
                builder.append(OffsetDecoder.decode("", (short) (SeedProvider.nextInt() ^ 0xffffe9a7),
                        (short) (SeedProvider.nextInt() ^ 0xffffe5fe)));
                // depth drops by one before an ALPHA entry is written and rises by one after a
                // GAMMA entry. For entries GAMMA, BETA, ALPHA the printed depths are 0, 1, 0, and
                // a leading ALPHA prints -1.
                int depth = 0;
                int index = 0;
                for (Snapshot entry : entries) {
                    if (entry.kind == SnapshotKind.ALPHA) {
                        depth--;
                    }
                    short prefixBase = (short) (SeedGenerator.nextInt() ^ 0xffffd6dd);
                    short prefixStep = (short) (SeedGenerator.nextInt() ^ 0xffffe2c6);
                    int[] prefixCodes = new int["".length()];
                    StringCursor prefixCursor = new StringCursor("");
                    int prefixLength = 0;
                    while (prefixCursor.hasNext()) {
                        int codePoint = prefixCursor.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int code = mapper.toCode(codePoint);
                        short mask = (short) KeyTable.KEY[prefixLength % KeyTable.KEY.length];
                        int offset = prefixBase + prefixBase + prefixLength * prefixStep;
                        prefixCodes[prefixLength] = mapper.fromCode((mask ^ offset) + code);
                        prefixLength++;
                    }
                    builder.append(new String(prefixCodes, 0, prefixLength));
                    builder.append(entry.kind.label());
                    String separator = KeyTable.decode("", (short) (SeedProvider.nextInt() ^ 0xffff8f02));
                    builder.append(separator);
                    builder.append(depth);
                    builder.append(separator);
                    // Start times are offsets from the reset baseline, cut to whole milliseconds
                    // by integer division; for example, 2,499,999 ns prints as 2.
                    builder.append(entry.startNanos / 1000000L);
                    // Re-enters dispatch with this same builder, so each item record lands inside
                    // the current entry, before its closing piece.
                    appendDetails(entry, builder);
                    short suffixKey = (short) (SeedSupplier.nextInt() ^ 0x6a6b);
                    int[] suffixCodes = new int["".length()];
                    StringCursor suffixCursor = new StringCursor("");
                    int suffixLength = 0;
                    while (suffixCursor.hasNext()) {
                        int codePoint = suffixCursor.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        suffixCodes[suffixLength] = mapper.fromCode(mapper.toCode(codePoint) - (suffixKey ^ suffixLength));
                        suffixLength++;
                    }
                    builder.append(new String(suffixCodes, 0, suffixLength));
                    // The separator goes between entries only: with three entries it follows the
                    // first and the second, not the third.
                    if (index < entries.size() - 1) {
                        builder.append(separator);
                    }
                    index++;
                    if (entry.kind == SnapshotKind.GAMMA) {
                        depth++;
                    }
                }
                short footerKey = (short) (SeedFactory.nextInt() ^ 0x1e76);
                int[] footerCodes = new int["".length()];
                StringCursor footerCursor = new StringCursor("");
                int footerLength = 0;
                while (footerCursor.hasNext()) {
                    int codePoint = footerCursor.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int code = mapper.toCode(codePoint);
                    footerCodes[footerLength] = mapper.fromCode(footerKey + footerKey + footerLength + code);
                    footerLength++;
                }
                builder.append(new String(footerCodes, 0, footerLength));
                String trace = builder.toString();
                // Traces that grow too long are dropped.
                if (builder.length() > 25600) {
                    // Breaking here leaves result as the empty string set earlier, so an over-long
                    // trace comes back empty rather than cut short.
                    break;
                }
                result = trace;
                break;
            }
            case 5:
                storeSlot((EventSlot) args[0]);
                break;
            case 8:
                // Resets the log: it drops every entry and takes a new time baseline, so later
                // snapshot times count from here. The per-slot arrays are left as they are.
                entries.clear();
                startNanos = nanoTime();
                break;
            case 11: {
                Snapshot snapshot = (Snapshot) args[0];
                StringBuilder builder = (StringBuilder) args[1];
                for (Vector3Accumulator item : snapshot.items) {
                    SampleKind type = item.kind();
                    // Items of these two kinds write no record at all.
                    if (type == SampleKind.NONE || type == SampleKind.SKIP) {
                        continue;
                    }
                    float x = item.x();
                    float y = item.y();
                    float z = item.z();
                    // Measured for every item that gets this far, though only the size-based
                    // ordinals below use the value.
                    float size = measurer.measure(item);
                    // Sample kinds are matched by ordinal.
                    int ordinal = item.kind().ordinal();
                    String close = CryptoUtils.decodeString("", (short) (SeedStore.nextInt() ^ 0xfffffbaf),
                            (short) (SeedStore.nextInt() ^ 0xffff87d5));
                    String separator = ShiftDecoder.decode("", (short) (SeedGenerator.nextInt() ^ 0xffffabf2));
                    switch (ordinal) {
                        case 1:
                        case 2:
                            // A record is written only when all its coordinates are finite; a
                            // single NaN or infinity drops the whole record, never part of it.
                            if (allFinite(x, y, z)) {
                                short shiftKey = (short) (SeedHolder.nextInt() ^ 0xffffddaf);
                                short offsetKey = (short) (SeedHolder.nextInt() ^ 0xffff9871);
                                int[] codes = new int["".length()];
                                StringCursor cursor = new StringCursor("");
                                int length = 0;
                                while (cursor.hasNext()) {
                                    int codePoint = cursor.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    codes[length] = mapper.fromCode(mapper.toCode(codePoint) - (shiftKey + length) + offsetKey);
                                    length++;
                                }
                                builder.append(new String(codes, 0, length));
                                builder.append(separator).append(formatFloat(x));
                                builder.append(separator).append(formatFloat(y));
                                builder.append(separator).append(formatFloat(z));
                                builder.append(close);
                            }
                            break;
                        case 3:
                        case 4:
                            if (allFinite(x, y, z)) {
                                short baseKey = (short) (SeedSupplier.nextInt() ^ 0x1e31);
                                short stepKey = (short) (SeedSupplier.nextInt() ^ 0x5ef3);
                                int[] codes = new int["".length()];
                                StringCursor cursor = new StringCursor("");
                                int length = 0;
                                while (cursor.hasNext()) {
                                    int codePoint = cursor.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    codes[length] = mapper.fromCode(mapper.toCode(codePoint) - ((length * stepKey) ^ baseKey));
                                    length++;
                                }
                                builder.append(new String(codes, 0, length));
                                builder.append(separator).append(formatFloat(x));
                                builder.append(separator).append(formatFloat(y));
                                builder.append(separator).append(formatFloat(z));
                                builder.append(close);
                            }
                            break;
                        case 5:
                            if (allFinite(x, y)) {
                                builder.append(KeyTable.unmask("", (short) (SeedGenerator.nextInt() ^ 0xffff8854)));
                                // Math.round on a float yields an int, so 2.5f prints as 3 and
                                // -2.5f as -2.
                                builder.append(separator).append(Math.round(x));
                                builder.append(separator).append(Math.round(y));
                                builder.append(separator).append(item.width());
                                builder.append(separator).append(item.height());
                                builder.append(close);
                            }
                            break;
                        case 8:
                        case 9:
                            // The size-based groups test only the measured size, so NaN
                            // coordinates do not stop these records.
                            if (allFinite(size)) {
                                builder.append(MaskDecoder.decode("", (short) (SeedSource.nextInt() ^ 0x596e)));
                                builder.append(separator).append(formatFloat(size));
                                builder.append(close);
                            }
                            break;
                        case 10:
                        case 12:
                            if (allFinite(size)) {
                                short shiftKey = (short) (SeedGenerator.nextInt() ^ 0xffffa441);
                                short offsetKey = (short) (SeedGenerator.nextInt() ^ 0xffffce79);
                                int[] codes = new int["".length()];
                                StringCursor cursor = new StringCursor("");
                                int length = 0;
                                while (cursor.hasNext()) {
                                    int codePoint = cursor.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    codes[length] = mapper.fromCode(mapper.toCode(codePoint) - (shiftKey + length) - offsetKey);
                                    length++;
                                }
                                builder.append(new String(codes, 0, length));
                                builder.append(separator).append(formatFloat(size));
                                builder.append(close);
                            }
                            break;
                        case 11:
                        case 13:
                            if (allFinite(size)) {
                                short baseKey = (short) (SeedStore.nextInt() ^ 0xffff8862);
                                short stepKey = (short) (SeedStore.nextInt() ^ 0xffffeef1);
                                int[] codes = new int["".length()];
                                StringCursor cursor = new StringCursor("");
                                int length = 0;
                                while (cursor.hasNext()) {
                                    int codePoint = cursor.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    int code = mapper.toCode(codePoint);
                                    codes[length] = mapper.fromCode(((length * stepKey) ^ baseKey) + code);
                                    length++;
                                }
                                builder.append(new String(codes, 0, length));
                                builder.append(separator).append(formatFloat(size));
                                builder.append(close);
                            }
                            break;
                        // Ordinals with no case write nothing for the item.
                        default:
                            break;
                    }
                }
                break;
            }
            case 14: {
                int index = ((EventSlot) args[0]).index();
                Snapshot active = activeSnapshots[index];
                Snapshot pending = pendingSnapshots[index];
                // Both snapshots are kept only while there is room for the pair.
                if (active != null && pending != null && entries.size() <= MAX_ENTRIES - 2) {
                    // The active snapshot is added before the pending one, so each pair stays
                    // adjacent in that order. With MAX_ENTRIES at 128, a pair is accepted while
                    // the list holds at most 126, which leaves it at 128 at most.
                    entries.add(active);
                    entries.add(pending);
                }
                // Both slots are cleared even when the pair was dropped, so a lone or rejected
                // snapshot never carries over into the slot's next use.
                activeSnapshots[index] = null;
                pendingSnapshots[index] = null;
                break;
            }
            case 15:
                // Returned boxed as a Long, the type that nanoTime() casts to.
                result = System.nanoTime();
                break;
            default:
                return null;
        }
        return result;
    }

    /**
     * Unboxes the dispatched result; a null result fails here with NullPointerException.
     */
    private long nanoTime() {return (Long) dispatch(172733);}
    private void storeSlot(EventSlot slot) {dispatch(491596, slot);}
    private void appendDetails(Snapshot snapshot, StringBuilder builder) {dispatch(212587, snapshot, builder);}
    /**
     * Overwrites any pending snapshot already at this index with a GAMMA snapshot; the index must
     * lie below EventSlot.count().
     */
    public void setPendingA(EventSlot slot, ArrayList<Vector3Accumulator> items) {pendingSnapshots[slot.index()] = newSnapshot(SnapshotKind.GAMMA, items);}
    /**
     * Same slot rule as setPendingA, but records a DELTA snapshot.
     */
    public void setPendingB(EventSlot slot, ArrayList<Vector3Accumulator> items) {pendingSnapshots[slot.index()] = newSnapshot(SnapshotKind.DELTA, items);}
    /**
     * Overwrites the active snapshot at this index with a BETA snapshot.
     */
    public void setActiveA(EventSlot slot, ArrayList<Vector3Accumulator> items) {activeSnapshots[slot.index()] = newSnapshot(SnapshotKind.BETA, items);}
    /**
     * Called from the constructor after every field has been assigned.
     */
    public void init() {
        dispatch(644379);
    }
    public void release(EventSlot slot) {dispatch(491583, slot);}

    public String toTraceString() {
        // Casts whatever the dispatched case returns; when the trace is refused, that is the empty
        // string.
        return (String) dispatch(146150);
    }

    /**
     * Overwrites the active snapshot at this index with an ALPHA snapshot, which lowers the depth
     * when it is rendered.
     */
    public void setActiveB(EventSlot slot, ArrayList<Vector3Accumulator> items) {activeSnapshots[slot.index()] = newSnapshot(SnapshotKind.ALPHA, items);}
    /**
     * The float array travels as the single element of args, and the static case reads it back as
     * float[]; an empty array counts as finite.
     */
    public static boolean allFinite(float... vals) {return (Boolean) dispatchStatic(338805, new Object[]{vals});}
    /**
     * The value is boxed to Float here and unboxed in the static case.
     */
    public static String formatFloat(float value) {return (String) dispatchStatic(179377, value);}

    // Routes a selector to one of the static operations of this class.
    public static Object dispatchStatic(int selector, Object... args) {
        Object result;
        switch (selector % (0x866613cd ^ SeedSource.nextInt())) {
            case 12: {
                float[] values = (float[]) args[0];
                boolean finite = true;
                // Stops at the first NaN or infinity; only a full pass with neither leaves the
                // result true.
                for (float v : values) {
                    if (Float.isNaN(v) || Float.isInfinite(v)) {
                        finite = false;
                        break;
                    }
                }
                result = finite;
                break;
            }
            case 16: {
                Object[] formatArgs = new Object[1];
                float floatValue = (Float) args[0];
                // Locale.US fixes the decimal mark, so the output does not depend on the JVM's
                // default locale.
                Locale locale = Locale.US;
                formatArgs[0] = floatValue;
                short key = (short) (SeedGenerator.nextInt() ^ 0xffffa76d);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    codes[length] = mapper.fromCode(mapper.toCode(codePoint) - (key + length));
                    length++;
                }
                result = String.format(locale, new String(codes, 0, length), formatArgs);
                break;
            }
            default:
                return null;
        }
        return result;
    }

    /**
     * Ordered trace entries: the pairing case fills it in pairs, and the reset case empties it.
     */
    public ArrayList<Snapshot> entries;
    public String header;
    public String footer;
    /**
     * Baseline that newSnapshot subtracts from the current time, so entry times are offsets from
     * the last reset.
     */
    public long startNanos;
    /**
     * Gives the single size value that the size-based detail records print.
     */
    public SizeMeasurer measurer;

    /**
     * Parallel to pendingSnapshots: both arrays are indexed by EventSlot.index() and sized
     * EventSlot.count() in the constructor.
     */
    public Snapshot[] activeSnapshots;
    public Snapshot[] pendingSnapshots;

    /**
     * Stamps the snapshot with the time since the baseline. The items list is stored by reference,
     * so later changes to that list show up when the trace is rendered.
     */
    private Snapshot newSnapshot(SnapshotKind kind, ArrayList<Vector3Accumulator> items) {
        Snapshot snapshot = new Snapshot(0);
        snapshot.kind = kind;
        snapshot.startNanos = nanoTime() - this.startNanos;
        snapshot.items = items;
        return snapshot;
    }

    public void storeSlotAgain(EventSlot slot) {dispatch(531445, slot);}

    public TraceLog(String header, String footer) {
        // Uses a new FloatDispatcher as the measurer when none is given.
        this(header, footer, new FloatDispatcher());
    }

    public TraceLog(String header, String footer, SizeMeasurer measurer) {
        this.entries = new ArrayList<>();
        this.activeSnapshots = new Snapshot[EventSlot.count()];
        this.pendingSnapshots = new Snapshot[EventSlot.count()];
        this.header = header;
        this.footer = footer;
        this.measurer = measurer;
        // init() runs last, so any dispatched work it does finds entries and both arrays already
        // allocated.
        init();
    }
}
