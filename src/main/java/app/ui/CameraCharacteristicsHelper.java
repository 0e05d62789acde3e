/*
 * Derives a camera's horizontal field of view in whole degrees from its Camera2 characteristics.
 * findCameraIdByFacing walks the camera list, picks the first camera whose lens facing matches the
 * mapped request, then feeds getFocalLength and computeSensorWidth into computeFieldOfView;
 * despite its name it returns that angle, not an id. Each helper passes the values it reads to
 * Checks2 checks before using them.
 */
package app.ui;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.util.SizeF;

public class CameraCharacteristicsHelper {
    public static final String DECODED_TEXT;

    static {
        // Decodes the embedded text
        short key = (short) (SeedGenerator2.seedValue() ^ 0x7241);
        short step = (short) (SeedGenerator2.seedValue() ^ 0x2c87);
        int[] codes = new int["".length()];
        StringCursor input = new StringCursor("");
        int index = 0;
        while (input.hasNext()) {
            int c = input.next();
            CharCodec codec = CharCodec.forChar(c);
            codes[index] = codec.fromCode(codec.toCode(c) - ((index * step) ^ key));
            index++;
        }
        DECODED_TEXT = new String(codes, 0, index);
    }


    public static int findCameraIdByFacing(CameraManagerWrapper2 manager, int facing) throws IllegalArgumentException {
        try {
            String[] cameraIds = manager.getCameraIdList();
            for (String cameraId : cameraIds) {
                CameraCharacteristicsReader characteristics = manager.getCharacteristics(cameraId);
                Integer lensFacing = characteristics.read(CameraCharacteristics.LENS_FACING);
                // LENS_FACING may be absent for a camera, so the check runs before intValue()
                // unboxes it.
                Checks2.checkNotNull(lensFacing, TextDecoder.decodeWithTwoKeys("", (short) (SlotStore.seedValue() ^ 0x5b17), (short) (SlotStore.seedValue() ^ 0x4e04)));
                // The caller's facing value is translated by FacingMapper before comparing with
                // the Camera2 constant; the first camera that matches wins and later ones are not
                // examined.
                if (lensFacing.intValue() == FacingMapper.toFacing(facing)) {
                    float focalLength = getFocalLength(characteristics);
                    float sensorWidth = computeSensorWidth(characteristics);
                    return computeFieldOfView(focalLength, sensorWidth);
                }
            }
            // Reached only when no listed camera matched, including when the id list is empty.
            throw new IllegalArgumentException(ConstantDecoder.decodeWithTwoKeys("", (short) (SlotStore.seedValue() ^ 0x765e), (short) (SlotStore.seedValue() ^ 0x50e1)));
        } catch (CameraAccessError e) {
            throw new IllegalArgumentException(KeyedDecoder.decodeWithKey("", (short) (SeedGenerator2.seedValue() ^ 0x1e7e)));
        }
    }

    /**
     * Applies fov = 2 * atan(w / 2f) and converts to degrees; both inputs must be in the same
     * unit. For example f = 4.0 and w = 5.6 give 2 * atan(0.7), about 1.2215 rad or 69.98 degrees,
     * which the int cast turns into 69.
     */
    public static int computeFieldOfView(float focalLength, float sensorWidth) {
        short key = (short) (RandomSource2.seedValue() ^ 0x1c1);
        short offset = (short) (RandomSource2.seedValue() ^ 0x2d92);
        int[] codes = new int["".length()];
        StringCursor input = new StringCursor("");
        int index = 0;
        while (input.hasNext()) {
            int c = input.next();
            CharCodec codec = CharCodec.forChar(c);
            codes[index] = codec.fromCode(codec.toCode(c) - (key + index) + offset);
            index++;
        }
        // Rejects a zero or negative focal length, which would divide by zero or flip the sign of
        // the angle.
        Checks2.checkArgument(focalLength > 0, new String(codes, 0, index));

        short widthKey = (short) (Seeds.seedValue() ^ 0xffffe4c7);
        int[] widthCodes = new int["".length()];
        StringCursor widthInput = new StringCursor("");
        int widthIndex = 0;
        while (widthInput.hasNext()) {
            int c = widthInput.next();
            CharCodec codec = CharCodec.forChar(c);
            widthCodes[widthIndex] = codec.fromCode(codec.toCode(c) - (widthKey + widthIndex));
            widthIndex++;
        }
        Checks2.checkArgument(sensorWidth > 0, new String(widthCodes, 0, widthIndex));

        double fovRadians = 2 * Math.atan(sensorWidth / (2 * focalLength));
        double fovDegrees = Math.toDegrees(fovRadians);
        // The cast truncates toward zero rather than rounding.
        int fov = (int) fovDegrees;
        Checks2.checkRange(fov, 0, 360, LiteralDecoder.decodeWithKey("", (short) (RandomSource2.seedValue() ^ 0x77ad)));
        return fov;
    }

    /**
     * Returns only the first advertised focal length; a null array fails the check, and an empty
     * array throws ArrayIndexOutOfBoundsException at the index.
     */
    public static float getFocalLength(CameraCharacteristicsReader characteristics) {
        float[] focalLengths = characteristics.read(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        short key = (short) (SlotStore.seedValue() ^ 0x3b9a);
        int[] codes = new int["".length()];
        StringCursor input = new StringCursor("");
        int index = 0;
        while (input.hasNext()) {
            int c = input.next();
            CharCodec codec = CharCodec.forChar(c);
            codes[index] = codec.fromCode(codec.toCode(c)
                    - (KeyedDecoder.KEYS[index % KeyedDecoder.KEYS.length] ^ (key + index)));
            index++;
        }
        Checks2.checkNotNull(focalLengths, new String(codes, 0, index));
        return focalLengths[0];
    }

    /**
     * Computes the width, in the unit of SENSOR_INFO_PHYSICAL_SIZE (millimetres), of the part of
     * the sensor covered by the active pixel array.
     */
    public static float computeSensorWidth(CameraCharacteristicsReader characteristics) {
        SizeF physicalSize = characteristics.read(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        Rect activeArraySize = characteristics.read(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Size sensorSize = characteristics.read(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
        Integer sensorOrientation = characteristics.read(CameraCharacteristics.SENSOR_ORIENTATION);

        short key = (short) (SeedGenerator.seedValue() ^ 0xfffff6c8);
        int[] codes = new int["".length()];
        StringCursor input = new StringCursor("");
        int index = 0;
        while (input.hasNext()) {
            int c = input.next();
            CharCodec codec = CharCodec.forChar(c);
            codes[index] = codec.fromCode(codec.toCode(c) - (key ^ index));
            index++;
        }
        Checks2.checkNotNull(physicalSize, new String(codes, 0, index));
        Checks2.checkNotNull(sensorOrientation, ConstantDecoder.decodeWithKey("", (short) (SeededRandom.seedValue() ^ 0xffffbccf)));
        Checks2.checkNotNull(activeArraySize, MessageDecoder.decodeWithTwoKeys("", (short) (SeedSource.seedValue() ^ 0xffffb73c), (short) (SeedSource.seedValue() ^ 0xffffcff9)));
        Checks2.checkNotNull(sensorSize, TextDecoder.decodeWithKey("", (short) (RandomSource2.seedValue() ^ 0x1741)));

        // The active-array rectangle is reduced to its width and height so it can be compared with
        // the full pixel array size.
        Size size = SizeUtils.rectToSize(activeArraySize);
        // When the orientation counts as rotated, all three sizes are swapped together so width
        // keeps meaning the same axis throughout the ratio.
        if (SizeUtils.isRotated(sensorOrientation)) {
            physicalSize = SizeUtils.swapSizeF(physicalSize);
            size = SizeUtils.swapSize(size);
            sensorSize = SizeUtils.swapSize(sensorSize);
        }
        // Evaluated left to right in float, so no integer division occurs; for example 6.4 mm *
        // 4000 px / 4032 px gives about 6.35 mm.
        return physicalSize.getWidth() * size.getWidth() / sensorSize.getWidth();
    }


}
