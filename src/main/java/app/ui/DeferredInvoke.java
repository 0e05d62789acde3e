/*
 * Captures two lifecycle owners, a resolver and an index, and defers a TransitionHelper call until
 * it is invoked with a Composer and an int. The kind fixed at construction decides whether the
 * target is cast to ScopeHolder or to LifecycleScope2, and which helper method receives the
 * captured values.
 */
package app.ui;

public final class DeferredInvoke implements BinaryFunction2 {
    public final int kind;
    public final LifecycleOwner owner;
    public final LifecycleOwner target;
    public final SingleArgFunction resolver;
    public final int index;

    /**
     * Argument order differs from field order: i becomes index and i2 becomes kind.
     */
    public DeferredInvoke(LifecycleOwner lifecycleOwner, LifecycleOwner lifecycleOwner2, SingleArgFunction singleArgFunction, int i, int i2) {
        this.kind = i2;
        this.owner = lifecycleOwner;
        this.target = lifecycleOwner2;
        this.resolver = singleArgFunction;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls invokeOnHolder; every other kind calls invokeOnScope. A target of the wrong
        // type fails at the cast, and a null obj2 fails when unboxed.
        switch (this.kind) {
            case 0:
                ScopeHolder scopeHolder = (ScopeHolder) this.target;
                Composer composer = (Composer) obj;
                int value = ((Integer) obj2).intValue();
                return TransitionHelper.invokeOnHolder(this.owner, scopeHolder, this.resolver, this.index, composer, value);
            default:
                LifecycleScope2 scope = (LifecycleScope2) this.target;
                Composer composer2 = (Composer) obj;
                int value2 = ((Integer) obj2).intValue();
                return TransitionHelper.invokeOnScope(this.owner, scope, this.resolver, this.index, composer2, value2);
        }
    }
}
