/*
 * Resolves a Completer by passing it, with a shared AtomicReference, to one of five binders chosen
 * by the kind fixed at construction.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultDispatcher2
implements ResultResolver {

    public final AtomicReference reference;

    public final int kind;

    public ResultDispatcher2(AtomicReference reference, int kind) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public final Object resolve(Completer resolver) {
        switch (kind) {
            case 0: return ResultBinder.bind(reference, resolver);
            case 1: return CallbackBinder.bind(reference, resolver);
            case 2: return CodecOutputBuffer.bind(reference, resolver);
            case 3: return ServiceContext.bindCallback(reference, resolver);
        }
        // Any kind outside 0 to 3, negatives included, falls through to bindResult.
        return ServiceContext.bindResult(reference, resolver);
    }
}
