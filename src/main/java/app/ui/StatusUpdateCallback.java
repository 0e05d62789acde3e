package app.ui;

import java.util.concurrent.CancellationException;

/**
 * Implementation of FutureCallback2 that logs failures
 * and updates the status of an associated ActionTarget on success.
 */
public class StatusUpdateCallback implements FutureCallback2<Void> {
    // The future this callback belongs to
    public final TrackedFuture future;

    // The target object whose status will be updated upon completion
    public final ActionTarget target;

    // Selects the status set on success
    public final boolean flagged;

    /**
     * Constructor for StatusUpdateCallback.
     *
     * @param target   the ActionTarget to update
     * @param future   the future this callback belongs to
     * @param flagged  selects the status set on success
     */
    public StatusUpdateCallback(ActionTarget target, TrackedFuture future, boolean flagged) {
        this.target = target;
        this.future = future;
        this.flagged = flagged;
    }

    /**
     * Called when an exception occurs.
     * Ignores CancellationException and logs other exceptions.
     *
     * @param t the Throwable that triggered the failure
     */
    @Override
    public void onFailure(Throwable t) {
        if (!(t instanceof CancellationException)) {
            // Decode the log tag
            short key1 = (short) (SeedGenerator2.nextInt() ^ 0xe8f);
            short key2 = (short) (SeedGenerator2.nextInt() ^ 0x7fc4);
            int[] codePoints = new int["\\nhhqDaorrn`".length()];
            StringCursor cursor = new StringCursor("\\nhhqDaorrn`");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codePoints[index] = decoder.encodeChar(key1 + index + decoder.decodeChar(codePoint) + key2);
                index++;
            }
            String error_code_1 = new String(codePoints, 0, index);

            String error_type_1 = CacheUtils.decodeString("",
                (short) (SlotStore.nextSlot() ^ 0x625c));

            // Log the error using TaggedLogger.
            TaggedLogger.errorWithThrowable(error_code_1, error_type_1, t);
        }
    }

    /**
     * Called when the asynchronous operation completes successfully.
     * Updates the ActionTarget status based on the flag.
     *
     * @param ignored the result of the asynchronous operation (ignored)
     */
    @Override
    public void onSuccess(Void ignored) {
        if (future == target.future && target.status != ActionStatus.PENDING) {
            target.setStatus(flagged ? ActionStatus.CANCELLED : ActionStatus.FAILED);
        }
    }
}
