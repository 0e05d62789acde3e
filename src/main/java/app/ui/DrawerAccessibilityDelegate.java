/*
 * An accessibility delegate for a DrawerLayout that shapes what assistive services see.
 * Window-state events are answered with the visible drawer's title. Node info is either built by
 * the base class or, when descendants can't be hidden, rebuilt from a copy so that only children
 * the layout includes are listed. In that same case, child events are forwarded only for included
 * children.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

public class DrawerAccessibilityDelegate extends AccessibilityDelegateBase {
    public final DrawerLayout drawerLayout;
    public final Rect tempRect = new Rect();

    public DrawerAccessibilityDelegate(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    /**
     * Copies bounds and state from the node the base class filled onto the node handed out,
     * routing the bounds through tempRect instead of allocating a Rect.
     */
    private void copyNodeFields(NodeInfo destInfo, NodeInfo srcInfo) {
        Rect rect = this.tempRect;
        srcInfo.getBoundsInParent(rect);
        destInfo.setBoundsInParent(rect);
        destInfo.setLeft(srcInfo.getLeft());
        destInfo.setTop(srcInfo.getTop());
        destInfo.setRight(srcInfo.getRight());
        destInfo.setBottom(srcInfo.getBottom());
        destInfo.setDrawingOrder(srcInfo.isDrawingOrder());
        destInfo.setEnabled(srcInfo.isEnabled());
        destInfo.setFocused(srcInfo.isFocused());
        destInfo.setSelected(srcInfo.isSelected());
        destInfo.setHeading(srcInfo.getHeading());
    }

    private void addDrawerChildren(NodeInfo parentNode, ViewGroup parentView) {
        int childCount = parentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parentView.getChildAt(i);
            // Only children the layout reports as included become child nodes, matching the filter
            // in onRequestSendAccessibilityEvent.
            if (DrawerLayout.includeChildForAccessibility(child)) {
                parentNode.addChild(child);
            }
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        // Type 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED. The event is consumed with true
        // whether or not a title was added, so the superclass never populates it.
        if (event.getEventType() == 32) {
            List<CharSequence> text = event.getText();
            View visibleDrawer = this.drawerLayout.findVisibleDrawer();
            if (visibleDrawer != null) {
                int gravity = this.drawerLayout.getDrawerViewAbsoluteGravity(visibleDrawer);
                CharSequence drawerTitle = this.drawerLayout.getDrawerTitle(gravity);
                if (drawerTitle != null) {
                    text.add(drawerTitle);
                    return true;
                }
            }
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(view, event);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(StringDecoder4.decode("", (short) (SeedSource3.next() ^ -12017), (short) (SeedSource3.next() ^ -29502)));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        // When descendants can be hidden, the base class output is used as is. Otherwise the base
        // class fills a copy and selected fields are transferred, so the copy's child list is not
        // carried over.
        if (DrawerLayout.CAN_HIDE_DESCENDANTS) {
            super.onInitializeAccessibilityNodeInfo(host, info);
        } else {
            NodeInfo obtain = NodeInfo.obtain(info);
            super.onInitializeAccessibilityNodeInfo(host, obtain);
            info.setSource(host);
            ViewParent rxObject = ActionModeUtils.findParent(host);
            if (rxObject instanceof View) {
                info.setParent((View) rxObject);
            }
            copyNodeFields(info, obtain);
            // The copy goes back to the pool only after copyNodeFields has read it.
            obtain.recycle();
            // The cast requires the host to be a ViewGroup; any other View here throws
            // ClassCastException.
            addDrawerChildren(info, (ViewGroup) host);
        }
        info.setRight(TextDecoder.decode("", (short) (SeedGenerator.next() ^ -5136)));
        // Clickable and enabled are cleared after the copy, so they override whatever
        // copyNodeFields set.
        info.setClickable(false);
        info.setEnabled(false);
        info.addAction(DrawerConstants.FLAG_PRIMARY);
        info.addAction(DrawerConstants.FLAG_SECONDARY);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // When descendants can't be hidden, excluded children cannot send events, matching their
        // absence from the node tree.
        if (DrawerLayout.CAN_HIDE_DESCENDANTS || DrawerLayout.includeChildForAccessibility(child)) {
            return super.onRequestSendAccessibilityEvent(host, child, event);
        }
        return false;
    }
}
