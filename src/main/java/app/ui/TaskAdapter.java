/*
 * Stores two objects and a selector. When applied to a future, it passes them to
 * ContextHolder.resolve for kind 0, or to CameraSession.resolve for any other kind.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskAdapter implements Operation {
    public final int kind;

    public final Object first;

    public final Object second;

    public TaskAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(ResolvableFuture resolvableFuture) {
        switch(kind) {
            // first and second must have the types cast below, or a ClassCastException occurs.
            case 0:
                return ContextHolder.resolve((ContextHolder) this.first, (Context)
                        this.second, resolvableFuture);
            default:
                return CameraSession.resolve((CameraSession) this.first, (AtomicReference)
                        this.second, resolvableFuture);
        }
    }
}
