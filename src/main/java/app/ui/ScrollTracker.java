/*
 * Holds anchor state for a StaggeredLayoutManager: an index, an offset taken from the manager's
 * helper lines, direction and status flags, and a snapshot of each span's position. The
 * constructor calls reset, so a new tracker starts with index -1, offset Integer.MIN_VALUE and all
 * flags false. setOffset and setOffsetToEnd read the start or end line depending on reversed, so
 * reversed must be set before they are called.
 */
package app.ui;

import java.util.Arrays;

public class ScrollTracker {
    public boolean finished;
    public int lastIndex;
    public int offset;
    public boolean reversed;
    public int[] positions;
    public boolean dirty;
    public final StaggeredLayoutManager layoutManager;

    public ScrollTracker(StaggeredLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        reset();
    }

    public void updateSpans(Span3[] spans) {
        final int length = spans.length;
        int[] components = this.positions;
        // Reallocates only when the array is missing or shorter than the given span count, sizing
        // the new one from the layout manager's span count; a longer existing array is kept, and
        // its entries past the given count keep their old values.
        if (components == null || components.length < length) {
            this.positions = new int[this.layoutManager.spans.length];
        }

        for (int spanIndex = 0; spanIndex < length; spanIndex = spanIndex + 1) {
            this.positions[spanIndex] = spans[spanIndex].getPosition(Integer.MIN_VALUE);
        }
    }

    public void reset() {
        this.lastIndex = -1;
        this.offset = Integer.MIN_VALUE;
        this.reversed = false;
        this.finished = false;
        this.dirty = false;
        // The positions array is kept and filled with -1 rather than dropped, so updateSpans can
        // reuse it.
        int[] snapshot = this.positions;
        if (snapshot != null) {
            Arrays.fill(snapshot, -1);
        }
    }

    public void setOffsetToEnd() {
        boolean z = this.reversed;
        int startLine = z ? this.layoutManager.helper.getStartLine() : this.layoutManager.helper.getEndLine();
        this.offset = z ? startLine : startLine;
    }

    /**
     * Reversed counts inward from the start line, otherwise outward from the end line: a start
     * line of 100 with i of 20 gives 80, and an end line of 500 with i of 20 gives 520.
     */
    public void setOffset(int i) {
        if (this.reversed) {
            this.offset = this.layoutManager.helper.getStartLine() - i;
        } else {
            this.offset = this.layoutManager.helper.getEndLine() + i;
        }
    }
}
