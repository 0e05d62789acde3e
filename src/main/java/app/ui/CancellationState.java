package app.ui;

/**
 *  Cancel states
 */

public final class CancellationState
{
    /** Shared instances without a cause; null when cancellation causes are generated */
    public static CancellationState NOT_CANCELLED;
    public static CancellationState CANCELLED;
    static
    {
        if (CancelFlags.GENERATE_CANCELLATION_CAUSES)
        {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else
        {
            NOT_CANCELLED = new CancellationState(false, null);
            CANCELLED = new CancellationState(true, null);
        }
    }
    public final boolean cancelled;
    /** Cause of the cancellation, may be null */
    public final Throwable cause;
    /** Sole constructor. */
    public CancellationState(boolean cancelled, Throwable cause)
    {
        this.cancelled = cancelled;
        this.cause = cause;
    }
}
