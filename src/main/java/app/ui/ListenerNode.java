/*
 * Dependency node whose starting link state depends on whether its owner is a StartMarker. It
 * fixes its value once and then notifies each dependent.
 */
package app.ui;

public class ListenerNode extends DependencyNode {
    public int depth;

    public ListenerNode(BaseLayoutNode owner) {
        super(owner);
        if (owner instanceof StartMarker) {
            this.state = LinkType.START_LINK;
        } else {
            this.state = LinkType.DEFAULT_LINK;
        }
    }

    @Override
    public void resolveValue(int value) {
        // Only the first call stores a value; later calls return at once and send no repeat
        // notifications.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (LayoutItem2 dependent : this.dependents) {
            // Each dependent's onResolved receives that dependent itself, not this node.
            dependent.onResolved(dependent);
        }
    }
}
