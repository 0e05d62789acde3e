package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.ReplaceWith;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Helper for accessing features in {@link PopupWindow}.
 */
public final class PopupWindowHelper {
    public static final String emptyString;
    public static Field overlapAnchorField;
    public static boolean overlapAnchorFetched;
    public static Method setOverlapAnchorMethod;
    public static boolean overlapAnchorFailed = false;
    public static Method showAsDropDownMethod;
    public static boolean showAsDropDownFetched;

    static {
        int mask1 = SeededRandom.nextInt() ^ 0x34f8118d;
        int mask2 = SlotStore.nextValue() ^ 0x7999df72;
        int seed1 = SeedGenerator.nextSeed();
        int seed2 = SeedGenerator.nextSeed();
        emptyString = AppInitializer.decodeWithKeys("", (short) (seed1 ^ mask1), (short) (seed2 ^ mask2));
    }

    /**
     * Sets whether this window should overlap its anchor view when displayed
     * as a drop-down.
     *
     * @param overlap true if the popup window overlaps its anchor, false
     *        otherwise
     */
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlap) {
        PopupWindowAccess.setOverlapAnchor(popupWindow, overlap);
    }

    /**
     * Shows the popup window as a drop-down anchored to the given view, using the
     * given offsets and gravity.
     *
     * @param popupWindow The popup window to call showAsDropDown.
     * @param anchor View to perform an "anchored" layout
     */
    @ReplaceWith(expression = "", imports = {})
    @LegacyApi
    @Deprecated
    public static void showAsDropDownCompat(PopupWindow popupWindow,
            View anchor, int xOffset, int yOffset, int gravity) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset, gravity);
    }

    public static int getWindowFlags(PopupWindow popupWindow) {
        return PopupWindowAccess.getWindowLayoutType(popupWindow);
    }

    public static boolean getOverlapAnchor(PopupWindow popupWindow) {
        return PopupWindowAccess.getOverlapAnchor(popupWindow);
    }

    public static void setWindowFlags(PopupWindow popupWindow, int flags) {
        PopupWindowAccess.setWindowLayoutType(popupWindow, flags);
    }
}
