/*
 * Abstract builder whose subclasses take four integer values and produce a DisplayMode3 from
 * createResult. build checks that result and collects a text for each value left unset: modes A
 * and D count as unset at -1, modes B and C at zero or below. If any text was collected, it throws
 * an IllegalArgumentException whose message is a prefix followed by those texts; otherwise it
 * returns the result.
 */
package app.ui;

public abstract class OptionBuilder {
    public abstract OptionBuilder withValueC(int valueC);

    public abstract OptionBuilder withValueB(int valueB);

    public abstract OptionBuilder withValueA(int valueA);

    public abstract OptionBuilder withValueD(int valueD);

    public final DisplayMode3 build() {
        DisplayMode3 result = createResult();
        String missing = "";
        if (result.getModeA() == -1) {
            missing = ReflectionUtils2.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffb869), (short) (SeededRandom.nextInt() ^ 0xffffe4af));
        }
        if (result.getModeB() <= 0) {
            // Decodes the text one code point at a time with a rotating key.
            short key = (short) (SeedSource.nextInt() ^ 0xffffc5df);
            // Sized by the source text's char count, which is never below its code point count, so
            // the array always has room.
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int offset = codec.toIndex(codePoint);
                // Java ranks + above ^, so each shift is KEYS[count % KEYS.length] ^ (2 * key +
                // count), cycling through KEYS as count grows.
                decoded[count] = codec.fromIndex((StringCrypt.KEYS[count % StringCrypt.KEYS.length] ^ key + key + count) + offset);
                count++;
            }
            missing = StringConcat.concat(missing, new String(decoded, 0, count));
        }
        if (result.getModeC() <= 0) {
            missing = StringConcat.concat(missing, CryptoUtils.decodeString("", (short) (PcgRandom.nextInt() ^ 0xffffbe12), (short) (PcgRandom.nextInt() ^ 0xffffdb63)));
        }
        if (result.getModeD() == -1) {
            missing = StringConcat.concat(missing, RuntimeChecks.decode("", (short) (SeedSource.nextInt() ^ 0xffff8423)));
        }
        if (!missing.isEmpty()) {
            throw new IllegalArgumentException(DigestHelper.decodeString("", (short) (SlotStore.nextInt() ^ 0x332d), (short) (SlotStore.nextInt() ^ 0x72b9)).concat(missing));
        }
        return result;
    }

    public abstract DisplayMode3 createResult();
}
