/*
 * Snapshots a TreeNode's left, top, right, bottom and margin, each passed through Entries.resolve,
 * together with a state code. apply can later push them back to the node.
 */
package app.ui;

import java.lang.ref.WeakReference;

public class WeakFrameState {
    public int bottom;
    public int left;
    public int margin;
    /**
     * A weak reference does not keep the node reachable, so apply may find it gone.
     */
    public WeakReference<TreeNode> nodeRef;
    public int right;
    public int state;
    public int top;

    /**
     * view must be non-null. Values are resolved once here, so later changes to the node are not
     * reflected.
     */
    public WeakFrameState(TreeNode view, Entries saver, int state) {
        this.nodeRef = new WeakReference<>(view);
        this.left = saver.resolve(view.left);
        this.top = saver.resolve(view.top);
        this.right = saver.resolve(view.right);
        this.bottom = saver.resolve(view.bottom);
        this.margin = saver.resolve(view.margin);
        this.state = state;
    }

    public void apply() {
        TreeNode view = this.nodeRef.get();
        // If the node has been collected, apply does nothing.
        if (view != null) {
            view.applyState(this.left, this.top, this.right, this.bottom, this.margin, this.state);
        }
    }
}
