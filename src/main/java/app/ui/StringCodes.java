/*
 * Converts between three accepted strings and the codes 0, 1 and 2. codeFor rejects null with
 * NullPointerException and any other unknown string with IllegalArgumentException. labelFor
 * returns a string built at runtime for each of the three codes and rejects any other code with
 * IllegalArgumentException.
 */
package app.ui;

public final class StringCodes {
    public static int codeFor(String str) {
        if (str != null) {
            int caseIndex = -1;
            // The hash only narrows the input to one candidate. equals then confirms it, because
            // different strings can share a hash; a hash hit whose text differs leaves caseIndex
            // at -1.
            switch (str.hashCode()) {
                case 2020783: {
                    // The comparison text is rebuilt on every call from a key drawn from
                    // PcgRandom, so the match depends on that source's state.
                    short key = (short) (PcgRandom.nextValue() ^ 0xffffbada);
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextCodePoint();
                        CharShifter shifter = CharShifter.of(codePoint);
                        codePoints[index] = shifter.fromOffset((key ^ index) + shifter.toOffset(codePoint));
                        index++;
                    }
                    if (str.equals(new String(codePoints, 0, index))) {
                        // This candidate gets caseIndex 2, which the second switch turns into code
                        // 0.
                        caseIndex = 2;
                        break;
                    }
                    break;
                }
                case 78159:
                    if (str.equals(CryptoUtils.decode("", (short) (SeedGenerator2.nextValue() ^ 0x5ab9)))) {
                        caseIndex = 1;
                        break;
                    }
                    break;
                case 2527: {
                    short key = (short) (SeedSource.nextValue() ^ 0x6ddd);
                    short mask = (short) (SeedSource.nextValue() ^ 0x2d22);
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextCodePoint();
                        CharShifter shifter = CharShifter.of(codePoint);
                        codePoints[index] = shifter.fromOffset(key + index + shifter.toOffset(codePoint) - mask);
                        index++;
                    }
                    if (str.equals(new String(codePoints, 0, index))) {
                        caseIndex = 0;
                        break;
                    }
                    break;
                }
            }
            // caseIndex is remapped, not returned as is. A string confirmed under hash 2527 gets
            // caseIndex 0 and returns 1, one under 78159 returns 2, and one under 2020783 returns
            // 0.
            switch (caseIndex) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                case 2:
                    return 0;
                // Reached for every unmatched string, including one whose hash matched but whose
                // text did not.
                default: {
                    short key = (short) (SeedGenerator2.nextValue() ^ 0xd4b);
                    short step = (short) (SeedGenerator2.nextValue() ^ 0x3ae7);
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextCodePoint();
                        CharShifter shifter = CharShifter.of(codePoint);
                        int offset = shifter.toOffset(codePoint);
                        codePoints[index] = shifter.fromOffset((KeyTable.KEYS[index % KeyTable.KEYS.length]
                                ^ key + key + index * step) + offset);
                        index++;
                    }
                    // The rejected input is appended to the end of the message, so it shows the
                    // offending value.
                    String message = new String(codePoints, 0, index).concat(str);
                    throw new IllegalArgumentException(message);
                }
            }
        } else {
            // Null is handled here, before hashCode could be called on it, and is reported as
            // NullPointerException.
            short key = (short) (SeededRandom.nextValue() ^ 0xffffcc41);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharShifter shifter = CharShifter.of(codePoint);
                codePoints[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + index));
                index++;
            }
            String message = new String(codePoints, 0, index);
            throw new NullPointerException(message);
        }
    }

    /**
     * Only 0, 1 and 2 are accepted; each builds its string afresh on every call.
     */
    public static String labelFor(int code) {
        if (code == 0) {
            return KeyTable.decode("", (short) (SeededRandom.nextValue() ^ 0xffffbbe6));
        }
        if (code == 1) {
            short key = (short) (SeedGenerator2.nextValue() ^ 0x6ef9);
            short shift = (short) (SeedGenerator2.nextValue() ^ 0x19ed);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharShifter shifter = CharShifter.of(codePoint);
                codePoints[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + index) + shift);
                index++;
            }
            return new String(codePoints, 0, index);
        }
        if (code == 2) {
            return KeyTable.reveal("", (short) (PcgRandom.nextValue() ^ 0xffffdba6));
        } else {
            // Any other code, negative ones included, throws with the code inserted into the
            // message.
            throw new IllegalArgumentException(MessageBuilder.withValue(StringHelper.decode("",
                    (short) (EntropySource.nextValue() ^ 0xffffd895), (short) (EntropySource.nextValue() ^ 0xffff8aa1)), code));
        }
    }
}
