/*
 * Static pass-throughs to AccessibilityNodeInfo that read and write a node's state description and
 * build a RangeInfo from a type and its min, max and current values.
 */
package app.ui;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeHelper {
    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence stateDescription) {
        info.setStateDescription(stateDescription);
    }

    /**
     * The RangeInfo is returned as Object, so a caller must cast it back to
     * AccessibilityNodeInfo.RangeInfo before using its accessors.
     */
    public static Object createRangeInfo(int type, float min, float max, float current) {
        return new AccessibilityNodeInfo.RangeInfo(type, min, max, current);
    }
}
