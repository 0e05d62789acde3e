/*
 * Immutable value pairing an encoding code with a bit depth, with shared constants for common
 * pairs. Predicates classify a pair, equals and hashCode compare both fields, and toString builds
 * a description that includes the encoding name from decodeName and the bit depth.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class DynamicRange {
    public static final int ENCODING_HLG = 2;
    public static final int BIT_DEPTH_10_BIT = 10;
    public static final int ENCODING_HDR_VIVID = 6;
    public static final int ENCODING_SDR = 1;
    public static final int BIT_DEPTH_UNSPECIFIED = 0;
    public static final int BIT_DEPTH_8_BIT = 8;
    public static final int ENCODING_DOLBY_VISION = 5;
    public static final int ENCODING_HDR10 = 3;
    public static final int ENCODING_UNSPECIFIED = 0;
    public static final int ENCODING_HDR10_PLUS = 4;

    public final int encoding;
    public final int bitDepth;

    /**
     * Constants are built through the public constructor, so equals, not identity, is the reliable
     * comparison against them.
     */
    public static final DynamicRange UNSPECIFIED = new DynamicRange(0, 0);
    public static final DynamicRange SDR_8_BIT = new DynamicRange(1, 8);
    public static final DynamicRange HLG_10_BIT = new DynamicRange(2, 10);
    public static final DynamicRange HDR10_10_BIT = new DynamicRange(3, 10);
    public static final DynamicRange HDR10_PLUS_10_BIT = new DynamicRange(4, 10);
    public static final DynamicRange DOLBY_VISION_10_BIT = new DynamicRange(5, 10);
    public static final DynamicRange HDR_VIVID_10_BIT = new DynamicRange(6, 10);
    /**
     * Shares encoding 6 with HDR_VIVID_10_BIT and differs only in depth, so equals tells the two
     * apart.
     */
    public static final DynamicRange PQ_8_BIT = new DynamicRange(6, 8);

    /**
     * Source-retained marker annotations are dropped at compile time and add no runtime checking;
     * any int reaches the constructor.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BitDepth {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DynamicRangeEncoding {
    }

    public DynamicRange(@DynamicRangeEncoding int encoding, @BitDepth int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    public boolean isHighDynamicRange() {
        // Needs isValidEncoding, an encoding other than 1 and depth exactly 10. HDR10_10_BIT
        // (3,10) gives true; SDR_8_BIT (1,8) and PQ_8_BIT (6,8) give false; HLG_10_BIT (2,10)
        // gives false because isValidEncoding rejects encoding 2.
        return this.isValidEncoding() && this.getEncoding() != 1 && this.getBitDepth() == 10;
    }

    public boolean isValidEncoding() {
        // Rejects encodings 0 and 2 and depth 0; every other pair, including codes above 6,
        // passes.
        return this.getEncoding() != 0 && this.getEncoding() != 2 && this.getBitDepth() != 0;
    }

    @DynamicRangeEncoding
    public int getEncoding() {
        return this.encoding;
    }

    @BitDepth
    public int getBitDepth() {
        return this.bitDepth;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DynamicRange)) {
            return false;
        } else {
            DynamicRange other = (DynamicRange)o;
            // Reads the other object through its getters, so both fields must match, as in (3,10)
            // versus (3,10).
            return this.encoding == other.getEncoding() && this.bitDepth == other.getBitDepth();
        }
    }

    @Override
    public int hashCode() {
        // Mixes encoding, then depth, with the prime 1000003, letting int multiplication wrap on
        // overflow. Equal pairs always hash equally because only the two compared fields feed in.
        int h = 1000003;
        h ^= this.encoding;
        h *= 1000003;
        h ^= this.bitDepth;
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(RuntimeChecks.decodeSimple("", (short)(PcgRandom.nextValue() ^ 0xffffe7ff)));
        // The identity hash in hex makes two equal ranges print differently.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(BuildHolderHelper.decodeWithKeys("", (short)(SeededRandom.nextValue() ^ 0xffff905b), (short)(SeededRandom.nextValue() ^ 0xffffa49c))).append(decodeName(this.encoding)).append(RuntimeChecks.decodeString("", (short)(PcgRandom.nextValue() ^ 0xffffa01d), (short)(PcgRandom.nextValue() ^ 0xffffb833)));
        // The depth is handed to StringHelper.finishDescription, which receives the builder, a
        // separately decoded piece and this number.
        int depth = this.bitDepth;
        short key = (short)(RandomSource2.nextValue() ^ 0x29df);
        int[] codePoints = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int strIdx = 0;
        while (it.hasNext()) {
            int ch = it.nextCodePoint();
            CharEntry ent = CharEntry.of(ch);
            codePoints[strIdx] = ent.getChar(key + strIdx + ent.getIndex(ch));
            strIdx++;
        }
        // The loop shifts each entry's index by key plus position before finishDescription
        // completes the text.
        return StringHelper.finishDescription(sb, new String(codePoints, 0, strIdx), depth);
    }

    /**
     * Each encoding 0 through 6 decodes its own label with its own keys; any other code falls to
     * the default label, so unknown values still return text instead of failing.
     */
    public static String decodeName(@DynamicRangeEncoding int encoding) {
        switch(encoding) {
            case 0:
                return CryptoUtils.decodeString("", (short)(SlotStore.nextValue() ^ 0xb0c),
                        (short)(SlotStore.nextValue() ^ 0x2cc0));
            case 1:
                {
                    short key = (short)(Seeds.nextValue() ^ 0xffffa385);
                    int[] codePoints = new int["".length()];
                    CodePointIterator it = new CodePointIterator("");
                    int strIdx = 0;
                    while (it.hasNext()) {
                        int ch = it.nextCodePoint();
                        CharEntry ent = CharEntry.of(ch);
                        int i = ent.getIndex(ch);
                        // The repeating StringCrypt.keys entry is XORed with key + key + strIdx as
                        // a whole, because + binds tighter than ^.
                        codePoints[strIdx] = ent.getChar((StringCrypt.keys[strIdx % StringCrypt.keys.length] ^ key + key + strIdx) + i);
                        strIdx++;
                    }
                    return new String(codePoints, 0, strIdx);
                }
            case 2:
                {
                    short key = (short)(SlotStore.nextValue() ^ 0xc62);
                    short key2 = (short)(SlotStore.nextValue() ^ 0x5dab);
                    int[] codePoints = new int["".length()];
                    CodePointIterator it = new CodePointIterator("");
                    int strIdx = 0;
                    while (it.hasNext()) {
                        int ch = it.nextCodePoint();
                        CharEntry ent = CharEntry.of(ch);
                        codePoints[strIdx] = ent.getChar(key + strIdx + ent.getIndex(ch) + key2);
                        strIdx++;
                    }
                    return new String(codePoints, 0, strIdx);
                }
            case 3:
                return ZipEntryVerifier.decryptStringOnly("", (short)(SeedGenerator2.nextValue() ^ 0x6c8c));
            case 4:
                {
                    short key = (short)(SlotStore.nextValue() ^ 0x556f);
                    int[] codePoints = new int["".length()];
                    CodePointIterator it = new CodePointIterator("");
                    int strIdx = 0;
                    while (it.hasNext()) {
                        int ch = it.nextCodePoint();
                        CharEntry ent = CharEntry.of(ch);
                        // The shift is key XOR position, so it varies per character rather than
                        // growing steadily.
                        codePoints[strIdx] = ent.getChar(ent.getIndex(ch) - (key ^ strIdx));
                        strIdx++;
                    }
                    return new String(codePoints, 0, strIdx);
                }
            case 5:
                {
                    short key = (short)(SeedGenerator2.nextValue() ^ 0x2726);
                    int[] codePoints = new int["".length()];
                    CodePointIterator it = new CodePointIterator("");
                    int strIdx = 0;
                    while (it.hasNext()) {
                        int ch = it.nextCodePoint();
                        CharEntry ent = CharEntry.of(ch);
                        codePoints[strIdx] = ent.getChar(ent.getIndex(ch) - (key + key + strIdx));
                        strIdx++;
                    }
                    return new String(codePoints, 0, strIdx);
                }
            case 6:
                {
                    short key = (short)(SeededRandom.nextValue() ^ 0xffffbf1d);
                    short key2 = (short)(SeededRandom.nextValue() ^ 0xffff9ae4);
                    int[] codePoints = new int["".length()];
                    CodePointIterator it = new CodePointIterator("");
                    int strIdx = 0;
                    while (it.hasNext()) {
                        int ch = it.nextCodePoint();
                        CharEntry ent = CharEntry.of(ch);
                        int i = ent.getIndex(ch);
                        // The same position-scaled scheme as the static list in CameraQuirks, with
                        // its own pair of keys.
                        codePoints[strIdx] = ent.getChar((StringCrypt.keys[strIdx % StringCrypt.keys.length]
                                ^ key + key + strIdx * key2) + i);
                        strIdx++;
                    }
                    return new String(codePoints, 0, strIdx);
                }
            default:
                {
                    short key = (short)(RandomSource2.nextValue() ^ 0x741a);
                    short key2 = (short)(RandomSource2.nextValue() ^ 0x7cb9);
                    int[] codePoints = new int["".length()];
                    CodePointIterator it = new CodePointIterator("");
                    int strIdx = 0;
                    while (it.hasNext()) {
                        int ch = it.nextCodePoint();
                        CharEntry ent = CharEntry.of(ch);
                        codePoints[strIdx] = ent.getChar(key + strIdx + ent.getIndex(ch) - key2);
                        strIdx++;
                    }
                    return new String(codePoints, 0, strIdx);
                }
        }
    }
}
