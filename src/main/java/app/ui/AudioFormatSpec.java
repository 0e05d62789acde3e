/*
 * Describes an audio track and turns it into an Android MediaFormat. create() returns a builder
 * whose max input size starts at -1, and toMediaFormat() reads the abstract accessors to set the
 * mime type, sample rate, channel count and bit rate. The max input size is written only when it
 * is not -1, under one of two keys picked by comparing the mime type with a computed string.
 */
package app.ui;

import android.media.MediaFormat;

public abstract class AudioFormatSpec implements MediaTrack {

    public static AudioBuilder create() {
        // -1 is the value toMediaFormat() treats as unset, so a builder that never sets a max
        // input size yields a format without that key.
        return new AudioBuilderImpl().setMaxInputSize(-1);
    }

    @Override
    public abstract TrackBufferInfo bufferInfo();

    public abstract int channelCount();

    public abstract int bitRate();

    public abstract int sampleRate();

    @Override
    public abstract String mimeType();

    @Override
    public abstract int maxInputSize();

    @Override
    public MediaFormat toMediaFormat() {
        MediaFormat format = MediaFormat.createAudioFormat(mimeType(), sampleRate(), channelCount());
        format.setInteger(SecretText.reveal("", (short) (NoiseSource.get() ^ 0xffffc634)), bitRate());
        // Only -1 skips the key; any other value, including 0 or a negative other than -1, is
        // written.
        if (maxInputSize() != -1) {
            // For the one matching mime type the key is built inline and the method returns early;
            // every other mime type falls through to the key from TextDecoder.
            if (mimeType().equals(HiddenText.restore("",
                    (short) (KeySource.get() ^ 0x4b40), (short) (KeySource.get() ^ 0x5bb5)))) {
                // decode the obfuscated key for this mime type
                short key = (short) (ShiftSource.get() ^ 0xffffed97);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int code = mapper.toCode(codePoint);
                    codes[index] = mapper.fromCode((CipherTable.masks[index % CipherTable.masks.length] ^ key + key + index) + code);
                    index++;
                }
                format.setInteger(new String(codes, 0, index), maxInputSize());
                return format;
            }
            format.setInteger(TextDecoder.decodePair("", (short) (SaltSource.get() ^ 0xfffffc49),
                    (short) (SaltSource.get() ^ 0xffffece1)), maxInputSize());
        }
        return format;
    }
}
