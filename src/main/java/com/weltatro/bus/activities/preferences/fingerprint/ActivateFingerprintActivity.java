/*
 * Drives a fingerprint-activation screen. Android lifecycle callbacks, UI callbacks and presenter
 * or navigator methods all forward to dispatch with a fixed numeric code. The code is reduced
 * modulo a value built from SlotStore.slot() to pick a branch, and unmatched selectors go to
 * super.dispatch. Creation reads the controller's pending and native requests, wires
 * ActivateFingerprintUiFragment and a FingerprintActivationHandler, and resume starts the
 * controller with a Handler built on that handler. Submission is guarded by busy under resultLock,
 * and the authentication dialog is held under dialogLock. Finishing maps a FlowEvent to an
 * activity result code.
 */
package com.weltatro.bus.activities.preferences.fingerprint;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;

import com.weltatro.bus.application.ReconnectingActivity;
import com.weltatro.bus.fragments.FingerprintAuthenticationDialogUiFragment;
import com.weltatro.bus.fragments.ActivateFingerprintUiFragment;
import com.weltatro.cava.IntegralRangeInt;

// import app.ui.ViewTags; (its DECOR_ID, the decor the screen named, stands nowhere in this tree)
import app.ui.InputGestureSink;
import app.ui.Token;
import app.ui.StringCursor;
import app.ui.FlowState;
import app.ui.SeedGenerator;
import app.ui.ValueBuilder2;
import app.ui.SeedGenerator2;
import app.ui.FlowEvent;
import vh.ActivationEvent;
import app.ui.SeedSource;
import app.ui.PendingAuthRequest;
import app.ui.EventQueueKt;
import app.ui.NativeWrapper;
import app.ui.ZipEntryVerifier;
import app.ui.BuilderUtils;
import app.ui.ActivityDecorator;
import app.ui.ResourceIds33;
import app.ui.CharDecoder;
import app.ui.RandomSource2;
import app.ui.DigestHelper;
import app.ui.SeededRandom;
import app.ui.CryptoUtils;
import androidx.fragment.app.FragmentManager;
import app.ui.SlotStore;
import app.ui.AnalyticsEvent;
import app.ui.FingerprintActivationHandler;
import app.ui.FingerprintPresenter;
import app.ui.NativeMessageHolder2;
import app.ui.FlowNavigator;
import app.ui.StringDecoder5;
import app.ui.LayoutIds;
import app.ui.NativeRequest;
import app.ui.KeyTable;
import app.ui.PresenterCallback;
import app.ui.FingerprintCodes;

/**
 * This is a wrapper around the {@link ActivateFingerprintUiFragment}.
 */
public class ActivateFingerprintActivity extends ReconnectingActivity implements
        FingerprintPresenter,
        FlowNavigator,
        PresenterCallback,
        InputGestureSink
{

	/**
	 * Static, so every instance shares it. The static branch for selector 241 sets it and the
	 * creation branch clears it; while it is true, the resume branch resets state instead of
	 * readying the keypad.
	 */
	public static boolean skipResume = false;
	public static final String TAG;
	/**
	 * Set when a submission starts and cleared when the security code is reset. While it is true,
	 * a second submission returns without confirming again. It is also what the branch returning
	 * busy reports.
	 */
	public boolean busy = false;
	public NativeWrapper nativeWrapper;
	public String finalMessage;
	/**
	 * Taken from the native request during creation; its maximum is reported as the attempt limit.
	 */
	public IntegralRangeInt attemptRange;
	/**
	 * Built on fingerprintHandler and passed to the controller on every resume.
	 */
	public Handler handler;
	/**
	 * True when the activity is created from saved state, which makes resume reset state instead
	 * of showing the keypad.
	 */
	public boolean restored = false;
	public ActivateFingerprintUiFragment uiFragment;
	public FingerprintActivationHandler fingerprintHandler;
	public FingerprintAuthenticationDialogUiFragment dialogFragment;
	/**
	 * Guards dialogFragment while it is created, dismissed or checked before a reset.
	 */
	public final Object dialogLock = new Object();
	/**
	 * Makes the busy check and the busy set in submission happen as one step.
	 */
	public final Object resultLock = new Object();

	/**
	 * These four values serve as button ids, as flow indices for findFlow and as builder indices
	 * for result codes.
	 */
	public static final int MODE_ZERO = 0;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_THREE = 3;

	static
	{
		// Two seed values, each combined with a shared RandomSource2 seed, give offset and step,
		// which change the per-character key with position.
		final int first = SeedGenerator.seed() ^ 0xe87a94cf;
		final int second = SeedGenerator2.seed() ^ 0x70f605e1;
		final short offset = (short) (first ^ RandomSource2.seed());
		final short step = (short) (second ^ RandomSource2.seed());
		// decode the obfuscated value using the shared key table
		final int[] chars = new int["".length()];
		final StringCursor cursor = new StringCursor("");
		int index = 0;
		while(cursor.hasNext())
		{
			final int ch = cursor.next();
			final CharDecoder decoder = CharDecoder.forChar(ch);
			final int code = decoder.toCode(ch);
			final short key = KeyTable.KEYS[index % KeyTable.KEYS.length];
			// Each character code is lowered by the KeyTable entry for its position xored with
			// index*step+offset; the table wraps around its length.
			chars[index] = decoder.fromCode(code - (key ^ (index * step + offset)));
			index++;
		}
		// Only the first index entries are used, which is exactly how many the loop filled.
		TAG = new String(chars, 0, index);
	}

	private void onFlowEvent(FlowEvent event)
	{
		dispatch(618041, event);
	}

	private void resetState()
	{
		dispatch(538322);
	}

	/**
	 * Both static entry points go through dispatchStatic, which selects a branch with the same
	 * slot-derived divisor as dispatch.
	 */
	public static void resetFlag()
	{
		dispatchStatic(252675);
	}

	public static void markFlag()
	{
		dispatchStatic(631325);
	}

	private void goBack()
	{
		dispatch(339031);
	}

    /**
     * Each branch casts args to the types it expects. Branches that return directly skip result,
     * which otherwise stays null unless a branch sets it. Unmatched selectors go to the superclass
     * with the reduced selector, not the original code.
     */
    public Object dispatch(int code, Object... args) {
        Object result = null;
        int selector = code % (0x866613cd ^ SlotStore.slot());
        switch (selector) {
            case 83: {
                final Message arg = (Message) args[0];
                // Posts the wrapped message and then a null message.
                controller.postMessage(new NativeMessageHolder2(arg));
                controller.postMessage(null);
                break;
            }

			case 238:
			{
				// State is reset only when no authentication dialog is open, checked under the
				// same lock used to create and dismiss the dialog.
				synchronized(dialogLock){
					if(dialogFragment == null){
						resetState();
					}
				}
				break;
			}
            case 239: {
                // Read into a local before the null check; without a handler the activity simply
                // finishes.
                final FingerprintActivationHandler h = fingerprintHandler;
                if (h != null) {
                    h.onResult(FlowState.NEXT);
                } else {
                    finish();
                }
                break;
            }
            case 242: {
                final FlowEvent event = (FlowEvent) args[0];
                // State is cleared and any open dialog dismissed before a result is set, so
                // nothing stays attached while finishing.
                clearState();
                synchronized (dialogLock) {
                    final DialogFragment fragment = dialogFragment;
                    if (fragment != null) {
                        fragment.dismiss();
                        dialogFragment = null;
                    }
                }
                // SUCCESS gives -1 (RESULT_OK), LOCKED gives 4 and every other event gives 0
                // (RESULT_CANCELED); the intent from onResultIntent is then delivered through
                // finishWith.
                switch (event) {
                    case SUCCESS:
                        setResult(-1);
                        break;
                    case LOCKED:
                        setResult(4);
                        break;
                    default:
                        setResult(0);
                        break;
                }
                finishWith(onResultIntent());
                break;
            }
            case 243: {
					final Bundle savedInstanceState = (Bundle) args[0];
					// Cleared on every creation, so the flag affects only resumes after it is set
					// again.
					skipResume = false;
					super.onCreate(savedInstanceState);
					setContentView(LayoutIds.LAYOUT);
					ActivityDecorator.attach(ActivateFingerprintActivity.this);
					ActivityDecorator.decorate(ActivateFingerprintActivity.this);
					if(savedInstanceState != null)
					{
						restored = true;
					}
					final PendingAuthRequest nativeRequest = controller.getPendingRequest();
					// A missing request ends creation early and leaves uiFragment null; the resume
					// branch then sees the null fragment and resets state.
					if(nativeRequest == null)
					{
						return null;
					}
					nativeWrapper = nativeRequest.getNativeWrapper();

					final NativeRequest activationNativeRequest = controller.getNativeRequest();
					if(activationNativeRequest == null)
					{
						return null;
					}
					attemptRange = activationNativeRequest.getIntegralRange();
					// The fragment comes from the inflated layout's container and gets this
					// activity as both model and controller before its views are initialised.
					uiFragment = (ActivateFingerprintUiFragment)fragmentHost().findFragmentById(ResourceIds33.CONTAINER);
					uiFragment.setModel(ActivateFingerprintActivity.this);
					uiFragment.setController(ActivateFingerprintActivity.this);
					// The handler is created after the fragment is wired, so messages routed to
					// fingerprintHandler find the UI set up.
					fingerprintHandler = new FingerprintActivationHandler(ActivateFingerprintActivity.this, ActivateFingerprintActivity.this, ActivateFingerprintActivity.this);
					handler = new Handler(fingerprintHandler);
					uiFragment.initViews();
					break;
            }
            case 244: {
                super.onDestroy();
                break;
            }
            case 245: {
                final MenuItem arg = (MenuItem) args[0];
                final boolean handled;
                // Only the home item is handled here: it goes to goBack and is reported as
                // consumed. All other items go to the superclass.
                if (arg.getItemId() != android.R.id.home) {
                    handled = super.onOptionsItemSelected(arg);
                } else {
                    goBack();
                    handled = true;
                }
                result = handled;
                break;
            }
            case 246: {
					super.onPause();
					// Stopping the controller on pause pairs with the start on resume, which
					// passes handler again.
					getController().stop();
					break;
            }
            case 247: {
					super.onResume();
					getController().start(ActivateFingerprintActivity.this, handler);
					// Resume resets state if the skip flag is set, if the activity was restored,
					// or if the fragment or pending request is missing; only a fresh, complete
					// screen readies the keypad and refreshes the texts.
					if(skipResume)
					{
						resetState();
					}
					else if(restored)
					{
						resetState();
					}
					else if(uiFragment == null || controller.getPendingRequest() == null)
					{
						resetState();
					}
					else
					{
						uiFragment.onReady();
						uiFragment.refreshKeypad();
						uiFragment.updateTexts();
					}
					break;
            }
            case 248: {
					super.onStart();
					final PendingAuthRequest n = controller.getPendingRequest();
					// Without a pending request the result is set to 8 and the activity finishes.
					// The screen-start event is still posted because there is no return.
					if(n == null)
					{
						setResult(8);
						finish();
					}
					EventQueueKt.post(AnalyticsEvent.SCREEN_START);
					break;
            }
            case 249: {
					// Trackball events are always reported as consumed.
					final MotionEvent arg = (MotionEvent) args[0];
					return true;
            }
            case 1529: {
					final Configuration newConfig = (Configuration) args[0];
					applyConfig(newConfig);
					// The typed security code is saved before the fragment is removed and put back
					// onto the new fragment, so a configuration change keeps the input.
					final Token input = uiFragment.getSecurityCode();
					final FragmentManager topFrag = fragmentHost();
					topFrag.beginTransaction().remove(uiFragment).commit();
					// Running pending transactions completes the removal before the layout is set
					// again, so findFragmentById returns the newly inflated fragment.
					topFrag.executePendingTransactions();
					super.onConfigurationChanged(newConfig);
					setContentView(LayoutIds.LAYOUT);
					ActivityDecorator.attach(ActivateFingerprintActivity.this);
					ActivityDecorator.decorate(ActivateFingerprintActivity.this);
					uiFragment = (ActivateFingerprintUiFragment)topFrag.findFragmentById(ResourceIds33.CONTAINER);
					uiFragment.setModel(ActivateFingerprintActivity.this);
					uiFragment.setController(ActivateFingerprintActivity.this);
					uiFragment.initViews();
					uiFragment.onReady();
					uiFragment.updateTexts();
					uiFragment.setSecurityCode(input);
					break;
            }
            case 1655: {
                final int arg = (Integer) args[0];
                // MODE_ZERO retries, MODE_ONE and MODE_TWO cancel with result 0, and MODE_THREE
                // sends NEXT to the handler; any other id goes to the superclass.
                switch (arg) {
                    case MODE_ZERO:
                        onRetry();
                        break;

                    case MODE_ONE:
                        setResult(0);
                        finish();
						break;

					case MODE_TWO:
						setResult(0);
						finish();
						break;

					case MODE_THREE:
						fingerprintHandler.onResult(FlowState.NEXT);
						break;

                    default:
                        super.onPositiveButtonClick(arg);
                        break;
                }
                break;
            }
            case 2952: {
                return busy;
            }
            case 3254: {
				// Drops both controller requests together.
				controller.setPendingRequest(null);
				controller.setNativeRequest(null);
				break;
            }
            case 3485: {
                goBack();
                break;
            }
            case 3758: {
				hideLoading();
				clearState();
				// Starts the flow at index MODE_TWO once the loading indicator is hidden and state
				// is cleared.
				findFlow(MODE_TWO).start(this);
				break;
            }
            case 3818: {
				// Clears the native error before resetting the attempt count.
				nativeWrapper.clearError();
				resetAttempts();
				break;
            }
            case 4464: {
                synchronized (dialogLock) {
                    // The dialog is created with MODE_THREE, shown and set to retain its instance
                    // across configuration changes, all under dialogLock so other holders of the
                    // lock see a complete value.
                    dialogFragment = FingerprintAuthenticationDialogUiFragment.newInstance(
                            ActivateFingerprintActivity.this,
                            MODE_THREE
                    );
                    final FragmentManager frg = fragmentHost();
                    dialogFragment.show(
                            frg,
                            CryptoUtils.decode("", (short) (SlotStore.slot() ^ 0x3aa4))
                    );
					dialogFragment.setRetainInstance(true);
                }
                break;
            }
            case 4563: {
				EventQueueKt.post(AnalyticsEvent.SCREEN_END);
				if(dialogFragment != null){
					// Passing null with MODE_ZERO gives the dialog a state without an error code.
					dialogFragment.applyState(null, MODE_ZERO);
				}
				break;
            }
            case 4692: {
                // args hold the builder and an index; the index selects which event, text, fields
                // and hint are applied.
                final ValueBuilder2 builder = (ValueBuilder2) args[0];
                final int index = (Integer) args[1];
                // decode the obfuscated dialog label
                final short labelKey = (short) (SeedGenerator.seed() ^ 0xffffc914);
                final int[] labelChars = new int["".length()];
                final StringCursor labelCursor = new StringCursor("");
                int labelLength = 0;
                while (labelCursor.hasNext()) {
                    final int ch = labelCursor.next();
                    final CharDecoder decoder = CharDecoder.forChar(ch);
                    // Each character code is raised by three times labelKey plus its position.
                    labelChars[labelLength] = decoder.fromCode(decoder.toCode(ch) + labelKey * 3 + labelLength);
                    labelLength++;
                }
                final String label = new String(labelChars, 0, labelLength);
                switch (index) {
					case MODE_ZERO: {
						// Uses finalMessage, which the attempts branch builds, as the text.
						BuilderUtils.create(AnalyticsEvent.BUTTON_TAP, label, builder).setText(finalMessage);
						break;
					}
					case MODE_ONE: {
						BuilderUtils.create(AnalyticsEvent.FIELD_CHANGE, label, builder)
								.setText(StringDecoder5.decode(DigestHelper.decodeNarrow("", (short) (SeedSource.seed() ^ 0xffffc90c), (short) (SeedSource.seed() ^ 0xffff91f1))));
						break;
					}
                    case MODE_TWO: {
						final ValueBuilder2 errorBuilder = BuilderUtils.create(AnalyticsEvent.ERROR_SHOWN, label, builder);
						final short base = (short) (SeedGenerator.seed() ^ 0xffffb90f);
						final short factor = (short) (SeedGenerator.seed() ^ 0xffffd6af);
						final int[] textChars = new int["".length()];
						final StringCursor textCursor = new StringCursor("");
						int textLength = 0;
						while (textCursor.hasNext()) {
							final int ch = textCursor.next();
							final CharDecoder decoder = CharDecoder.forChar(ch);
							// Each character code is lowered by its position times factor, xored
							// with base.
							textChars[textLength] = decoder.fromCode(decoder.toCode(ch) - (textLength * factor ^ base));
							textLength++;
						}
						errorBuilder.setText(StringDecoder5.decode(new String(textChars, 0, textLength)));
						break;
                    }
					case MODE_THREE: {
						final int seed = SeedGenerator2.seed();
						// Adds two fields, then sets text and a hint, each on the builder returned
						// by the previous call.
						final ValueBuilder2 withField = builder.appendField(StringDecoder5.decode(DigestHelper.decodeMasked("", (short) (seed ^ 0x7329), (short) (SeedGenerator2.seed() ^ 0x7d01))));
						final short shift = (short) (SeedSource.seed() ^ 0xffffbfd5);
						final short bias = (short) (SeedSource.seed() ^ 0xffffc431);
						final int[] fieldChars = new int["".length()];
						final StringCursor fieldCursor = new StringCursor("");
						int fieldLength = 0;
						while (fieldCursor.hasNext()) {
							final int ch = fieldCursor.next();
							final CharDecoder decoder = CharDecoder.forChar(ch);
							// Each character code is lowered by shift plus its position, then by
							// bias.
							fieldChars[fieldLength] = decoder.fromCode(decoder.toCode(ch) - (shift + fieldLength) - bias);
							fieldLength++;
						}
						final ValueBuilder2 withSecondField = withField.addField(StringDecoder5.decode(new String(fieldChars, 0, fieldLength)));
						final ValueBuilder2 withText = withSecondField.setText(StringDecoder5.decode(ZipEntryVerifier.decodeWide("", (short) (SeedSource.seed() ^ 0xffff9dd9))));
						final short hintKey = (short) (SeededRandom.seed() ^ 0xffffe9e9);
						final int[] hintChars = new int["".length()];
						final StringCursor hintCursor = new StringCursor("");
						int hintLength = 0;
						while (hintCursor.hasNext()) {
							final int ch = hintCursor.next();
							final CharDecoder decoder = CharDecoder.forChar(ch);
							// Each character code is lowered by three times hintKey plus its
							// position.
							hintChars[hintLength] = decoder.fromCode(decoder.toCode(ch) - (hintKey * 3 + hintLength));
							hintLength++;
						}
						withText.setHint(StringDecoder5.decode(new String(hintChars, 0, hintLength)));
						break;
					}
                    default: {
                        super.onResultCode(builder, index);
                        break;
                    }
                }
                break;
            }
            case 4813: {
				nativeWrapper.clearError();
				busy = false;
				// Clearing busy lets the next submission through; the entered code and keypad are
				// reset with it.
				uiFragment.resetSecurityCode();
				uiFragment.refreshKeypad();
				break;
            }
            case 4873: {
                final int arg = (Integer) args[0];
                switch (arg) {
					case 3:
						// Step 3 is rejected with IllegalStateException; other steps go to the
						// superclass.
						throw new IllegalStateException();

					default: {
						super.onStep(arg);
						break;
					}
                }
                break;
            }
            case 4908: {
                return attemptRange.getMaxValue();
            }
            case 4952: {
					synchronized(resultLock) {
						// A submission already in progress makes this call return null without
						// confirming again.
						if(busy){
							return null;
						}
						busy = true;
						final PendingAuthRequest native2 = controller.getPendingRequest();
						// Without a pending request the controller's request is set to null and
						// the submission fails with IllegalStateException.
						if(native2 == null)
						{
							controller.setPendingRequest(null);
							throw new IllegalStateException();
						}
						// Confirms the request and then signals START to the handler, both while
						// holding resultLock.
						native2.confirm();
						fingerprintHandler.onResult(FlowState.START);
					}
					break;
            }
            case 5028: {
					final int attemptNumber = (Integer) args[0];
					hideLoading();
					// A zero or negative attempt number clears state before the message is built.
					if(attemptNumber <= 0)
					{
						clearState();
					}
					// decode the message template and its placeholder
					final short templateKey = (short) (RandomSource2.seed() ^ 0x4d71);
					final int[] templateChars = new int["".length()];
					final StringCursor templateCursor = new StringCursor("");
					int templateLength = 0;
					while(templateCursor.hasNext())
					{
						final int ch = templateCursor.next();
						final CharDecoder decoder = CharDecoder.forChar(ch);
						// Each character code is lowered by templateKey plus its position.
						templateChars[templateLength] = decoder.fromCode(decoder.toCode(ch) - (templateKey + templateLength));
						templateLength++;
					}
					final String template = StringDecoder5.decode(new String(templateChars, 0, templateLength));
					final short placeholderKey = (short) (SeededRandom.seed() ^ 0xffffa884);
					final int[] placeholderChars = new int["".length()];
					final StringCursor placeholderCursor = new StringCursor("");
					int placeholderLength = 0;
					while(placeholderCursor.hasNext())
					{
						final int ch = placeholderCursor.next();
						final CharDecoder decoder = CharDecoder.forChar(ch);
						// Each character code is raised by its position xored with placeholderKey.
						placeholderChars[placeholderLength] = decoder.fromCode((placeholderLength ^ placeholderKey) + decoder.toCode(ch));
						placeholderLength++;
					}
					// With attemptNumber 2, every occurrence of the placeholder becomes "2" and
					// flow MODE_ZERO starts. With 0, it becomes "0" and flow MODE_ONE starts after
					// state is cleared.
					finalMessage = template.replace(new String(placeholderChars, 0, placeholderLength), Integer.toString(attemptNumber));
					findFlow(attemptNumber > 0 ? MODE_ZERO : MODE_ONE).start(this);
					break;
            }
            case 5372: {
					final FingerprintCodes error = (FingerprintCodes) args[0];
					final int attemptNumber = (Integer) args[1];
					// The error code and attempt number reach the dialog only while one exists.
					if(dialogFragment != null){
						dialogFragment.applyState(error, attemptNumber);
					}
					break;
            }
            case 5850: {
					onFlowEvent((FlowEvent) args[0]);
					break;
            }
            case 6165: {
					final ActivationEvent arg = (ActivationEvent) args[0];
					return nativeWrapper.hasError();
            }
            case 6268: {
					final ActivationEvent event = (ActivationEvent) args[0];
					// The event's digit is narrowed to a byte before the native wrapper is asked
					// whether it has that key.
					return nativeWrapper.hasKey((byte) event.digit());
            }
            case 6352: {
                return nativeWrapper.getCount();
            }
            default: {
                return super.dispatch(selector, args);
            }
        }
        return result;
    }

    public static Object dispatchStatic(int code, Object... args) {
        // Uses the same divisor as dispatch. Selector 241 sets skipResume, 240 does nothing, and
        // every call returns null.
        switch (code % (0x866613cd ^ SlotStore.slot())) {
            case 240: {
                break;
			}

			case 241:
			{
				skipResume = true;
				break;
			}
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration i) {
        // Each override passes its arguments to dispatch under a fixed code; boolean and int
        // results are unboxed from the returned Object.
        dispatch(572827, i);
    }

    @Override
    public void onCreate(Bundle i) {
        dispatch(418752, i);
    }

    @Override
    public void onDestroy() {
        dispatch(385538, new Object[0]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return (Boolean) dispatch(538328, item);
    }

    @Override
    public void onPause() {
        dispatch(491828, new Object[0]);
    }

    @Override
    public void onPositiveButtonClick(final int i) {
        dispatch(360377, i);
    }

    @Override
    public void onResume() {
        dispatch(305825, new Object[0]);
    }

    @Override
    public void onStart() {
        dispatch(564903, new Object[0]);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent i) {
        return (Boolean) dispatch(159681, i);
    }

    @Override
    public boolean isLocked() {
        return (Boolean) dispatch(653966, new Object[0]);
    }

    @Override
    public void clearState() {
        dispatch(574552);
    }

    @Override
    public void onFinish() {
        dispatch(202775);
    }

    @Override
    public void onHelp() {
        dispatch(83474);
    }

    @Override
    public void onRetry() {
        dispatch(236323);
    }

    @Override
    public void onSuccess() {
        dispatch(290113);
    }

    @Override
    public void cancelCurrent() {
        dispatch(177281);
    }

    @Override
    public void onResultCode(final ValueBuilder2 builder, final int arg1) {
        dispatch(622491, builder, arg1);
    }

    @Override
    public void resetAttempts() {
        dispatch(390107);
    }

    @Override
    public void onStep(int step) {
        dispatch(542956, step);
    }

    @Override
    public int maxAttempts() {
        return (Integer) dispatch(416774, new Object[0]);
    }

    @Override
    public void submit() {
        dispatch(642680);
    }

    @Override
    public void onMessage(Message i) {
        dispatch(431878, i);
    }

    @Override
    public void setRetryCount(final int i) {
        dispatch(197675, i);
    }

    @Override
    public void onFingerprintError(FingerprintCodes code, int value) {
        dispatch(589956, code, value);
    }

    @Override
    public void onEvent(FlowEvent event) {
        dispatch(324714, event);
    }

    @Override
    public Object invoke(int code, Object... i) {
        // Passes the caller's code through unchanged, so outside callers reach the same routing as
        // the overrides.
        return dispatch(code, i);
    }

	@Override
	public boolean canDelete(ActivationEvent event)
	{
		return (Boolean)dispatch(52666, event);
	}

	@Override
	public boolean canAppend(ActivationEvent event)
	{
		return (Boolean)dispatch(338418, event);
	}

	@Override
	public int attemptCount()
	{
		return (Integer)dispatch(185713);
	}

}
