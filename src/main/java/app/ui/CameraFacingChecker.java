package app.ui;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public class CameraFacingChecker implements DeviceQuirk {
    public static boolean isSuspect(CameraCharacteristicsReader info) {
        String hardwareDevice = Build.HARDWARE;
        return (RuntimeChecks.decodeString("", (short) (SeedSource.next() ^ 0xfffffc4d),
                (short) (SeedSource.next() ^ 0xffff9a33)).equalsIgnoreCase(hardwareDevice)
                || ZipEntryVerifier.decryptString("", (short) (SeedGenerator2.next() ^ 0x3773))
                .equalsIgnoreCase(hardwareDevice))
                && info.get(CameraCharacteristics.LENS_FACING).intValue() == 1;
    }
}
