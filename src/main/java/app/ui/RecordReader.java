/*
 * Parses a JSON-style reader into five keyframe animations and bundles them as a PipelineStages.
 * All work goes through dispatch, whose branch is chosen by the signal modulo a value taken from
 * SlotStore.nextValue(). One branch walks the outer object and calls readStageEntry for each entry
 * it descends into. The other reads name/value pairs and stores each recognised value in one of
 * five instance fields. Those fields are shared by both branches and are never reset between
 * calls.
 */
package app.ui;

public class RecordReader {
    public static final ActionFactory endKey;
    public static final ActionFactory typeKey;
    /**
     * These stage fields are filled by the name-matching branch and checked by the outer branch;
     * each keeps its value from earlier calls, so a stage read before can complete a later result.
     */
    public RawKeyframeAnimation stage1;
    public FloatKeyframeAnimation stage3;
    public FloatKeyframeAnimation stage5;
    public FloatKeyframeAnimation headerBlock;
    public FloatKeyframeAnimation trailerBlock;

    static {
        // Each code point is shifted back by its position times the step, mixed with the offset.
        short offset = (short) (SeedGenerator2.nextValue() ^ 3421);
        short step = (short) (SeedGenerator2.nextValue() ^ 7630);
        // Sized by char count, which is at least the number of code points, so the array cannot
        // overflow; index then records how many slots were filled and bounds the String built for
        // endKey.
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            int shift = index * step;
            // The position-scaled step is XORed with offset and subtracted; for example index 2
            // with step 5 gives shift 10, so 10 ^ offset is removed from the value before it is
            // mapped back.
            codePoints[index] = mapper.fromValue(value - (shift ^ offset));
            index++;
        }
        endKey = ActionFactory.create(new String(codePoints, 0, index));
        // typeKey is built from two revealed strings, each keyed by seed values XORed with fixed
        // constants.
        typeKey = ActionFactory.create(JourneyLoggingHandler.reveal("", (short) (Seeds.nextValue() ^ -5281), (short) (Seeds.nextValue() ^ -21634)), StringCrypt.reveal("", (short) (SlotStore.nextValue() ^ 30772)));
    }

    private Object dispatch(int signal, Object... args) {
        // The divisor comes from a fresh nextValue() call each time, so the signal alone does not
        // fix the branch; only results 1 and 4 do work, and any other result falls through to
        // return null.
        switch (signal % (0x866613cd ^ SlotStore.nextValue())) {
            case 1:
                JsonReaderSource reader = (JsonReaderSource) args[0];
                ChartState chartState = (ChartState) args[1];
                while (reader.hasMore()) {
                    // A zero from readInt against endKey marks the entry to descend into; any
                    // other result skips both the name and its value.
                    int id = reader.readInt(endKey);
                    if (id != 0) {
                        reader.skip();
                        reader.skipValue();
                        continue;
                    }

                    reader.beginObject();
                    while (reader.hasMore()) {
                        // Each call parses one entry into the shared fields; the loop ends once
                        // the reader reports no more entries.
                        this.readStageEntry(reader, chartState);
                    }
                    reader.endObject();
                }

                // A PipelineStages is returned only when all five stages were found; if any one is
                // missing, the whole result is null.
                return stage1 != null && headerBlock != null && stage3 != null && trailerBlock != null && stage5 != null ? new PipelineStages(stage1, headerBlock, stage3, trailerBlock, stage5) : null;
            case 4:
                reader = (JsonReaderSource) args[0];
                chartState = (ChartState) args[1];
                reader.beginRecord();
                String keyName = "";
                while (reader.hasMore()) {
                    // Zero means the next token is a name, which is stored in keyName; 1 means a
                    // value follows for the last name; other results are skipped.
                    int field = reader.readInt(typeKey);
                    if (field != 0) {
                        switch (field) {
                            case 1: {
                                // Match the last read name by hash first, then by the decoded text.
                                int option = -1;
                                switch (keyName.hashCode()) {
                                    case 353103893:
                                        if (keyName.equals(StringCrypt.unmask("", (short) (PcgRandom.nextValue() ^ -29640)))) {
                                            option = 0;
                                        }
                                        break;
                                    case 397447147:
                                        if (keyName.equals(ZipEntryVerifier.decode("", (short) (SeedSource.nextValue() ^ -21833), (short) (SeedSource.nextValue() ^ -759)))) {
                                            option = 1;
                                        }
                                        break;
                                    case 1041377119:
                                        if (keyName.equals(CacheUtils.decodeWithOffset("", (short) (SeedGenerator.nextValue() ^ -30646), (short) (SeedGenerator.nextValue() ^ -15393)))) {
                                            option = 2;
                                        }
                                        break;
                                    case 1379387491: {
                                        short base = (short) (SeedGenerator2.nextValue() ^ 21082);
                                        int[] chars = new int["".length()];
                                        CodePointCursor cursor = new CodePointCursor("");
                                        int length = 0;
                                        while (cursor.hasNext()) {
                                            int codePoint = cursor.nextCodePoint();
                                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                            int value = mapper.toValue(codePoint);
                                            // The key table is indexed modulo its length, so it
                                            // wraps for strings longer than the table, and base +
                                            // length changes the mask at every position.
                                            short key = StringCrypt.keys[length % StringCrypt.keys.length];
                                            chars[length] = mapper.fromValue(value - (key ^ (base + length)));
                                            length++;
                                        }
                                        if (keyName.equals(new String(chars, 0, length))) {
                                            option = 3;
                                        }
                                        break;
                                    }
                                    case 1383710113:
                                        if (keyName.equals(ProcessUtils.decode("", (short) (SeedGenerator2.nextValue() ^ 5057)))) {
                                            option = 4;
                                        }
                                        break;
                                }
                                // A matched option reads the value through DataSetFactory and
                                // continues at once, skipping the skipValue below because the
                                // value was already consumed; an unmatched name (option -1) falls
                                // out to skipValue.
                                switch (option) {
                                    case 0:
                                        trailerBlock = DataSetFactory.createSecondSeries(reader, chartState);
                                        continue;
                                    case 1:
                                        headerBlock = DataSetFactory.createSeries(reader, chartState, false);
                                        continue;
                                    case 2:
                                        stage3 = DataSetFactory.createSeries(reader, chartState, false);
                                        continue;
                                    case 3:
                                        stage1 = DataSetFactory.createRawSeries(reader, chartState);
                                        continue;
                                    case 4:
                                        stage5 = DataSetFactory.createSecondSeries(reader, chartState);
                                        continue;
                                }
                                break;
                            }
                            default:
                                // An unknown field result skips the token, and the shared
                                // skipValue below then drops its value.
                                reader.skip();
                        }
                        reader.skipValue();
                        continue;
                    }

                    keyName = reader.nextName();
                }
                reader.endRecord();
        }
        return null;
    }

    private void readStageEntry(JsonReaderSource reader, ChartState chartState) {
        // The result is discarded; any stage found is kept in the fields instead.
        dispatch(551373, reader, chartState);
    }

    public PipelineStages readStages(JsonReaderSource reader, ChartState chartState) {
        // The cast assumes the branch taken returns a PipelineStages or null.
        return (PipelineStages) dispatch(385295, reader, chartState);
    }

    public Object call(int signal, Object... args) {
        // Exposes dispatch for any signal and arguments; the arguments must match the types the
        // chosen branch casts them to.
        return dispatch(signal, args);
    }
}
