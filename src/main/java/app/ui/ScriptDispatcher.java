/*
 * Turns one object read from an ActionReader into a builder result chosen by a type name. The
 * static initializer builds the shared ActionFactory once, and dispatch uses it to turn each entry
 * name into an index. parse forwards to dispatch with a fixed token. dispatch scans leading
 * entries for a mode value and the type name, matches that name against strings computed at
 * runtime, calls the matching builder, then skips whatever the builder left and finishes the
 * reader.
 */
package app.ui;

public class ScriptDispatcher {

    /**
     * Set only in the static block; dispatch passes it to reader.peek to map each entry name to an
     * index.
     */
    public static final ActionFactory factory;

    static {
        String firstName = CacheUtils.decodeWithOffset("", (short) (SeedGenerator2.nextValue() ^ 0x5708), (short) (SeedGenerator2.nextValue() ^ 0x5f24));
        // Casting to short keeps only the low 16 bits of each value, which are sign-extended again
        // when used in the int arithmetic below.
        short base = (short) (SeedGenerator.nextValue() ^ 0xfffff3cc);
        short step = (short) (SeedGenerator.nextValue() ^ 0xfffff890);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int pos = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // pos % TABLE.length wraps the table index, so inputs longer than the table reuse its
            // keys from the start.
            short tableKey = StringCrypt.TABLE[pos % StringCrypt.TABLE.length];
            // The per-position offset grows linearly, for example with base 3 and step 2, position
            // 1 gives 3+3+2=8, which is then XORed with the table key.
            int offset = base + base + pos * step;
            codePoints[pos] = codec.fromValue((tableKey ^ offset) + value);
            pos++;
        }
        // new String(codePoints, 0, pos) uses only the pos entries actually written, so a shorter
        // result than the array is fine.
        factory = ActionFactory.create(firstName, new String(codePoints, 0, pos));
    }

    /**
     * A null from dispatch comes back as null, whether the remainder missed, no type was found or
     * the type was unknown. A non-null result of another class would throw ClassCastException at
     * this cast.
     */
    public static DecoderHandler parse(ActionReader reader, ChartState ctx) {
        return (DecoderHandler) dispatch(451727, reader, ctx);
    }

    // Reads one object, picks a builder by its type name and returns what that builder made.
    public static Object dispatch(int token, Object... args) {
        // Only a remainder of 3 does any work. parse relies on its token producing it, and any
        // other remainder returns null without touching the reader.
        switch (token % (SlotStore.nextValue() ^ 0x866613cd)) {
            case 3:
                ActionReader reader = (ActionReader) args[0];
                ChartState ctx = (ChartState) args[1];
                reader.beginObject();
                String type = null;
                // Default used when no mode entry comes before the type name. Only kinds 0 and 10
                // receive it.
                int mode = 2;
                while (reader.hasNext()) {
                    int index = reader.peek(factory);
                    if (index == 0) {
                        // Stops at the type name so entries after it stay unread for the chosen
                        // builder. Only entries before the type can set mode.
                        type = reader.nextName();
                        break;
                    }
                    switch (index) {
                        case 1 -> mode = reader.nextInt();
                        default -> {
                            // Unrecognised leading entries are skipped as a name and value pair.
                            reader.skipName();
                            reader.skipValue();
                        }
                    }
                }
                Object result = null;
                // If the object runs out before index 0 appears, type stays null. The builder
                // call, the draining loop and finish are all bypassed, and null is returned.
                if (type != null) {
                    int kind = -1;
                    // The hashCode only narrows the candidates. Each case still compares the whole
                    // name, so a different name with the same hash leaves kind at -1.
                    switch (type.hashCode()) {
                        case 3239 -> {
                            short key = (short) (SeededRandom.nextValue() ^ 0xffffa5bd);
                            int[] codePoints = new int["".length()];
                            CodePointIterator iterator = new CodePointIterator("");
                            int pos = 0;
                            while (iterator.hasNext()) {
                                int codePoint = iterator.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                // The shift rises by one per position, so position 0 subtracts key
                                // and position 1 subtracts key+1.
                                codePoints[pos] = codec.fromValue(codec.toValue(codePoint) - (key + pos));
                                pos++;
                            }
                            // A hash match with a different text maps to -1, which falls to the
                            // logging default below.
                            kind = !type.equals(new String(codePoints, 0, pos)) ? -1 : 0;
                        }
                        // The helper's returned string is the expected name, and equality picks
                        // kind 1.
                        case 3270 ->
                                kind = !type.equals(DigestHelper.digest("", (short) (SeedGenerator.nextValue() ^ 0xffffa929), (short) (SeedGenerator.nextValue() ^ 0xfffff875))) ? -1 : 1;
                        case 3295 ->
                                kind = !type.equals(AppInitializer.decode("", (short) (SeedGenerator.nextValue() ^ 0xffff8d71), (short) (SeedGenerator.nextValue() ^ 0xffffdfa9))) ? -1 : 2;
                        case 3307 -> {
                            short key = (short) (Seeds.nextValue() ^ 0xffffb8ef);
                            int[] codePoints = new int["".length()];
                            CodePointIterator iterator = new CodePointIterator("");
                            int pos = 0;
                            while (iterator.hasNext()) {
                                int codePoint = iterator.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.toValue(codePoint);
                                // The offset is three times the key, so with key 4 position 2
                                // subtracts 12+2=14.
                                int offset = key + key + key;
                                codePoints[pos] = codec.fromValue(value - (offset + pos));
                                pos++;
                            }
                            kind = !type.equals(new String(codePoints, 0, pos)) ? -1 : 3;
                        }
                        case 3308 ->
                                kind = !type.equals(ZipEntryVerifier.decryptString("", (short) (SeededRandom.nextValue() ^ 0xffff8e5e))) ? -1 : 4;
                        case 3488 -> {
                            short first = (short) (SeedGenerator.nextValue() ^ 0xffffb964);
                            kind = !type.equals(RuntimeChecks.decodeString("", first, (short) (SeedGenerator.nextValue() ^ 0xffffabb8))) ? -1 : 5;
                        }
                        case 3633 -> {
                            short key = (short) (Seeds.nextValue() ^ 0xffffb3eb);
                            short step = (short) (Seeds.nextValue() ^ 0xffffbbe9);
                            int[] codePoints = new int["".length()];
                            CodePointIterator iterator = new CodePointIterator("");
                            int pos = 0;
                            while (iterator.hasNext()) {
                                int codePoint = iterator.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.toValue(codePoint);
                                // With step 5 and key 1, position 2 adds (10 ^ 1) = 11 to the
                                // value.
                                codePoints[pos] = codec.fromValue(((pos * step) ^ key) + value);
                                pos++;
                            }
                            kind = !type.equals(new String(codePoints, 0, pos)) ? -1 : 6;
                        }
                        case 3634 ->
                                kind = !type.equals(RuntimeChecks.decodeSimple("", (short) (SeedGenerator2.nextValue() ^ 0x4f74))) ? -1 : 7;
                        case 3646 -> {
                            short first = (short) (Seeds.nextValue() ^ 0xffff96fa);
                            kind = !type.equals(CryptoUtils.decodeString("", first, (short) (Seeds.nextValue() ^ 0xfffffaaf))) ? -1 : 8;
                        }
                        case 3669 -> {
                            short key = (short) (SeededRandom.nextValue() ^ 0xffff987d);
                            int[] codePoints = new int["".length()];
                            CodePointIterator iterator = new CodePointIterator("");
                            int pos = 0;
                            while (iterator.hasNext()) {
                                int codePoint = iterator.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.toValue(codePoint);
                                short tableKey = StringCrypt.TABLE[pos % StringCrypt.TABLE.length];
                                // The offset is XORed with the wrapped table key, so the same
                                // offset can shift differently at different positions.
                                int offset = key + key + pos;
                                codePoints[pos] = codec.fromValue((offset ^ tableKey) + value);
                                pos++;
                            }
                            kind = !type.equals(new String(codePoints, 0, pos)) ? -1 : 9;
                        }
                        case 3679 -> {
                            short first = (short) (PcgRandom.nextValue() ^ 0xffff8f3b);
                            short second = (short) (PcgRandom.nextValue() ^ 0xffff85de);
                            int[] codePoints = new int["".length()];
                            CodePointIterator iterator = new CodePointIterator("");
                            int pos = 0;
                            while (iterator.hasNext()) {
                                int codePoint = iterator.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.toValue(codePoint);
                                // With first 1, second 2 and position 3, the value grows by
                                // 1+3+2=6.
                                int sum = first + pos + value;
                                codePoints[pos] = codec.fromValue(sum + second);
                                pos++;
                            }
                            kind = !type.equals(new String(codePoints, 0, pos)) ? -1 : 10;
                        }
                        case 3681 ->
                                kind = !type.equals(ZipEntryVerifier.decodeName("", (short) (PcgRandom.nextValue() ^ 0xffffaffd))) ? -1 : 11;
                        case 3705 ->
                                kind = !type.equals(CryptoUtil.decode("", (short) (SeedSource.nextValue() ^ 0xffffa82c))) ? -1 : 12;
                        case 3710 ->
                                kind = !type.equals(StringCrypt.decode("", (short) (SeedGenerator2.nextValue() ^ 0x675f))) ? -1 : 13;
                    }
                    // Kind -1 means no exact match. Each other kind calls exactly one builder,
                    // because arrow cases do not fall through.
                    switch (kind) {
                        // Kinds 0 and 10 are the only builders that receive mode. The others get
                        // just the reader and context.
                        case 0 -> result = StringTable2.build(reader, ctx, mode);
                        case 1 -> result = ChartActions.build(reader, ctx);
                        case 2 -> result = VectorPathParser.build(reader, ctx);
                        case 3 -> result = ListParser.build(reader, ctx);
                        case 4 -> result = ParamParser.build(reader, ctx);
                        case 5 -> {
                            // NodeReader gets only the reader. The context is updated afterwards
                            // by setting its label to a string computed below.
                            result = NodeReader.read(reader);
                            short key = (short) (Seeds.nextValue() ^ 0xffffdd1d);
                            int[] codePoints = new int["".length()];
                            CodePointIterator iterator = new CodePointIterator("");
                            int pos = 0;
                            while (iterator.hasNext()) {
                                int codePoint = iterator.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.toValue(codePoint);
                                short tableKey = StringCrypt.TABLE[pos % StringCrypt.TABLE.length];
                                int offset = key + pos;
                                // Here the table-keyed offset is subtracted from each value, while
                                // the static initializer adds its offset.
                                codePoints[pos] = codec.fromValue(value - (tableKey ^ offset));
                                pos++;
                            }
                            ctx.setLabel(new String(codePoints, 0, pos));
                        }
                        case 6 -> result = TableParser.build(reader, ctx);
                        case 7 -> result = ColorParser.build(reader, ctx);
                        case 8 -> result = Descriptors.build(reader, ctx);
                        case 9 -> result = ValueParser.build(reader, ctx);
                        case 10 -> result = ScaleParser.build(reader, ctx, mode);
                        case 11 -> result = StyleParser.build(reader, ctx);
                        case 12 -> result = BoundsParser.build(reader, ctx);
                        case 13 -> result = LegendParser.build(reader, ctx);
                        // For an unmatched name, result stays null and the name is appended to a
                        // message from ProcessUtils.execWithTimeout and logged. The reader is
                        // still drained and finished.
                        default ->
                                LoggerHelper.log(ProcessUtils.execWithTimeout("", (short) (SeededRandom.nextValue() ^ 0xffffcd82)).concat(type));
                    }
                    // Drains any values the builder left, so finish runs at the end of the object
                    // whatever the builder consumed.
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                    reader.finish();
                }
                return result;
            // Every remainder other than 3 lands here.
            default:
                return null;
        }
    }
}
