/*
 * Implements AsyncTransform by forwarding apply to one of three static factories, chosen by kind.
 * Each factory receives the stored first and second objects, cast to the types it needs, together
 * with the value being transformed, and returns its PendingResult.
 */
package app.ui;

import java.util.List;

public final class TaskCallback implements AsyncTransform {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second; }

    @Override
    public final PendingResult apply(Object param0) {
        // kind 0 calls ActionHost.create, kind 1 calls AttrCacheLoader.load, and any other value
        // calls ListMerger.merge; a stored object of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: return ActionHost.create((ConnectionContext) this.first, (SurfaceHandle) this.second, (Void) param0);
            case 1: return AttrCacheLoader.load((AttrCacheLoader) this.first, (PendingResult) this.second, param0);
            // Both lists are cast to raw List, so their element types are not checked at this
            // point.
            default: return ListMerger.merge((ListMerger) this.first, (List) this.second, (List) param0);
        } }
}
