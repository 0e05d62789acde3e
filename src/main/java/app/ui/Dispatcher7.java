/*
 * Passes one resolve call to one of three static helpers, picked by the integer kind fixed at
 * construction. The two stored objects are cast to the types that helper expects.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class Dispatcher7 implements ResultResolver {

    public final int kind;
    public final Object first;
    public final Object second;

    public Dispatcher7(Object first, Object second, int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;
    }

    @Override
    public final Object resolve(ResolvableFuture resolver) {
        switch (kind) {
            case 0:
                return ActionHost3.perform((ActionHost3)first, resolver, (String)second);

            case 1:
                return StillCaptureProcessor.performCapture((StillCaptureProcessor)first, (QueryBuilder)second, resolver);
        }
        // Every kind other than 0 or 1 ends up here, so mismatched stored objects throw
        // ClassCastException.
        return AttrCacheLoader.load((AttrCacheLoader)first, (AtomicReference)second, resolver);
    }
}
