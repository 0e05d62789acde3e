package app.ui;

/** An audio encoder's profile as AudioEncoderSpec.create builds it: the values it was given. */
final class TextSpan4 extends AudioEncoderSpec {
    private final int index;
    private final String label;
    private final int bitrate;
    private final int sampleRate;
    private final int channels;
    private final int endX;

    TextSpan4(int index, String label, int bitrate, int sampleRate, int channels, int endX) {
        this.index = index;
        this.label = label;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.endX = endX;
    }

    @Override public String getLabel() { return label; }
    @Override public int getEndX() { return endX; }
    @Override public int getIndex() { return index; }
    @Override public int getBitrate() { return bitrate; }
    @Override public int getSampleRate() { return sampleRate; }
    @Override public int getChannels() { return channels; }
}
