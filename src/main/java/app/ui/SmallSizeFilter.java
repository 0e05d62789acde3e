/*
 * Drops output sizes that SIZE_COMPARATOR ranks below 320x240, but only when a DeviceCheck is
 * registered and reports active; otherwise the same array comes back.
 */
package app.ui;

import android.util.Size;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Filter for removing sizes that are less than 320x240 on affected devices
 */
public class SmallSizeFilter {
  public final DeviceCheck deviceCheck = ComponentRegistry.get(DeviceCheck.class);
  public static final Size MIN_SIZE = new Size(320, 240);
  public final static Comparator<Size> SIZE_COMPARATOR = new SizeComparator();

  public Size[] filterSizes(Size[] inSizes) {
    if (deviceCheck != null && DeviceCheck.isActive()) {
      List<Size> pruned = new ArrayList<>();
      for (Size size: inSizes) {
        // Sizes equal to MIN_SIZE are kept, and survivors stay in input order.
        if (SIZE_COMPARATOR.compare(size, MIN_SIZE) >= 0) {
          pruned.add(size);
        }
      }
      return pruned.toArray(new Size[0]);
    } else {
      return inSizes;
    }
  }
}
