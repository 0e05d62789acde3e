/*
 * Adapts a codec's MediaCodecInfo.VideoCapabilities to the AttrValue interface, forwarding size,
 * alignment and bitrate queries directly. Construction goes through fromCodecInfo, which looks up
 * codec info for a VideoFormatSpec. createOrNull wraps that result via CapabilityFactory and turns
 * a lookup AppException into a logged warning and a null return. The width-for-height and
 * height-for-width queries rethrow any failure as IllegalArgumentException through
 * asIllegalArgument.
 */
package app.ui;

import android.media.MediaCodecInfo;
import android.util.Range;

import java.util.Objects;

public class VideoCapabilitiesWrapper extends CodecWrapperBase implements AttrValue {

    public static final String TAG;

    /**
     * Static ContextFactory from VideoFormatSpec to AttrValue, created once at class load and
     * shared by all callers.
     */
    public static final ContextFactory<VideoFormatSpec, AttrValue> cache;

    static {
        short key = (short) (SeedGenerator2.value() ^ 0x118e);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            codes[i] = codec.encode(codec.decode(codePoint)
                    - (KeyTable.keys[i % KeyTable.keys.length] ^ key + i));
            i++;
        }
        TAG = new String(codes, 0, i);
        cache = new MappingFunction(3);
    }

    public final MediaCodecInfo.VideoCapabilities capabilities;

    public VideoCapabilitiesWrapper(MediaCodecInfo codecInfo, String name) throws AppException {
        super(codecInfo, name);
        MediaCodecInfo.VideoCapabilities videoCapabilities = this.codecInfo.getVideoCapabilities();
        // A codec without video capabilities fails here with NullPointerException, so only a video
        // codec can be wrapped.
        Objects.requireNonNull(videoCapabilities);
        this.capabilities = videoCapabilities;
    }

    /**
     * An existing IllegalArgumentException passes through unchanged so it is not wrapped twice;
     * anything else becomes the cause of a new one.
     */
    public static IllegalArgumentException asIllegalArgument(Throwable throwable) {
        if (throwable instanceof IllegalArgumentException) {
            return (IllegalArgumentException) throwable;
        } else {
            return new IllegalArgumentException(throwable);
        }
    }

    public static VideoCapabilitiesWrapper fromCodecInfo(VideoFormatSpec videoFormatSpec) throws AppException {
        return new VideoCapabilitiesWrapper(CodecInfoHelper.getCodecInfo(videoFormatSpec), videoFormatSpec.getName());
    }

    public static AttrValue create(VideoFormatSpec spec) {
        // Behaves exactly like createOrNull, so callers must also be ready for null here.
        return createOrNull(spec);
    }

    public static AttrValue createOrNull(VideoFormatSpec videoFormatSpec) {
        try {
            // Only AppException is caught; any other exception from the lookup or the wrapping
            // propagates to the caller.
            return CapabilityFactory.wrap(fromCodecInfo(videoFormatSpec), null);
        } catch (AppException e) {
            short key = (short) (SeedTable.value() ^ 0xffff9265);
            short offset = (short) (SeedTable.value() ^ 0xffffddd5);
            int[] tagCodes = new int["".length()];
            StringCursor tagCursor = new StringCursor("");
            int i = 0;
            while (tagCursor.hasMore()) {
                int codePoint = tagCursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                tagCodes[i] = codec.encode(key + i + codec.decode(codePoint) - offset);
                i++;
            }
            String tag = new String(tagCodes, 0, i);
            short messageKey = (short) (SeedSource.value() ^ 0xffffa80f);
            short messageStep = (short) (SeedSource.value() ^ 0xffffae83);
            int[] messageCodes = new int["".length()];
            StringCursor messageCursor = new StringCursor("");
            int j = 0;
            while (messageCursor.hasMore()) {
                int codePoint = messageCursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                messageCodes[j] = codec.encode((KeyTable.keys[j % KeyTable.keys.length]
                        ^ messageKey + messageKey + j * messageStep) + decoded);
                j++;
            }
            // The failure is logged with the exception attached, and the caller receives null
            // instead of an exception.
            DebugLogging.warnWithThrowable(tag, new String(messageCodes, 0, j), e);
            return null;
        }
    }

    @Override
    public boolean isSupported() {
        // Always true, since an instance is only built once non-null video capabilities were
        // found.
        return true;
    }

    @Override
    public Range<Integer> getSupportedHeights() {
        return this.capabilities.getSupportedHeights();
    }

    @Override
    public int getWidthAlignment() {
        return this.capabilities.getWidthAlignment();
    }

    @Override
    public Range<Integer> getSupportedWidthsFor(int height) {
        // Throwable is caught broadly so an unsupported height, or any other failure from the
        // platform call, reaches callers as IllegalArgumentException.
        try {
            return this.capabilities.getSupportedWidthsFor(height);
        } catch (Throwable throwable) {
            throw asIllegalArgument(throwable);
        }
    }

    @Override
    public Range<Integer> getSupportedWidths() {
        return this.capabilities.getSupportedWidths();
    }

    @Override
    public int getHeightAlignment() {
        return this.capabilities.getHeightAlignment();
    }

    @Override
    public Range<Integer> getBitrateRange() {
        return this.capabilities.getBitrateRange();
    }

    @Override
    public boolean isSizeSupported(int width, int height) {
        return this.capabilities.isSizeSupported(width, height);
    }

    @Override
    public Range<Integer> getSupportedHeightsFor(int width) {
        // Mirrors getSupportedWidthsFor with width and height swapped, using the same exception
        // conversion.
        try {
            return this.capabilities.getSupportedHeightsFor(width);
        } catch (Throwable throwable) {
            throw asIllegalArgument(throwable);
        }
    }
}
