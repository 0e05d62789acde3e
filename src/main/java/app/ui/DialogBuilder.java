/*
 * Collects a video source, width range, height range and priority through chained setters, then
 * validates them in build() to produce an IntRangeSpec. The fields start null and are filled
 * either by the setters or by copying an existing IntRangeSpec through the second constructor.
 * build() must come last: it checks every field, gathers a text for each unset one, and either
 * constructs a FilterRangeKey or throws IllegalStateException listing what is missing. The three
 * object setters reject null at the call, so build() only reports fields that were never set or
 * were copied as null.
 */
package app.ui;

import android.util.Range;

public final class DialogBuilder extends VideoConfigBuilder {
    /**
     * Public, nullable fields; null means "not yet set", and build() tests exactly that.
     */
    public Token source;
    public Range<Integer> widthRange;
    public Range<Integer> heightRange;
    /**
     * Boxed so that null can mark an unset priority, even though setPriority takes a primitive
     * int.
     */
    public Integer priority;

    public DialogBuilder() {
    }

    /**
     * Copies the four values without checking them, so a null returned by the spec leaves that
     * field unset and build() will report it.
     */
    public DialogBuilder(IntRangeSpec video) {
        this.source = video.getSource();
        this.widthRange = video.getWidthRange();
        this.heightRange = video.getHeightRange();
        this.priority = video.getPriority();
    }

    @Override
    public VideoConfigBuilder setSource(Token source) {
        // Rejects null at once, so the fluent chain never holds a null source.
        if (source == null) {
            // The exception message is built at throw time from a seed drawn from SeedGenerator.
            short nextShort = (short) (SeedGenerator.nextShort() ^ 13115);
            throw new NullPointerException(StringCrypt.decodeLegacy("", nextShort));
        }
        this.source = source;
        return this;
    }

    @Override
    public VideoConfigBuilder setHeightRange(Range<Integer> heightRange) {
        if (heightRange == null) {
            throw new NullPointerException(CacheUtils.decodeWithOffset("", (short) (SlotStore.nextShort() ^ 18574), (short) (SlotStore.nextShort() ^ 15940)));
        }

        this.heightRange = heightRange;
        return this;
    }

    @Override
    public VideoConfigBuilder setWidthRange(Range<Integer> widthRange) {
        // Unlike the other setters, the non-null case assigns and returns early; only a null
        // argument falls through to build the message and throw.
        if (widthRange != null) {
            this.widthRange = widthRange;
            return this;
        }

        // Decode the error message character by character
        short seed = (short) (SeedGenerator.nextShort() ^ 22737);
        short step = (short) (SeedGenerator.nextShort() ^ 14195);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int code = mapper.toCode(codePoint);
            codes[index] = mapper.fromCode((StringCrypt.key[index % StringCrypt.key.length] ^ seed + seed + index * step) + code);
            index++;
        }
        // Only the first index entries of codes are used, one per code point read by the cursor.
        String message = new String(codes, 0, index);
        throw new NullPointerException(message);
    }

    @Override
    public VideoConfigBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public IntRangeSpec build() {
        // Starts as "" when source is set, so each later check can append to it through concatTwo.
        String missing;

        // Collect the names of all properties that were not set
        if (source == null) {
            short seed = (short) (KeySource.nextShort() ^ (-800));
            short step = (short) (KeySource.nextShort() ^ (-16801));
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (index * step ^ seed));
                index++;
            }
            missing = new String(codes, 0, index);
        } else {
            missing = "";
        }

        // The checks run in the order source, width, height, priority, which fixes the order of
        // the texts in the final message.
        if (widthRange == null) {
            short seed = (short) (PcgRandom.nextShort() ^ (-23167));
            short step = (short) (PcgRandom.nextShort() ^ (-27105));
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (seed + index) + step);
                index++;
            }
            missing = StringHelper.concatTwo(missing, new String(codes, 0, index));
        }

        if (heightRange == null) {
            short seed = (short) (SeedSource.nextShort() ^ (-21310));
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(mapper.toCode(codePoint) - (seed + index));
                index++;
            }
            missing = StringHelper.concatTwo(missing, new String(codes, 0, index));
        }

        if (priority == null) {
            short seed = (short) (SlotStore.nextShort() ^ 8402);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode((seed ^ index) + mapper.toCode(codePoint));
                index++;
            }
            missing = StringHelper.concatTwo(missing, new String(codes, 0, index));
        }

        // An empty missing string means all four checks passed. For example, with only heightRange
        // and priority unset, missing holds two appended texts and the else branch throws.
        if (missing.isEmpty()) {
            // The fifth constructor argument is always passed as null here.
            return new FilterRangeKey(source, widthRange, heightRange, priority, null);
        } else {
            short seed = (short) (KeySource.nextShort() ^ (-24432));
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[index] = mapper.fromCode(mapper.toCode(codePoint)
                        - (StringCrypt.key[index % StringCrypt.key.length] ^ seed + index));
                index++;
            }
            // The built text comes first and the accumulated missing texts follow it.
            String message = new String(codes, 0, index).concat(missing);
            throw new IllegalStateException(message);
        }
    }
}
