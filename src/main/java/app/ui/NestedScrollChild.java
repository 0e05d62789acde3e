/*
 * Adds overloads that take an extra int type to the base nested-scrolling contract, for starting,
 * stopping, querying the parent and dispatching scrolls. The override-annotated members redeclare
 * the base forms unchanged.
 */
package app.ui;

/**
 * Base interface for views that can participate in nested scrolling.
 */
public interface NestedScrollChild extends NestedScrollChildBase {
    @Override
    void setNestedScrollingEnabled(boolean enabled);

    @Override
    boolean isNestedScrollingEnabled();

    void stopNestedScroll(int type);

    @Override
    boolean startNestedScroll(int axes);

    /**
     * How the untyped forms relate to these typed overloads is left to implementations.
     */
    boolean startNestedScroll(int axes, int type);

    @Override
    void stopNestedScroll();

    @Override
    boolean hasNestedScrollingParent();
    boolean hasNestedScrollingParent(int type);

    @Override
    boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow);

    boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow, int type);

    @Override
    boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow);

    boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow,
            int type);

    @Override
    boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed);

    @Override
    boolean dispatchNestedPreFling(float velocityX, float velocityY);
}
