/*
 * Turns a long press on a list item into the start of a drag in the host. It finds the child view
 * under the touch and its holder, then asks the host callbacks whether that holder may be dragged
 * and checks that the first pointer is the host's active pointer. If every check passes, it
 * records the touch point as the drag origin, clears the offsets, and selects the holder when
 * dragging is enabled. disable makes later long presses do nothing.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DragLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public boolean enabled = true;
    public final ActionHost host;

    public DragLongPressListener(ActionHost host) {
        this.host = host;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    public void disable() {
        this.enabled = false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        if (this.enabled) {
            View viewUnder = this.host.findViewUnder(motionEvent);
            if (viewUnder == null) {
                return;
            }
            ItemHolder childViewHolder = this.host.recyclerView.getChildViewHolder(viewUnder);
            if (childViewHolder == null) {
                return;
            }
            ActionHost actionHost = this.host;
            if (!actionHost.callbacks.canDrag(actionHost.recyclerView, childViewHolder)) {
                return;
            }
            int pointerId = motionEvent.getPointerId(0);
            ActionHost pointerHost = this.host;
            // Only pointer index 0 is compared, so a press whose first pointer is not the active
            // one is ignored.
            if (pointerId != pointerHost.activePointerId) {
                return;
            }
            int pointerIndex = motionEvent.findPointerIndex(pointerHost.activePointerId);
            float x = motionEvent.getX(pointerIndex);
            float y = motionEvent.getY(pointerIndex);
            ActionHost dragHost = this.host;
            // Resetting dX and dY means later movement is measured from this press point. The
            // start point is updated even when the check below does not select anything.
            dragHost.startX = x;
            dragHost.startY = y;
            dragHost.dX = 0.0f;
            dragHost.dY = 0.0f;
            if (dragHost.callbacks.isDragEnabled()) {
                // Action state 2 goes to selectHolder only when the callbacks report that dragging
                // is enabled.
                this.host.selectHolder(childViewHolder, 2);
            }
        }
    }
}
