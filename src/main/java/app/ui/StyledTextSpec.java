package app.ui;

public class StyledTextSpec {
    public final int minValue = -1;
    public final int maxValue = 400;
    public final float alpha = 0.0f;
    public String prefix = null;
    public String suffix = null;
    public String text = null;
    public int style = 0;
    public String label = null;
    public int backgroundColor = -1;
    public int weight = 400;
    public float scale = 0.0f;
    public SpanList children = new SpanList();
    public SpanListener listener = null;

    public StyledTextSpec(String string2, String string3) {
        this.prefix = ProcessUtils.execWithTimeout("", (short)(SlotStore.current() ^ 0x3a96));
        this.text = string2;
        this.suffix = string3;
    }

    public StyledTextSpec(String string2, String string3, String string4) {
        this.prefix = string2;
        this.text = string3;
        this.suffix = string4;
    }

    public String describe() {
        return this.toString();
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void setListener(SpanListener spanListener) {
        this.listener = spanListener;
    }

    public void setLogFormat(LogFormatter logFormatter) {
        this.children.addFormat(logFormatter);
    }

    public void setPrefix(String string2) {
        this.prefix = string2;
    }

    public void setSpacing(float f) {
        this.scale = f;
    }

    public void setSuffix(String string2) {
        this.suffix = string2;
    }

    public void setText(String string2) {
        this.text = string2;
    }

    public void setWeight(int n) {
        this.weight = n;
    }

    // The parts are joined with separators that are decoded at run time.
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder().append(this.prefix);
        short s = (short)(SeedGenerator.current() ^ 0xFFFFAC24);
        int[] nArray = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int n3 = 0;
        while (stringCursor.hasNext()) {
            int n4 = stringCursor.nextCodePoint();
            CharDecoder charDecoder = CharDecoder.of(n4);
            nArray[n3] = charDecoder.decode(charDecoder.encode(n4) - (StringCrypt.keyTable[n3 % StringCrypt.keyTable.length] ^ s + n3));
            ++n3;
        }
        StringBuilder stringBuilder2 = stringBuilder.append(new String(nArray, 0, n3)).append(this.text);
        short s2 = (short)(SeededRandom.current() ^ 0xFFFFB60A);
        short s3 = (short)(SeededRandom.current() ^ 0xFFFFB63D);
        int[] nArray2 = new int["".length()];
        StringCursor stringCursor2 = new StringCursor("");
        int n5 = 0;
        while (stringCursor2.hasNext()) {
            int n6 = stringCursor2.nextCodePoint();
            CharDecoder charDecoder = CharDecoder.of(n6);
            nArray2[n5] = charDecoder.decode(s2 + n5 + charDecoder.encode(n6) - s3);
            ++n5;
        }
        String string2 = StringHelper.joinThree(stringBuilder2.append(new String(nArray2, 0, n5)), this.suffix, ZipEntryVerifier.decryptString("", (short)(SeededRandom.current() ^ 0xFFFFA4C4), (short)(SeededRandom.current() ^ 0xFFFFDEC7)));
        int n = this.weight;
        String string5 = StringCrypt.decodeLegacy("", (short)(SeedGenerator.current() ^ 0xFFFFCF43));
        if (n != 400) {
            short s6 = (short)(RandomSource2.current() ^ 0x53BA);
            int[] nArray3 = new int["".length()];
            StringCursor stringCursor3 = new StringCursor("");
            int n10 = 0;
            while (stringCursor3.hasNext()) {
                int n9 = stringCursor3.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.of(n9);
                nArray3[n10] = charDecoder.decode(charDecoder.encode(n9) - (s6 ^ n10));
                ++n10;
            }
            string2 = StringHelper.concatThree(StringHelper.concatTwo(string2, new String(nArray3, 0, n10)), string5, this.weight);
        }
        if (this.scale != 0.0f) {
            short s6 = (short)(PcgRandom.current() ^ 0xFFFF92DE);
            int[] nArray4 = new int["".length()];
            StringCursor stringCursor4 = new StringCursor("");
            int n11 = 0;
            while (stringCursor4.hasNext()) {
                int n9 = stringCursor4.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.of(n9);
                nArray4[n11] = charDecoder.decode(s6 + s6 + n11 + charDecoder.encode(n9));
                ++n11;
            }
            string2 = StringHelper.addThenCreate(StringHelper.concatTwo(string2, new String(nArray4, 0, n11)), string5, this.scale);
        }
        return StringHelper.join(StringHelper.wrap(this.listener != null ? StringHelper.wrap(string2).append(this.listener.toString()).toString() : string2).append(this.children.toString()).toString(), ReflectionUtils2.decode("", (short)(SeedGenerator.current() ^ 0xFFFF8ED0), (short)(SeedGenerator.current() ^ 0xFFFF8F29)));
    }
}
