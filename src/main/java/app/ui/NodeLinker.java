/*
 * Dependency-graph node for a FieldEncoder widget that sets one anchor value from the anchors of
 * the widget's children. linkAnchors must run first: it makes chosen child anchors sources of
 * startAnchor, and startAnchor a source of the widget's own two anchors on the same axis.
 * resolveDependency then computes the value from those sources, and updateAnchor writes it back to
 * the widget. isResolved always answers false.
 */
package app.ui;

public class NodeLinker
extends BaseLayoutNode {
    public NodeLinker(TreeNode widget) {
        super(widget);
    }

    /**
     * Makes startAnchor a dependency of node, wiring both directions so that node lists
     * startAnchor as a source and startAnchor lists node as a target.
     */
    private void link(DependencyNode node) {
        this.startAnchor.targets.add(node);
        node.sources.add(this.startAnchor);
    }

    @Override
    public void resetResolved() {
        this.startAnchor.resolved = false;
    }

    @Override
    public void updateAnchor() {
        if (!(this.widget instanceof FieldEncoder)) {
            return;
        }
        // Types 0 and 1 record the value as a start anchor; types 2, 3 and any other type record
        // it as an end anchor.
        int type = ((FieldEncoder)this.widget).getType();
        if (type == 0 || type == 1) {
            this.widget.addAnchorStart(this.startAnchor.value);
            return;
        }
        this.widget.addAnchorEnd(this.startAnchor.value);
    }

    @Override
    public void resolveDependency(LayoutItem2 w) {
        // Casts without the instanceof check used in the other methods, so the widget must be a
        // FieldEncoder here.
        FieldEncoder widget = (FieldEncoder)this.widget;
        int type = widget.getType();
        int maxValue = 0;
        // -1 marks that no minimum has been seen yet; with no sources the result is the offset
        // minus one for types 0 and 2, and the offset alone otherwise, since maxValue starts at 0.
        int minValue = -1;
        for (DependencyNode node : this.startAnchor.sources) {
            int value = node.value;
            if (minValue == -1 || value < minValue) {
                minValue = value;
            }
            if (maxValue >= value) continue;
            maxValue = value;
        }
        // Types 0 and 2 take the smallest source value, the others the largest; sources 10 and 30
        // with offset 5 give 15 for type 0 and 35 for type 1.
        if (type != 0 && type != 2) {
            this.startAnchor.setValue(widget.getOffset() + maxValue);
            return;
        }
        this.startAnchor.setValue(minValue + widget.getOffset());
    }

    @Override
    public boolean isResolved() {
        return false;
    }

    @Override
    public void linkAnchors() {
        if (!(this.widget instanceof FieldEncoder)) {
            return;
        }
        this.startAnchor.directOnly = true;
        FieldEncoder widget = (FieldEncoder)this.widget;
        int type = widget.getType();
        // When true, children with visibility 8 are still linked; otherwise they are skipped in
        // every loop below.
        boolean allChildrenWrapContent = widget.isWrapContent();
        // Types 0 and 1 link horizontal anchors, types 2 and 3 vertical ones; types 0 and 2 take
        // each child's start anchor, types 1 and 3 its end anchor.
        if (type == 0) {
            this.startAnchor.state = LinkType.PARENT;
            for (int i = 0; i < widget.childCount; ++i) {
                TreeNode child = widget.children[i];
                if (!allChildrenWrapContent && child.getVisibility() == 8) continue;
                DependencyNode node = child.horizontal.startAnchor;
                node.targets.add(this.startAnchor);
                this.startAnchor.sources.add(node);
            }
            this.link(this.widget.horizontal.startAnchor);
            this.link(this.widget.horizontal.endAnchor);
            return;
        }
        if (type == 1) {
            this.startAnchor.state = LinkType.START;
            for (int i = 0; i < widget.childCount; ++i) {
                TreeNode child = widget.children[i];
                if (!allChildrenWrapContent && child.getVisibility() == 8) continue;
                DependencyNode target = child.horizontal.endAnchor;
                target.targets.add(this.startAnchor);
                this.startAnchor.sources.add(target);
            }
            this.link(this.widget.horizontal.startAnchor);
            this.link(this.widget.horizontal.endAnchor);
            return;
        }
        if (type == 2) {
            this.startAnchor.state = LinkType.END;
            for (int i = 0; i < widget.childCount; ++i) {
                TreeNode child = widget.children[i];
                if (!allChildrenWrapContent && child.getVisibility() == 8) continue;
                DependencyNode target = child.vertical.startAnchor;
                target.targets.add(this.startAnchor);
                this.startAnchor.sources.add(target);
            }
            this.link(this.widget.vertical.startAnchor);
            this.link(this.widget.vertical.endAnchor);
            return;
        }
        // Any type outside 0 to 3 leaves startAnchor unlinked, with only directOnly set.
        if (type != 3) {
            return;
        }
        this.startAnchor.state = LinkType.CENTER;
        for (int i = 0; i < widget.childCount; ++i) {
            TreeNode child = widget.children[i];
            if (!allChildrenWrapContent && child.getVisibility() == 8) continue;
            DependencyNode target = child.vertical.endAnchor;
            target.targets.add(this.startAnchor);
            this.startAnchor.sources.add(target);
        }
        this.link(this.widget.vertical.startAnchor);
        this.link(this.widget.vertical.endAnchor);
    }

    @Override
    public void clearResolution() {
        // Drops the owner along with the anchor's state so the node can be linked again from
        // scratch.
        this.owner = null;
        this.startAnchor.reset();
    }
}
