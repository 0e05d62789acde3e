/*
 * A Runnable that calls one of two drain methods on the held Item, chosen by the kind code fixed
 * at construction.
 */
package app.ui;

public final class DispatchRunnable15 implements Runnable {
    public final Item item;
    public final int kind; // 0 drains primary, any other value drains secondary.

    public DispatchRunnable15(Item item, int kind) { this.item = item; this.kind = kind; }

    @Override public final void run() {
        switch (kind) {
            case 0:  item.drainPrimary();   break;
            default: item.drainSecondary(); break;
        }
    }
}
