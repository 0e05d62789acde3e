/*
 * Base for measuring and offsetting views along one axis of a LayoutController. create picks the
 * horizontal subclass for orientation 0 and the vertical one for 1. Subclasses supply the
 * measurements. This class keeps one cached start position, so a caller can call resetCache and
 * later getTotalChange to learn how far the start has moved since then.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

public abstract class ViewOrientationHelper {
    public static final int VERTICAL = 1;
    public static final int INVALID_SIZE = Integer.MIN_VALUE;
    public static final int HORIZONTAL = 0;
    /**
     * Integer.MIN_VALUE marks that resetCache has not run yet. A current start equal to that value
     * would also read as unset.
     */
    public int cachedValue = INVALID_SIZE;
    public final Rect tempRect = new Rect();
    public final LayoutController layoutManager;

    // the second argument is ignored
    public ViewOrientationHelper(LayoutController layoutManager, HorizontalOrientationHelper helper) {
        this(layoutManager);
    }

    public ViewOrientationHelper(LayoutController layoutManager) {
        this.layoutManager = layoutManager;
    }

    public static ViewOrientationHelper create(LayoutController layoutManager, int orientation) {
        switch (orientation) {
            case HORIZONTAL:
                return createHorizontal(layoutManager);
            case VERTICAL:
                return createVertical(layoutManager);
        }
        // Any orientation other than HORIZONTAL (0) or VERTICAL (1) throws here.
        throw new IllegalArgumentException(KeyedStringDecoder.decode("", (short) (Seeds.nextValue() ^ 0xffffcffc)));
    }

    public static ViewOrientationHelper createHorizontal(LayoutController layoutManager) {
        return new HorizontalOrientationHelper(layoutManager);
    }

    public static ViewOrientationHelper createVertical(LayoutController layoutManager) {
        return new VerticalOrientationHelper(layoutManager);
    }

    public LayoutController getLayoutManager() {
        return layoutManager;
    }

    public abstract void offsetChildren(View view, int amount);

    public abstract int getTotalSpace();

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getDecoratedStartInOther(View view);

    public abstract int getDecoratedEndInOther(View view);

    public abstract void setOffset(int offset);

    public abstract int getCurrentStart();

    public void resetCache() {
        // Records the current start as the base that getTotalChange measures from.
        this.cachedValue = getCurrentStart();
    }

    public int getTotalChange() {
        // Before any resetCache the change is 0. After a reset at 100, a current start of 130
        // gives 30.
        if (INVALID_SIZE == this.cachedValue) {
            return 0;
        }
        return getCurrentStart() - this.cachedValue;
    }
}
