/*
 * Runs one of two Item operations on a future, chosen by index: 0 calls Item.load and any other
 * value calls Item.refresh. The chosen call's result is returned.
 */
package app.ui;

public final class DispatchFunction2 implements Operation {
    @Override
    public final Object execute(ResolvableFuture<?> resolvableFuture) {
        // The default case returns, while case 0 has no body and falls through to the load call
        // below.
        switch (this.index) {
            default: {
                Item item = this.item;
                return Item.refresh(item, resolvableFuture);
            }
            case 0:
        }
        Item item = this.item;
        return Item.load(item, resolvableFuture);
    }

    public final Item item;

    public final int index;

    public DispatchFunction2(Item item, int i) {
        this.index = i;
        Item item2 = item;
        this.item = item2;
    }
}
