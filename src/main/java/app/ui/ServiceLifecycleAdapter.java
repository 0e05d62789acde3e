package app.ui;

/**
 * Forwards start and stop callbacks to a {@link Lifecycle3}.
 */

public class ServiceLifecycleAdapter extends LifecycleCallbackBase
{
    /** Lifecycle receiving the forwarded calls */
    public final Lifecycle3 lifecycle;

    /**
     * Creates an adapter for the specified lifecycle.
     *
     * @param lifecycle Lifecycle implementation to forward method calls
     */
    public ServiceLifecycleAdapter(Lifecycle3 lifecycle)
    {
        super(null);
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStop()
    {
        this.lifecycle.stop();
    }

    @Override
    public void onStart()
    {
        this.lifecycle.start();
    }
}
