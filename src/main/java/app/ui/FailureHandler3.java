/*
 * Wraps a timed failure policy and turns its verdict into a retry decision. Success passes through
 * unchanged. A failure becomes a retry only when the attempt's exception is a RetryableException
 * with a positive retry-after value, and is a plain failure otherwise. Timeout reads go to the
 * delegate, and a timeout change builds a fresh handler.
 */
package app.ui;

public final class FailureHandler3 implements RetryPolicy {

	public final FailurePolicy delegate;
	
	public FailureHandler3(final long timeout) {
		this.delegate = new TimedPolicy(timeout);
	}
	
	@Override
	public AttemptResult evaluate(final Attempt attempt) {
		// The delegate decides first, and the attempt's exception is looked at only when the
		// delegate reports failure.
		final AttemptResult delegateDecision = this.delegate.evaluate(attempt);
		if (!delegateDecision.isSuccess()) {
			final Throwable t = attempt.getException();
			if (t instanceof RetryableException) {
				// Decode the obfuscated string.
				final short key = (short) (LogKeys.key() ^ 0xc22);
				final int[] chars = new int["".length()];
				final StringCursor cursor = new StringCursor("");
				int i = 0;
				while (cursor.hasNext()) {
					final int c = cursor.next();
					final CharTable table = CharTable.forCode(c);
					chars[i] = table.fromOffset((key ^ i) + table.toOffset(c));
					i++;
				}
				Logger5.info(new String(chars, 0, i), StringDecoder2.decode("", (short) (DecodeKeys.key() ^ 0xffffa98f)));
				final RetryableException e = (RetryableException) t;
				// A retry-after of zero or less falls through to FAIL; for example, 0 gives FAIL
				// and 500 gives RETRY.
				if (e.getRetryAfter() > 0L) {
					return AttemptResult.RETRY;
				}
			}
			return AttemptResult.FAIL;
		}
		return AttemptResult.SUCCESS;
	}
	
	@Override
	public long getTimeout() {
		return this.delegate.getTimeout();
	}
	
	@Override
	public FailurePolicy withTimeout(final long timeout) {
		// Returns a new handler rather than changing this one, because delegate is final and fixed
		// to its original timeout.
		return new FailureHandler3(timeout);
	}
	
}
