package app.ui;

import android.util.Size;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Utility class for common size list operations.
 */
public final class CameraSizes {
    public static final Size ZERO = new Size(0, 0);
    public static final Size QVGA = new Size(320, 240);
    public static final Size VGA = new Size(640, 480);
    public static final Size SD_480P = new Size(720, 480);
    public static final Size HD_720P = new Size(1280, 720);
    public static final Size FHD_1080P = new Size(1920, 1080);
    public static final Size SIZE_1920X1440 = new Size(1920, 1440);

    /**
     * Finds the ceiling entry or uses the floor if there's no ceiling.
     */
    public static <T> T ceilingOrFloor(Size size, TreeMap<Size, T> map) {
        // Prefers the smallest key at or above size and otherwise takes the largest key below it.
        // Both lookups use the map's own ordering.
        final Map.Entry<Size, T> ceilingEntry = map.ceilingEntry(size);
        if (ceilingEntry != null) {
            return ceilingEntry.getValue();
        }

        final Map.Entry<Size, T> floorEntry = map.floorEntry(size);
        if (floorEntry != null) {
            return floorEntry.getValue();
        }

        // Reached only when the map is empty, because a missing ceiling means every key is below
        // size.
        return null;
    }

    /**
     * Gets the max size by the size comparator, or null if the list is empty.
     */
    public static Size maxSize(List<Size> sizes) {
        if (sizes.isEmpty()) {
            return null;
        }

        // The empty check above avoids NoSuchElementException from Collections.max; the order
        // comes from SizeComparator.
        return Collections.max(sizes, new SizeComparator());
    }

    /**
     * @return true if {@code size} is wider or taller than {@code other}
     */
    public static boolean exceeds(Size size, Size other) {
        // Either dimension is enough. For example, 1280x720 against 1920x480 is true because of
        // the height.
        return size.getWidth() > other.getWidth() || size.getHeight() > other.getHeight();
    }

    /**
     * Returns the area of a size.
     */
    public static int area(Size size) {
        return multiply(size.getWidth(), size.getHeight());
    }

    public static boolean isSmallerArea(Size o1, Size o2) {
        return area(o1) < area(o2);
    }

    public static int multiply(int a, int b) {
        // Plain int multiply that wraps silently above Integer.MAX_VALUE. For example, 1920x1440
        // gives 2,764,800.
        return a * b;
    }
}
