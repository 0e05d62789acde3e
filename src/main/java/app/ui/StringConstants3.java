/*
 * Holds a few numeric constants and thirty-nine string fields, all assigned once by the static
 * initializer below. For each string a 16-bit key is formed from the value() results of the Seed
 * classes XORed with integer constants, in some blocks with a second shift or step value as well.
 * The literal is then either handed with those keys to one of the decoder classes or rebuilt
 * inline, where each code point is mapped to a value through CharCodec, offset by a
 * position-dependent amount (sometimes mixed with an entry of TableDecoder.table) and mapped back.
 * Much of the arithmetic is spelled as bit identities: (a | b) & (~a | ~b) and ~a & b | ~b & a
 * both equal a ^ b, (a & b) + (a | b) equals a + b, and the carry loops perform ordinary addition.
 */
package app.ui;

/**
 * Constants whose strings are decoded when the class loads.
 */
public class StringConstants3 {

    /**
     * Compile-time constants like this float and the ints below are inlined into the classes that
     * read them, so a changed value reaches those callers only after they are recompiled.
     */
    public static final float scaleFactor = 0.4f;
    public static final int noMatchIndex = -1;
    public static final int LIMIT_A = 500;
    /**
     * Holds the same 0.4f as scaleFactor, just as LIMIT_B holds the same 500 as LIMIT_A; each is
     * its own constant, so editing one leaves its twin unchanged.
     */
    public static final float SCALE_B = 0.4f;
    public static final int LIMIT_B = 500;
    /**
     * The text fields get their values in the static initializer, not from constant expressions,
     * so they are not inlined, and the first read of any of them runs the whole initializer,
     * including every seed and decoder call in it.
     */
    public static final String text01;
    public static final String text02;
    public static final String text03;
    public static final String text04;
    public static final String text05;
    public static final String text06;
    public static final String text07;
    public static final String text08;
    public static final String text09;
    public static final String text10;
    public static final String text11;
    public static final String text12;
    public static final String text13;
    public static final String text14;
    public static final String text15;
    public static final String text16;
    public static final String text17;
    public static final String text18;
    public static final String text19;
    public static final String text20;
    public static final String text21;
    public static final String text22;
    public static final String text23;
    public static final String text24;
    public static final String text25;
    public static final String text26;
    public static final String text27;
    public static final String text28;
    public static final String text29;
    public static final String text30;
    public static final String text31;
    public static final String text32;
    public static final String text33;
    public static final String text34;
    public static final String text35;
    public static final String text36;
    public static final String text37;
    public static final String text38;
    public static final String text39;

    // Each string is rebuilt code point by code point with keys derived from the seed classes.
    static {
        {
            // The key is SeedAlpha.value() XORed with a constant, since (a | C) & (~a | ~C) equals
            // a ^ C; the short cast keeps only the low 16 bits, which are sign-extended again in
            // int arithmetic, so a result of 0x1234ABCD becomes -21555.
            int mask = 0x1412e028 ^ 0x12f4b245;
            short key = (short) (SeedAlpha.value() ^ (mask | 0xf919ec77) & (~mask | ~-115741577));
            // The array is sized by char count, which is never below the code point count because
            // a surrogate pair is two chars but one code point; index counts code points, so only
            // the first index slots get filled.
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                // Each value is shifted down by key plus its position, so with key 10 the code
                // point at position 3 loses 13 in the codec's value space before fromValue maps it
                // back.
                codes[index] = codec.fromValue(codec.toValue(cp) - (key + index));
                // (index & 1) + (index | 1) is index + 1, because for any a and b the sum (a & b)
                // + (a | b) equals a + b.
                index = (index & 1) + (index | 1);
            }
            // Passing index as the count, not codes.length, leaves out trailing slots that stay
            // unused when the literal holds surrogate pairs.
            text01 = new String(codes, 0, index);
        }
        {
            // Here the key is SeedBeta.value() XOR a constant, and each value has key ^ index
            // added to it instead of subtracted.
            int mask = (0x73abdc3c | 0x73ab8c40) & (~1940642876 | ~1940622400);
            int seed = SeedBeta.value();
            short key = (short) (~mask & seed | ~seed & mask);
            int[] codes = new int[""
                    .length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                int sum = key ^ index;
                // This carry loop adds value to sum: the XOR is the sum without carries and the
                // shifted AND is the carry, repeated until no carry is left; it ends within 32
                // rounds because the carry moves left and drops off, and the total wraps like
                // normal int addition.
                while (value != 0) {
                    int partial = sum ^ value;
                    value = (sum & value) << 1;
                    sum = partial;
                }
                codes[index] = codec.fromValue(sum);
                index++;
            }
            text02 = new String(codes, 0, index);
        }
        {
            // The key handed on is SeedDelta XOR SeedGamma XOR a constant; all per-character work
            // for this string happens inside the one-argument ShiftDecoder.decode.
            int seed = SeedGamma.value();
            int mask = 0xefa7609 ^ 0x81f3fcca;
            int key = (seed | mask) & (~seed | ~mask);
            int other = SeedDelta.value();
            text03 = ShiftDecoder.decode("",
                    (short) ((other | key) & (~other | ~key)));
        }
        {
            // Each value becomes value + key + index - shift, with key SeedGamma XOR one constant
            // and shift SeedGamma XOR another; the first carry loop adds index to key and the
            // second advances index by one.
            int mask = 0x4ac0d2e7 ^ 0x4ac0b20d;
            int seed = SeedGamma.value();
            short key = (short) (~mask & seed | ~seed & mask);
            short shift = (short) (SeedGamma.value() ^ (~1047631804 & 0x3e71930a | ~1047630602 & 0x3e7197bc));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                int sum = key;
                int addend = index;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                // (sum & value) + (sum | value) is sum + value, so key 4, index 2, value 100 and
                // shift 1 store 105.
                codes[index] = codec.fromValue((sum & value) + (sum | value) - shift);
                int carry = 1;
                while (carry != 0) {
                    int partial = index ^ carry;
                    carry = (index & carry) << 1;
                    index = partial;
                }
            }
            text04 = new String(codes, 0, index);
        }
        {
            // OffsetDecoder gets two keys here: the first is SeedEpsilon XORed with mask, which
            // already contains SeedEpsilon, so if value() returns the same number on both calls
            // the seed drops out; the second is SeedEpsilon XOR SeedGamma XOR a constant.
            int mask = SeedEpsilon.value() ^ (0x53ff8ee1 ^ 0x3bd3e91e);
            int seed = SeedGamma.value();
            int other = SeedEpsilon.value();
            text05 = OffsetDecoder.decode("",
                    (short) (~mask & other | ~other & mask),
                    (short) (SeedEpsilon.value() ^ (seed | 0x8f09fcd3) & (~seed | ~-1895170861)));
        }
        {
            // TableDecoder.decode receives SeedZeta XOR SeedEpsilon XOR a constant as its only
            // key.
            int seed = SeedEpsilon.value();
            int key = (seed | 0x97d3c762) & (~seed | ~-1747728542);
            int other = SeedZeta.value();
            text06 = TableDecoder.decode("", (short) ((other | key) & (~other | ~key)));
        }
        {
            // Mask and key here come from constants alone; the seed enters once, as SeedEta XORed
            // into the key passed to XorDecoder.
            int mask = 0x5ed200fa ^ 0x5a41257a;
            int key = ~-76749192 & mask | ~mask & 0xfb6ce678;
            int seed = SeedEta.value();
            text07 = XorDecoder.decode("", (short) (~key & seed | ~seed & key));
        }
        {
            // This is the one-argument OffsetDecoder.decode, unlike the two-key call above, keyed
            // by SeedAlpha XOR a constant.
            int mask = (0x46c2496 | 0xfb93a25c) & (~74196118 | ~-74210724);
            int seed = SeedAlpha.value();
            text08 = OffsetDecoder.decode("",
                    (short) (~mask & seed | ~seed & mask));
        }
        {
            // Each value becomes value + key + index + shift, where key and shift are SeedGamma
            // XORed with two different constants; the first sum uses the (a & b) + (a | b)
            // identity and shift is then added by the carry loop.
            int keyMask = ~920470755 & 0x36dd1305 | ~920457989 & 0x36dd44e3;
            int shiftBase = ~383855421 & 0x24c0c697 | ~616613527 & 0x16e12b3d;
            int shiftMask = (shiftBase | 0x3221f450) & (~shiftBase | ~841086032);
            int keySeed = SeedGamma.value();
            short key = (short) ((keySeed | keyMask) & (~keySeed | ~keyMask));
            int shiftSeed = SeedGamma.value();
            short shift = (short) ((shiftSeed | shiftMask) & (~shiftSeed | ~shiftMask));
            int[] codes = new int[""
                    .length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int sum = (key & index) + (key | index) + codec.toValue(cp);
                int addend = shift;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                codes[index] = codec.fromValue(sum);
                index++;
            }
            text09 = new String(codes, 0, index);
        }
        {
            // The key is SeedTheta XOR SeedEta XOR a constant, and every position also mixes in an
            // entry of TableDecoder.table.
            int seed = SeedEta.value();
            int mask = (seed | 0x1d7a5c76) & (~seed | ~494558326);
            int other = SeedTheta.value();
            short key = (short) ((other | mask) & (~other | ~mask));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                // The table is read cyclically, so with a table of length 3 position 5 uses entry
                // 2; a zero-length table would make the modulo throw ArithmeticException.
                short tableKey = TableDecoder.table[index % TableDecoder.table.length];
                // The loop below adds the key to itself, doubling it, so key 7 becomes 14.
                int doubled = key;
                int addend = key;
                while (addend != 0) {
                    int partial = doubled ^ addend;
                    addend = (doubled & addend) << 1;
                    doubled = partial;
                }
                int offsetKey = (doubled & index) + (doubled | index);
                // This is offsetKey XOR tableKey, so the added amount is (2 * key + index) ^
                // tableKey; with key 7, index 1 and table entry 3 that is 15 ^ 3 = 12.
                int sum = ~offsetKey & tableKey | ~tableKey & offsetKey;
                while (value != 0) {
                    int partial = sum ^ value;
                    value = (sum & value) << 1;
                    sum = partial;
                }
                codes[index] = codec.fromValue(sum);
                index++;
            }
            text10 = new String(codes, 0, index);
        }
        {
            // Key is SeedEta XOR SeedAlpha XOR a constant and step is SeedEta XOR SeedEpsilon XOR
            // another constant; each value is reduced by (index * step + key) XOR the cyclic table
            // entry.
            int keySeed = SeedAlpha.value();
            int keyBase = (0x6f50597 | 0x320d7110) & (~116721047 | ~839741712);
            int keyMask = (keySeed | keyBase) & (~keySeed | ~keyBase);
            int stepSeed = SeedEpsilon.value();
            int stepBase = (0x1ef1ff95 | 0x76ddc491) & (~519176085 | ~1994245265);
            int stepMask = ~stepBase & stepSeed | ~stepSeed & stepBase;
            int keyOther = SeedEta.value();
            short key = (short) (~keyMask & keyOther | ~keyOther & keyMask);
            int stepOther = SeedEta.value();
            short step = (short) (~stepMask & stepOther | ~stepOther & stepMask);
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                short tableKey = TableDecoder.table[index % TableDecoder.table.length];
                // index * step is plain int multiplication and wraps on overflow; the carry loop
                // then adds key to the product.
                int sum = index * step;
                int addend = key;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                // With step 2, key 5, index 3 and table entry 1 the subtracted amount is 11 ^ 1 =
                // 10.
                codes[index] = codec.fromValue(value - (~sum & tableKey | ~tableKey & sum));
                index++;
            }
            text11 = new String(codes, 0, index);
        }
        {
            // The one-argument MaskDecoder.decode gets SeedDelta XORed with a constant expression
            // that uses mask.
            int mask = ~1699742045 & 0x262d7fba | ~640516026 & 0x6550015d;
            text12 = MaskDecoder.decode("",
                    (short) (SeedDelta.value() ^ (~-1132270477 & mask | ~mask & 0xbc82ec73)));
        }
        {
            // PairDecoder takes a key and a shift: the key is SeedEta XOR SeedZeta XOR a constant,
            // the shift SeedEta XOR SeedTheta XOR another constant.
            int keyMask = SeedZeta.value() ^ (0x76849992 ^ 0xf1d67c3);
            int seed = SeedTheta.value();
            int base = ~1476113217 & 0x407ebe31 | ~1082048049 & 0x57fbb341;
            int shiftMask = ~base & seed | ~seed & base;
            short key = (short) (SeedEta.value() ^ keyMask);
            int other = SeedEta.value();
            text13 = PairDecoder.decode("", key,
                    (short) (~shiftMask & other | ~other & shiftMask));
        }
        {
            // Key and shift both combine SeedAlpha and SeedEpsilon with different constants; each
            // value then loses key + index and then shift, so key 2, shift 1 and index 4 lower it
            // by 7.
            int keySeed = SeedAlpha.value();
            int keyBase = 0x3b45714e ^ 0xfbd6f86;
            int keyMask = ~keyBase & keySeed | ~keySeed & keyBase;
            int shiftSeed = SeedAlpha.value();
            int shiftBase = 0x552f0540 ^ 0x61d70c85;
            int shiftMask = ~shiftBase & shiftSeed | ~shiftSeed & shiftBase;
            int keyOther = SeedEpsilon.value();
            short key = (short) ((keyOther | keyMask) & (~keyOther | ~keyMask));
            int shiftOther = SeedEpsilon.value();
            short shift = (short) ((shiftOther | shiftMask) & (~shiftOther | ~shiftMask));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                codes[index] = codec.fromValue(codec.toValue(cp) - (key + index) - shift);
                index++;
            }
            text14 = new String(codes, 0, index);
        }
        {
            // The key is SeedAlpha XOR SeedTheta XOR a constant; the first carry loop forms key +
            // index, the second adds the value and the third advances index, so each value gains
            // key + index.
            int mask = SeedTheta.value() ^ 0x17855ffd;
            int seed = SeedAlpha.value();
            short key = (short) ((seed | mask) & (~seed | ~mask));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                int sum = key;
                int addend = index;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                while (value != 0) {
                    int partial = sum ^ value;
                    value = (sum & value) << 1;
                    sum = partial;
                }
                codes[index] = codec.fromValue(sum);
                int carry = 1;
                while (carry != 0) {
                    int partial = index ^ carry;
                    carry = (index & carry) << 1;
                    index = partial;
                }
            }
            text15 = new String(codes, 0, index);
        }
        {
            // decodeIndexed, a separate TableDecoder entry point from decode, receives SeedDelta
            // XOR SeedTheta XOR a constant.
            int seed = SeedTheta.value();
            int mask = 0xe540a39 ^ 0x19d17967;
            int key = (seed | mask) & (~seed | ~mask);
            int other = SeedDelta.value();
            text16 = TableDecoder.decodeIndexed("",
                    (short) ((other | key) & (~other | ~key)));
        }
        {
            // Key and step are both SeedGamma XORed with constants; each value loses (index *
            // step) XOR key, so step 3, key 16 and index 2 take away 6 ^ 16 = 22.
            int keyMask = ~1741766550 & 0x5a580ca0 | ~1515719840 & 0x67d13f96;
            int stepMask = 0x2308116f ^ 0x5195d0ac ^ 0x729d840c;
            short key = (short) (SeedGamma.value() ^ (~1032399670 & keyMask | ~keyMask & 0x3d892b36));
            int seed = SeedGamma.value();
            short step = (short) ((seed | stepMask) & (~seed | ~stepMask));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                int product = index * step;
                codes[index] = codec.fromValue(value - ((product | key) & (~product | ~key)));
                index = (index & 1) + (index | 1);
            }
            text17 = new String(codes, 0, index);
        }
        {
            // The key mixes SeedTheta with SeedDelta and the shift mixes SeedTheta with SeedBeta;
            // each value becomes value - (key + index) + shift, the shift being added by the carry
            // loop.
            int keySeed = SeedDelta.value();
            int keyMask = ~-1074738217 & 0x877e65d | ~142075485 & 0xbff0cbd7;
            int shiftSeed = SeedBeta.value();
            int shiftMask = 0x696bdeb2 ^ 0x343e4fb4;
            short key = (short) (SeedTheta.value() ^ (keySeed | keyMask) & (~keySeed | ~keyMask));
            short shift = (short) (SeedTheta.value() ^ (shiftSeed | shiftMask) & (~shiftSeed | ~shiftMask));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int sum = codec.toValue(cp) - (key + index);
                int addend = shift;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                codes[index] = codec.fromValue(sum);
                index = (index & 1) + (index | 1);
            }
            text18 = new String(codes, 0, index);
        }
        {
            // The key is SeedTheta XOR SeedEta XOR a constant; each value loses key + index, the
            // rule of the first string, with index advanced by a carry loop instead of the bit
            // identity.
            int mask = SeedEta.value() ^ 0x1d7a57db;
            int seed = SeedTheta.value();
            short key = (short) ((seed | mask) & (~seed | ~mask));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                codes[index] = codec.fromValue(codec.toValue(cp) - (key + index));
                int carry = 1;
                while (carry != 0) {
                    int partial = index ^ carry;
                    carry = (index & carry) << 1;
                    index = partial;
                }
            }
            text19 = new String(codes, 0, index);
        }
        {
            // StepDecoder receives SeedAlpha XORed with a constant expression; mask only feeds
            // that constant.
            int mask = ~578075904 & 0x94f220c | ~156181004 & 0x2274bd00;
            text20 = StepDecoder.decode("",
                    (short) (SeedAlpha.value() ^ (~-725328068 & mask | ~mask & 0xd4c45f3c)));
        }
        {
            // The one-argument ShiftDecoder.decode again, keyed by SeedZeta XOR a constant.
            int mask = 0x2649b62e ^ 0x2649c78b;
            int seed = SeedZeta.value();
            text21 = ShiftDecoder.decode("",
                    (short) (~mask & seed | ~seed & mask));
        }
        {
            // Key and shift are SeedAlpha XORed with two constants; the two loops form key + index
            // + value and shift is taken off afterwards, so key 3, index 1, value 50 and shift 2
            // give 52.
            int base = (0x12ec595f | 0x10e2cb43) & (~317479263 | ~283298627);
            int shiftMask = ~-34524427 & base | ~base & 0xfdf132f5;
            short key = (short) (SeedAlpha.value() ^ (~-32614186 & 0x1f19062 | ~32608354 & 0xfe0e58d6));
            int seed = SeedAlpha.value();
            short shift = (short) (~shiftMask & seed | ~seed & shiftMask);
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                int sum = key;
                int addend = index;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                while (value != 0) {
                    int partial = sum ^ value;
                    value = (sum & value) << 1;
                    sum = partial;
                }
                codes[index] = codec.fromValue(sum - shift);
                index++;
            }
            text22 = new String(codes, 0, index);
        }
        {
            // Key and step are SeedBeta XORed with constants; the added amount is tableKey XOR (2
            // * key + index * step).
            int stepMask = 0x6f6d81e2 ^ 0x6f6d80e4;
            short key = (short) (SeedBeta.value() ^ (~1607446926 & 0x5fcfd431 | ~1607455793 & 0x5fcfb18e));
            int seed = SeedBeta.value();
            short step = (short) (~stepMask & seed | ~seed & stepMask);
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                short tableKey = TableDecoder.table[index % TableDecoder.table.length];
                // (key & key) + (key | key) is key + key, since both operands equal key; key 6
                // gives 12, and with step 2 at index 3 the carry loop raises it to 18.
                int sum = (key & key) + (key | key);
                int addend = index * step;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                int mixed = tableKey ^ sum;
                codes[index] = codec.fromValue((mixed & value) + (mixed | value));
                index++;
            }
            text23 = new String(codes, 0, index);
        }
        {
            // TableDecoder.decode gets SeedAlpha XOR SeedEpsilon XOR a constant.
            int seed = SeedEpsilon.value();
            int key = (seed | 0x682c051a) & (~seed | ~1747715354);
            int other = SeedAlpha.value();
            text24 = TableDecoder.decode("",
                    (short) ((other | key) & (~other | ~key)));
        }
        {
            // Only constants build key here; XorDecoder then receives it XORed with SeedAlpha.
            int base = (0x415cbe13 | 0x61dc11b9) & (~1096597011 | ~1641812409);
            int key = ~-545296146 & base | ~base & 0xdf7f70ee;
            int seed = SeedAlpha.value();
            text25 = XorDecoder.decode("", (short) (~key & seed | ~seed & key));
        }
        {
            // The one-argument OffsetDecoder.decode, with SeedZeta XORed into a constant
            // expression.
            int mask = 0x15d4344f ^ 0x7e7bac80;
            text26 = OffsetDecoder.decode("",
                    (short) (SeedZeta.value() ^ (~1806695507 & mask | ~mask & 0x6baffc53)));
        }
        {
            // The key is SeedEta XOR a constant and the shift is SeedEta XOR SeedTheta XOR
            // another; each value becomes value + key + index + shift, so key 1, index 2, value 40
            // and shift 5 give 48.
            int seed = SeedTheta.value();
            int base = 0x19273947 ^ 0xea21f2d;
            int shiftMask = ~base & seed | ~seed & base;
            short key = (short) (SeedEta.value() ^ ((~832043401 & 0x52f787cb | ~1391953867 & 0x3197f989) ^ 0x9c9fcfbb));
            int other = SeedEta.value();
            short shift = (short) (~shiftMask & other | ~other & shiftMask);
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                int sum = key + index;
                while (value != 0) {
                    int partial = sum ^ value;
                    value = (sum & value) << 1;
                    sum = partial;
                }
                codes[index] = codec.fromValue(sum + shift);
                index++;
            }
            text27 = new String(codes, 0, index);
        }
        {
            // The & binds tighter than ^, so mask is SeedEpsilon XOR a constant; RotateDecoder
            // then receives that XORed with SeedBeta.
            int mask = SeedEpsilon.value() ^ (0xbb776cb | 0x9c64952e) & (~196572875 | ~-1671129810);
            int seed = SeedBeta.value();
            text28 = RotateDecoder.decode("",
                    (short) ((seed | mask) & (~seed | ~mask)));
        }
        {
            // The two-argument ShiftDecoder.decode gets a key that XORs SeedEpsilon with itself
            // and a constant, so the seed cancels if value() repeats its result, and a shift of
            // SeedEpsilon XOR a constant.
            int seed = SeedEpsilon.value();
            int base = 0x7d84df1a ^ 0x15a8db7b;
            int keyMask = ~base & seed | ~seed & base;
            int shiftMask = (0x3a2105cd | 0x56529fd) & (~975242701 | ~90515965);
            int other = SeedEpsilon.value();
            text29 = ShiftDecoder.decode("",
                    (short) ((other | keyMask) & (~other | ~keyMask)),
                    (short) (SeedEpsilon.value() ^ (shiftMask | 0xc0bbbdbf) & (~shiftMask | ~-1061438017)));
        }
        {
            // The key is SeedTheta XOR SeedEpsilon XOR a constant; the two carry loops add key to
            // itself twice, so sum is three times key and each value gains 3 * key + index.
            int mask = SeedEpsilon.value() ^ (~1147869396 & 0x2c471c82 | ~742857858 & 0x446b18d4);
            short key = (short) (SeedTheta.value() ^ mask);
            int[] codes = new int[""
                    .length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                int sum = key;
                int addend = key;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                int third = key;
                while (third != 0) {
                    int partial = sum ^ third;
                    third = (sum & third) << 1;
                    sum = partial;
                }
                // With key 4, index 2 and value 65 the stored value is 12 + 2 + 65 = 79.
                codes[index] = codec.fromValue((sum & index) + (sum | index) + value);
                index++;
            }
            text30 = new String(codes, 0, index);
        }
        {
            // PairDecoder receives a key of SeedZeta XOR SeedTheta XOR a constant and a shift of
            // SeedZeta XOR a constant.
            int seed = SeedTheta.value();
            int base = 0x62766588 ^ 0x8a0c814e;
            int keyMask = (seed | base) & (~seed | ~base);
            int shiftMask = (0x25dcdb7e | 0x3b76c725) & (~635231102 | ~997639973) ^ 0x1eaa5325;
            int keyOther = SeedZeta.value();
            int shiftOther = SeedZeta.value();
            text31 = PairDecoder.decode("",
                    (short) (~keyMask & keyOther | ~keyOther & keyMask), (short) (~shiftMask & shiftOther | ~shiftOther & shiftMask));
        }
        {
            // In the two-argument MaskDecoder.decode the key is SeedDelta XOR SeedEta XOR a
            // constant, and the shift is SeedDelta XORed with a mask that already holds SeedDelta.
            int seed = SeedEta.value();
            int shiftMask = SeedDelta.value() ^ (~-518903822 & 0x569557e2 | ~1452627938 & 0xe11227f2);
            short key = (short) (SeedDelta.value() ^ (~494543612 & seed | ~seed & 0x1d7a22fc));
            int other = SeedDelta.value();
            text32 = MaskDecoder.decode("", key,
                    (short) (~shiftMask & other | ~other & shiftMask));
        }
        {
            // The key is SeedEpsilon XOR three XORed constants; both identity sums add, so each
            // value gains key + index.
            short key = (short) (SeedEpsilon.value() ^ (0x4daae3e ^ 0x6e9a0dd ^ 0xfdcc89bd));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int value = codec.toValue(cp);
                int sum = (key & index) + (key | index);
                codes[index] = codec.fromValue((sum & value) + (sum | value));
                index++;
            }
            text33 = new String(codes, 0, index);
        }
        // This string needs no locals, so it is assigned outside a block; decodeIndexed gets
        // SeedBeta XOR a constant.
        text34 = TableDecoder.decodeIndexed("",
                (short) (SeedBeta.value() ^ (0x14e35f0e ^ 0x14e32b15)));
        {
            // MixDecoder receives SeedEpsilon XOR SeedTheta XOR a constant as key and SeedEpsilon
            // XOR SeedDelta XOR a constant as shift.
            int seed = SeedTheta.value();
            int keyMask = ~394604049 & seed | ~seed & 0x17852e11;
            int shiftMask = SeedDelta.value() ^ (~-1373734949 & 0x1999391a | ~429472026 & 0xae1e77db);
            int keyOther = SeedEpsilon.value();
            int shiftOther = SeedEpsilon.value();
            text35 = MixDecoder.decode("",
                    (short) ((keyOther | keyMask) & (~keyOther | ~keyMask)), (short) (~shiftMask & shiftOther | ~shiftOther & shiftMask));
        }
        {
            // Key and shift are SeedTheta XORed with two constants; each value becomes value -
            // (key + index) + shift, the eighteenth string's rule, with index advanced by the
            // carry loop.
            int keyMask = 0x76dbb5e ^ 0xf892275c;
            int shiftMask = (0x249aef4f | 0xdb65146a) & (~614133583 | ~-614132630);
            int keySeed = SeedTheta.value();
            short key = (short) (~keyMask & keySeed | ~keySeed & keyMask);
            int shiftSeed = SeedTheta.value();
            short shift = (short) ((shiftSeed | shiftMask) & (~shiftSeed | ~shiftMask));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                int sum = codec.toValue(cp) - (key + index);
                int addend = shift;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                codes[index] = codec.fromValue(sum);
                int carry = 1;
                while (carry != 0) {
                    int partial = index ^ carry;
                    carry = (index & carry) << 1;
                    index = partial;
                }
            }
            text36 = new String(codes, 0, index);
        }
        {
            // The key is SeedGamma XOR SeedEta XOR a constant, and each value loses key + index,
            // written with the (a & b) + (a | b) identity.
            int seed = SeedEta.value();
            int base = 0x25fb928 ^ 0xe0da6959;
            int mask = ~base & seed | ~seed & base;
            int other = SeedGamma.value();
            short key = (short) ((other | mask) & (~other | ~mask));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                codes[index] = codec.fromValue(codec.toValue(cp) - ((key & index) + (key | index)));
                int carry = 1;
                while (carry != 0) {
                    int partial = index ^ carry;
                    carry = (index & carry) << 1;
                    index = partial;
                }
            }
            text37 = new String(codes, 0, index);
        }
        {
            // StepDecoder receives SeedGamma XOR SeedZeta XOR a constant.
            int mask = SeedZeta.value() ^ 0x86665f7d;
            int seed = SeedGamma.value();
            text38 = StepDecoder.decode("", (short) ((seed | mask) & (~seed | ~mask)));
        }
        {
            // The key is SeedTheta XOR a constant, combined per position with the cyclic table
            // entry below.
            int mask = ~-296057611 & 0x11a55a62 | ~296049250 & 0xee5a84f5;
            int seed = SeedTheta.value();
            short key = (short) ((seed | mask) & (~seed | ~mask));
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                // Addition binds tighter than ^, so the subtracted amount is the table entry XOR
                // (key + index); with key 8, index 1 and entry 2 it is 9 ^ 2 = 11.
                codes[index] = codec.fromValue(codec.toValue(cp)
                        - (TableDecoder.table[index % TableDecoder.table.length] ^ (key & index) + (key | index)));
                int carry = 1;
                while (carry != 0) {
                    int partial = index ^ carry;
                    carry = (index & carry) << 1;
                    index = partial;
                }
            }
            text39 = new String(codes, 0, index);
        }
    }
}
