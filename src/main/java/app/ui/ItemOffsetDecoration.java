/*
 * Gives a RecyclerView item an offset made from a start and an end spacing, merged by
 * SpacingBase.combine. Subclasses can override either getter to vary spacing per item. The setters
 * change the stored defaults that later getOffset calls use.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemOffsetDecoration extends SpacingBase {
    public int startSpacing;
    public int endSpacing;

    public ItemOffsetDecoration(int startSpacing, int endSpacing) {
        this.endSpacing = endSpacing;
        this.startSpacing = startSpacing;
    }

    @Override
    public int getOffset(RecyclerView parent, ViewHolder3 holder) {
        // Start is fetched before end, and overrides of either getter take effect here.
        int a = getStartSpacing(parent, holder);
        int b = getEndSpacing(parent, holder);
        return SpacingBase.combine(a, b);
    }

    public int getEndSpacing(RecyclerView parent, ViewHolder3 holder) {
        return endSpacing;
    }

    public void setEndSpacing(int endSpacing) {
        this.endSpacing = endSpacing;
    }

    public int getStartSpacing(RecyclerView parent, ViewHolder3 holder) {
        return startSpacing;
    }

    public void setStartSpacing(int startSpacing) {
        this.startSpacing = startSpacing;
    }
}
