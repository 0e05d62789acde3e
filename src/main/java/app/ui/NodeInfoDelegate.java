/*
 * Passes each extra-data request for an accessibility node to the session provider's
 * addExtraDataToNode, wrapping the framework node in AccessibilityNodeInfoCompat first.
 */
package app.ui;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoDelegate extends NodeInfoDelegateBase {
    public NodeInfoDelegate(SessionProvider sessionProvider) {
        super(sessionProvider);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        this.provider.addExtraDataToNode(i, AccessibilityNodeInfoCompat.wrap(accessibilityNodeInfo), str, bundle);
    }
}
