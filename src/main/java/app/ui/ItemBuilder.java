/*
 * Collects a name, version and profile through chained setters and turns them into a PageKey in
 * build(). setName rejects null straight away, while build() checks name and version. For each one
 * that is missing, build() appends a fragment to a message and then throws IllegalStateException
 * instead of constructing anything. The profile is not checked and is passed through as it stands,
 * so it may be null in the result.
 */
package app.ui;

public final class ItemBuilder extends ItemBuilderBase {
    public String name;
    /**
     * Kept boxed so that null means "never set", which build() can tell apart from a real version
     * of 0.
     */
    public Integer version;
    public VideoCodecProfile profile;

    public ItemBuilder() {
        super();
    }

    @Override
    public ItemBuilderBase setProfile(VideoCodecProfile profile) {
        this.profile = profile;
        return this;
    }

    @Override
    public ItemBuilderBase setVersion(int version) {
        this.version = Integer.valueOf(version);
        return this;
    }

    @Override
    public ItemBuilderBase setName(String name) {
        if(name != null) {
            this.name = name;
            return this;
        }

        // Failing here keeps the setter from ever storing a null name; the message text is decoded
        // from a key mixed with a runtime value.
        throw new NullPointerException(MaskDecoder.decode("", ((short) (SaltSource.next() ^ 0x607a))));
    }

    @Override
    public ResourceRequest build() {
        // Accumulates one text fragment per missing required field; build() succeeds only when
        // this stays empty.
        String missing = "";
        if(this.name == null) {
            missing = ShiftDecoder.decode("", ((short) (TwistSource.next() ^ 0x76fa)));
        }

        if(this.version == null) {
            short s1 = (short) (PadSource.next() ^ 0xffffa50a);
            short s2 = (short) (PadSource.next() ^ 0xffff8cbb);
            int[] is = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                CharShifter shifter = CharShifter.of(c);
                // Each code point is shifted by an amount that depends on both runtime keys and
                // its position i, so the same character decodes differently at different
                // positions.
                is[i] = shifter.fromValue((i * s2 ^ s1) + shifter.toValue(c));
                i++;
            }
            // Joined onto whatever the name check produced, so one exception can report both
            // missing fields together.
            missing = TextJoin.join(missing, new String(is, 0, i));
        }

        if(missing.isEmpty()) {
            return new PageKey(this.name, this.version.intValue(), this.profile);
        }

        short s1 = (short) (OffsetSource.next() ^ 0xffff811d);
        short s2 = (short) (OffsetSource.next() ^ 0xffffd77f);
        int[] is = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharShifter shifter = CharShifter.of(c);
            is[i] = shifter.fromValue(shifter.toValue(c) - (s1 + i) - s2);
            i++;
        }
        // The final message is a decoded prefix followed by the accumulated list of missing
        // fields.
        throw new IllegalStateException(new String(is, 0, i).concat(missing));
    }
}
