/*
 * Reacts to camera capture results for one configured kind. When ResultChecker.matches accepts a
 * TotalCaptureResult, it logs a message, marks itself started and returns a future. That future is
 * built from Completers.create with a DelegatingHandler3 that refers back to this action, then
 * mapped by ResultMapper5. A result that does not match yields an already-completed false future.
 * onStart acts only after such a match: it updates the controller's session and sets the toggle.
 * onAttach, reached through attachCompleter, registers a completer with the same session and
 * resets the toggle.
 */
package app.ui;

import android.hardware.camera2.TotalCaptureResult;

public class CaptureAction implements CaptureListener3 {
	public boolean started = false;
	public final CaptureController controller;
	public final int kind;
	public final ToggleState toggle;

	public CaptureAction(CaptureController controller, int i, ToggleState toggleState) {
		this.controller = controller;
		kind = i;
		toggle = toggleState;
	}

	@Override
	public ResultFuture<Boolean> onCaptureResult(TotalCaptureResult totalCaptureResult) {
		// A result of the wrong kind returns early without setting started, so a later onStart
		// does nothing for it.
		if (!ResultChecker.matches(kind, totalCaptureResult)) {
			return FutureUtils.immediateFuture(false);
		}
		// decode the log tag
		short key = (short) (SeededRandom.next() ^ 0xffff8be8);
		short step = (short) (SeededRandom.next() ^ 0xffffb295);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.of(ch);
			int value = codec.toValue(ch);
			// Addition binds tighter than XOR, so each code point adds its value to key[i] ^ (key
			// + key + i * step), where the key table entry cycles by position.
			codes[length] = codec.fromValue((KeyedDecoder.key[length % KeyedDecoder.key.length] ^ key + key + length * step) + value);
			length++;
		}
		TaggedLogger.log(new String(codes, 0, length), KeyedDecoder.decrypt("", (short) (SlotStore.next() ^ 0x380)));
		// Nothing in this class resets started, so after one match every later onStart repeats its
		// work.
		started = true;
		// The completer future is transformed on the executor from ExecutorKeys, so the caller
		// sees the mapped value and not the raw completer result.
		return FutureFactory.wrap(Completers.create(new DelegatingHandler3(this, 0))).transform(new ResultMapper5(0), ExecutorKeys.executor());
	}

	@Override
	public void onStart() {
		if (started) {
			String tag = StringDecoder.decrypt("", (short) (KeySeed.next() ^ 0xffffca84));
			// decode the log message
			short key = (short) (SeededRandom.next() ^ 0xffffe758);
			short offset = (short) (SeededRandom.next() ^ 0xfffff6af);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharCodec codec = CharCodec.of(ch);
				codes[length] = codec.fromValue(key + length + codec.toValue(ch) - offset);
				length++;
			}
			TaggedLogger.log(tag, new String(codes, 0, length));
			// The session update and toggle.set here pair with the attach and toggle.reset in
			// onAttach.
			controller.getSession().update(false, true);
			toggle.set();
		}
	}

	@Override
	public boolean isIdle() {
		// Idle means exactly that kind is zero; any other kind reports busy.
		return kind == 0;
	}

	/**
	 * Private, so the static attachCompleter is the entry point for outside callers.
	 */
	private Object onAttach(ResultCompleter completer) {
		controller.getSession().attach(completer);
		toggle.reset();
		return TextDecoder.decrypt("", (short) (SeededRandom.next() ^ 0xffff8541));
	}

	/**
	 * The Void argument is ignored; completion is always mapped to TRUE through isDone.
	 */
	public static Boolean mapToDone(Void v) {
		return isDone(v);
	}

	public static Boolean isDone(Void v) {
		return Boolean.TRUE;
	}

	public static Object attachCompleter(CaptureAction captureAction, ResultCompleter completer) {
		return captureAction.onAttach(completer);
	}
}
