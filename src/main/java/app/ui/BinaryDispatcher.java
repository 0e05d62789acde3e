/*
 * Captures seven values once and replays them into one of two composable bodies each time it is
 * invoked with a composer and an integer, choosing the body by the kind fixed at construction.
 */
package app.ui;

public final class BinaryDispatcher implements BinaryFunction2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final LifecycleSource owner;
    public final SingleArgFunction function;
    public final int firstInt;
    public final int secondInt;

    public BinaryDispatcher(Object first, Object second, Object third, LifecycleSource owner, SingleArgFunction function, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
        this.function = function;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // app.ui.BinaryFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 selects primaryBody; every other value, including negatives, falls to
        // secondaryBody. Both casts assume obj is a UiComposer and obj2 a non-null Integer, since
        // unboxing null throws.
        switch (this.kind) {
            case 0:
                return ComposableBodies.primaryBody(this.first, this.second, this.third, this.owner, this.function, this.firstInt, this.secondInt, (UiComposer) obj, ((Integer) obj2).intValue());
            default:
                return ComposableBodies.secondaryBody(this.first, this.second, this.third, this.owner, this.function, this.firstInt, this.secondInt, (UiComposer) obj, ((Integer) obj2).intValue());
        }
    }
}
