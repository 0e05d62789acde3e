/*
 * Writes this node's anchors and scale into each child's ValueSetter, after resetting it.
 */
package app.ui;

/**
 * Applies the start and end anchors and the scale to each child.
 */
public class ItemLayout extends ObservableNode {

    public float scale = 0.5f;

    public ItemLayout(FieldParent source) {
        super(source, FieldType2.DEFAULT);
    }

    @Override
    public void layoutChildren() {
        for (Object child : this.children) {
            ValueSetter params = this.source.forItem(child);
            // Reset first, so values from an earlier layout pass do not carry over.
            params.reset();

            // A start anchor wins over an end anchor. With neither set, the top falls back to the
            // default as a start and the bottom falls back to it as an end.
            if (this.topStart != null) {
                params.setTopStart(this.topStart);
            } else if (this.topEnd != null) {
                params.setTopEnd(this.topEnd);
            } else {
                params.setTopStart(FieldParent.DEFAULT);
            }

            if (this.bottomStart != null) {
                params.setBottomStart(this.bottomStart);
            } else if (this.bottomEnd != null) {
                params.setBottomEnd(this.bottomEnd);
            } else {
                params.setBottomEnd(FieldParent.DEFAULT);
            }

            // 0.5 serves as "unset", so a scale of exactly 0.5 is never written to the child.
            if (this.scale != 0.5f) {
                params.setScale(this.scale);
            }
        }
    }
}
