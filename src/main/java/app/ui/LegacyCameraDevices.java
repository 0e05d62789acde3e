/*
 * Decides whether the current device model, together with a given camera, belongs to a fixed set
 * of models that need legacy handling.
 */
package app.ui;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LegacyCameraDevices implements DeviceFilter {
    public static final Set<String> legacyModels;

    static {
        // Builds the model name stored in legacyModels by shifting each character by an offset
        // that grows with its position; the set ends up with exactly one entry.
        short base = (short) (SeededRandom.value() ^ 0xffffd91e);
        short offset = (short) (SeededRandom.value() ^ 0xffffb83d);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            chars[count] = codec.encode(codec.decode(ch) - (base + count) - offset);
            count++;
        }
        List<String> list = Arrays.asList(new String[]{new String(chars, 0, count)});
        legacyModels = new HashSet<>(list);
    }

    public static boolean isLegacy(CameraCharacteristicsReader cameraCharacteristics) {
        // The model is lowercased with Locale.US so the lookup doesn't depend on the user's
        // locale. LENS_FACING 0 is the platform's front-facing value. Because && short-circuits,
        // the camera is only queried when the model matches.
        return legacyModels.contains(Build.MODEL.toLowerCase(Locale.US)) && cameraCharacteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 0;
    }
}
