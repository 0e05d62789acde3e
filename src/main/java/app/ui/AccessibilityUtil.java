/*
 * Forwards to AccessibilityManager to tell whether requests come from an accessibility tool.
 */
package app.ui;

import android.view.accessibility.AccessibilityManager;

public class AccessibilityUtil {

    public static boolean isRequestFromTool(AccessibilityManager am) {
        return am.isRequestFromAccessibilityTool();
    }
}
