/*
 * Reads counts from, and builds, accessibility collection info. The reads take an untyped object
 * and cast it to AccessibilityNodeInfo.CollectionInfo. The builder produces a CollectionInfoCompat
 * wrapping the platform object.
 */
package app.ui;

import android.view.accessibility.AccessibilityNodeInfo;

public class CollectionInfoHelper {

    /**
     * Throws ClassCastException if the argument is not an AccessibilityNodeInfo.CollectionInfo.
     */
    public static int getItemCount(Object collectionInfo) {
        return ((AccessibilityNodeInfo.CollectionInfo) collectionInfo).getItemCount();
    }

    public static int getImportantForAccessibilityItemCount(Object collectionInfo) {
        return ((AccessibilityNodeInfo.CollectionInfo) collectionInfo).getImportantForAccessibilityItemCount();
    }

    /**
     * Passes all six values to the platform builder in one chain and wraps the built object, so
     * the compat object reports exactly these counts and mode.
     */
    public static CollectionInfoCompat buildCollectionInfoCompat(int rowCount, int columnCount, boolean hierarchical, int selectionMode, int itemCount, int importantForAccessibilityItemCount) {
        AccessibilityNodeInfo.CollectionInfo info = new AccessibilityNodeInfo.CollectionInfo.Builder()
                .setRowCount(rowCount)
                .setColumnCount(columnCount)
                .setHierarchical(hierarchical)
                .setSelectionMode(selectionMode)
                .setItemCount(itemCount)
                .setImportantForAccessibilityItemCount(importantForAccessibilityItemCount).build();
        return new CollectionInfoCompat(info);
    }
}
