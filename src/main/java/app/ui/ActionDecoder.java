/*
 * Builds one shared ActionFactory from four strings computed when the class loads, then uses it to
 * read an ActionData record field by field from an ActionReader. decode is the public entry: it
 * passes the reader to dispatch with a fixed selector. dispatch picks its branch from the
 * remainder of that selector against a value from SlotStore.next(). The static block must finish
 * before dispatch runs, because selectName reads FACTORY. Any remainder other than 3 returns null.
 */
package app.ui;

public class ActionDecoder {

    /**
     * Assigned once in the static block and passed to selectName, which maps each field name to
     * the indices 0 to 3 used in dispatch.
     */
    public static final ActionFactory FACTORY;

    static {
        // XOR of a RandomSource2 value with a constant, truncated to 16 bits.
        short seedKey = (short) (RandomSource2.next() ^ 0x371e);
        int seedMask = RandomSource2.next();
        // (a | b) & (~a | ~b) is a bitwise XOR written out, so the third argument is seedMask XOR
        // the constant.
        String obfSeed = RuntimeChecks.decodeString("", seedKey, (short) ((seedMask | 0x3153) & (~seedMask | ~0x3153)));
        int slot = SlotStore.next();
        // Same XOR form, applied to the SlotStore value.
        short key = (short) ((slot | 0x5339) & (~slot | ~0x5339));
        int sum2 = 0;
        // Sized by the source's char count; code points never outnumber chars, so every write
        // index stays in range.
        int[] buffer = new int["".length()];
        StringCursor cursor = new StringCursor("");
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharDecoder route = CharDecoder.of(cp);
            int idx = route.offset(cp);
            // (a & b) + (a | b) equals a + b, so each code point is shifted by key plus its
            // position; for example, key 5 at position 2 adds 7.
            int mix = (key & sum2) + (key | sum2);
            buffer[sum2] = route.toChar(idx + mix);
            // Same identity, giving sum2 + 1, so sum2 ends as the count of code points written,
            // which bounds the String built below.
            sum2 = (sum2 & 1) + (sum2 | 1);
        }
        String target = new String(buffer, 0, sum2);
        int sum2b = 0;
        int[] buffer_A = new int["".length()];
        short key2 = (short) (SeedGenerator2.next() ^ 0x4d6b);
        StringCursor cursor2 = new StringCursor("");
        while (cursor2.hasNext()) {
            int codePoint2 = cursor2.nextCodePoint();
            CharDecoder decoder2 = CharDecoder.of(codePoint2);
            int pos2 = decoder2.offset(codePoint2);

            // Carry-loop addition: value = key2 + key2
            int value = key2;
            int some2 = key2;
            while (some2 != 0) {
                int xor = value ^ some2;
                int carry = (value & some2) << 1;
                value = xor;
                some2 = carry;
            }
            // keyValue is three times key2; for example, key2 4 gives 12.
            int keyValue = value + key2;
            int value_A = keyValue;
            // This second carry loop adds the position, so sum1 = 3 * key2 + sum2b.
            int some2_A = sum2b;
            while (some2_A != 0) {
                int xor = value_A ^ some2_A;
                int carry = (value_A & some2_A) << 1;
                value_A = xor;
                some2_A = carry;
            }
            int sum1 = value_A;

            // Unlike the first loop, this one subtracts the shift instead of adding it.
            buffer_A[sum2b] = decoder2.toChar(pos2 - sum1);
            sum2b = (sum2b & 1) + (sum2b | 1);
        }

        String text = new String(buffer_A, 0, sum2b);
        int seed2 = SeedGenerator2.next();
        // ~a & b | ~b & a is XOR, so A is seed2 XOR the constant.
        short A = (short) (((~0x60e1 & seed2) | (~seed2 & 0x60e1)));
        int sum2_A = 0;
        int[] buffer_B = new int["".length()];
        short key2_A = (short) (SeedGenerator2.next() ^ 0x5ebb);
        StringCursor cursor2_A = new StringCursor("");
        while (cursor2_A.hasNext()) {
            int codePoint2_A = cursor2_A.nextCodePoint();
            CharDecoder decoder2_A = CharDecoder.of(codePoint2_A);
            int pos2_A = decoder2_A.offset(codePoint2_A);
            // With the next two lines, the shift is (position * key2_A) XOR A; for example,
            // position 2, key2_A 3 and A 1 give 6 ^ 1 = 7.
            int result = sum2_A * key2_A;
            int result_fin = result | A;
            int final_res = result_fin & (~result | ~A);

            buffer_B[sum2_A] = decoder2_A.toChar(pos2_A - final_res);
            // Carry loop that adds 1 to sum2_A, the write index and final length.
            int base = 1;
            while (base != 0) {
                int mix = sum2_A ^ base;
                base = (sum2_A & base) << 1;
                sum2_A = mix;
            }
        }
        String text_A = new String(buffer_B, 0, sum2_A);

        // The argument order differs from the order the strings were computed, and swapping any of
        // them changes which value fills each slot of create.
        FACTORY = ActionFactory.create(
                text,
                text_A,
                obfSeed,
                target
        );
    }

    public static Object dispatch(int sentinel, Object... payload) {
        // The divisor is a runtime SlotStore value XOR a constant, so decode's fixed selector
        // reaches the parser only when the remainder is 3. A zero divisor throws
        // ArithmeticException.
        switch (sentinel % (0x866613cd ^ SlotStore.next())) {
            case 3:
                ActionReader reader = (ActionReader) payload[0];
                // Any field absent from the input stays null, and the float stays 0.
                String labelEnc = null, encodedTitle = null, encodedDesc = null;
                float someIconRes = 0;

                reader.beginObject();
                while (reader.hasNext()) {
                    // Unknown names fall to default, which skips both the name and its value so
                    // the reader stays aligned for the next hasNext.
                    switch (reader.selectName(FACTORY)) {
                        case 0:
                            encodedTitle = reader.nextString();
                            break;
                        case 1:
                            encodedDesc = reader.nextString();
                            break;
                        case 2:
                            labelEnc = reader.nextString();
                            break;
                        case 3:
                            // The double is narrowed to float and may lose precision.
                            someIconRes = (float) reader.nextDouble();
                            break;
                        default:
                            reader.skipName();
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();

                // The constructor receives title, description, label and then the float, which is
                // not the order of the cases above.
                return new ActionData(
                        encodedTitle,
                        encodedDesc,
                        labelEnc,
                        someIconRes
                );
            default:
                return null;
        }
    }

    public static ActionData decode(ActionReader reader) {
        // The cast accepts null, which dispatch returns for any remainder other than 3.
        return (ActionData) dispatch(26575, reader);
    }
}
