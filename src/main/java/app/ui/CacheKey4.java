/*
 * Value object that pairs two DelegatingConsumer keys with two ints behind the TableSpec
 * accessors. The constructor rejects null keys, so equals and hashCode can call methods on them
 * without null checks. equals and hashCode read the same four values, so equal instances hash
 * alike. toString joins the four values with separator text that is built at run time from
 * seed-derived shifts.
 */
package app.ui;

public final class CacheKey4 extends TableSpec {
    public final DelegatingConsumer<Pair10> primaryKey;
    public final DelegatingConsumer<Pair10> secondaryKey;
    public final int firstInt;
    public final int secondInt;

    public CacheKey4(DelegatingConsumer<Pair10> primaryKey, DelegatingConsumer<Pair10> secondaryKey,
              int int1, int int2) {
        // The primary key is checked and assigned before the secondary one, so a null primaryKey
        // throws first even when both keys are null.
        if (primaryKey == null) {
            throw new NullPointerException(StringDecoder4.decodeMessage("", (short) (SeedGenerator.currentSeed() ^ 0xfffff9ce), (short) (SeedGenerator.currentSeed() ^ 0xffffcbc0)));
        }
        this.primaryKey = primaryKey;
        if (secondaryKey == null) {
            throw new NullPointerException(ZipEntryVerifier.decryptString("", (short) (SeedSource.currentSeed() ^ 0xffffc4b5)));
        }
        this.secondaryKey = secondaryKey;
        this.firstInt = int1;
        this.secondInt = int2;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TableSpec) {
            TableSpec that = (TableSpec) o;
            return this.primaryKey.equals(that.primaryKey())
                    && this.secondaryKey.equals(that.secondaryKey())
                    && this.firstInt == that.firstInt()
                    && this.secondInt == that.secondInt();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor over the fields in a fixed order. Each earlier field is multiplied by
        // 1000003 more times than the next, so swapping primaryKey and secondaryKey normally
        // changes the hash. Int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.primaryKey.hashCode();
        h *= 1000003;
        h ^= this.secondaryKey.hashCode();
        h *= 1000003;
        h ^= this.firstInt;
        h *= 1000003;
        h ^= this.secondInt;
        return h;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder(CacheUtils.decodeString("", (short) (SeedGenerator2.currentSeed() ^ 0x25b2)))
                .append(this.primaryKey)
                .append(TextCipher.decode("", (short) (SeededRandom.currentSeed() ^ 0xffffe712),
                        (short) (SeededRandom.currentSeed() ^ 0xffff9524)))
                .append(this.secondaryKey);

        final short shift = (short) (SeededRandom.currentSeed() ^ 0xffff9d93);
        // Each loop sizes its array by the source's char count, which is never less than its code
        // point count, and new String(codes, 0, i) keeps only the i entries that were filled.
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            final int codePoint = reader.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.of(codePoint);
            // Each code point's value is raised by three times the seed-derived shift plus its
            // index i, then mapped back to a code point through the same codec.
            codes[i] = codec.toCodePoint(shift + shift + shift + i + codec.toValue(codePoint));
            i++;
        }
        final StringBuilder stringBuilder2 = stringBuilder.append(new String(codes, 0, i)).append(this.firstInt);

        final short mask = (short) (Seeds.currentSeed() ^ 0xffffa6f3);
        final short factor = (short) (Seeds.currentSeed() ^ 0xffffcb33);
        final int[] codes2 = new int["".length()];
        final CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasMore()) {
            final int codePoint = reader2.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.of(codePoint);
            // Multiplication binds tighter than xor, so the amount added is (i2 * factor) ^ mask,
            // which varies with each position.
            codes2[i2] = codec.toCodePoint((i2 * factor ^ mask) + codec.toValue(codePoint));
            i2++;
        }
        final StringBuilder stringBuilder3 = stringBuilder2.append(new String(codes2, 0, i2));

        final int secondValue = this.secondInt;
        final short offset = (short) (SeedGenerator.currentSeed() ^ 0xffffa71f);
        final short offset2 = (short) (SeedGenerator.currentSeed() ^ 0xffffc8f9);
        final int[] codes3 = new int["".length()];
        final CodePointReader reader3 = new CodePointReader("");
        int i3 = 0;
        while (reader3.hasMore()) {
            final int codePoint = reader3.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.of(codePoint);
            // Here the value is lowered instead, first by offset + i3 and then by offset2.
            codes3[i3] = codec.toCodePoint(codec.toValue(codePoint) - (offset + i3) - offset2);
            i3++;
        }
        // BuilderUtils.appendAndBuild receives the builder, the last fragment and secondInt to
        // finish the string.
        return BuilderUtils.appendAndBuild(stringBuilder3, new String(codes3, 0, i3), secondValue);
    }

    @Override
    public DelegatingConsumer<Pair10> primaryKey() {
        return this.primaryKey;
    }

    @Override
    public int secondInt() {
        return this.secondInt;
    }

    @Override
    public DelegatingConsumer<Pair10> secondaryKey() {
        return this.secondaryKey;
    }

    @Override
    public int firstInt() {
        return this.firstInt;
    }
}
