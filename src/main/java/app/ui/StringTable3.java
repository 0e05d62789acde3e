package app.ui;

public final class StringTable3 {
    public static final String constant01;
    public static final String constant02;
    public static final String constant03;
    public static final String constant04;
    public static final String constant05;
    public static final String constant06;
    public static final String constant07;
    public static final String constant08;
    public static final String constant09;
    public static final String constant10;
    public static final String constant11;
    public static final String constant12;
    public static final String constant13;
    public static final String constant14;
    @Deprecated
    public static final String constant15;
    public static final String constant16;
    public static final String constant17;
    public static final String constant18;
    public static final String constant19;
    public static final String constant20;
    public static final String constant21;
    public static final String constant22;
    public static final String constant23;
    public static final String constant24;
    public static final String constant25;
    @Deprecated
    public static final String constant26;
    public static final String constant27;
    public static final String constant28;
    public static final String constant29;
    public static final String constant30;
    public static final String constant31;
    public static final String constant32;
    public static final String constant33;
    public static final String constant34;
    public static final String constant35;
    public static final String constant36;
    public static final String constant37;
    public static final String constant38;

    public static String tag(int i) {
        short seed = (short) (SeedGenerator.next() ^ 0xffffb2f9);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int pos = 0;
        while (cursor.hasMore()) {
            int charAt = cursor.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            chars[pos] = decoder.encode(decoder.value(charAt) - (seed + seed + pos));
            pos++;
        }
        Checks.checkRange(i, 1, 8, new String(chars, 0, pos));
        return new StringBuilder(CryptoUtil.decodeText("",
                (short) (SeedSource.next() ^ 0xffffcd02))).append(i).toString().intern();
    }

    // Each constant is decoded once at class initialization from an encoded literal.
    static {
        short seed1 = (short) (SeedGenerator.next() ^ (~-1744019742 & 0x67f3be55 | ~1744027221 & 0x980c5ee2));
        short seed2 = (short) (SeedGenerator.next() ^ (~-667332686 & 0x27c68b83 | ~667323267 & 0xd8394fb2));
        int[] chars1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int pos1 = 0;
        while (cursor1.hasMore()) {
            int charAt = cursor1.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            int value = decoder.value(charAt);
            int sum = seed1 + pos1;
            while (value != 0) {
                int partial = sum ^ value;
                value = (sum & value) << 1;
                sum = partial;
            }
            chars1[pos1] = decoder.encode(sum - seed2);
            pos1++;
        }
        constant01 = new String(chars1, 0, pos1);
        int mask1 = (0x11ce458 | 0x7a96901f) & (~18670680 | ~2056687647) ^ 0x7b8a4fb5;
        int next1 = SeedGenerator2.next();
        short seed3 = (short) ((next1 | mask1) & (~next1 | ~mask1));
        short seed4 = (short) (SeedGenerator2.next() ^ (0x365617b8 ^ 0x36561be0));
        int[] chars2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int pos2 = 0;
        while (cursor2.hasMore()) {
            int charAt = cursor2.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            int value = decoder.value(charAt);
            short key = (short) KeyTable.keys[pos2 % KeyTable.keys.length];
            int sum = seed3 + seed3;
            int carry = pos2 * seed4;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            int mixed = ~sum & key | ~key & sum;
            while (value != 0) {
                int partial = mixed ^ value;
                value = (mixed & value) << 1;
                mixed = partial;
            }
            chars2[pos2] = decoder.encode(mixed);
            int step = 1;
            while (step != 0) {
                int partial = pos2 ^ step;
                step = (pos2 & step) << 1;
                pos2 = partial;
            }
        }
        constant02 = new String(chars2, 0, pos2);
        int next2 = PcgRandom.next();
        int mask2 = (next2 | 0x4878aa98) & (~next2 | ~1215867544);
        int next3 = SeedGenerator2.next();
        short seed5 = (short) ((next3 | mask2) & (~next3 | ~mask2));
        int[] chars3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int pos3 = 0;
        while (cursor3.hasMore()) {
            int charAt = cursor3.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            chars3[pos3] = decoder.encode(decoder.value(charAt) - (seed5 + seed5 + pos3));
            pos3++;
        }
        constant03 = new String(chars3, 0, pos3);
        int mask3 = (0x2e87ff66 | 0x2e87a686) & (~780664678 | ~780641926);
        int next4 = SeedGenerator2.next();
        constant04 = CryptoUtil.decodeText("", (short) (~mask3 & next4 | ~next4 & mask3));
        short seed6 = (short) (SeedGenerator.next() ^ ((0x588e1af8 | 0xf529c46) & (~1485708024 | ~257072198) ^ 0xa823037f));
        int[] chars4 = new int["".length()];
        StringCursor cursor4 = new StringCursor("");
        int pos4 = 0;
        while (cursor4.hasMore()) {
            int charAt = cursor4.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            int value = decoder.value(charAt);
            int sum = (seed6 & seed6) + (seed6 | seed6);
            int carry = pos4;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            chars4[pos4] = decoder.encode((sum & value) + (sum | value));
            pos4++;
        }
        constant05 = new String(chars4, 0, pos4);
        int next5 = SeedGenerator2.next();
        int mask4 = 0x2ac54bdf ^ 0xa5ccc79d;
        constant06 = CacheUtil.decodeCompact("",
                (short) (Seeds.next() ^ (~mask4 & next5 | ~next5 & mask4)),
                (short) (Seeds.next() ^ (0x315c8516 ^ 0xcea36d4f)));
        int next6 = SlotStore.next();
        int mask5 = (0x70ed0978 | 0x974d175) & (~1894582648 | ~158650741);
        int mask6 = (next6 | mask5) & (~next6 | ~mask5);
        int next7 = SeedSource.next();
        constant07 = CacheUtils.decodeString("",
                (short) ((next7 | mask6) & (~next7 | ~mask6)));
        int mask7 = 0x10983edf ^ 0x275453db;
        int mask8 = ~-936126675 & mask7 | ~mask7 & 0xc833d72d;
        int mask9 = SlotStore.next() ^ (0x41c2140b | 0x385bbdb3) & (~1103238155 | ~945536435);
        int next8 = RandomSource2.next();
        int next9 = RandomSource2.next();
        constant08 = CryptoUtils.decodeString("", (short) ((next8 | mask8) & (~next8 | ~mask8)),
                (short) ((next9 | mask9) & (~next9 | ~mask9)));
        int mask10 = SeededRandom.next() ^ (0x2681da31 | 0x7bd41384) & (~646044209 | ~2077496196);
        int next10 = Seeds.next();
        constant09 = RuntimeChecks.decodeSingle("", (short) ((next10 | mask10) & (~next10 | ~mask10)));
        int next11 = SeededRandom.next();
        int mask11 = 0x17f3b6a1 ^ 0x1984c5bc;
        int mask12 = (mask11 | 0xf188ff39) & (~mask11 | ~-242680007);
        short seed7 = (short) (SeedSource.next() ^ (~1565898757 & next11 | ~next11 & 0x5d55b805));
        int next12 = SeedSource.next();
        constant10 = DigestHelper.digest("", seed7, (short) ((next12 | mask12) & (~next12 | ~mask12)));
        constant11 = RuntimeChecks.decodeString("",
                (short) (RandomSource2.next() ^ (0x4703c71a ^ 0xb8fc65da)),
                (short) (RandomSource2.next() ^ ((0x5023483e | 0x67045bb9) & (~1344489534 | ~1728338873) ^ 0xc8d8f0be)));
        int next13 = SeedGenerator2.next();
        int mask13 = (next13 | 0x8f09ea4c) & (~next13 | ~-1895175604);
        int next14 = SeedSource.next();
        short seed8 = (short) (~mask13 & next14 | ~next14 & mask13);
        int[] chars5 = new int["".length()];
        StringCursor cursor5 = new StringCursor("");
        int pos5 = 0;
        while (cursor5.hasMore()) {
            int charAt = cursor5.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            int value = decoder.value(charAt);
            int sum = seed8;
            int carry = pos5;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            chars5[pos5] = decoder.encode(sum + value);
            pos5 = (pos5 & 1) + (pos5 | 1);
        }
        constant12 = new String(chars5, 0, pos5);
        int mask14 = ~1147345596 & 0x4ee3d2a9 | ~1323553449 & 0x44631abc;
        constant13 = KeyTable.decodeLegacy("",
                (short) (SeedGenerator2.next() ^ (~176209484 & mask14 | ~mask14 & 0xa80be4c)));
        int mask15 = (0x1ed120a4 | 0xe12eacc6) & (~517021860 | ~-517034810);
        int next15 = Seeds.next();
        constant14 = StringDecoderC2.decodeString("", (short) (~mask15 & next15 | ~next15 & mask15),
                (short) (Seeds.next() ^ (0x75ff9259 ^ 0x8a000bbb)));
        int mask16 = SeedGenerator.next() ^ (~1718622078 & 0x71f57c8d | ~1911913613 & 0x6670177e);
        int mask17 = SeedSource.next() ^ (0x2b3f9385 ^ 0x3645920b);
        short seed9 = (short) (SeedGenerator.next() ^ mask16);
        int next16 = SeedGenerator.next();
        constant15 = DigestHelper.hashFor("", seed9, (short) (~mask17 & next16 | ~next16 & mask17));
        int next17 = SlotStore.next();
        int mask18 = (0x6860618a | 0xee0651d4) & (~1751146890 | ~-301575724);
        int mask19 = (next17 | mask18) & (~next17 | ~mask18);
        int next18 = SeedGenerator2.next();
        constant16 = KeyTable.decodeKeyed("", (short) (~mask19 & next18 | ~next18 & mask19));
        int next19 = RandomSource2.next();
        int mask20 = ~-1692282134 & 0xcf202b1 | ~217186993 & 0x9b21d2ea;
        int mask21 = ~mask20 & next19 | ~next19 & mask20;
        int next20 = SeededRandom.next();
        constant17 = StringDecoder3.decodeString("", (short) (~mask21 & next20 | ~next20 & mask21));
        int next21 = PcgRandom.next();
        int mask22 = ~-469519912 & 0x5384b6aa | ~1401206442 & 0xe403b1d8;
        int mask23 = (next21 | mask22) & (~next21 | ~mask22);
        int next22 = SeedSource.next();
        short seed10 = (short) (~mask23 & next22 | ~next22 & mask23);
        int[] chars6 = new int["".length()];
        StringCursor cursor6 = new StringCursor("");
        int pos6 = 0;
        while (cursor6.hasMore()) {
            int charAt = cursor6.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            chars6[pos6] = decoder.encode(decoder.value(charAt)
                    - (KeyTable.keys[pos6 % KeyTable.keys.length] ^ seed10 + pos6));
            int step = 1;
            while (step != 0) {
                int partial = pos6 ^ step;
                step = (pos6 & step) << 1;
                pos6 = partial;
            }
        }
        constant18 = new String(chars6, 0, pos6);
        int next23 = SeededRandom.next();
        int next24 = RandomSource2.next();
        short seed11 = (short) (RandomSource2.next() ^ (~1565887193 & next23 | ~next23 & 0x5d558ad9));
        short seed12 = (short) (RandomSource2.next() ^ (~1747719346 & next24 | ~next24 & 0x682c14b2));
        int[] chars7 = new int["".length()];
        StringCursor cursor7 = new StringCursor("");
        int pos7 = 0;
        while (cursor7.hasMore()) {
            int charAt = cursor7.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            int value = decoder.value(charAt);
            int sum = seed11 + pos7;
            chars7[pos7] = decoder.encode((sum & value) + (sum | value) - seed12);
            pos7++;
        }
        constant19 = new String(chars7, 0, pos7);
        int next25 = SlotStore.next();
        int mask24 = ~-2040105408 & next25 | ~next25 & 0x86667640;
        int next26 = SeedGenerator.next();
        int next27 = SeededRandom.next();
        short seed13 = (short) ((next27 | mask24) & (~next27 | ~mask24));
        short seed14 = (short) (SeededRandom.next() ^ (~-394620327 & next26 | ~next26 & 0xe87a9259));
        int[] chars8 = new int["".length()];
        StringCursor cursor8 = new StringCursor("");
        int pos8 = 0;
        while (cursor8.hasMore()) {
            int charAt = cursor8.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            int value = decoder.value(charAt);
            short key = (short) KeyTable.keys[pos8 % KeyTable.keys.length];
            int doubled = (seed13 & seed13) + (seed13 | seed13);
            int product = pos8 * seed14;
            int sum = (doubled & product) + (doubled | product);
            int mixed = (key | sum) & (~key | ~sum);
            chars8[pos8] = decoder.encode((mixed & value) + (mixed | value));
            int step = 1;
            while (step != 0) {
                int partial = pos8 ^ step;
                step = (pos8 & step) << 1;
                pos8 = partial;
            }
        }
        constant20 = new String(chars8, 0, pos8);
        int mask25 = (0x174b4172 | 0xe8b4bc12) & (~390807922 | ~-390808558);
        int next28 = RandomSource2.next();
        constant21 = KeyTable.decode("", (short) ((next28 | mask25) & (~next28 | ~mask25)));
        short seed15 = (short) (SeedGenerator.next() ^ (0x7080956 ^ 0xf8f7aa0b));
        int[] chars9 = new int["".length()];
        StringCursor cursor9 = new StringCursor("");
        int pos9 = 0;
        while (cursor9.hasMore()) {
            int charAt = cursor9.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            chars9[pos9] = decoder.encode(decoder.value(charAt) - (~pos9 & seed15 | ~seed15 & pos9));
            pos9++;
        }
        constant22 = new String(chars9, 0, pos9);
        int mask26 = 0x341b6b7a ^ 0x79d709b7;
        short seed16 = (short) (SeededRandom.next() ^ (mask26 | 0x4dcc7383) & (~mask26 | ~1305244547));
        int[] chars10 = new int["".length()];
        StringCursor cursor10 = new StringCursor("");
        int pos10 = 0;
        while (cursor10.hasMore()) {
            int charAt = cursor10.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            chars10[pos10] = decoder.encode((seed16 & seed16) + (seed16 | seed16) + pos10 + decoder.value(charAt));
            int step = 1;
            while (step != 0) {
                int partial = pos10 ^ step;
                step = (pos10 & step) << 1;
                pos10 = partial;
            }
        }
        constant23 = new String(chars10, 0, pos10);
        int next29 = SeedSource.next();
        int mask27 = ~2050262398 & 0x674e88cc | ~1733200076 & 0x7a34857e;
        int mask28 = (next29 | mask27) & (~next29 | ~mask27);
        int mask29 = Seeds.next() ^ (0x7501ec7e | 0x41f9bd9f) & (~1963060350 | ~1106886047);
        int next30 = PcgRandom.next();
        int next31 = PcgRandom.next();
        constant24 = CacheUtil.decodeCompact("", (short) ((next30 | mask28) & (~next30 | ~mask28)),
                (short) ((next31 | mask29) & (~next31 | ~mask29)));
        int mask30 = ~1022503608 & 0x3cf2021d | ~1022493213 & 0x3cf22ab8;
        int next32 = SeededRandom.next();
        constant25 = CacheUtils.decodeString("", (short) ((next32 | mask30) & (~next32 | ~mask30)));
        int mask31 = (0x699ef537 | 0x65891585) & (~1772025143 | ~1703482757);
        int mask32 = ~-202870563 & mask31 | ~mask31 & 0xf3e870dd;
        int next33 = SeedGenerator.next();
        int mask33 = ~2080681511 & 0x6b81b017 | ~1803661335 & 0x7c04ae27;
        int mask34 = ~mask33 & next33 | ~next33 & mask33;
        int next34 = RandomSource2.next();
        int next35 = RandomSource2.next();
        constant26 = CryptoUtils.decodeString("", (short) ((next34 | mask32) & (~next34 | ~mask32)),
                (short) (~mask34 & next35 | ~next35 & mask34));
        int next36 = PcgRandom.next();
        int mask35 = (0x65e32a7a | 0x2d9bf1b7) & (~1709386362 | ~765194679);
        constant27 = RuntimeChecks.decodeSingle("",
                (short) (SeededRandom.next() ^ (~mask35 & next36 | ~next36 & mask35)));
        int next37 = SeededRandom.next();
        int mask36 = (next37 | 0x5d55a9d3) & (~next37 | ~1565895123);
        int next38 = Seeds.next();
        constant28 = DigestHelper.digest("", (short) (~mask36 & next38 | ~next38 & mask36),
                (short) (Seeds.next() ^ ((0x452bf051 | 0x21c07403) & (~1160507473 | ~566260739) ^ 0x9b142000)));
        int next39 = PcgRandom.next();
        int mask37 = 0x159a841e ^ 0xa21dbdfa;
        int mask38 = (next39 | mask37) & (~next39 | ~mask37);
        int mask39 = SeededRandom.next() ^ (~123228826 & 0x5a0dceb7 | ~1510854327 & 0x758529a);
        int next40 = SeedSource.next();
        short seed17 = (short) (~mask38 & next40 | ~next40 & mask38);
        short seed18 = (short) (SeedSource.next() ^ mask39);
        int[] chars11 = new int["".length()];
        StringCursor cursor11 = new StringCursor("");
        int pos11 = 0;
        while (cursor11.hasMore()) {
            int charAt = cursor11.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            chars11[pos11] = decoder.encode(decoder.value(charAt) - ((seed17 & pos11) + (seed17 | pos11)) - seed18);
            pos11++;
        }
        constant29 = new String(chars11, 0, pos11);
        int next41 = SeededRandom.next();
        short seed19 = (short) (SeededRandom.next() ^ (next41 | 0xa2aa2549) & (~next41 | ~-1565907639));
        int[] chars12 = new int["".length()];
        StringCursor cursor12 = new StringCursor("");
        int pos12 = 0;
        while (cursor12.hasMore()) {
            int charAt = cursor12.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            int value = decoder.value(charAt);
            int sum = seed19;
            int carry = pos12;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            chars12[pos12] = decoder.encode((sum & value) + (sum | value));
            pos12 = (pos12 & 1) + (pos12 | 1);
        }
        constant30 = new String(chars12, 0, pos12);
        int next42 = SeedGenerator.next();
        int mask40 = (next42 | 0xe87a96d6) & (~next42 | ~-394619178);
        int next43 = SeedGenerator2.next();
        constant31 = KeyTable.decodeLegacy("",
                (short) ((next43 | mask40) & (~next43 | ~mask40)));
        int mask41 = SeedGenerator2.next() ^ 0x70f65868;
        int mask42 = (0x6a1ed67d | 0x36fb6808) & (~1780405885 | ~922445832);
        int mask43 = ~1558555915 & mask42 | ~mask42 & 0x5ce5ad0b;
        short seed20 = (short) (SeededRandom.next() ^ mask41);
        int next44 = SeededRandom.next();
        short seed21 = (short) ((next44 | mask43) & (~next44 | ~mask43));
        int[] chars13 = new int["".length()];
        StringCursor cursor13 = new StringCursor("");
        int pos13 = 0;
        while (cursor13.hasMore()) {
            int charAt = cursor13.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            int value = decoder.value(charAt);
            int product = pos13 * seed21;
            chars13[pos13] = decoder.encode(value - ((product | seed20) & (~product | ~seed20)));
            pos13 = (pos13 & 1) + (pos13 | 1);
        }
        constant32 = new String(chars13, 0, pos13);
        int mask44 = 0x47079365 ^ 0xb8f820ba;
        int mask45 = PcgRandom.next() ^ (~-899211058 & 0x7de02df2 | ~2111843826 & 0xca6720ce);
        int next45 = PcgRandom.next();
        short seed22 = (short) ((next45 | mask44) & (~next45 | ~mask44));
        int next46 = PcgRandom.next();
        short seed23 = (short) (~mask45 & next46 | ~next46 & mask45);
        int[] chars14 = new int[""
                .length()];
        StringCursor cursor14 = new StringCursor("");
        int pos14 = 0;
        while (cursor14.hasMore()) {
            int charAt = cursor14.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            chars14[pos14] = decoder.encode(decoder.value(charAt) - ((seed22 & pos14) + (seed22 | pos14)) + seed23);
            pos14 = (pos14 & 1) + (pos14 | 1);
        }
        constant33 = new String(chars14, 0, pos14);
        int next47 = RandomSource2.next();
        int mask46 = ~1747719228 & next47 | ~next47 & 0x682c143c;
        int next48 = PcgRandom.next();
        short seed24 = (short) ((next48 | mask46) & (~next48 | ~mask46));
        int[] chars15 = new int["".length()];
        StringCursor cursor15 = new StringCursor("");
        int pos15 = 0;
        while (cursor15.hasMore()) {
            int charAt = cursor15.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            int value = decoder.value(charAt);
            int sum = seed24;
            int carry = pos15;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            chars15[pos15] = decoder.encode(value - sum);
            pos15++;
        }
        constant34 = new String(chars15, 0, pos15);
        int next49 = SeedSource.next();
        int mask47 = (0x4fa4cceb | 0x52ded235) & (~1336200427 | ~1390334517);
        short seed25 = (short) (SeedGenerator.next() ^ (next49 | mask47) & (~next49 | ~mask47));
        int[] chars16 = new int["".length()];
        StringCursor cursor16 = new StringCursor("");
        int pos16 = 0;
        while (cursor16.hasMore()) {
            int charAt = cursor16.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            int value = decoder.value(charAt);
            int mixed = seed25 ^ pos16;
            chars16[pos16] = decoder.encode((mixed & value) + (mixed | value));
            pos16 = (pos16 & 1) + (pos16 | 1);
        }
        constant35 = new String(chars16, 0, pos16);
        int mask48 = (0x696bd8fe | 0x696bc21a) & (~1768675582 | ~1768669722);
        int next50 = SeededRandom.next();
        short seed26 = (short) ((next50 | mask48) & (~next50 | ~mask48));
        int[] chars17 = new int["".length()];
        StringCursor cursor17 = new StringCursor("");
        int pos17 = 0;
        while (cursor17.hasMore()) {
            int charAt = cursor17.nextChar();
            CharDecoder decoder = CharDecoder.lookup(charAt);
            chars17[pos17] = decoder.encode(decoder.value(charAt)
                    - (KeyTable.keys[pos17 % KeyTable.keys.length] ^ seed26 + pos17));
            pos17++;
        }
        constant36 = new String(chars17, 0, pos17);
        int mask49 = SeedSource.next() ^ (~1925607295 & 0x6fbc2f56 | ~1874603862 & 0x72c66f7f);
        int mask50 = SeedGenerator2.next() ^ 0x8f099afe;
        int next51 = RandomSource2.next();
        int next52 = RandomSource2.next();
        constant37 = CacheUtils.decodeWithOffset("", (short) ((next51 | mask49) & (~next51 | ~mask49)),
                (short) (~mask50 & next52 | ~next52 & mask50));
        int next53 = SeededRandom.next();
        int mask51 = 0x87aa755 ^ 0xaad0c1ab;
        int mask52 = 0x788bcfa8 ^ 0x71bcc348 ^ 0x9376c4f;
        short seed27 = (short) (SeededRandom.next() ^ (next53 | mask51) & (~next53 | ~mask51));
        int next54 = SeededRandom.next();
        constant38 = StringDecoder4.decodeString("", seed27,
                (short) (~mask52 & next54 | ~next54 & mask52));
    }
}
