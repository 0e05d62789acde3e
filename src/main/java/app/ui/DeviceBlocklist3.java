/*
 * Reports whether the device's brand and model, in upper case, exactly match the single pair in a
 * static set.
 */
package app.ui;

import android.os.Build;
import android.util.Pair;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class DeviceBlocklist3 implements Marker20 {

    /**
     * The pair is built from two strings decoded when the class loads, so lookups must use the
     * same brand-then-model order.
     */
    public static final Set<Pair<String, String>> blocklist = new HashSet<>(Collections.singletonList(
            Pair.create(StringCrypt.decodeLegacy("", (short) (SaltSource.value() ^ 0x56fe)), AppInitializer.decryptRange("", (short) (MaskSource.value() ^ 0xffffbe5d), (short) (MaskSource.value() ^ 0xffffa4e1)))));
    
    public static boolean isBlocked() {
        // Upper-casing with Locale.US gives the same result whatever the device locale is, so it
        // matches the stored pair.
        String brand = Build.BRAND.toUpperCase(Locale.US);
        String model = Build.MODEL.toUpperCase(Locale.US);

        // Pair equality compares both elements, so a matching brand with a different model is not
        // blocked.
        return blocklist.contains(Pair.create(brand, model));
    }

    public int getVersion() {
        return 1;
    }
}
