/*
 * Returns a fixed pair of camera output sizes, 1440x1080 and 960x720, for one device only, and an
 * empty array on every other device. Both size queries depend on isTargetDevice. That method
 * compares Build.BRAND and then Build.MODEL against strings built at run time, ignoring case.
 */
package app.ui;

import android.graphics.ImageFormat;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

public class CameraSizes4 implements Marker20 {
    @Override public Size[] getOutputSizes(int format) {
        // Only the PRIVATE format gets the sizes. Every other format gets an empty array, even on
        // the matching device.
        if (format == ImageFormat.PRIVATE && isTargetDevice()) {
            return defaultSizes();
        } else {
            return new Size[0];
        }
    }

    @Override public <T> Size[] getOutputSizesFor(Class<T> klass) {
        // Any class that StreamConfigurationMap accepts as an output target gets the same two
        // sizes.
        if (StreamConfigurationMap.isOutputSupportedFor(klass) && isTargetDevice()) {
            return defaultSizes();
        }

        return new Size[0];
    }

    private Size[] defaultSizes() {
        // A new array is built on each call, so a caller can change the result without touching
        // other callers. Both entries are 4:3, larger first.
        return new Size[] {new Size(1440, 1080), new Size(960, 720)};
    }

    public static boolean isSupported() {
        return isTargetDevice();
    }

    public static boolean isTargetDevice() {
        String manufacturer = TextCipher.decode("",
            (short) (SeedGenerator.nextValue() ^ 0x1c27));
        // The brand is checked first, so the model string is built only when the brand already
        // matches.
        if (!manufacturer.equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        short offset = (short) (SeedGenerator.nextValue() ^ 0x41b);
        short shift = (short) (SeedGenerator.nextValue() ^ 0x5fbf);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is rebuilt from its decoded value plus its index and offset, minus
            // shift.
            codePoints[length] = codec.encode(offset + length + codec.decode(codePoint) - shift);
            length++;
        }
        return new String(codePoints, 0, length).equalsIgnoreCase(Build.MODEL);
    }
}
