/*
 * A Runnable whose fixed type, set when it is built, picks one of three static calls. Any value
 * other than 0 or 1 resets.
 */
package app.ui;

public final class AttrTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AttrCacheLoader.isReadyState();
                return;
            case 1:
                AttrUpdater.refresh();
                return;
            // Catches every other type value, negative ones included, so run always makes exactly
            // one call.
            default:
                AttrUpdater.reset();
                return;
        }
    }

    public AttrTask(int type) {
        this.type = type;
    }

    public final int type;
}
