/*
 * Forwards the stored int when run: kind 0 casts the target to Listener7 and calls onResult, and
 * any other kind casts it to OwnerHelper and calls notifyOwner.
 */
package app.ui;

public final class TaskRunnable4 implements Runnable { public final int kind; public final Object target;
    public final int value;
    @Override
    public final void run() { switch(kind) {
        case 0: {
            Listener7
l = (Listener7)target;
            Listener7.onResult(l, value);
            break;
        } default: {
            OwnerHelper
l = (OwnerHelper)target;
            OwnerHelper.notifyOwner(l, value);
        } };  }
public TaskRunnable4(Object target, int value, int kind) {
super(); this.kind = kind;this.target = target; this.value = value; } }
