/*
 * Immutable value holding a video and audio encoding profile: quality, name, frame rate, bit
 * rates, codec level and profile, audio settings and width. equals accepts any VideoCodecProfile
 * and compares it through its getters. hashCode mixes the same ten fields. toString rebuilds its
 * text on every call by decoding a label before each field, drawing new key values from several
 * shared sources each time. The constructor rejects a null name, which lets equals and hashCode
 * call methods on name without a check.
 */
package app.ui;

public final class VideoProfile extends VideoCodecProfile {

    public final int quality;
    public final String name;
    public final int frameRate;
    public final int videoBitRate;
    public final int codecLevel;
    public final int codecProfile;
    public final int audioChannels;
    public final int audioSampleRate;
    public final int audioBitRate;
    public final int videoWidth;

    public VideoProfile(int quality, String name, int frameRate, int videoBitRate,
                 int codecLevel, int codecProfile, int audioChannels,
                 int audioSampleRate, int audioBitRate, int videoWidth) {
        this.quality = quality;
        if (name == null) {
            // The exception message is itself decoded, with a key taken from RandomSource2 at
            // throw time, and the object is never created.
            throw new NullPointerException(OffsetDecoder.decode("",
                    (short) (RandomSource2.nextValue() ^ 0x478a)));
        }
        this.name = name;
        this.frameRate = frameRate;
        this.videoBitRate = videoBitRate;
        this.codecLevel = codecLevel;
        this.codecProfile = codecProfile;
        this.audioChannels = audioChannels;
        this.audioSampleRate = audioSampleRate;
        this.audioBitRate = audioBitRate;
        this.videoWidth = videoWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any VideoCodecProfile implementation counts, not only this class, and its values are
        // read through the getters rather than its fields.
        if (o instanceof VideoCodecProfile) {
            VideoCodecProfile that = (VideoCodecProfile) o;
            return this.quality == that.getQuality() && this.name.equals(that.getName())
                    && this.frameRate == that.getFrameRate()
                    && this.videoBitRate == that.getVideoBitRate()
                    && this.codecLevel == that.getCodecLevel()
                    && this.codecProfile == that.getCodecProfile()
                    && this.audioChannels == that.getAudioChannels()
                    && this.audioSampleRate == that.getAudioSampleRate()
                    && this.audioBitRate == that.getAudioBitRate()
                    && this.videoWidth == that.getVideoWidth();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field in declaration order is folded in by multiplying by 1000003
        // and then XOR-ing; int overflow simply wraps. With quality 2, the first two steps give
        // 1000003 ^ 2 = 1000001.
        int h = 1;
        h *= 1000003;
        h ^= quality;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= frameRate;
        h *= 1000003;
        h ^= videoBitRate;
        h *= 1000003;
        h ^= codecLevel;
        h *= 1000003;
        h ^= codecProfile;
        h *= 1000003;
        h ^= audioChannels;
        h *= 1000003;
        h ^= audioSampleRate;
        h *= 1000003;
        h ^= audioBitRate;
        h *= 1000003;
        h ^= videoWidth;
        return h;
    }

    // The labels are kept encoded and decoded on every call.
    @Override
    public String toString() {
        // Each label uses fresh keys, here from two PcgRandom calls made in order: the key first,
        // then the step.
        short qualityKey = (short) (PcgRandom.nextValue() ^ 0xffff91bc);
        short qualityStep = (short) (PcgRandom.nextValue() ^ 0xffffbddb);
        String qualityEncoded = "";
        int[] qualityChars = new int[qualityEncoded.length()];
        CodePointCursor qualityCursor = new CodePointCursor(qualityEncoded);
        int qualityCount = 0;
        while (qualityCursor.hasNext()) {
            int codePoint = qualityCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Java binds * before ^, so the added amount is (count*step) ^ key. With step 3, key 1
            // and count 2, that is 6 ^ 1 = 7.
            qualityChars[qualityCount] = codec.fromOrdinal(
                    (qualityCount * qualityStep ^ qualityKey) + codec.toOrdinal(codePoint));
            qualityCount++;
        }
        // Each field value is appended directly after its decoded label.
        StringBuilder builder = new StringBuilder(new String(qualityChars, 0, qualityCount)).append(quality);

        short nameOffset = (short) (SlotStore.nextValue() ^ 0x2ff6);
        short nameShift = (short) (SlotStore.nextValue() ^ 0x3a8f);
        String nameEncoded = "";
        int[] nameChars = new int[nameEncoded.length()];
        CodePointCursor nameCursor = new CodePointCursor(nameEncoded);
        int nameCount = 0;
        while (nameCursor.hasNext()) {
            int codePoint = nameCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The ordinal is lowered by offset plus position and then by shift: offset 4, shift 2
            // and count 1 give a drop of 7.
            nameChars[nameCount] = codec.fromOrdinal(
                    codec.toOrdinal(codePoint) - (nameOffset + nameCount) - nameShift);
            nameCount++;
        }
        builder.append(new String(nameChars, 0, nameCount)).append(name);

        short frameRateKey = (short) (SeededRandom.nextValue() ^ 0xffffeb58);
        String frameRateEncoded = "";
        int[] frameRateChars = new int[frameRateEncoded.length()];
        CodePointCursor frameRateCursor = new CodePointCursor(frameRateEncoded);
        int frameRateCount = 0;
        while (frameRateCursor.hasNext()) {
            int codePoint = frameRateCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Here the key plus the position is added: key 3 at count 2 raises the ordinal by 5.
            frameRateChars[frameRateCount] = codec.fromOrdinal(
                    frameRateKey + frameRateCount + codec.toOrdinal(codePoint));
            frameRateCount++;
        }
        builder.append(new String(frameRateChars, 0, frameRateCount)).append(frameRate);

        short videoBitRateKey = (short) (SlotStore.nextValue() ^ 0x533);
        String videoBitRateEncoded = "";
        int[] videoBitRateChars = new int[videoBitRateEncoded.length()];
        CodePointCursor videoBitRateCursor = new CodePointCursor(videoBitRateEncoded);
        int videoBitRateCount = 0;
        while (videoBitRateCursor.hasNext()) {
            int codePoint = videoBitRateCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Three times the key plus the position is subtracted: key 2 at count 1 lowers the
            // ordinal by 7.
            videoBitRateChars[videoBitRateCount] = codec.fromOrdinal(codec.toOrdinal(codePoint)
                    - (videoBitRateKey + videoBitRateKey + videoBitRateKey + videoBitRateCount));
            videoBitRateCount++;
        }
        builder.append(new String(videoBitRateChars, 0, videoBitRateCount)).append(videoBitRate);

        short codecLevelKey = (short) (SeedSource.nextValue() ^ 0xffffe8d0);
        short codecLevelStep = (short) (SeedSource.nextValue() ^ 0xffff809a);
        String codecLevelEncoded = "";
        int[] codecLevelChars = new int[codecLevelEncoded.length()];
        CodePointCursor codecLevelCursor = new CodePointCursor(codecLevelEncoded);
        int codecLevelCount = 0;
        while (codecLevelCursor.hasNext()) {
            int codePoint = codecLevelCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Same (count*step) ^ key form as the quality label, but subtracted.
            codecLevelChars[codecLevelCount] = codec.fromOrdinal(
                    codec.toOrdinal(codePoint) - (codecLevelCount * codecLevelStep ^ codecLevelKey));
            codecLevelCount++;
        }
        builder.append(new String(codecLevelChars, 0, codecLevelCount)).append(codecLevel);

        short codecProfileOffset = (short) (RandomSource2.nextValue() ^ 0x7446);
        short codecProfileShift = (short) (RandomSource2.nextValue() ^ 0x368d);
        String codecProfileEncoded = "";
        int[] codecProfileChars = new int[codecProfileEncoded.length()];
        CodePointCursor codecProfileCursor = new CodePointCursor(codecProfileEncoded);
        int codecProfileCount = 0;
        while (codecProfileCursor.hasNext()) {
            int codePoint = codecProfileCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Offset plus position is subtracted and shift is added back: offset 4, shift 6 and
            // count 1 give a net rise of 1.
            codecProfileChars[codecProfileCount] = codec.fromOrdinal(
                    codec.toOrdinal(codePoint) - (codecProfileOffset + codecProfileCount) + codecProfileShift);
            codecProfileCount++;
        }
        builder.append(new String(codecProfileChars, 0, codecProfileCount)).append(codecProfile)
                .append(KeyedDecoder.decode("", (short) (RandomSource2.nextValue() ^ 0x217b)))
                .append(audioChannels)
                .append(StepDecoder.decode("", (short) (SeedSource.nextValue() ^ 0xffffa194)))
                .append(audioSampleRate);

        short audioBitRateKey = (short) (SeededRandom.nextValue() ^ 0xffffeac4);
        String audioBitRateEncoded = "";
        int[] audioBitRateChars = new int[audioBitRateEncoded.length()];
        CodePointCursor audioBitRateCursor = new CodePointCursor(audioBitRateEncoded);
        int audioBitRateCount = 0;
        while (audioBitRateCursor.hasNext()) {
            int codePoint = audioBitRateCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // KeyedDecoder.KEY is cycled by position as in CameraColumns, but here it is XOR-ed
            // with key plus position rather than a stepped term.
            short keyPart = (short) KeyedDecoder.KEY[audioBitRateCount % KeyedDecoder.KEY.length];
            audioBitRateChars[audioBitRateCount] = codec.fromOrdinal(
                    codec.toOrdinal(codePoint) - (keyPart ^ (audioBitRateKey + audioBitRateCount)));
            audioBitRateCount++;
        }
        builder.append(new String(audioBitRateChars, 0, audioBitRateCount)).append(audioBitRate);

        short videoWidthKey = (short) (PcgRandom.nextValue() ^ 0xffffebb9);
        short videoWidthShift = (short) (PcgRandom.nextValue() ^ 0xffffe688);
        String videoWidthEncoded = "";
        int[] videoWidthChars = new int[videoWidthEncoded.length()];
        CodePointCursor videoWidthCursor = new CodePointCursor(videoWidthEncoded);
        int videoWidthCount = 0;
        while (videoWidthCursor.hasNext()) {
            int codePoint = videoWidthCursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Net change is key + position − shift: key 5, shift 2 at count 1 raises the ordinal
            // by 4.
            videoWidthChars[videoWidthCount] = codec.fromOrdinal(
                    videoWidthKey + videoWidthCount + codec.toOrdinal(codePoint) - videoWidthShift);
            videoWidthCount++;
        }
        // The width label is appended without its value; videoWidth goes to BuilderSupport.finish
        // together with one more label decoded from two RandomSource2 keys.
        builder.append(new String(videoWidthChars, 0, videoWidthCount));

        return BuilderSupport.finish(builder,
                DualDecoder.decode("", (short) (RandomSource2.nextValue() ^ 0x5f5a),
                        (short) (RandomSource2.nextValue() ^ 0x2e23)), videoWidth);
    }

    /**
     * The getters return the fields as stored, so equals on either side compares the same values.
     */
    @Override
    public int getQuality() {
        return quality;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getFrameRate() {
        return frameRate;
    }

    @Override
    public int getVideoBitRate() {
        return videoBitRate;
    }

    @Override
    public int getCodecLevel() {
        return codecLevel;
    }

    @Override
    public int getCodecProfile() {
        return codecProfile;
    }

    @Override
    public int getAudioChannels() {
        return audioChannels;
    }

    @Override
    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    @Override
    public int getAudioBitRate() {
        return audioBitRate;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

}
