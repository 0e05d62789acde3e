/*
 * Value key that pairs a VideoResolution with an int index and is suitable as a hash-map key.
 * equals compares against any BucketKey through its accessors, and hashCode mixes the same two
 * fields. toString builds readable text from the resolution and index.
 */
package app.ui;

public final class TargetIndex extends BucketKey {
    public final int index;
    public final VideoResolution resolution;

    public TargetIndex(VideoResolution videoResolution, int i) {
        // A null resolution is rejected up front, so equals, hashCode and toString can use it
        // without null checks.
        if (videoResolution == null) {
            throw new NullPointerException(RuntimeChecks.decode("", (short) (SeedGenerator2.value() ^ 0x11df)));
        }
        this.resolution = videoResolution;
        this.index = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BucketKey subtype with equal resolution and index counts as equal, not just
        // TargetIndex. Other implementations must therefore produce the same hashCode for hashed
        // collections to behave.
        if (obj instanceof BucketKey) {
            BucketKey bucketKey = (BucketKey) obj;
            return this.resolution.equals(bucketKey.resolution()) && this.index == bucketKey.index();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 and multiplying by it spreads the resolution hash before the index is
        // mixed in. The product wraps around in int arithmetic, which is harmless for hashing.
        return ((this.resolution.hashCode() ^ 1000003) * 1000003) ^ this.index;
    }

    @Override
    public String toString() {
        // Builds the prefix, separator and suffix texts by shifting characters by offsets that
        // depend on their position, each with its own seeds.
        short prefixBase = (short) (SlotStore.value() ^ 0x7e9);
        short prefixStep = (short) (SlotStore.value() ^ 0x784d);
        int[] prefixChars = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixCount = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            prefixChars[prefixCount] = codec.encode((prefixCount * prefixStep ^ prefixBase) + codec.decode(ch));
            prefixCount++;
        }
        // The resolution is appended through its own toString, between the prefix and the
        // separator.
        StringBuilder builder = new StringBuilder(new String(prefixChars, 0, prefixCount)).append(this.resolution);
        short separatorBase = (short) (PcgRandom.value() ^ 0xffff8726);
        short separatorOffset = (short) (PcgRandom.value() ^ 0xffff9cb9);
        int[] separatorChars = new int["".length()];
        CharCursor separatorCursor = new CharCursor("");
        int separatorCount = 0;
        while (separatorCursor.hasNext()) {
            int ch = separatorCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            separatorChars[separatorCount] = codec.encode(codec.decode(ch) - (separatorBase + separatorCount) - separatorOffset);
            separatorCount++;
        }
        builder.append(new String(separatorChars, 0, separatorCount));
        short suffixBase = (short) (SeedGenerator.value() ^ 0xffff9f06);
        int[] suffixChars = new int["".length()];
        CharCursor suffixCursor = new CharCursor("");
        int suffixCount = 0;
        while (suffixCursor.hasNext()) {
            int ch = suffixCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            suffixChars[suffixCount] = codec.encode(suffixBase + suffixCount + codec.decode(ch));
            suffixCount++;
        }
        // StringHelper.appendSuffix receives the builder, the suffix text and the index, and
        // produces the final string.
        return StringHelper.appendSuffix(builder, new String(suffixChars, 0, suffixCount), this.index);
    }

    @Override // app.ui.BucketKey
    public VideoResolution resolution() {
        return this.resolution;
    }

    @Override // app.ui.BucketKey
    public int index() {
        return this.index;
    }
}
