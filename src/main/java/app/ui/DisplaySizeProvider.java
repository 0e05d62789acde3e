package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Utility class for display size-related operations. This is a singleton class.
 */
public class DisplaySizeProvider {

    // Upper bound for the computed size.
    public static final Size MAX_SIZE = new Size(1920, 1080);

    public static final Size MIN_SIZE = new Size(320, 240);

    // Default size used when no suitable display or camera size is found.
    public static final Size DEFAULT_SIZE = new Size(640, 480);

    // Volatile keyword ensures that updates to the variable propagate
    // predictably to other threads, used in a double-checked locking pattern.
    public static volatile DisplaySizeProvider sInstance;
    public static final Object LOCK = new Object();
    @NonNull
    public final PreviewSizeSelector mSizeCalculator = new PreviewSizeSelector();
    @NonNull
    public final DisplayManager mDisplayManager;
    @NonNull
    public final CameraSizeSource mCameraSource = new CameraSizeSource();
    @Nullable
    public volatile Size mCachedSize = null;

    public DisplaySizeProvider(@NonNull Context context) {
        mDisplayManager = (DisplayManager)
                context.getSystemService(PairDecoder.decode("",
                        (short) (XorSeed.value() ^ 0xfffff5e5), (short) (XorSeed.value() ^ 0xffff9eb6)));
    }

    /**
     * Retrieves the singleton instance of DisplaySizeProvider.
     *
     * @param context The context used to get the DisplayManager.
     * @return The singleton instance of DisplaySizeProvider.
     */
    @NonNull
    public static DisplaySizeProvider getInstance(@NonNull Context context) {
        // Double-checked locking for a thread-safe singleton with performance optimization.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DisplaySizeProvider(context);
                }
            }
        }
        return sInstance;
    }

    @Nullable
    private Display findLargestDisplay(@NonNull Display[] displays, boolean ignoreOffDisplays) {
        Display largestDisplay = null;
        // Initialize maxArea with -1 to ensure the first valid display (with non-negative
        // large space) is selected.
        int maxArea = -1;
        for (Display display : displays) {
            if (ignoreOffDisplays && display.getState() == Display.STATE_OFF) {
                continue;
            }

            Point physicalSize = new Point();
            display.getRealSize(physicalSize);
            int area = physicalSize.x * physicalSize.y;
            if (area > maxArea) {
                largestDisplay = display;
                maxArea = area;
            }
        }
        return largestDisplay;
    }

    @NonNull
    private Size computeSize() {
        Size newSize = computeDisplaySize();

        // Limit device-level max size
        Size maxSize = newSize.getWidth() * newSize.getHeight()
                > MAX_SIZE.getWidth() * MAX_SIZE.getHeight() ? MAX_SIZE :
                newSize;
        return mSizeCalculator.select(maxSize);
    }

    /** Refreshes the cached display size. */
    public void refresh() {
        mCachedSize = computeSize();
    }

    /**
     * Retrieves a display from a list of available displays. If a single display is available,
     * it is directly returned. Otherwise the largest display is chosen, skipping displays that
     * are off when ignoreOff is set; if none is found that way, the largest display regardless
     * of its state is chosen. Throws an exception if no display could be chosen.
     *
     * @param ignoreOff Determines whether to consider only non-off displays first.
     * @return The selected Display object based on the criteria.
     * @throws IllegalArgumentException If no display could be chosen.
     */
    @NonNull
    @SuppressWarnings("ConstantConditions")
    public Display getDisplay(boolean ignoreOff) {
        Display[] displays = mDisplayManager.getDisplays();
        if (displays.length == 1) {
            return displays[0];
        }

        Display chosenDisplay = findLargestDisplay(displays, ignoreOff);

        if (chosenDisplay == null && ignoreOff) {
            chosenDisplay = findLargestDisplay(displays, false);
        }
        if (chosenDisplay != null) {
            return chosenDisplay;
        }
        throw new IllegalArgumentException(
                TextDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffdd30))
        );
    }

    /**
     * Calculates the size of the display in landscape orientation. When the display size is
     * matched against MIN_SIZE, the camera size source is used instead, or 640x480 if it has
     * no size.
     *
     * @return The adjusted size of the display.
     */
    @NonNull
    private Size computeDisplaySize() {
        Point realSize = new Point();
        getDisplay(false).getRealSize(realSize);
        Size displaySize = new Size(realSize.x, realSize.y);
        // Fall back to the camera size source, or DEFAULT_SIZE if it has none.
        if (CameraSizes.exceeds(displaySize, MIN_SIZE)) {
            displaySize = mCameraSource.getLatestSize();
            if (displaySize == null) {
                displaySize = DEFAULT_SIZE;
            }
        }

        // Seems that the device is in portrait
        if (displaySize.getHeight() > displaySize.getWidth()) {
            // Swaps width and height
            displaySize = new Size(displaySize.getHeight(), displaySize.getWidth());
        }
        return displaySize;
    }

    /**
     * Returns the cached display size, computing it first if it is not set yet.
     */
    @NonNull
    public Size getCachedSize() {
        if (mCachedSize != null) {
            return mCachedSize;
        }
        mCachedSize = computeSize();
        return mCachedSize;
    }

    /**
     * Clears the singleton instance.
     */
    public static void reset() {
        sInstance = null;
    }
}
