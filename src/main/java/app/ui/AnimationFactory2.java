/*
 * Maps a name to a new instance of one of several AnimationFactory2 subclasses, each of which
 * applies a float value to a View. create builds comparison strings at runtime from key-derived
 * shorts. It first runs a prefix test, then a switch on String.hashCode in which each case
 * rechecks the name with equals and records a case number c. A second switch maps c to a fresh
 * instance, and names that match nothing yield null. DATA is built the same way, once, in the
 * static initializer.
 */
package app.ui;

import android.view.View;

public abstract class AnimationFactory2 extends ChartSeries {
    /**
     * Set once when the class loads; its content depends on what Seeds.key() and SlotStore.key()
     * return at that moment.
     */
    public static final String DATA;

    static {
        int seedsMask = Seeds.key() ^ 0x682c4bf3;
        int slotMask = SlotStore.key() ^ 0x7999fc8c;
        // If Seeds.key() returns the same value on both calls, the two XORs cancel, and first is
        // the low 16 bits of the constant mixed into seedsMask.
        short first = (short) (Seeds.key() ^ seedsMask);
        int seeds = Seeds.key();
        // The expression (a | b) & (~a | ~b) equals a ^ b, so the second short is the low 16 bits
        // of seeds ^ slotMask.
        DATA = DigestHelper.decodeRange("", first, (short) ((seeds | slotMask) & (~seeds | ~slotMask)));
    }

    public static AnimationFactory2 create(String name) {
        // Decoded name prefix
        short prefixKey = (short) (SeededRandom.key() ^ 0xffffffef);
        // Sized by char count; a string never has more code points than chars, so the array cannot
        // overflow.
        int[] prefixCodes = new int["".length()];
        CodePointIterator prefixIterator = new CodePointIterator("");
        int prefixLength = 0;
        while (prefixIterator.hasNext()) {
            int codePoint = prefixIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each ordinal is lowered by prefixKey plus its index, so the shift grows by one per
            // position; for key k, index 3 is lowered by k + 3.
            prefixCodes[prefixLength] = codec.fromOrdinal(codec.ordinalOf(codePoint) - (prefixKey + prefixLength));
            prefixLength++;
        }
        // Checked before the hash switch, so a name with this prefix always gets a
        // ViewFloatProperty, even if it would also match a case below.
        if (name.startsWith(new String(prefixCodes, 0, prefixLength))) {
            return new ViewFloatProperty();
        }
        // Stays -1 unless a case matches both the hash and equals; -1 reaches the default branch,
        // which returns null.
        int c = -1;
        // The hash only narrows the candidates, and equals in each case rejects other strings that
        // share that hash.
        switch (name.hashCode()) {
            case -1249320806: {
                short key = (short) (SeedGenerator.key() ^ 0xffff9ae2);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[length] = codec.fromOrdinal(key + length + codec.ordinalOf(codePoint));
                    length++;
                }
                if (name.equals(new String(codes, 0, length))) {
                    c = 0;
                    // This break leaves the switch just as the one after the if does, and c keeps
                    // its value.
                    break;
                }
                break;
            }
            case -1249320805:
                // These comparison strings come from helper decoders given one or two key-derived
                // shorts; the rules for them live in those helpers.
                if (name.equals(RuntimeChecks.decodeString("", (short) (Seeds.key() ^ 0xffffce74), (short) (Seeds.key() ^ 0xffffcae1)))) {
                    c = 1;
                    break;
                }
                break;
            case -1225497657:
                if (name.equals(DigestHelper.decodeSpan("", (short) (SeedGenerator.key() ^ 0xffffed45), (short) (SeedGenerator.key() ^ 0xfffff93d)))) {
                    c = 2;
                    break;
                }
                break;
            case -1225497656:
                if (name.equals(RuntimeChecks.decodeSingle("", (short) (SeedSource.key() ^ 0xffffca39)))) {
                    c = 3;
                    break;
                }
                break;
            case -1225497655: {
                short key = (short) (SeedSource.key() ^ 0xffffb785);
                short step = (short) (SeedSource.key() ^ 0xfffff985);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[length] = codec.fromOrdinal(codec.ordinalOf(codePoint)
                            - (KeyTable.keys[length % KeyTable.keys.length] ^ length * step + key));
                    length++;
                }
                if (name.equals(new String(codes, 0, length))) {
                    c = 4;
                    break;
                }
                break;
            }
            case -1001078227:
                if (name.equals(TextCipher.decrypt("", (short) (SeededRandom.key() ^ 0xffff8488)))) {
                    c = 5;
                    break;
                }
                break;
            case -908189618:
                if (name.equals(ReflectionUtils2.decodeRange("", (short) (SeededRandom.key() ^ 0xffffbd20), (short) (SeededRandom.key() ^ 0xffffa5db)))) {
                    c = 6;
                    break;
                }
                break;
            case -908189617: {
                short key = (short) (ConfigCache.key() ^ 0x18b6);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[length] = codec.fromOrdinal(key + key + length + codec.ordinalOf(codePoint));
                    length++;
                }
                if (name.equals(new String(codes, 0, length))) {
                    c = 7;
                    break;
                }
                break;
            }
            case -797520672:
                if (name.equals(StringCrypt.decode("", (short) (SeedSource.key() ^ 0xfffffd7a)))) {
                    c = 8;
                    break;
                }
                break;
            case -40300674:
                if (name.equals(KeyTable.decode("", (short) (RandomSource2.key() ^ 0xffff8277)))) {
                    c = 9;
                    break;
                }
                break;
            case -4379043:
                if (name.equals(CharShifter.shift("", (short) (SeedGenerator.key() ^ 0xffffd12f), (short) (SeedGenerator.key() ^ 0xffffd201)))) {
                    c = 10;
                    break;
                }
                break;
            case 37232917:
                if (name.equals(TextCipher.decryptPair("", (short) (RandomSource2.key() ^ 0xffffe280), (short) (RandomSource2.key() ^ 0xffffaeae)))) {
                    c = 11;
                    break;
                }
                break;
            case 92909918:
                if (name.equals(StringMasker.unmask("", (short) (ConfigCache.key() ^ 0x6a05)))) {
                    c = 12;
                    break;
                }
                break;
            case 156108012: {
                short key = (short) (SlotStore.key() ^ 0x514e);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The key is XORed with the index before it is added, so for key 1 the offsets
                    // run 1, 0, 3, 2 for indices 0 to 3.
                    codes[length] = codec.fromOrdinal((key ^ length) + codec.ordinalOf(codePoint));
                    length++;
                }
                if (name.equals(new String(codes, 0, length))) {
                    c = 13;
                    break;
                }
                break;
            }
        }
        // Each call creates a new object; no instance is cached or shared.
        switch (c) {
            case 0:
                return new RotationXAnimator();
            case 1:
                return new RotationYProperty();
            case 2:
                return new ZoomAnimator();
            case 3:
                return new OffsetAnimator();
            case 4:
                return new TranslateYAnimation();
            case 5:
                return new AlphaAnimator();
            case 6:
                return new ScaleXAnimator();
            case 7:
                return new ScaleAnimator();
            case 8:
                return new TranslateAnimator();
            case 9:
                return new RotationTransform();
            case 10:
                return new ElevationApplier();
            case 11:
                return new FadeAnimator();
            // Cases 8, 12 and 13 all return TranslateAnimator, so three different names give the
            // same kind of animator.
            case 12:
                return new TranslateAnimator();
            case 13:
                return new TranslateAnimator();
            default:
                return null;
        }
    }

    /**
     * Subclasses define how the value f is applied to view.
     */
    public abstract void apply(View view, float f);
}
