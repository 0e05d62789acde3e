/*
 * Gives progress nodes a set-progress accessibility action, labelled from the value looked up by
 * node identifier and the registry scope key.
 */
package app.ui

import kotlin.jvm.JvmStatic

public object AccessibilityProgressHelper {
    @JvmStatic
    public fun populate(info: AccessibilityNodeInfoCompat, node: Keyed) {
        if (ProgressCheck.isProgress(node)) {
            val scope = ScopedValueLookup.lookup(node.identifier(), StateRegistry.scope.key())
            // Without a found value, no action is added.
            if (scope != null) {
                info.addAction(
                    AccessibilityActionCompat(
                        android.R.id.accessibilityActionSetProgress,
                        scope.label(),
                    )
                )
            }
        }
    }
}
