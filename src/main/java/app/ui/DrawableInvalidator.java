/*
 * A Runnable that marks the drawable running, then requests its redraw through invalidateSelf.
 */
package app.ui;

public class DrawableInvalidator implements Runnable {

    public final AnimatedDrawable drawable;

    public DrawableInvalidator(AnimatedDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run() {
        drawable.setRunning(true);
        drawable.invalidateSelf();
    }
}
