/*
 * Static helpers that forward label, expanded-state, checked-state, required-field and
 * supplemental-description calls straight to a platform AccessibilityNodeInfo, so callers pass the
 * node in rather than holding a wrapper. The only helper that transforms data is getLabelNodes,
 * which wraps each node from the node's labeled-by list. Several helpers are aliases that delegate
 * to a sibling, such as applyCheckedState to setCheckedState and getLabels to getLabelNodes. No
 * state is kept between calls.
 */
package app.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeInfoCompat2 {

    public static List<AccessibilityNodeInfoCompat> getLabelNodes(AccessibilityNodeInfo node) {
        List<AccessibilityNodeInfo> labeledByList = node.getLabeledByList();
        // Presized to the labeled-by list so the copy never regrows; an empty list yields an empty
        // result, and order is kept.
        List<AccessibilityNodeInfoCompat> result =
                new ArrayList<AccessibilityNodeInfoCompat>(labeledByList.size());
        for (AccessibilityNodeInfo labeledByNode : labeledByList) {
            result.add(AccessibilityNodeInfoCompat.wrap(labeledByNode));
        }
        return result;
    }

    public static boolean removeLabel(AccessibilityNodeInfo node, View root, int labelId) {
        // Returns the platform's result for removing the label identified by root and labelId.
        return node.removeLabeledBy(root, labelId);
    }

    public static void setExpanded(AccessibilityNodeInfo node, int expandedState) {
        node.setExpandedState(expandedState);
    }

    public static CharSequence getSupplementalText(AccessibilityNodeInfo node) {
        return node.getSupplementalDescription();
    }

    public static boolean isRequired(AccessibilityNodeInfo node) {
        return node.isFieldRequired();
    }

    public static void addLabelNode(AccessibilityNodeInfo node, View root, int labelId) {
        node.addLabeledBy(root, labelId);
    }

    public static int getCheckedState(AccessibilityNodeInfo node) {
        return node.getChecked();
    }

    public static void setCheckedState(AccessibilityNodeInfo node, int checkedState) {
        node.setChecked(checkedState);
    }

    /**
     * Alias of setCheckedState that adds no logic.
     */
    public static void applyCheckedState(AccessibilityNodeInfo node, int checkedState) {
        setCheckedState(node, checkedState);
    }

    /**
     * Reads the same value as getCheckedState.
     */
    public static int readChecked(AccessibilityNodeInfo node) {
        return node.getChecked();
    }

    public static void setSupplementalText(AccessibilityNodeInfo node, CharSequence supplementalText) {
        node.setSupplementalDescription(supplementalText);
    }

    public static void addLabelCompat(AccessibilityNodeInfo node, View root, int labelId) {
        addLabelNode(node, root, labelId);
    }

    public static void setRequired(AccessibilityNodeInfo node, boolean required) {
        node.setFieldRequired(required);
    }

    public static int getExpanded(AccessibilityNodeInfo node) {
        return node.getExpandedState();
    }

    public static boolean removeLabelCompat(AccessibilityNodeInfo node, View root, int labelId) {
        return removeLabel(node, root, labelId);
    }

    /**
     * Returns the same list as getLabelNodes, typed as a raw List.
     */
    public static List getLabels(AccessibilityNodeInfo node) {
        return getLabelNodes(node);
    }

}
