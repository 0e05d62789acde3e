/*
 * Implements the output-configuration contract over a single Android Surface, keeping its mutable
 * fields in a SurfaceState held as an untyped delegate. Getters and setters read and write that
 * state through casts, so any delegate passed to the Object constructor must be a SurfaceState.
 * Group id, stream use case, mirror mode and the underlying configuration are reported as fixed
 * values. addSurface and removeSurface throw on every path. Equality and hashing are defined
 * entirely by the delegate.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Objects;

public class SurfaceOutputConfig implements OutputConfigWrapper2 {
    public static final String LABEL;
    
    static {
        // Decode the label string
        String tagKey = "";
        // These bitwise steps fold fixed constants into a mask; seed then becomes the generator
        // value XOR that mask.
        int offset = (~840192779 | ~1223399919) & (0x3214530B | 0x48EB99EF);
        int maskXor = ~2063582685;
        int mask = (maskXor & offset) | (~offset & 0x7AFFC5DD);
        int rot = SlotStore.next();
        short seed = (short) ((rot & ~mask) | (~rot & mask));
        int[] buffer = new int[tagKey.length()];
        StringCursor cursor = new StringCursor(tagKey);
        int idx = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.decoderFor(codePoint);
            int ch = decoder.encodeChar(codePoint);
            // This expression equals idx XOR seed.
            int mixed = (idx & ~seed) | (~idx & seed);
            buffer[idx] = decoder.decodeChar(ch - mixed);
            // Adds 1 to idx using XOR and carry propagation; from idx = 3 the passes give (2,
            // carry 2), then (0, carry 4), then (4, carry 0), leaving 4.
            int carry = 1;
            while (carry != 0) {
                int t = idx ^ carry;
                carry = (idx & carry) << 1;
                idx = t;
            }
        }
        LABEL = new String(buffer, 0, idx);
    }

    /**
     * Declared Object, so every accessor casts it to SurfaceState.
     */
    public final Object delegate;

    public SurfaceOutputConfig(Surface surface) {
        this.delegate = new SurfaceState(surface);
    }

    @Override
    public Surface getSurface() {
        List<Surface> surfaces = ((SurfaceState)delegate).surfaces;
        // Returns null when the state holds no surfaces, and otherwise the first one.
        return surfaces.size() == 0 ? null : surfaces.get(0);
    }

    @Override
    public List<Surface> getSurfaces() {
        return ((SurfaceState)delegate).surfaces;
    }

    @Override
    public int getMaxSharedSurfaceCount() {
        return 1; // The output config is for a single surface
    }

    @Override
    public int getSurfaceGroupId() {
        // Reports -1 as the group id.
        return -1;
    }

    @Override
    public String getPhysicalCameraId() {
        return ((SurfaceState)delegate).physicalCameraId;
    }

    @Override
    public int getMirrorMode() {
        return 0;
    }

    @Override
    public long getStreamUseCase() {
        // Reports -1 as the stream use case.
        return -1L;
    }

    @Override
    public long getDynamicRangeProfile() {
        return ((SurfaceState)delegate).dynamicRangeProfile;
    }

    @Override
    public void enableSurfaceSharing() {
        ((SurfaceState)delegate).sharingEnabled = true;
    }

    public boolean isSharingEnabled() {
        return ((SurfaceState)delegate).sharingEnabled;
    }

    @Override
    public void addSurface(Surface surface) {
        short checkSeed = (short) (SlotStore.next() ^ 0x6066);
        String checkKey = "";
        int[] checkChars = new int[checkKey.length()];
        StringCursor checkCursor = new StringCursor(checkKey);
        int checkIdx = 0;
        while (checkCursor.hasNext()) {
            int codePoint = checkCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.decoderFor(codePoint);
            // Builds the message by adding twice the seed plus the position to each unit.
            checkChars[checkIdx] = decoder.decodeChar(checkSeed + checkSeed + checkIdx + decoder.encodeChar(codePoint));
            checkIdx++;
        }
        // Passes the surface to Checks2.check together with the built message before any
        // comparison.
        Checks2.check(surface, new String(checkChars, 0, checkIdx));
        // Uses reference equality, so an equal but distinct Surface object goes on to the sharing
        // branch.
        if (getSurface() == surface) {
            short seed = (short) (SeedGenerator2.next() ^ 0x5AE4);
            short delta = (short) (SeedGenerator2.next() ^ 0x0D97);
            String tag = "";
            int[] chars = new int[tag.length()];
            StringCursor cursor = new StringCursor(tag);
            int idx = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.decoderFor(codePoint);
                int encoded = decoder.encodeChar(codePoint);
                // The table index wraps with the modulo; the shift is the table entry XOR (idx *
                // delta + seed).
                int km = StringCrypt.key[idx % StringCrypt.key.length];
                int mix = idx * delta + seed;
                int keyed = km ^ mix;
                int finalChar = encoded - keyed;
                chars[idx] = decoder.decodeChar(finalChar);
                idx++;
            }
            throw new IllegalStateException(new String(chars, 0, idx));
        }

        if (isSharingEnabled()) {
            throw new IllegalArgumentException(CacheUtils.decodeString("", (short)(SlotStore.next() ^ 0x347F)));
        } else {
            short seed = (short) (SlotStore.next() ^ 0x2222);
            short delta = (short) (SlotStore.next() ^ 8);
            String message = "";
            int[] chars = new int[message.length()];
            StringCursor cursor = new StringCursor(message);
            int idx = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.decoderFor(codePoint);
                int encoded = decoder.encodeChar(codePoint);
                int mix = idx + delta;
                // Adds the seed, the position and delta to each unit.
                int finalChar = seed + mix + encoded;
                chars[idx] = decoder.decodeChar(finalChar);
                idx++;
            }
            throw new IllegalStateException(new String(chars, 0, idx));
        }
    }

    @Override
    public void removeSurface(Surface surface) {
        if (getSurface() != surface) {
            throw new IllegalArgumentException(DigestHelper.decode("", (short)(SeedGenerator2.next() ^ 0x4528), (short)(SeedGenerator2.next() ^ 0x36DB)));
        } else {
            short seed = (short) (SeedGenerator.next() ^ 0xFFFFB630);
            String message = "";
            int[] chars = new int[message.length()];
            StringCursor cursor = new StringCursor(message);
            int idx = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.decoderFor(codePoint);
                // Adds three times the seed plus the position to each unit.
                chars[idx] = decoder.decodeChar(seed + seed + seed + idx + decoder.encodeChar(codePoint));
                idx++;
            }
            throw new IllegalArgumentException(new String(chars, 0, idx));
        }
    }

    @Override
    public void setPhysicalCameraId(String physicalCameraId) {
        ((SurfaceState)this.delegate).physicalCameraId = physicalCameraId;
    }

    @Override
    public void setMirrorMode(int mirrorMode) {
    }

    @Override
    public void setStreamUseCase(long streamUseCase) {
    }

    @Override
    public void setDynamicRangeProfile(long dynamicRangeProfile) {
        ((SurfaceState)delegate).dynamicRangeProfile = dynamicRangeProfile;
    }

    @Override
    public Object getOutputConfiguration() {
        // Returns null; no underlying configuration object is exposed.
        return null;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by hashing the same delegate that equals compares.
        return delegate.hashCode();
    }

    @Override
    public boolean equals(Object additionalInfo) {
        // Returns false for null and for any other type, because instanceof fails on both.
        if (!(additionalInfo instanceof SurfaceOutputConfig)) {
            return false;
        }

        return Objects.equals(delegate, ((SurfaceOutputConfig) additionalInfo).delegate);
    }

    /**
     * Wraps an existing delegate without copying it, so two configs built from the same delegate
     * compare equal and share state.
     */
    public SurfaceOutputConfig(Object delegate) {
        this.delegate = delegate;
    }
}
