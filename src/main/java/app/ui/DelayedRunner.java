/*
 * Runnable that, when run, asks the held FastScroller to hide after a delay of 500.
 */
package app.ui;

public class DelayedRunner implements Runnable {
    public final FastScroller scroller;

    public DelayedRunner(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        scroller.hideAfterDelay(500);
    }
}
