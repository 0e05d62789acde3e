/*
 * Declares a nested-scrolling child contract that restates methods of NestedScrollChild and adds a
 * dispatchNestedScroll overload with a second int array and no return value. Implementers supply
 * every method; the interface itself holds no code or state.
 */
package app.ui;

public interface ConsumingNestedScrollChild extends NestedScrollChild {
    @Override
    boolean dispatchNestedFling(float f, float f2, boolean z);

    @Override
    boolean dispatchNestedPreFling(float f, float f2);

    @Override
    boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2);

    @Override
    boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2, int i3);

    void dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr, int i5, int[] iArr2);

    @Override
    boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr);

    @Override
    boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr, int i5);

    @Override
    boolean hasNestedScrollingParent();

    @Override
    boolean hasNestedScrollingParent(int i);

    @Override
    boolean isNestedScrollingEnabled();

    @Override
    void setNestedScrollingEnabled(boolean z);

    @Override
    boolean startNestedScroll(int i);

    @Override
    boolean startNestedScroll(int i, int i2);

    @Override
    void stopNestedScroll();

    @Override
    void stopNestedScroll(int i);
}
