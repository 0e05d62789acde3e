/*
 * Runnable that holds two objects and an integer kind, and when run passes the objects to the
 * static call that kind selects. The general constructor stores outer as first and listener as
 * second. The two-argument constructor sets kind 1 and stores the result as first and the listener
 * as second, which matches the casts in case 1.
 */
package app.ui;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object second;
    public final Object first;

    public DispatchTask2(Object outer, Object listener, int kind) {
        this.kind = kind;
        this.first = outer;
        this.second = listener;
    }

    @Override
    public final void run() {
        // Each case casts first and second to the types it expects, so a kind that does not match
        // the stored objects fails with ClassCastException at run time. Any kind outside 0 to 4
        // falls through to resolve.
        switch (this.kind) {
            case 0:
                LiveDataObservable.observe((LiveDataObservable) this.first, (ExecutorCallback) this.second);
                return;
            case 1:
                ExecutorCallback.dispatchResult((ExecutorCallback) this.second, (Result4) this.first);
                return;
            case 2:
                ResultSet.complete((ResultSet) this.first, (RequestParams) this.second);
                return;
            case 3:
                ImmediateFuture.dispatch((ImmediateFuture) this.first, (Callback3) this.second);
                return;
            case 4:
                Item item = (Item) this.first;
                String key = (String) this.second;
                // The key taken from second is passed before the item taken from first.
                Item.addItem(key, item);
                return;
            default:
                LiveDataObservable.resolve((LiveDataObservable) this.first, (ResolvableFuture) this.second);
                return;
        }
    }

    public DispatchTask2(ExecutorCallback listener, Result4 result) {
        this.kind = 1;
        this.second = listener;
        this.first = result;
    }
}
