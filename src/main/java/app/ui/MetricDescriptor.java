package app.ui;

/**
 * Immutable AudioFormatSpec holding six fields that are set once in the constructor and read back
 * through the getters. equals and hashCode compare those fields one by one, and equals accepts any
 * AudioFormatSpec, so another implementation whose getters return the same values compares equal.
 * toString builds a labelled dump that places label text produced by helper decoders between the
 * field values.
 */
public final class MetricDescriptor extends AudioFormatSpec {
    public final int channels;
    public final int depth;
    public final int height;
    public final int kind;
    public final ChannelLayout layout;
    public final String name;

    @Override // app.ui.AudioFormatSpec
    public int getDepth() {
        return this.depth;
    }

    @Override // app.ui.AudioFormatSpec
    public int getChannels() {
        return this.channels;
    }

    @Override // app.ui.AudioFormatSpec
    public int getHeight() {
        return this.height;
    }

    @Override // app.ui.AudioFormatSpec
    public ChannelLayout getLayout() {
        return this.layout;
    }

    @Override // app.ui.AudioFormatSpec
    public int getKind() {
        return this.kind;
    }

    @Override // app.ui.AudioFormatSpec
    public String getName() {
        return this.name;
    }

    /**
     * The AccessMarker argument is not used; construction delegates to the six-argument
     * constructor.
     */
    public MetricDescriptor(String name, int kind, ChannelLayout layout, int channels, int height, int depth,
            AccessMarker marker) {
        this(name, kind, layout, channels, height, depth);
    }

    /**
     * Nothing is checked here, but name and layout must be non-null, because equals and hashCode
     * dereference both of them.
     */
    public MetricDescriptor(String name, int kind, ChannelLayout layout, int channels, int height, int depth) {
        this.name = name;
        this.kind = kind;
        this.layout = layout;
        this.channels = channels;
        this.height = height;
        this.depth = depth;
    }

    @Override // java.lang.Object
    public String toString() {
        // Each label is rebuilt on every call. The loop maps each source code point to its decoder
        // offset, subtracts (seed + index) and seed2, and turns the result back into a char.
        short seed = (short) (SeededRandom.nextValue() ^ 0xffffcd65);
        short seed2 = (short) (SeededRandom.nextValue() ^ 0xffff8437);
        int[] codes = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            codes[i] = decoder.toChar(decoder.offsetOf(nextCodePoint) - (seed + i) - seed2);
            i++;
        }
        String prefix = new String(codes, 0, i);
        // The values are appended in a fixed order: name, kind, layout and channels here, then
        // height, and finally depth, with a label before each.
        StringBuilder builder = new StringBuilder(prefix).append(this.name)
                .append(StringConstants5.decodeLegacy("", (short) (SeedGenerator.nextValue() ^ 0xffffcc24)))
                .append(this.kind)
                .append(StringConstants2.decodeText("", (short) (RandomSource2.nextValue() ^ 0x15ac)))
                .append(this.layout)
                .append(ProviderFactory.decode("", (short) (RandomSource2.nextValue() ^ 0x7c2e),
                        (short) (RandomSource2.nextValue() ^ 0x3a9e)))
                .append(this.channels);
        short seed3 = (short) (SlotStore.nextValue() ^ 0x235c);
        short seed4 = (short) (SlotStore.nextValue() ^ 0x6bfe);
        int[] codes2 = new int["".length()];
        StringCursor stringCursor2 = new StringCursor("");
        int count = 0;
        while (stringCursor2.hasMore()) {
            int nextCodePoint = stringCursor2.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            // This second label uses the same scheme, but seed4 is added instead of subtracted.
            codes2[count] = decoder.toChar(decoder.offsetOf(nextCodePoint) - (seed3 + count) + seed4);
            count++;
        }
        StringBuilder builder2 = builder.append(new String(codes2, 0, count)).append(this.height)
                .append(StringConstants2.decode("", (short) (SeedGenerator2.nextValue() ^ 0x759d)));
        int depth = this.depth;
        // BuilderUtil.finish takes the builder, the last label and depth, and produces the
        // returned string.
        return BuilderUtil.finish(builder2,
                MediaDatabase.decodeLegacy("", (short) (PcgRandom.nextValue() ^ 0xffffdf05)), depth);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AudioFormatSpec)) {
            return false;
        }
        AudioFormatSpec audioFormatSpec = (AudioFormatSpec) obj;
        // Every field of the other object is read through its getters, so the result stays correct
        // for subclasses and other implementations.
        if (!this.name.equals(audioFormatSpec.getName()) || this.kind != audioFormatSpec.getKind() || !this.layout.equals(audioFormatSpec.getLayout()) || this.channels != audioFormatSpec.getChannels() || this.height != audioFormatSpec.getHeight() || this.depth != audioFormatSpec.getDepth()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiply-xor chain with the factor 1000003. It starts from name.hashCode() ^ 1000003,
        // then for each later field it multiplies by 1000003 and xors in that field, so field
        // order matters and int overflow just wraps. For example, a name hash of 0 starts the
        // chain at 1000003.
        return ((((((((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.kind) * 1000003) ^ this.layout.hashCode()) * 1000003) ^ this.channels) * 1000003) ^ this.height) * 1000003) ^ this.depth;
    }
}
