/*
 * ValueProducer that defers one call to a static helper chosen by kind. It stores up to three
 * arguments as Objects, and invoke casts them to the types that case needs.
 */
package app.ui;

import java.util.List;

public final class DelegatingCallable implements ValueProducer {
    public final int kind;
    public final Object second;
    public final Object target;
    public final Object extra;

    public DelegatingCallable(Debouncer debouncer, ValueProducer consumer, MutableValueHolder holder) {
        this.kind = 1;
        this.target = debouncer;
        this.second = consumer;
        this.extra = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The casts must match the kind, or invoke throws ClassCastException. For kind 3,
                // extra must be a List and second a String.
                return ResultLoader.load((LoaderOwner) target, (ProviderKind) extra, (ValueProducer) second);
            case 1:
                return Dispatcher23.bindTarget((Debouncer) target, (ValueProducer) second, (MutableValueHolder)extra);
            case 2:
                return InvokeTarget.invokeWith((MutableValueHolder) target, (Request2) extra, (ChunkSource) second);
            case 3:
                return ItemRenderer.render((ItemRenderer) target, (List) extra, (String) second);
            default:
                return ItemBinder.bind((ItemRenderer) target, (ItemState) extra, (ItemHolder) second);
        }
    }

    /**
     * The parameter order differs from the field names: proxy goes to extra and deferred to
     * second. So new DelegatingCallable(renderer, list, "x", 3) invokes
     * ItemRenderer.render(renderer, list, "x").
     */
    public DelegatingCallable(Object target, Object proxy, Object deferred, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = proxy;
        this.second = deferred;
    }
}
