/*
 * Reads a TextToken2 from an ActionReader. The static initializer builds two ActionFactory name
 * sets from computed strings: PRIMARY with six names and SECONDARY with one. read forwards to
 * dispatch. Its case 3 walks the reader, matches each name against PRIMARY by position, stores
 * scalar fields and collects nested items from ScriptDispatcher before building the token.
 */
package app.ui;

import java.util.ArrayList;

public class StyleParser {
    public static final ActionFactory PRIMARY;
    public static final ActionFactory SECONDARY;

    // Builds the name options from encoded strings.
    static {
        // These two names are computed first but stored at positions 4 and 5.
        String fifthKey = ShortKeyDecoder.decode("", (short) (BaseKeySource.next() ^ 0xffff8f74));
        String sixthKey = ShiftDecoder.decode("", (short) (ShiftKeySource.next() ^ 0x74bc));
        int seed = MaskKeySource.next();
        // The bit expression equals seed XOR 30377, cut to a short.
        short base = (short) (~30377 & seed | ~seed & 0x76a9);
        short step = (short) (MaskKeySource.next() ^ 0x25e7);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int ch = iterator.next();
            CharMapper mapper = CharMapper.of(ch);
            // The inner loop adds step to value using bits only: XOR gives the sum without
            // carries, and AND shifted left gives the carries, repeated until none remain.
            // Example: 5 + 3 gives 6 with carry 2, then 4 with carry 4, then 0 with carry 8, then
            // 8.
            int value = base + index + mapper.toIndex(ch);
            int addend = step;
            while (addend != 0) {
                int sum = value ^ addend;
                addend = (value & addend) << 1;
                value = sum;
            }
            codes[index] = mapper.toChar(value);
            // The same carry loop with an addend of 1, so index just rises by one; for example 1
            // becomes 0 with carry 2, then 2.
            int carry = 1;
            while (carry != 0) {
                int sum = index ^ carry;
                carry = (index & carry) << 1;
                index = sum;
            }
        }
        String firstKey = new String(codes, 0, index);
        int offsetSeed = OffsetKeySource.next();
        // Equals offsetSeed XOR -18117, cut to a short.
        short offset = (short) (~-18117 & offsetSeed | ~offsetSeed & ~0x46c4);
        int[] codes1 = new int["".length()];
        CodePointIterator iterator1 = new CodePointIterator("");
        int index1 = 0;
        while (iterator1.hasNext()) {
            int ch = iterator1.next();
            CharMapper mapper = CharMapper.of(ch);
            int value = mapper.toIndex(ch);
            // Keys repeat with the position modulo the table length.
            short tableKey = (short) KeyTable.keys[index1 % KeyTable.keys.length];
            // Both terms equal offset, so shift is twice offset plus the position.
            int shift = (offset & offset) + (offset | offset) + index1;
            // The bit expression is shift XOR tableKey.
            codes1[index1] = mapper.toChar((~shift & tableKey | ~tableKey & shift) + value);
            int carry = 1;
            while (carry != 0) {
                int sum = index1 ^ carry;
                carry = (index1 & carry) << 1;
                index1 = sum;
            }
        }
        // Array position is the index selectName returns, so reordering these names changes which
        // branch in dispatch handles each field.
        String[] names = new String[6];
        names[0] = firstKey;
        names[1] = new String(codes1, 0, index1);
        short thirdLow = (short) (OffsetKeySource.next() ^ 0xffff9442);
        int thirdSeed = OffsetKeySource.next();
        // The second key equals thirdSeed XOR -280 cut to a short. The same identity gives
        // fourthSeed XOR -183 below and saltSeed XOR -11445 for the xor key.
        names[2] = DualKeyDecoder.decode("", thirdLow, (short) ((thirdSeed | 0xfffffee8) & (~thirdSeed | ~-280)));
        int fourthSeed = SaltKeySource.next();
        names[3] = MaskDecoder.decode("", (short) ((fourthSeed | 0xffffff49) & (~fourthSeed | ~-183)));
        names[4] = fifthKey;
        names[5] = sixthKey;
        PRIMARY = ActionFactory.create(names);
        int saltSeed = SaltKeySource.next();
        short xorKey = (short) ((saltSeed | 0xffffd34b) & (~saltSeed | ~-11445));
        short multiplier = (short) (SaltKeySource.next() ^ 0xffffca2e);
        int[] codes2 = new int["".length()];
        CodePointIterator iterator2 = new CodePointIterator("");
        int index2 = 0;
        while (iterator2.hasNext()) {
            int ch = iterator2.next();
            CharMapper mapper = CharMapper.of(ch);
            codes2[index2] = mapper.toChar((index2 * multiplier ^ xorKey) + mapper.toIndex(ch));
            int carry = 1;
            while (carry != 0) {
                int sum = index2 ^ carry;
                carry = (index2 & carry) << 1;
                index2 = sum;
            }
        }
        SECONDARY = ActionFactory.create(new String(codes2, 0, index2));
    }

    // Routes a call by its id to the matching body.
    public static Object dispatch(int syntax, Object... args) {
        // Only a remainder of 3 reaches the parser; any other remainder returns null. The divisor
        // mixes a constant with SlotStore.next(), so read depends on 219222 leaving remainder 3.
        switch (syntax % (0x866613cd ^ SlotStore.next())) {
            case 3: {
                ActionReader reader = (ActionReader) args[0];
                ChartState state = (ChartState) args[1];
                ArrayList<GroupNode3> arrayList = new ArrayList<>();
                reader.beginArray();
                // Fields missing from the input keep these defaults: 0.0, null, character 0 and an
                // empty item list. A name seen twice keeps its last value.
                double dNextDouble2 = 0.0d;
                String strNextString = null;
                String strNextString2 = null;
                char cCharAt = 0;
                double dNextDouble = 0.0d;
                while (reader.hasNext()) {
                    // Name 0 takes the first character of a string, and an empty string throws.
                    // Names 1 and 2 are doubles, 3 and 4 are strings, and 5 is a nested array.
                    // Unknown names are skipped and the reader advanced.
                    int iSelectName = reader.selectName(PRIMARY);
                    if (iSelectName != 0) {
                        if (iSelectName != 1) {
                            if (iSelectName != 2) {
                                if (iSelectName != 3) {
                                    if (iSelectName != 4) {
                                        if (iSelectName != 5) {
                                            reader.skipValue();
                                            reader.advance();
                                        } else {
                                            reader.beginArray();
                                            while (reader.hasNext()) {
                                                // Only the first SECONDARY name opens an object, and
                                                // ScriptDispatcher.readItem reads each of its
                                                // entries as a GroupNode3. Items from repeated
                                                // occurrences build up in one list.
                                                int iSelectName2 = reader.selectName(SECONDARY);
                                                if (iSelectName2 != 0) {
                                                    reader.skipValue();
                                                    reader.advance();
                                                } else {
                                                    reader.beginObject();
                                                    while (reader.hasNext()) {
                                                        arrayList.add((GroupNode3) ScriptDispatcher.readItem(reader, state));
                                                    }
                                                    reader.endObject();
                                                }
                                            }
                                            reader.endArray();
                                        }
                                    } else {
                                        strNextString2 = reader.nextString();
                                    }
                                } else {
                                    strNextString = reader.nextString();
                                }
                            } else {
                                dNextDouble2 = reader.nextDouble();
                            }
                        } else {
                            dNextDouble = reader.nextDouble();
                        }
                    } else {
                        cCharAt = reader.nextString().charAt(0);
                    }
                }
                reader.endArray();
                // The double from name 1 comes before the one from name 2 in the constructor.
                return new TextToken2(arrayList, cCharAt, dNextDouble, dNextDouble2, strNextString, strNextString2);
            }
            default:
                return null;
        }
    }

    public static TextToken2 read(ActionReader reader, ChartState state) {
        // The id selects case 3 of dispatch; a null from the default case passes through the cast
        // as null.
        return (TextToken2) dispatch(219222, reader, state);
    }
}
