/*
 * An abstract holder pairing a LifecycleOwner with a ViewTransform; create returns a Pair5Impl
 * built from both.
 */
package app.ui;

public abstract class Pair5 {
    public abstract LifecycleOwner getFirst();

    public abstract ViewTransform getSecond();

    public static Pair5 create(LifecycleOwner lifecycleOwner, ViewTransform viewTransform) {
        return new Pair5Impl(lifecycleOwner, viewTransform);
    }
}
