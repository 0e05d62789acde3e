/*
 * Copies the node's current read value into its EndMarker binding and marks this fragment
 * resolved.
 */
package app.ui;

public class DerivedFragment extends ListenerNode {
    public DerivedFragment(BaseLayoutNode context) {
        super(context);
    }

    public void resolveFrom(LayoutDependency node) {
        BaseLayoutNode current = this.node;
        ((EndMarker) current).bound.value = current.value.readValue();
        this.resolved = true;
    }
}
