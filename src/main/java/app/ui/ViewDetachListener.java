/*
 * Relays a view's detach-from-window callback to its WidgetHost, while the attach callback does
 * nothing.
 */
package app.ui;

public class ViewDetachListener implements AttachStateCallback {
    public final WidgetHost host;

    public ViewDetachListener(WidgetHost host) {
        this.host = host;
    }

    @Override
    public void onViewAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
        host.handleDetach();
    }
}
