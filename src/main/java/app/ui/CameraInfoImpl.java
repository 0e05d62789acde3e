/*
 * Exposes one camera's properties from a characteristics reader that the camera manager opens
 * once, at construction, for the given id. Only lens facing, sensor orientation and the rotation
 * derived from them are computed: getRotationDegrees combines the sensor orientation with
 * getLensFacing, and getSensorRotation is that result for a relative rotation of 0. Every other
 * overridden query throws UnsupportedOperationException, with a message built at call time either
 * by a helper or by an in-method code-point loop. The zoom state holder receives this instance
 * during construction.
 */
package app.ui;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.lifecycle.LiveData;

import java.util.Set;

public class CameraInfoImpl implements CameraInfo {
    public final ZoomStateHolder zoomStateHolder;
    public final CameraCharacteristicsReader characteristics;
    public final String cameraId;

    /**
     * Throws CameraAccessError if the manager cannot open the characteristics for cameraId. The id
     * and characteristics are assigned before the zoom holder is created, so both are already set
     * when the holder receives this instance.
     */
    public CameraInfoImpl(String cameraId, CameraManagerWrapper2 cameraManager) throws CameraAccessError {
        CameraManagerWrapper2 manager = cameraManager;
        this.cameraId = cameraId;
        this.characteristics = manager.openCharacteristics(cameraId);
        this.zoomStateHolder = new ZoomStateHolder(this);
    }

    @Override
    public String getTypeName() {
        // Always throws; the message comes from StringCipher.decode with a key formed by XORing
        // SaltSource's current value with a constant.
        throw new UnsupportedOperationException(StringCipher.decode("",
                (short) (SaltSource.get() ^ 0x336f)));
    }

    @Override
    public LiveData<CameraStatus> getCameraStatus() {
        throw new UnsupportedOperationException(TextDecoder.decode("",
                (short) (MaskSource.get() ^ 0xfffff9d8), (short) (MaskSource.get() ^ 0xffffb537)));
    }

    @Override
    public Set<CameraEntry> filterEntries(Set<CameraEntry> entries) {
        throw new UnsupportedOperationException(StringUnmasker.unmask("",
                (short) (ShiftSource.get() ^ 0x3fcf), (short) (ShiftSource.get() ^ 0x21f0)));
    }

    @Override
    public float getRatio() {
        throw new UnsupportedOperationException(TextUnscrambler.unscramble("",
                (short) (OffsetSource.get() ^ 0xfffff5ab)));
    }

    @Override
    public LiveData<Integer> getStateCode() {
        // Builds the exception message from an encoded string.
        short key = (short) (SeedSource.get() ^ 0xffffbd04);
        // The array is sized by the string's char count, which is at least its code-point count.
        // Only the first index slots get filled, and only those are passed to new String below.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each value is shifted down by twice the key plus its position, for example by
            // key+key+3 for the fourth code point, then mapped back by the same codec.
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public int getSensorRotation() {
        // A relative rotation of 0 means the result depends only on sensor orientation and lens
        // facing.
        return getRotationDegrees(0);
    }

    @Override
    public int getLensFacing() {
        // A missing LENS_FACING entry fails the argument check before conversion, so
        // FacingConverter never receives null.
        Integer facing = this.characteristics.getValue(CameraCharacteristics.LENS_FACING);
        Checks2.checkArgument(facing != null, StringRestorer.restore("",
                (short) (MaskSource.get() ^ 0xffffba4a)));
        return FacingConverter.toInt(facing);
    }

    @Override
    public boolean isAvailable() {
        short key = (short) (ShiftSource.get() ^ 0x66b3);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Unlike getStateCode, the shift is added rather than subtracted, and it uses the key
            // three times.
            codePoints[index] = codec.fromValue(key + key + key + index + codec.toValue(codePoint));
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public Set<Range<Integer>> getSupportedRanges() {
        short key = (short) (SaltSource.get() ^ 0x5978);
        short step = (short) (SaltSource.get() ^ 0x2e64);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // Because + binds tighter than ^, a KEYS entry picked by index modulo the table length
            // is XORed with key+key+index*step before value is added. Positions past the table's
            // end reuse its entries from the start.
            codePoints[index] = codec.fromValue(
                    (StringCipher.KEYS[index % StringCipher.KEYS.length] ^ key + key + index * step) + value);
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public CameraSettings getSettings() {
        throw new UnsupportedOperationException(StringUnmasker.unmaskShifted("",
                (short) (ShiftSource.get() ^ 0x54b6), (short) (ShiftSource.get() ^ 0x7cd5)));
    }

    @Override
    public LiveData<CameraValue> getCameraValue() {
        short key = (short) (PadSource.get() ^ 0x93c);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Here the key is XORed with the index instead of added to it.
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key ^ index));
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new UnsupportedOperationException(message);
    }

    public ZoomStateHolder getZoomStateHolder() {
        return this.zoomStateHolder;
    }

    @Override
    public boolean isEnabled() {
        short key = (short) (XorSource.get() ^ 0xfffffe34);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(key + key + index + codec.toValue(codePoint));
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean isActive() {
        throw new UnsupportedOperationException(CharDecoder.decode("",
                (short) (SaltSource.get() ^ 0x343f)));
    }

    @Override
    public CameraProperties getProperties() {
        short key = (short) (SaltSource.get() ^ 0x7ebf);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index));
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean isSupported() {
        throw new UnsupportedOperationException(StringRestorer.restoreWithKeys("",
                (short) (PadSource.get() ^ 0x4037), (short) (PadSource.get() ^ 0x3dae)));
    }

    @Override
    public boolean isSupported(CameraOption option) {
        short key = (short) (BiasSource.get() ^ 0xffff80d2);
        short offset = (short) (BiasSource.get() ^ 0xffffa5d4);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(key + index + codec.toValue(codePoint) + offset);
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public Set<CameraInfo> getLinkedCameraInfos() {
        short key = (short) (MaskSource.get() ^ 0xffffdd19);
        short offset = (short) (MaskSource.get() ^ 0xffffad44);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(key + index + codec.toValue(codePoint) - offset);
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public int getRotationDegrees(int relativeRotation) {
        int sensorOrientation = this.getSensorOrientation();
        // Arguments run left to right, so a missing sensor orientation fails before facing is
        // read. The third argument is whether the converted facing equals 1.
        return OrientationCalculator.compute(
                OrientationCalculator.rotationFor(relativeRotation), sensorOrientation,
                1 == this.getLensFacing());
    }

    public int getSensorOrientation() {
        Integer orientation = this.characteristics.getValue(CameraCharacteristics.SENSOR_ORIENTATION);
        // Fails with the check instead of a NullPointerException from unboxing when
        // SENSOR_ORIENTATION is absent.
        Checks2.checkNotNull(orientation);
        return orientation;
    }

    public CameraCharacteristicsReader getCharacteristicsReader() {
        return this.characteristics;
    }

    public String getCameraId() {
        return cameraId;
    }
}
