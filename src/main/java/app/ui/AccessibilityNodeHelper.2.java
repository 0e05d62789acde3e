package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public class AccessibilityNodeHelper {

    /**
     * Get the AccessibilityAction corresponding to
     * AccessibilityNodeInfo.ACTION_SCROLL_IN_DIRECTION.
     *
     * @return the action for scrolling in a specified direction.
     */
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Set the minimum delay between changes to the content of this node or its
     * subtree (in milliseconds).
     *
     * @param node                  the node to modify.
     * @param durationBetweenEvents minimum time between AccessibilityEvent
     *                              dispatches.
     */
    public static void setMinDurationBetweenContentChangeMillis(AccessibilityNodeInfo node,
                                                                long durationBetweenEvents) {
        node.setMinDurationBetweenContentChanges(Duration.ofMillis(durationBetweenEvents));
    }

    /**
     * Get the minimum delay between changes to the content of this node or its
     * subtree.
     *
     * @param node the node to read.
     * @return minimum time between AccessibilityEvent dispatches (in
     * milliseconds).
     */
    public static long getMinDurationBetweenContentChangeMillis(AccessibilityNodeInfo node) {
        return node.getMinDurationBetweenContentChanges().toMillis();
    }

    /**
     * Sets the view's location in window frame.
     *
     * @param node        the node to modify.
     * @param boundsInWindow The view's bounds.
     */
    public static void setBoundsInWindow(
            AccessibilityNodeInfo node, Rect boundsInWindow) {
        node.setBoundsInWindow(boundsInWindow);
    }

    /**
     * Get the bounds of the view in the window's content frame.
     *
     * @param node        the node to read.
     * @param outBoundsInWindow receives the view's bounds.
     */
    public static void getBoundsInWindow(
            AccessibilityNodeInfo node, Rect outBoundsInWindow) {
        node.getBoundsInWindow(outBoundsInWindow);
    }

    /**
     * Sets whether this node's content is sensitive.
     *
     * @param node      the node to modify.
     * @param sensitive True if the node's accessibility data is sensitive.
     */
    public static void setAccessibilityDataSensitive(
            AccessibilityNodeInfo node, boolean sensitive) {
        node.setAccessibilityDataSensitive(sensitive);
    }

    /**
     * Set whether this node should receive accessibility focus the first time
     * its window receives focus.
     *
     * @param node the node to modify.
     * @param requestInitialAccessibilityFocus True if this node should receive
     *                                         initial accessibility focus.
     */
    public static void setRequestInitialAccessibilityFocus(AccessibilityNodeInfo node,
                                                           boolean requestInitialAccessibilityFocus) {
        node.setRequestInitialAccessibilityFocus(requestInitialAccessibilityFocus);
    }

    /**
     * Get whether this node's content is sensitive.
     *
     * @param node the node to read.
     * @return True if the node's accessibility data is sensitive.
     */
    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo node) {
        return node.isAccessibilityDataSensitive();
    }

    /**
     * Returns whether this node requests accessibility focus the first time
     * its window receives focus.
     *
     * @param node the node to read.
     * @return True if this node requests initial accessibility focus.
     */
    public static boolean hasRequestInitialAccessibilityFocus(AccessibilityNodeInfo node) {
        return node.hasRequestInitialAccessibilityFocus();
    }

    /**
     * Get the container title of this node.
     *
     * @param node the node to read.
     * @return the container title, or null if none is set.
     *
     * @see #setContainerTitle(AccessibilityNodeInfo, CharSequence)
     */
    public static CharSequence getContainerTitle(AccessibilityNodeInfo node) {
        return node.getContainerTitle();
    }

    /**
     * Set the container title of this node.
     *
     * @param node the node to modify.
     * @param containerTitle The container title
     * @see #getContainerTitle
     */
    public static void setContainerTitle(
            AccessibilityNodeInfo node, CharSequence containerTitle) {
        node.setContainerTitle(containerTitle);
    }

    /**
     * Set whether queries for this node may be made from the app's own process.
     *
     * @param node      the node to modify.
     * @param providerView The {@link View} that provides the node.
     * @param appEnable Whether queries from the app's process are enabled.
     */
    public static void setQueryFromAppProcessEnabled(AccessibilityNodeInfo node, View providerView, boolean appEnable) {
        node.setQueryFromAppProcessEnabled(providerView, appEnable);
    }
}
