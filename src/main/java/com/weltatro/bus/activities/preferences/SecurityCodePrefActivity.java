/*
 * Runs the screen where a user changes the security code of one identity, using three digit
 * fields: old code, new code and repeated new code. onCreate takes the three field states from the
 * session payload and the identity from the session request, then binds the UI fragment, which
 * calls back into this class as view model and controller. onFinish sends the payload and shows a
 * loading state. The answer comes back through setPosition, which starts a numbered flow or shows
 * a dialog, and onPositiveButtonClick maps each dialog's OK to clearing fields or closing with a
 * result. Identity changes reach handler as messages between onResume, which registers the
 * observer and starts the controller, and onPause, which undoes both.
 */
package com.weltatro.bus.activities.preferences;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.weltatro.bus.application.ReconnectingActivity;
import com.weltatro.bus.fragments.preferences.SecurityCodePrefUiFragment;
import com.weltatro.cava.BisaIdentities;
import com.weltatro.cava.BisaIdentity;
import com.weltatro.cava.BisaIdentityObserver;
import com.weltatro.cava.IntegralRangeInt;

import app.ui.SecurityCodeHandler;
import app.ui.NativeHandle;
import app.ui.ShiftCodec;
import app.ui.SecurityCodeMessageSink;
import app.ui.StringCursor;
import app.ui.MessagePayload;
import app.ui.SeedTable;
import app.ui.RandomSource;
import vh.ActivationEvent;
import app.ui.Completion;
import app.ui.SeedSource;
import app.ui.Origin;
import app.ui.SecurityCodeController;
import app.ui.EventQueue;
import app.ui.EventQueueKt;
import app.ui.FieldEvent;
import app.ui.NativeWrapper;
import app.ui.SecurityCodeViewModel;
import app.ui.StringCodec;
import app.ui.SymbolCodec;
import app.ui.DialogEvents;
import app.ui.ActivityDecorator;
import app.ui.Seeds;
import app.ui.ViewIds;
import app.ui.CharDecoder;
import app.ui.SeedCounter;
import app.ui.OffsetCodec;
import app.ui.SeededRandom;
import app.ui.GlyphCodec;
import app.ui.SeedMixer;
import app.ui.ObserverFactory;
import app.ui.RunCodec;
import app.ui.SeedGenerator;
import app.ui.AnalyticsEvent;
import app.ui.TextCodec;
import app.ui.Label2;
import app.ui.Texts;
import app.ui.LayoutIds;
import app.ui.MessageKind;
import app.ui.KeyTable;

/**
 * Activity for the security code preference.
 */
public class SecurityCodePrefActivity extends ReconnectingActivity implements SecurityCodeMessageSink, SecurityCodeViewModel, SecurityCodeController {

	/**
	 * Dialog ids: configureDialog switches on the same values as literal numbers, and
	 * onPositiveButtonClick switches on these names, so both switches and these values must stay
	 * in step.
	 */
	public static final int DIALOG_WRONG_CODE = 0;
	public static final int DIALOG_BLOCKED = 1;
	public static final int DIALOG_BLOCKED_INFO = 2;
	public static final int DIALOG_ERROR = 3;
	public static final int DIALOG_FAILURE = 4;
	public static final int DIALOG_FATAL = 5;
	public static final int DIALOG_REJECTED = 6;
	public static final int DIALOG_CHANGED = 7;
	public static final int DIALOG_NEW_CODE_MISMATCH = 8;
	public static final int DIALOG_NEW_CODE_INVALID = 9;
	public static final int DIALOG_NEW_CODE_REUSED = 10;

	/**
	 * Built in onCreate around a SecurityCodeHandler; onIdentityChanged posts identity events to
	 * it so they are handled on the thread that created it.
	 */
	public Handler handler;
	public SecurityCodePrefUiFragment uiFragment;
	/**
	 * Per-field input states for old, new and repeated code, taken from payload states 0, 1 and 2;
	 * every per-field method picks one by its Origin.
	 */
	public NativeWrapper stateA;
	public NativeWrapper stateB;
	public NativeWrapper stateC;

	/**
	 * Unique id of the identity being edited; setController uses it to look the identity up again
	 * and sets it to null once the identity may no longer be edited.
	 */
	public String token;
	/**
	 * Allowed code length from the identity; getMaxValue returns 0 while this is null.
	 */
	public IntegralRangeInt rangeValue;
	public BisaIdentityObserver identityObserver;
	/**
	 * Set when the "changed" dialog is built; cleared when that dialog is confirmed and on every
	 * resume.
	 */
	public boolean retryPending = false;
	/**
	 * Set by onFinish while a submission is pending; setPosition clears it only on results 2 and
	 * 4. isRetryEnabled reports it.
	 */
	public boolean busy = false;

	/**
	 * True once result 3 or 5 has started a closing flow, so that setController does not call
	 * finish as well; reset on create and on pause.
	 */
	public boolean finishing = false;


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.SECURITY_CODE_PREF);
		// The fragment only exists after the layout above has been inflated, so setContentView has
		// to come first.
		uiFragment = (SecurityCodePrefUiFragment) fragmentHost().findFragmentById(ViewIds.FRAGMENT);
		uiFragment.setViewModel(this);
		uiFragment.setController(this);

		ActivityDecorator.ensureRenderer(this);

		// Without a payload the activity finishes, but finish only schedules closing, so the rest
		// of onCreate still runs.
		final MessagePayload pl = sessionHolder.getPayload();
		if (pl != null) {
			stateA = pl.getState(0);
			stateB = pl.getState(1);
			stateC = pl.getState(2);
		} else {
			finish();
		}

		// The request supplies the token and the valid code length; if it is missing, the session
		// callback is cleared before finishing.
		final BisaIdentity r = sessionHolder.getRequest();
		token = null;
		if (r != null) {
			token = r.getUniqueId();
			rangeValue = r.getSecurityCodeValidLength();
		} else {
			sessionHolder.clearCallback(null);
			finish();
		}

		finishing = false;

		handler = new Handler(new SecurityCodeHandler(this, this));
		// The observer is only registered in onResume and deregistered in onPause.
		identityObserver = ObserverFactory.create(new Completion(this, 3));

		uiFragment.bindViews();

		// Starts with all three fields empty and the old-code field focused.
		resetAllFields();
	}

	@Override
	public void onPositiveButtonClick(final int which) {
		// Wrong code clears all fields; the three new-code errors clear only the new and repeat
		// fields; the blocked, error, failure and fatal dialogs close with a result; rejected
		// keeps the screen open; changed finishes. Any other id goes to the superclass.
		switch (which) {
		case DIALOG_WRONG_CODE:
			resetAllFields();
			break;
		case DIALOG_BLOCKED:
			cancelBlocked();
			break;
		case DIALOG_BLOCKED_INFO:
			cancelBlocked();
			break;
		case DIALOG_ERROR:
			cancelWithError();
			break;
		case DIALOG_FAILURE:
			cancelWithFailure();
			break;
		case DIALOG_FATAL:
			cancelWithError();
			break;
		case DIALOG_REJECTED:
			break;
		case DIALOG_CHANGED:
			retryPending = false;
			setResultAndFinish(getNavigator());
			break;
		case DIALOG_NEW_CODE_MISMATCH:
			resetNewCodeFields();
			break;
		case DIALOG_NEW_CODE_INVALID:
			resetNewCodeFields();
			break;
		case DIALOG_NEW_CODE_REUSED:
			resetNewCodeFields();
			break;
		default:
			super.onPositiveButtonClick(which);
			break;
		}
	}

	/**
	 * Closes with result code 0 and a boolean extra; used by both the error and fatal dialogs.
	 */
	private void cancelWithError() {
		final Intent intent = new Intent();
		intent.putExtra(KeyTable.decodeKey("", (short) (SeedSource.nextValue() ^ 0xffffb69c)), true);
		setResult(0, intent);
		setResultAndFinish(getNavigator());
	}

	/**
	 * Builds the extra key one code point at a time: each is turned into a code by its
	 * CharDecoder, reduced by key XOR position, and mapped back, so position 2 is shifted by key ^
	 * 2.
	 */
	private void cancelBlocked() {
		final Intent intent = new Intent();
		final short key = (short) (SeededRandom.nextValue() ^ 0xffffbf1b);
		final int[] chars = new int["".length()];
		final StringCursor cursor = new StringCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			final int c = cursor.next();
			final CharDecoder decoder = CharDecoder.forChar(c);
			chars[index] = decoder.charOf(decoder.codeOf(c) - (key ^ index));
			index++;
		}
		intent.putExtra(new String(chars, 0, index), true);
		setResult(0, intent);
		setResultAndFinish(getNavigator());
	}

	private void cancelWithFailure() {
		final Intent intent = new Intent();
		final int seed = Seeds.nextValue();
		// The key is mixed from a fresh seed with bit operations before decoding; the rest matches
		// cancelWithError.
		intent.putExtra(StringCodec.decode("", (short) (~-31777 & seed | ~seed & ~0x7c20)), true);
		setResult(0, intent);
		setResultAndFinish(getNavigator());
	}

	private void cancelAndFinish() {
		// Clears the session callback before finishing; used by Cancel and by the Home button.
		sessionHolder.clearCallback(null);
		setResultAndFinish(getNavigator());
	}

	private void resetAllFields() {
		resetFields(true);
	}

	private void resetNewCodeFields() {
		resetFields(false);
	}

	/**
	 * Clears fields through setOrigin, which also clears each field's error, and clears them
	 * before focusing, so the focused field is always empty; includeCurrent false keeps the old
	 * code and focuses the new-code field.
	 */
	private void resetFields(final boolean includeCurrent) {
		if (includeCurrent) {
			setOrigin(Origin.OLD_CODE);
		}
		final Origin next = Origin.NEW_CODE;
		setOrigin(next);
		setOrigin(Origin.REPEAT_CODE);
		uiFragment.focusField(includeCurrent ? Origin.OLD_CODE : next);
		uiFragment.updateInputState();
	}

	private Object onIdentityChanged(final BisaIdentityObserver observer, final NativeHandle handle) {
		// Wraps the native handle in a Message so that setController runs later on the handler's
		// thread; returns the boxed result of sendMessage.
		return handler.sendMessage(Message.obtain(null, MessageKind.IDENTITY_EVENT.getWhat(), handle));
	}

	/**
	 * Static entry point that forwards to the private onIdentityChanged.
	 */
	public static Object notifyIdentityChanged(final SecurityCodePrefActivity activity, final BisaIdentityObserver observer,
			final NativeHandle handle) {
		return activity.onIdentityChanged(observer, handle);
	}

	@Override
	public void onFinish() {
		// The result arrives later through setPosition, which hides the loading state again.
		showLoading();
		busy = true;
		final MessagePayload pl = sessionHolder.getPayload();
		if (pl != null) {
			// Sends only if the payload still exists, so a missing payload leaves the screen
			// loading and busy.
			pl.send(new String[0]);
		}
	}

	@Override
	public void onCancel() {
		cancelAndFinish();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Posts the analytics event each time the screen becomes visible, not only on first
		// creation.
		EventQueueKt.post(AnalyticsEvent.SECURITY_CODE_OPENED);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Texts and keypad are set up before the controller starts with the handler and the
		// observer is registered.
		uiFragment.setupTexts(true);
		uiFragment.setupKeypad();

		getController().start(this, handler);
		identityObserver.register();

		retryPending = false;
		uiFragment.updateInputState();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Undoes onResume in reverse order.
		identityObserver.deregister();
		getController().stop();

		finishing = false;
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		applyConfig(newConfig);
		// The fragment's state is read before it is removed, because the new fragment is restored
		// from it.
		final Label2 currentLabel = uiFragment.getCurrentState();

		final FragmentManager fragmentManager = fragmentHost();
		fragmentManager.beginTransaction().remove(uiFragment).commit();
		// Runs the removal at once so that the layout inflated below creates a fresh fragment
		// instead of finding the old one.
		fragmentManager.executePendingTransactions();

		super.onConfigurationChanged(newConfig);
		setContentView(LayoutIds.SECURITY_CODE_PREF);
		ActivityDecorator.ensureRenderer(this);
		// The new fragment needs the same wiring as in onCreate plus texts and keypad, then gets
		// the saved state back.
		uiFragment = (SecurityCodePrefUiFragment) fragmentManager.findFragmentById(ViewIds.FRAGMENT);
		uiFragment.setViewModel(this);
		uiFragment.setController(this);
		uiFragment.bindViews();
		uiFragment.setupTexts(true);
		uiFragment.setupKeypad();
		uiFragment.applyState(currentLabel);
	}

	@Override
	public void setController(final NativeHandle innerHandle) {
		// The identity is looked up among those behind the handle, and the handle is closed right
		// after the lookup.
		final BisaIdentity request = new BisaIdentities(innerHandle.nativeObject).getIdentityWithUniqueId(token);
		innerHandle.close();
		if (request != null) {
			// Kept only if it has the change-security-code flag and is not blocked; for example,
			// an identity with the flag that is blocked is released and the request becomes null.
			if ((request.getFlags() & BisaIdentity.FLAG_CAN_CHANGE_SECURITY_CODE) != 0 && !request.getIsBlocked()) {
				sessionHolder.setRequest(request);
				return;
			}
			request.releaseNative();
		}
		token = null;
		sessionHolder.setRequest(null);
		// Finishes here only when no closing flow is running and the activity is not resumed.
		if (!finishing && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
			finish();
		}
	}

	@Override
	public void configureDialog(final AlertDialog.Builder builder, final int id) {
		final short titleKey = (short) (RandomSource.nextValue() ^ 0x2c30);
		final int titleSeed = RandomSource.nextValue();
		// Each id below gets its title and message from a seed-keyed decode; several pass the text
		// through DialogEvents.track, which also receives the analytics event.
		final String title = TextCodec.decode("", titleKey, (short) ((titleSeed | 0x4a5e) & (~titleSeed | ~19038)));
		switch (id) {
		case 0: {
			EventQueueKt.post(AnalyticsEvent.SECURITY_CODE_WRONG);
			builder.setTitle(Texts.get(StringCodec.decode("", (short) (SeedTable.nextValue() ^ 0xffffaed7))));
		} break;
		case 1: {
			final AlertDialog.Builder dialog = DialogEvents.track(AnalyticsEvent.SECURITY_CODE_BLOCKED, title, builder);
			final int seed = SeedMixer.nextValue();
			final short key = (short) (~-25389 & seed | ~seed & ~0x632c);
			final int[] chars = new int["".length()];
			final StringCursor cursor = new StringCursor("");
			int index = 0;
			// Same per-code-point scheme as cancelBlocked: each code is reduced by key XOR
			// position.
			while (cursor.hasNext()) {
				final int c = cursor.next();
				final CharDecoder decoder = CharDecoder.forChar(c);
				chars[index] = decoder.charOf(decoder.codeOf(c) - (key ^ index));
				index++;
			}
			dialog.setMessage(Texts.get(new String(chars, 0, index)));
		} break;
		case 2: {
			final AlertDialog.Builder dialog = builder.setTitle(Texts.get(title));
			final short key = (short) (RandomSource.nextValue() ^ 0x1960);
			final int[] chars = new int["".length()];
			final StringCursor cursor = new StringCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				final int c = cursor.next();
				final CharDecoder decoder = CharDecoder.forChar(c);
				// Here the shift is twice the key plus the position.
				chars[index] = decoder.charOf(decoder.codeOf(c) - (key + key + index));
				index++;
			}
			dialog.setMessage(Texts.get(new String(chars, 0, index)));
		} break;
		case 3: {
			final AlertDialog.Builder dialog = DialogEvents.track(AnalyticsEvent.SECURITY_CODE_ERROR, title, builder);
			final int seed = SeedCounter.nextValue();
			dialog.setMessage(Texts.get(StringCodec.decodePair("", (short) (~17215 & seed | ~seed & 0x433f),
					(short) (SeedCounter.nextValue() ^ 0x225c))));
		} break;
		case 4: {
			builder.setTitle(Texts.get(title))
					.setMessage(Texts.get(TextCodec.decodePair("", (short) (SeedTable.nextValue() ^ 0xffffc360),
							(short) (SeedTable.nextValue() ^ 0xffffd07d))));
		} break;
		case 5: {
			final AnalyticsEvent event = AnalyticsEvent.SECURITY_CODE_FATAL;
			final int seed = RandomSource.nextValue();
			final AlertDialog.Builder dialog = DialogEvents.track(event,
					SymbolCodec.decode("", (short) ((seed | 0x19e9) & (~seed | ~6633))), builder);
			final int messageSeed = SeedTable.nextValue();
			dialog.setMessage(Texts.get(GlyphCodec.decode("", (short) (~-6477 & messageSeed | ~messageSeed & ~0x194c))));
		} break;
		case 6: {
			final AnalyticsEvent event = AnalyticsEvent.SECURITY_CODE_REJECTED;
			final int seed = Seeds.nextValue();
			final short key = (short) (~-20169 & seed | ~seed & ~0x4ec8);
			final int shiftSeed = Seeds.nextValue();
			final short shift = (short) (~-4589 & shiftSeed | ~shiftSeed & ~0x11ec);
			final int[] chars = new int["".length()];
			final StringCursor cursor = new StringCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				final int c = cursor.next();
				final CharDecoder decoder = CharDecoder.forChar(c);
				// Subtracts key plus position, then adds a second shift before mapping back.
				final int diff = decoder.codeOf(c) - (key + index);
				chars[index] = decoder.charOf(diff + shift);
				index++;
			}
			final AlertDialog.Builder dialog = DialogEvents.track(event, new String(chars, 0, index), builder);
			final int messageSeed = RandomSource.nextValue();
			final short messageKey = (short) (~17533 & messageSeed | ~messageSeed & 0x447d);
			final int[] messageChars = new int["".length()];
			final StringCursor messageCursor = new StringCursor("");
			int messageIndex = 0;
			while (messageCursor.hasNext()) {
				final int c = messageCursor.next();
				final CharDecoder decoder = CharDecoder.forChar(c);
				messageChars[messageIndex] = decoder.charOf(decoder.codeOf(c) - (messageKey + messageIndex));
				messageIndex++;
			}
			dialog.setMessage(Texts.get(new String(messageChars, 0, messageIndex)));
		} break;
		case 7: {
			EventQueueKt.post(AnalyticsEvent.SECURITY_CODE_CHANGED);
			// Marks the retry state; the dialog cannot be cancelled, so only its OK, which
			// finishes the activity, closes it.
			retryPending = true;
			final AlertDialog.Builder dialog = builder.setTitle(Texts.get(KeyTable.decryptString("",
					(short) (Seeds.nextValue() ^ 0xffffd987))));
			final int firstSeed = SeedMixer.nextValue();
			final int secondSeed = SeedMixer.nextValue();
			dialog.setMessage(Texts.get(RunCodec.decode("",
					(short) (~-13419 & firstSeed | ~firstSeed & ~0x346a),
					(short) ((secondSeed | 0xffffe83a) & (~secondSeed | ~-6086))))).setCancelable(Boolean.FALSE);
		} break;
		case 8: {
			final AnalyticsEvent event = AnalyticsEvent.SECURITY_CODE_NEW_CODE_MISMATCH;
			final short firstKey = (short) (SeedGenerator.nextValue() ^ 0x32fe);
			final int seed = SeedGenerator.nextValue();
			final AlertDialog.Builder dialog = DialogEvents.track(event,
					ShiftCodec.decode("", firstKey, (short) ((seed | 0x79f1) & (~seed | ~31217))), builder);
			final short key = (short) (SeedSource.nextValue() ^ 0xfffff0b2);
			final int[] chars = new int["".length()];
			final StringCursor cursor = new StringCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				final int c = cursor.next();
				final CharDecoder decoder = CharDecoder.forChar(c);
				// This variant adds key plus position instead of subtracting.
				chars[index] = decoder.charOf(key + index + decoder.codeOf(c));
				index++;
			}
			dialog.setMessage(Texts.get(new String(chars, 0, index)));
		} break;
		case 9: {
			final AnalyticsEvent event = AnalyticsEvent.SECURITY_CODE_NEW_CODE_INVALID;
			final int seed = RandomSource.nextValue();
			final short key = (short) ((seed | 0x5c85) & (~seed | ~23685));
			final int[] chars = new int["".length()];
			final StringCursor cursor = new StringCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				final int c = cursor.next();
				final CharDecoder decoder = CharDecoder.forChar(c);
				// Adds three times the key plus the position.
				chars[index] = decoder.charOf(key + key + key + index + decoder.codeOf(c));
				index++;
			}
			final AlertDialog.Builder dialog = DialogEvents.track(event, new String(chars, 0, index), builder);
			final int messageSeed = RandomSource.nextValue();
			dialog.setMessage(Texts.get(OffsetCodec.decode("",
					(short) ((messageSeed | 0x10bf) & (~messageSeed | ~4287)),
					(short) (RandomSource.nextValue() ^ 0x51ad))));
		} break;
		case 10: {
			final AnalyticsEvent event = AnalyticsEvent.SECURITY_CODE_NEW_CODE_REUSED;
			final int seed = Seeds.nextValue();
			final AlertDialog.Builder dialog = DialogEvents.track(event,
					TextCodec.decode("", (short) (~-2743 & seed | ~seed & ~0xab6)), builder);
			final int firstSeed = SeedSource.nextValue();
			final int secondSeed = SeedSource.nextValue();
			dialog.setMessage(Texts.get(GlyphCodec.decodePair("",
					(short) ((firstSeed | 0xffffa414) & (~firstSeed | ~-23532)),
					(short) (~-23396 & secondSeed | ~secondSeed & ~0x5b63))));
		} break;
		default:
			// Unknown ids fall back to the superclass dialogs.
			super.configureDialog(builder, id);
			break;
		}
	}

	@Override
	public void setPosition(final int error, final int retryCount) {
		hideLoading();

		if (error != 0) {
			if (error == 2) {
				findFlow(6).start(this);
				busy = false;
				return;
			}
			if (error == 3) {
				finishing = true;
				findFlow(1).start(this);
			} else {
				if (error == 4) {
					final int firstSeed = SeedGenerator.nextValue();
					final int secondSeed = SeedGenerator.nextValue();
					final String text = Texts.get(TextCodec.decode("",
							(short) ((firstSeed | 0x35ea) & (~firstSeed | ~13802)),
							(short) ((secondSeed | 0x1866) & (~secondSeed | ~6246))));
					final int seed = SeedMixer.nextValue();
					final short key = (short) (~-12036 & seed | ~seed & ~0x2f03);
					final int[] chars = new int["".length()];
					final StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						final int c = cursor.next();
						final CharDecoder decoder = CharDecoder.forChar(c);
						final int code = decoder.codeOf(c);
						// The table entry cycles with the position; with a 4-entry table, position
						// 5 would use entry 1.
						final short mask = KeyTable.TABLE[index % KeyTable.TABLE.length];
						chars[index] = decoder.charOf((mask ^ (key + key + index)) + code);
						index++;
					}
					// insert the count into the message text
					final String message = text.replace(new String(chars, 0, index), Integer.toString(retryCount));
					// OK goes through onPositiveButtonClick(0), the wrong-code case, so all three
					// fields are cleared.
					new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, (d, w) -> onPositiveButtonClick(0)).show();
					busy = false;
					return;
				}
				if (error != 5) {
					findFlow(3).start(this);
				} else {
					finishing = true;
					findFlow(5).start(this);
				}
			}
		} else {
			findFlow(7).start(this);
		}
		// Reached by every path except 2 and 4.
		sessionHolder.clearCallback(null);
	}

	@Override
	public void handleMessage(final Message msg) {
		// The message is handed to the session holder and the notice is cleared again at once.
		sessionHolder.setNotice(msg);
		sessionHolder.setNotice(null);
	}

	@Override
	public boolean isRetryEnabled() {
		return busy;
	}

	@Override
	public void setOrigin(final Origin r) {
		// Clears the field on screen and the matching state's error; an unknown Origin clears only
		// the screen field.
		uiFragment.clearField(r);
		switch (r) {
		case OLD_CODE:
			stateA.clearError();
			break;
		case NEW_CODE:
			stateB.clearError();
			break;
		case REPEAT_CODE:
			stateC.clearError();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean hasError(final Origin r) {
		// False for any Origin other than the three code fields.
		boolean hasError = false;
		switch (r) {
		case OLD_CODE:
			hasError = stateA.hasError();
			break;
		case NEW_CODE:
			hasError = stateB.hasError();
			break;
		case REPEAT_CODE:
			hasError = stateC.hasError();
			break;
		default:
			break;
		}
		return hasError;
	}

	@Override
	public boolean hasKeyFor(final Origin r, final ActivationEvent trigger) {
		// The trigger's digit is narrowed to a byte before the field state is asked about it.
		final byte keyDesc = (byte) trigger.digit();
		boolean filled = false;
		switch (r) {
		case OLD_CODE:
			filled = stateA.hasKey(keyDesc);
			break;
		case NEW_CODE:
			filled = stateB.hasKey(keyDesc);
			break;
		case REPEAT_CODE:
			filled = stateC.hasKey(keyDesc);
			break;
		default:
			break;
		}
		return filled;
	}

	@Override
	public int getCount(final Origin r) {
		// 0 for any Origin other than the three code fields.
		int length = 0;
		switch (r) {
		case OLD_CODE:
			length = stateA.getCount();
			break;
		case NEW_CODE:
			length = stateB.getCount();
			break;
		case REPEAT_CODE:
			length = stateC.getCount();
			break;
		default:
			break;
		}
		return length;
	}

	@Override
	public boolean hasPattern() {
		// True when the new and repeated code states compare equal through NativeWrapper.equals.
		return stateB.equals(stateC);
	}

	@Override
	public int getMaxValue() {
		final IntegralRangeInt range = rangeValue;
		return range != null ? range.getMaxValue() : 0;
	}

	@Override
	public int getErrorCount() {
		// Asks the new-code state with the current session request.
		return stateB.getReservationId(sessionHolder.getRequest());
	}

	/** Logs a key of the keypad, by the field it was typed in, under the event's code. */
	public void trackEvent(final int code, final FieldEvent event) {
		EventQueue.enqueueIndexed(event, code);
	}

	@Override
	public boolean onTrackballEvent(final MotionEvent event) {
		// Consumes every trackball event so that none reaches the views.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The Home button behaves like Cancel.
		if (item.getItemId() == android.R.id.home) {
			cancelAndFinish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

}
