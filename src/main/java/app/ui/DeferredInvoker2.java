/*
 * Defers one of two calls until invoke: kind 0 refreshes the AutoRefreshLiveData target, and any
 * other kind creates a SavedStateHolder2 from the ViewModelStoreOwner target.
 */
package app.ui;

public final class DeferredInvoker2 implements ValueProducer {
    public final int kind;
    public final Object target;

    public DeferredInvoker2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.ui.ValueProducer
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AutoRefreshLiveData.refresh((AutoRefreshLiveData) this.target);
            default:
                return SavedStateHolder2.create((ViewModelStoreOwner) this.target);
        }
    }
}
