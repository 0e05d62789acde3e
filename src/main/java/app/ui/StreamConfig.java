/*
 * Describes one stream's parameters through abstract getters and holds its mutable output targets
 * and session callbacks. Setting the primary output runs a state check on whether one already
 * exists and builds it from the configured video size and format, while the secondary output can
 * be replaced freely. The create factories return a StreamSpecValue with fresh consumers for image
 * requests and preview callbacks.
 */
package app.ui;

import android.util.Size;
import android.view.Surface;

import java.util.Objects;

public abstract class StreamConfig {
    /**
     * Defaults to callbacks that receive this config; setSessionCallbacks replaces them.
     */
    public EventCallbacks sessionCallbacks = new DefaultEventCallbacks(this);
    public Item secondaryOutput = null;
    public Item primaryOutput;

    public abstract Size getVideoSize();

    public abstract Size getExtraSize();

    public abstract int getSurfaceCount();

    public abstract int getFormat();

    public abstract boolean isMirrored();

    public abstract DynamicRangeSpec getDynamicRange();

    public abstract int getMaxFps();

    public abstract DelegatingConsumer<ImageRequest> getImageRequests();

    public abstract DelegatingConsumer<PreviewCallback> getPreviewCallbacks();
    public void setPrimaryOutput(Surface surface) {
        boolean unset = false;
        if (this.primaryOutput == null) {
            unset = true;
        }
        // Decodes the message for the state check
        short key = (short) (CipherSeed.value() ^ 0xffffa001);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codes[index] = codec.encode(codec.decode(codePoint) - (key ^ index));
            index++;
        }
        // The check receives true only when no primary output was set yet.
        Checks.checkState(unset, new String(codes, 0, index));
        this.primaryOutput = new OutputSurface(surface, getVideoSize(), getFormat());
    }

    public void setSecondaryOutput(Surface surface, Size size, int format) {
        this.secondaryOutput = new OutputSurface(surface, size, format);
    }

    public Item getPrimaryOutput() {
        // Throws NullPointerException if setPrimaryOutput has not been called yet; the secondary
        // getter instead returns null.
        return Objects.requireNonNull(this.primaryOutput);
    }

    public Item getSecondaryOutput() {
        return this.secondaryOutput;
    }

    public EventCallbacks getSessionCallbacks() {
        return this.sessionCallbacks;
    }

    public void setSessionCallbacks(EventCallbacks eventCallbacks) {
        this.sessionCallbacks = eventCallbacks;
    }

    public static StreamConfig create(Size size, int format, int secondFormat, boolean mirrored, DynamicRangeSpec dynamicRange) {
        // Leaves the extra size null and uses 35 as the extra format; each call gets its own pair
        // of new consumers.
        return new StreamSpecValue(size, format, secondFormat, mirrored, dynamicRange, null, 35, new DelegatingConsumer<>(), new DelegatingConsumer<>());
    }

    public static StreamConfig create(Size size, int format, int secondFormat, boolean mirrored, DynamicRangeSpec dynamicRange, Size extraSize, int extraFormat) {
        return new StreamSpecValue(size, format, secondFormat, mirrored, dynamicRange, extraSize, extraFormat, new DelegatingConsumer<>(), new DelegatingConsumer<>());
    }
}
