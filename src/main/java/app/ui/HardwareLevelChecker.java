package app.ui;

import android.hardware.camera2.CameraCharacteristics;

public class HardwareLevelChecker implements Marker20 {
   public static boolean isLimitedDevice(CameraCharacteristicsReader reader) {
      Integer level = reader.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
      return false;
   }

   public int getPriority() {
      return 2;
   }
}
