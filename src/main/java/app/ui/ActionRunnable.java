/*
 * Runnable that, while its host has a view holder and canRun() agrees, unbinds that holder, drops
 * the host's runnable from the view and passes itself back to ActionModeUtils.schedule.
 */
package app.ui;

public class ActionRunnable implements Runnable {
    public final ActionHost host;

    public ActionRunnable(ActionHost host) {
        this.host = host;
    }

    @Override // java.lang.Runnable
    public void run() {
            ActionHost currentHost = this.host;
            if (currentHost.holder != null && currentHost.canRun()) {
                ActionHost activeHost = this.host;
                ItemViewHolder viewHolder = activeHost.holder;
                // The holder is read again after canRun() returns, and unbind runs only if it is
                // still non-null then.
                if (viewHolder != null) {
                    activeHost.unbind(viewHolder);
                }
                this.host.view.removeCallbacks(this.host.runnable);
                ActionModeUtils.schedule(this.host.view, this);
            }
        }
}
