/*
 * Immutable settings for a capture: whether it is enabled, a timeout in milliseconds, and a
 * verbose flag that is only accepted on a disabled policy. Shared presets cover the common cases,
 * and the shorter constructors chain into the three-argument one, filling in the long default
 * timeout and verbose = false.
 */
package app.ui;

public final class CapturePolicy {
    public static final long SHORT_TIMEOUT_MS = 100L;
    public static final CapturePolicy DISABLED = new CapturePolicy(false, 0L);
    /**
     * DEFAULT is built before LONG_TIMEOUT_MS appears in the source, but that field is a
     * compile-time constant, so defaultTimeout() returns 500 here rather than 0.
     */
    public static final CapturePolicy DEFAULT = new CapturePolicy(true);
    public static final CapturePolicy SHORT = new CapturePolicy(true, SHORT_TIMEOUT_MS);
    /**
     * The only preset with verbose = true; it passes the constructor's check because enabled is
     * false.
     */
    public static CapturePolicy FORCED = new CapturePolicy(false, 0L, true);
    public final boolean enabled;
    public final long timeoutMs;
    public final boolean verbose;

    public CapturePolicy(boolean enabled) {
        this(enabled, defaultTimeout());
    }

    public CapturePolicy(boolean enabled, long timeoutMs) {
        this(enabled, timeoutMs, false);
    }

    public CapturePolicy(boolean enabled, long timeoutMs, boolean verbose) {
        this.enabled = enabled;
        this.timeoutMs = timeoutMs;
        // A verbose policy must be disabled; constructing one with enabled = true makes
        // checkArgument fail.
        if (verbose) {
            boolean disabled = !enabled;
            // Decodes the message for the argument check
            short key = (short) (SlotStore.seedValue() ^ 0x3a31);
            short offset = (short) (SlotStore.seedValue() ^ 0x6d13);
            int[] codes = new int["".length()];
            StringCursor input = new StringCursor("");
            int index = 0;
            while (input.hasNext()) {
                int c = input.next();
                CharCodec codec = CharCodec.forChar(c);
                codes[index] = codec.fromCode(codec.toCode(c) - (key + index) + offset);
                index++;
            }
            Checks2.checkArgument(disabled, new String(codes, 0, index));
        }
        this.verbose = verbose;
    }

    public static long defaultTimeout() {
        return LONG_TIMEOUT_MS;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final long LONG_TIMEOUT_MS = 500L;

    /**
     * The failure argument is not kept; the result is the same as the two-argument constructor,
     * with verbose false.
     */
    public CapturePolicy(boolean enabled, long timeoutMs, CaptureFailureResult failure) {
        this(enabled, timeoutMs);
    }
}
