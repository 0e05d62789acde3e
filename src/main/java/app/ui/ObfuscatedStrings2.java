/*
 * Holds a fixed flag, two fixed integers and a set of string constants. The string fields without
 * a literal value are filled once, when the class loads. For each of them the static block builds
 * short keys from several seed sources XORed with fixed masks. It then either passes those keys to
 * a helper decoder or runs an inline loop that shifts each code point by a key-dependent amount.
 */
package app.ui;

public final class ObfuscatedStrings2 {

    public static final boolean lookupFlag = false;

    public static final int lookupIndexA = 4947;
    public static final int lookupIndexB = 74700;

    public static final String lookupKeyA;

    public static final String lookupKeyB = "";

    public static final String lookupKeyC;

    public static final String lookupKeyD;

    public static final String lookupKeyE = "";

    public static final String lookupKeyF;

    public static final String lookupKeyG;

    public static final String lookupKeyH;

    // Decodes the string constants when the class is loaded.
    static {
        // Narrowing to short keeps only the low 16 bits of each derived key.
        int seedA = SeedSource.next() ^ (0x122b9c51 | 0xf51be95) & (~304847953 | ~257015445);
        lookupKeyA = ZipEntryVerifier.decryptString("", (short) (seedA ^ SeedGenerator.next()));

        short keyC = (short) (((0x46e688f9 | 0xb91975d1) & (~1189513465 | ~-1189513775)) ^ SeededRandom.next());
        // The output array is sized by the input's char count, which is never smaller than its
        // code-point count, and the String is built from only the first indexC entries.
        int[] codesC = new int["".length()];
        CodePointCursor cursorC = new CodePointCursor("");
        int indexC = 0;
        while (cursorC.hasNext()) {
            int ch = cursorC.next();
            CharCodec codec = CharCodec.of(ch);
            // The offset is three times keyC plus the position, so keyC 2 at position 1 subtracts
            // 7.
            codesC[indexC] = codec.fromValue(codec.toValue(ch) - (keyC + keyC + keyC + indexC));
            indexC++;
        }
        lookupKeyC = new String(codesC, 0, indexC);

        int maskD = SeedProvider.next() ^ (~-2135824287 & 0xfb83329 | ~263729961 & 0x80b1e861);
        int seedD = Seeds.next();
        short keyD = (short) (SeededRandom.next() ^ maskD);
        // stepD mixes a fresh SeededRandom value with a mask built from seedD, which was read one
        // line earlier.
        short stepD = (short) (SeededRandom.next() ^ (~1747730944 & seedD | ~seedD & 0x682c4200));
        int[] codesD = new int["".length()];
        CodePointCursor cursorD = new CodePointCursor("");
        int indexD = 0;
        while (cursorD.hasNext()) {
            int ch = cursorD.next();
            CharCodec codec = CharCodec.of(ch);
            // The offset is (position * stepD) XOR keyD, so stepD 3 and keyD 1 at position 2
            // subtract 6 ^ 1 = 7.
            codesD[indexD] = codec.fromValue(codec.toValue(ch) - ((indexD * stepD) ^ keyD));
            indexD++;
        }
        lookupKeyD = new String(codesD, 0, indexD);

        int maskF = SeedValue.next() ^ (0x27cac353 | 0x904dc0d3) & (~667599699 | ~-1873952557);
        short keyF = (short) (Seeds.next() ^ (0x519d6249 | 0xae62d1c8) & (~1369268809 | ~-1369255480));
        // Unlike the inline loops, this helper takes two separately derived keys.
        lookupKeyF = DigestHelper.hash("", keyF, (short) (maskF ^ Seeds.next()));

        int maskG = Seeds.next() ^ (~1610154306 & 0x37d543a7 | ~936723367 & 0x5ff90142);
        lookupKeyG = StringCrypt.decodeKey("", (short) (SeedGenerator.next() ^ maskG));

        int seedH = Seeds.next() ^ (0x14c9549f ^ 0x7ce53be0);
        short keyH = (short) (SeededRandom.next() ^ seedH);
        int[] codesH = new int["".length()];
        CodePointCursor cursorH = new CodePointCursor("");
        int indexH = 0;
        while (cursorH.hasNext()) {
            int ch = cursorH.next();
            CharCodec codec = CharCodec.of(ch);
            // Here the offset is added rather than subtracted, so keyH 5 at position 1 adds 5 ^ 1
            // = 4.
            codesH[indexH] = codec.fromValue((indexH ^ keyH) + codec.toValue(ch));
            indexH++;
        }
        lookupKeyH = new String(codesH, 0, indexH);
    }
}
