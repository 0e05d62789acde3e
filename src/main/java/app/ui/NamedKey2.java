/*
 * A value with final fields holding a label, an index and an optional AudioEncoderSpec, exposed
 * through the ColorMap getters. equals compares against any ColorMap through those getters, and
 * hashCode mixes the same three parts so equal values hash alike. toString interleaves decoded
 * text segments with the three values.
 */
package app.ui;

public final class NamedKey2 extends ColorMap {
    public final AudioEncoderSpec spec;
    public final String label;
    public final int index;

    /**
     * label must not be null, since equals and hashCode call methods on it; spec may be null.
     */
    public NamedKey2(String str, int i, AudioEncoderSpec spec) {
        this.label = str;
        this.index = i;
        this.spec = spec;
    }

    @Override
    public AudioEncoderSpec getSpec() {
        return this.spec;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any ColorMap, not only NamedKey2, can compare equal if its three getters match.
        if (other instanceof ColorMap) {
            ColorMap colorMap = (ColorMap) other;
            if (this.label.equals(colorMap.getLabel())) {
                if (this.index == colorMap.getIndex()) {
                    AudioEncoderSpec audioEncoderSpec = this.spec;
                    // A null spec equals only another null spec.
                    if (audioEncoderSpec == null ? colorMap.getSpec() == null : audioEncoderSpec.equals(colorMap.getSpec())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each part is folded in by XOR and then multiplied by 1000003, letting int overflow wrap;
        // a null spec contributes 0.
        int hashCode = (((this.label.hashCode() ^ 1000003) * 1000003) ^ this.index) * 1000003;
        AudioEncoderSpec audioEncoderSpec = this.spec;
        return hashCode ^ (audioEncoderSpec == null ? 0 : audioEncoderSpec.hashCode());
    }

    @Override
    public String toString() {
        // The text segments between the values are stored encoded and decoded here.
        short next = (short) (SeedGenerator2.next() ^ 15784);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int indexCounter = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(c);
            // The offset for this segment is the seed plus the position plus the entry key.
            chars[indexCounter] = entry.apply(next + indexCounter + entry.keyOf(c));
            indexCounter++;
        }
        String prefix = new String(chars, 0, indexCounter);
        StringBuilder concat1 = new StringBuilder(prefix).append(this.label);
        short next2 = (short) (RandomSource2.next() ^ 22374);
        int[] chars2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int indexCounter2 = 0;
        while (cursor2.hasNext()) {
            int c2 = cursor2.nextCodePoint();
            CharEntry entry2 = CharEntry.lookup(c2);
            // This segment subtracts three times its seed plus the position from the entry key, so
            // each segment uses its own formula.
            chars2[indexCounter2] = entry2.apply(entry2.keyOf(c2) - (next2 + next2 + next2 + indexCounter2));
            indexCounter2++;
        }
        // The output order is first segment, label, second segment, index, third segment, spec,
        // then the final segment; a null spec prints as null.
        StringBuilder concat2 = concat1.append(new String(chars2, 0, indexCounter2)).append(this.index).append(ZipEntryVerifier.decryptString("", (short) (Seeds.next() ^ -31435), (short) (Seeds.next() ^ -725))).append(this.spec);
        short next3 = (short) (SeedSource.next() ^ -13090);
        short next4 = (short) (SeedSource.next() ^ -23589);
        int[] chars3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int indexCounter3 = 0;
        while (cursor3.hasNext()) {
            int c3 = cursor3.nextCodePoint();
            CharEntry entry3 = CharEntry.lookup(c3);
            chars3[indexCounter3] = entry3.apply(entry3.keyOf(c3) - (next3 + indexCounter3) + next4);
            indexCounter3++;
        }
        return concat2.append(new String(chars3, 0, indexCounter3)).toString();
    }
}
