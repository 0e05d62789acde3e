/*
 * Passes each handled render target straight to TaskScheduler.schedule.
 */
package app.ui;

public final class ForwardingListener3 implements Callback {
    @Override
    public final void handle(RenderTarget renderTarget) {
        TaskScheduler.schedule(renderTarget);
    }
}
