package app.ui;

/**
 * Producer that delegates to {@link SparseArrayState#create()}
 */
public final class DefaultSupplier2 implements ValueProducer {
    @Override public final Object invoke() {
        // Nothing is cached here. Each invoke returns whatever SparseArrayState.create() yields.
        return SparseArrayState.create();
    }
}
