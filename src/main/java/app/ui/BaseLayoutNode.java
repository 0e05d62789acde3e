/*
 * A per-axis layout run for one widget: it holds start and end dependency nodes (left, right) and
 * a dimension node, and resolves them once the nodes they depend on are known. Runs are wired into
 * a graph by addTarget and addScaledTarget, which record each link from both sides so that changes
 * can reach dependents. updateBetween reads the nodes behind two anchors, sizes a MATCH_CONSTRAINT
 * run through computeMatchDimension and getLimitedDimension, and then places left and right using
 * the parent's bias. Subclasses supply the prepare, apply, commit and reset steps.
 */
package app.ui;

/**
 * A representation of constraints and operations
 * within a Layout hierarchy.
 */
public abstract class BaseLayoutNode implements LayoutItem2 {

    public SizeBehavior sizeBehavior;
    /**
     * Chooses the sizing rule in computeMatchDimension: 0 fills the available space, 1 wraps up to
     * the available space, 2 takes a percentage of the container, and 3 follows the ratio against
     * the other axis; any other value leaves the dimension unresolved.
     */
    public int matchType;
    public NodeGroup group;
    public DimensionNode dimension = new DimensionNode(this);
    public int orientation = 0;
    public boolean finished = false;
    /**
     * Start and end edges of this run; on a vertical run getTargetNode maps TOP to left and BOTTOM
     * to right.
     */
    public DependencyNode left = new DependencyNode(this);
    public DependencyNode right = new DependencyNode(this);
    public Mode mode = Mode.NONE;
    /**
     * Widget whose min/max, percent, ratio and bias fields this run reads.
     */
    public TreeNode parent;

    public BaseLayoutNode(TreeNode parent) {
        this.parent = parent;
    }

    /**
     * Resolves the dimension of a match-constraint node on the given axis
     * from the space available between its anchors.
     */
    private void computeMatchDimension(int axis, int available) {
        switch (matchType) {
            case 0:
                // take all the available space
                dimension.resolve(getLimitedDimension(available, axis));
                break;
            case 1: {
                // wrapped size, but no more than the available space
                int wrapSize = getLimitedDimension(dimension.wrapValue, axis);
                // Example: a wrap size of 120 with only 100 available resolves to 100.
                dimension.resolve(Math.min(wrapSize, available));
                break;
            }
            case 2: {
                // percentage of the container's size
                TreeNode container = parent.getParent();
                if (container != null) {
                    // Uses the container run on the same axis; if the container's size is not
                    // resolved yet, nothing is resolved here and a later pass can retry.
                    DependencyNode containerSize = (axis == 0 ? container.horizontalRun : container.verticalRun).dimension;
                    if (containerSize.resolved) {
                        float percent = axis == 0 ? parent.percentWidth : parent.percentHeight;
                        // Rounds half up; for example, a container of 400 with a percent of 0.25
                        // gives (int)(100 + 0.5) = 100.
                        int size = (int) (containerSize.value * percent + 0.5F);
                        dimension.resolve(getLimitedDimension(size, axis));
                    }
                }
                break;
            }
            case 3: {
                // ratio of the other axis, unless both axes depend on the ratio
                TreeNode widget = parent;
                BaseLayoutNode horizontal = widget.horizontalRun;
                // If both axes size from the ratio, neither can be derived from the other, so the
                // method returns without resolving anything.
                if (horizontal.sizeBehavior == SizeBehavior.MATCH_CONSTRAINT && horizontal.matchType == 3) {
                    BaseLayoutNode vertical = widget.verticalRun;
                    if (vertical.sizeBehavior == SizeBehavior.MATCH_CONSTRAINT && vertical.matchType == 3) {
                        return;
                    }
                }
                // The opposite axis supplies the known size: width uses the vertical run and
                // height uses the horizontal run.
                BaseLayoutNode other = horizontal;
                if (axis == 0) {
                    other = widget.verticalRun;
                }
                if (other.dimension.resolved) {
                    float ratio = widget.getDimensionRatio();
                    // The ratio is treated as width over height. Example: with a ratio of 2.0, a
                    // height of 50 gives a width of 100, and a width of 100 gives a height of 50.
                    int size = axis == 1 ? (int) (other.dimension.value / ratio + 0.5F)
                            : (int) (ratio * other.dimension.value + 0.5F);
                    dimension.resolve(size);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Counts the links from both edges whose targetStack is another run, with each duplicate link
     * counted again; two or more means the run is held from both sides or by several targets.
     */
    public boolean hasMultipleOtherAnchors() {
        int count = 0;
        int size = left.dependencies.size();
        for (int i = 0; i < size; i++) {
            DependencyNode dep = left.dependencies.get(i);
            if (dep.targetStack != this) {
                count++;
            }
        }
        int size1 = right.dependencies.size();
        for (int i = 0; i < size1; i++) {
            DependencyNode dep = right.dependencies.get(i);
            if (dep.targetStack != this) {
                count++;
            }
        }
        return count >= 2;
    }

    /**
     * No-op hooks at this level.
     */
    public void onAttach(LayoutItem2 param) { }

    public void onDetach(LayoutItem2 param) { }

    @Override
    public void onLayoutChanged(LayoutItem2 param) { }

    /**
     * Returns 0 until the dimension is resolved. Example with a dimension of 100, a left margin of
     * 8 and a right margin of 4: with two or more outside anchors the result is 104, with index 0
     * it is 108, and otherwise it is 96.
     */
    public long getResolvedPosition(int dimensionIndex) {
        long positionValue = 0L;

        if (dimension.resolved) {
            long base = dimension.value;
            if (hasMultipleOtherAnchors()) {
                positionValue = base + (left.margin - right.margin);
            } else if (dimensionIndex == 0) {
                positionValue = base + left.margin;
            } else {
                positionValue = base - right.margin;
            }
        }
        return positionValue;
    }

    public boolean isDimensionResolved() {
        return dimension.resolved;
    }

    /**
     * Applies the parent's match-constraint minimum and maximum for the given axis.
     */
    public final int getLimitedDimension(int size, int axis) {
        if (axis == 0) {
            int max = parent.matchMaxWidth;
            int limited = Math.max(parent.matchMinWidth, size);
            if (max > 0) {
                limited = Math.min(max, size);
            }
            if (limited != size) {
                return limited;
            }
        } else {
            int max = parent.matchMaxHeight;
            int limited = Math.max(parent.matchMinHeight, size);
            if (max > 0) {
                limited = Math.min(max, size);
            }
            if (limited != size) {
                return limited;
            }
        }
        return size;
    }

    /**
     * Records the link in both directions, so that a resolved target can reach this node through
     * its dependents. Each call overwrites margin, so the last call sets it.
     */
    public final void addTarget(DependencyNode node, DependencyNode target, int margin) {
        node.dependencies.add(target);
        node.margin = margin;
        target.dependents.add(node);
    }

    public boolean isFinished() {
        return finished;
    }

    public long getDimensionValue() {
        if (dimension.resolved) {
            return dimension.value;
        }
        return 0L;
    }

    /**
     * Positions this node between two resolved anchor targets, using the bias
     * of the parent when there is space left over.
     */
    public void updateBetween(LayoutItem2 item, Anchor startAnchor, Anchor endAnchor, int axis) {
        DependencyNode startTarget = getTargetNode(startAnchor);
        DependencyNode endTarget = getTargetNode(endAnchor);
        // Does nothing until both target nodes have values, so this can be called again on later
        // passes.
        if (startTarget.resolved && endTarget.resolved) {
            int startPos = startAnchor.getMargin() + startTarget.value;
            int endPos = endTarget.value - endAnchor.getMargin();
            int distance = endPos - startPos;
            if (!dimension.resolved && sizeBehavior == SizeBehavior.MATCH_CONSTRAINT) {
                computeMatchDimension(axis, distance);
            }
            if (dimension.resolved) {
                // An exact fit pins the edges to the anchor positions, and bias is not needed.
                if (dimension.value == distance) {
                    left.resolve(startPos);
                    right.resolve(endPos);
                    return;
                }
                float bias = axis == 0 ? parent.getHorizontalBias() : parent.getVerticalBias();
                // When both anchors point to the same node, the margins are dropped and the run is
                // centred on that node.
                if (startTarget == endTarget) {
                    startPos = startTarget.value;
                    endPos = endTarget.value;
                    bias = 0.5F;
                }
                // Example: with a start of 10, an end of 110, a dimension of 60 and a bias of 0.3,
                // the free space is 40, left = (int)(12 + 10.5) = 22, and right = 82.
                int freeSpace = endPos - startPos - dimension.value;
                left.resolve((int) (freeSpace * bias + (startPos + 0.5F)));
                right.resolve(left.value + dimension.value);
            }
        }
    }

    /**
     * Maps the type of the target anchor to a node of the owner's run. LEFT and RIGHT go to the
     * horizontal run; TOP, BOTTOM and BASELINE go to the vertical run. The result is null when
     * there is no target or for any other type.
     */
    public final DependencyNode getTargetNode(Anchor anchor) {
        Anchor target = anchor.target;
        if (target == null) {
            return null;
        }
        TreeNode widget = target.owner;
        AnchorType type = target.type;
        switch (type) {
            case LEFT:
                return widget.horizontalRun.left;
            case RIGHT:
                return widget.horizontalRun.right;
            case TOP:
                return widget.verticalRun.left;
            case BASELINE:
                return widget.verticalRun.baseline;
            case BOTTOM:
                return widget.verticalRun.right;
            default:
                return null;
        }
    }

    /**
     * Links a node to a target whose offset is a multiple of the given dimension.
     */
    public final void addScaledTarget(DependencyNode node, DependencyNode target, int factor,
            DimensionNode dimensionNode) {
        // Both the target and this run's own dimension become dependencies. The factor and the
        // dimension node are stored on the node, and the node is registered as a dependent of both
        // target and dimensionNode.
        node.dependencies.add(target);
        node.dependencies.add(dimension);
        node.marginFactor = factor;
        node.marginDependency = dimensionNode;
        target.dependents.add(node);
        dimensionNode.dependents.add(node);
    }

    /**
     * Unlike getTargetNode, the caller's axis picks the run and LEFT/TOP or RIGHT/BOTTOM pick the
     * edge, so BASELINE yields null here.
     */
    public final DependencyNode getTargetNodeInAxis(Anchor anchor, int axis) {
        Anchor target = anchor.target;
        if (target == null) {
            return null;
        }
        TreeNode widget = target.owner;
        BaseLayoutNode run;
        if (axis == 0) {
            run = widget.horizontalRun;
        } else {
            run = widget.verticalRun;
        }
        AnchorType type = target.type;
        switch (type) {
            case LEFT:
            case TOP:
                return run.left;
            case RIGHT:
            case BOTTOM:
                return run.right;
            default:
                return null;
        }
    }

    /**
     * Subclass steps; none of them is called from this class.
     */
    public abstract void prepare();

    public abstract void apply();

    public abstract void commit();

    public abstract boolean isWrapSupported();

    public abstract void reset();
}
