/*
 * Runs the screen that turns on fingerprint login for a card. onCreate takes the auth session and
 * card entry from the shared bridge, wires the UI fragment to this activity and builds a
 * StateMachine presenter whose Handler gets queued UI messages while the screen is resumed.
 * Lifecycle and navigation paths either refresh the fragment or send RESTART to the presenter, and
 * markSessionStart starts the session once and sends START_AUTH. Progress, retry and result
 * callbacks set the status and dialog text, and the flow ends by detaching the session from the
 * bridge, setting a result code and finishing. dialogLock guards the dialog reference and
 * sessionLock guards the start flag.
 */
package com.weltatro.bus.activities.preferences;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;

import com.weltatro.bus.R;
import com.weltatro.bus.application.ReconnectingActivity;
import com.weltatro.bus.fragments.ActivateFingerprintUiFragment;
import com.weltatro.bus.fragments.FingerprintAuthenticationDialogUiFragment;
import com.weltatro.cava.IntegralRangeInt;
import com.weltatro.cava.UiMessageQueue;

import vh.ActivationEvent;
import vh.AuthCallbacks;
import vh.AuthController;
import vh.AuthResult;
import vh.AuthSession;
import vh.CardEntry;
import vh.CharCodec;
import app.ui.CodePointIterator;
import vh.ConstantH;
import vh.DialogBuilder;
import vh.DialogHelper;
import vh.DialogListener;
import app.ui.DispatchKey;
import vh.ErrorReporter;
import vh.FingerprintController;
import vh.FingerprintEvent;
import vh.FingerprintModel;
import vh.FragmentRegistry;
import app.ui.MaskSource;
import app.ui.OffsetSource;
import app.ui.PairKeyDecoder;
import vh.PendingState;
import vh.PinInput;
import vh.ResultCode;
import app.ui.SeedSource;
import app.ui.ShiftSource;
import vh.StateEvent;
import vh.StateMachine;
import app.ui.StringDecoder;
import vh.StringKeyResolver;
import app.ui.TagDecoder;
import app.ui.TextDecoder;

public class ActivateFingerprintActivity extends ReconnectingActivity
    implements AuthCallbacks,
        DialogListener,
        FingerprintModel,
        FingerprintController {
  /**
   * Set once in the static initializer from a mask and a SeedSource value.
   */
  public static final String IDENTIFIER;
  /**
   * Status values passed to showStatus: onRetry passes STATE_PENDING, and onProgress passes the
   * literals 0 or 1, which match STATE_IDLE and STATE_ACTIVE.
   */
  public static final int STATE_IDLE = 0;
  public static final int STATE_ACTIVE = 1;
  public static final int STATE_PENDING = 2;
  public static final int STATE_DONE = 3;
  /**
   * Static, so it is shared by every instance. markFinishing and dispatchStatic id 106 set it,
   * onCreate clears it, and onResume restarts authentication while it is set.
   */
  public static boolean finishing;
  /**
   * Taken from the card entry in onCreate. It stays null when onCreate finds no session or no
   * card.
   */
  public IntegralRangeInt attemptRange;
  /**
   * Text built by onProgress with the remaining count. onPrepareDialog shows it for dialog id 0,
   * so it is still null if onProgress has not run yet.
   */
  public String message;
  public AuthController controller;
  public ActivateFingerprintUiFragment uiFragment;
  /**
   * Written under dialogLock. onDialogDismissed and onFingerprintEvent read it without the lock
   * into a local, so a concurrent reset to null cannot land between their null check and the call.
   */
  public FingerprintAuthenticationDialogUiFragment authDialog;
  /**
   * Uses the presenter as its Handler.Callback. onResume registers it with UiMessageQueue, so
   * messages reach the presenter only between onResume and onPause.
   */
  public Handler handler;
  public StateMachine presenter;
  /**
   * Set once per session by markSessionStart under sessionLock, cleared by resetSession, and
   * reported by canProceed.
   */
  public boolean sessionStarted = false;
  /**
   * True when the activity is rebuilt from saved state. onResume then restarts authentication
   * instead of refreshing the old view.
   */
  public boolean restored = false;
  public final Object dialogLock = new Object();
  public final Object sessionLock = new Object();

  static {
    int mask = 0x9d3972c ^ 0xf62c3ed7;
    int seed = SeedSource.value();
    // The expression equals mask ^ seed, cut down to a short.
    IDENTIFIER = StringDecoder.decode("", (short) (~mask & seed | ~seed & mask));
  }

  /**
   * The next onResume of any instance then sends RESTART instead of refreshing the fragment.
   */
  public static void markFinishing() {
    finishing = true;
  }

  // Intentionally has no effect.
  public static void acknowledgeFinishing() {}

  /** Static entry point of the id based dispatch; only id 106 has an effect. */
  public static Object dispatchStatic(int id, Object... args) {
    // The divisor depends on DispatchKey.current(), so the same id can reach a different case when
    // that value changes. The method returns null in every case.
    switch (id % (0xe15c9796 ^ DispatchKey.current())) {
      case 106:
        finishing = true;
        break;
      default:
        break;
    }
    return null;
  }

  /**
   * Clears the bridge session and callback first, then dismisses and forgets any fingerprint
   * dialog under dialogLock. SUCCESS maps to RESULT_OK (-1), FAILURE maps to 419, and any other
   * result maps to 0 before finishWith runs.
   */
  private void handleAuthResult(AuthResult result) {
    detachSession();
    synchronized (dialogLock) {
      DialogFragment dialog = authDialog;
      if (dialog != null) {
        dialog.dismiss();
        authDialog = null;
      }
    }

    int statusCode;
    switch (result) {
      case SUCCESS:
        statusCode = RESULT_OK;
        break;
      case FAILURE:
        statusCode = 419;
        break;
      default:
        statusCode = 0;
        break;
    }

    setResult(statusCode);
    finishWith(getResultIntent());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Cleared before super.onCreate so that a flag left by an earlier instance does not make this
    // one restart on its first resume.
    finishing = false;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activate_fingerprint_activity);

    if (savedInstanceState != null) {
      restored = true;
    }

    final AuthSession session = bridge.getSession();

    // Without a session, controller, uiFragment, presenter and handler all stay null, and onStart
    // then sets result 426 and finishes.
    if (session == null) {
      return;
    }

    controller = session.getController();
    final CardEntry card = bridge.getEntry();

    // Without a card only controller is set, so the fragment-dependent members stay null.
    if (card != null) {
      attemptRange = card.getRange();

      uiFragment =
          (ActivateFingerprintUiFragment)
              fragments().findFragmentById(R.id.activate_fingerprint_fragment);
      uiFragment.setListener(this);
      uiFragment.setCallbacks(this);
      // The fragment's listener and callbacks are set before the presenter is built and before
      // init runs, so init already sees them. The presenter takes this activity in three roles.
      presenter = new StateMachine(this, this, this);
      handler = new Handler(presenter);
      uiFragment.init();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with the register in onResume, so UI messages are never delivered to a paused screen.
    UiMessageQueue.getInstance().unregister();
  }

  @Override
  public void onResume() {
    super.onResume();
    UiMessageQueue.getInstance().register(this, handler);

    // Checked in this order: a static finishing flag or a restored state always restarts.
    // Otherwise the fragment is refreshed only when it exists and the bridge still holds a
    // session, and in every other case the screen restarts.
    if (finishing) {
      restartAuthentication();
    } else if (restored) {
      restartAuthentication();
    } else {
      if (uiFragment != null && bridge.getSession() != null) {
        uiFragment.resetView();
        uiFragment.refreshButtons();
        uiFragment.showInfo();
      } else {
        restartAuthentication();
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Result 426 marks a start without a session. ON_START is still reported afterwards.
    if (bridge.getSession() == null) {
      this.setResult(426);
      finish();
    }

    ErrorReporter.report(ResultCode.ON_START);
  }

  @Override
  public int getMaxAttempts() {
    return attemptRange.getMaxValue();
  }

  @Override
  public boolean canProceed() {
    return sessionStarted;
  }

  /** Leaves the screen unless the fingerprint dialog is showing. */
  private void navigateUp() {
    synchronized (dialogLock) {
      if (authDialog == null) {
        restartAuthentication();
      }
    }
  }

  @Override
  public void onAuthResult(AuthResult result) {
    handleAuthResult(result);
  }

  /**
   * Reports ON_CANCEL, then resets the dialog with a null event and level 0. The authDialog
   * reference is kept.
   */
  @Override
  public void onDialogDismissed() {
    ErrorReporter.report(ResultCode.ON_CANCEL);

    FingerprintAuthenticationDialogUiFragment dialog = authDialog;
    if (dialog != null) {
      dialog.updateState(null, 0);
    }
  }

  /**
   * With no presenter (onCreate returned early), finishing is the only way out.
   */
  private void restartAuthentication() {
    StateMachine machine = presenter;
    if (machine != null) {
      machine.transition(StateEvent.RESTART);
      return;
    }
    finish();
  }

  /**
   * Clearing sessionStarted lets markSessionStart run again for the next attempt. It does not take
   * sessionLock.
   */
  @Override
  public void resetSession() {
    controller.reset();
    sessionStarted = false;
    uiFragment.clearInput();
    uiFragment.refreshButtons();
  }

  @Override
  public void restartSession() {
    controller.reset();
    resetSession();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        navigateUp();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Detaches the session once no attempts remain. The status is 0 while the count is positive and
   * 1 at zero or below.
   */
  @Override
  public void onProgress(int remaining) {
    prepareState();
    if (remaining <= 0) {
      detachSession();
    }

    int key = ConstantH.value();
    // Equals key ^ 831 (0x33f), cut down to a short.
    short offset = (short) (~831 & key | ~key & 0x33f);
    // Decodes the format string of the message shown with the remaining count.
    int[] codePoints = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int length = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      // Each code point's value is raised by offset ^ index, and the index then grows by one. For
      // example, at index 2 with offset 5 the value grows by 7.
      codePoints[length] =
          codec.fromValue(((offset | length) & (~offset | ~length)) + codec.toValue(codePoint));
      length = (length & 1) + (length | 1);
    }
    // The decoded text is used as a resource key, and its format string receives the remaining
    // count.
    message =
        String.format(
            StringKeyResolver.resolve(new String(codePoints, 0, length)),
            Integer.valueOf(remaining));
    showStatus(remaining > 0 ? 0 : 1);
  }

  @Override
  public void onRetry() {
    prepareState();
    detachSession();
    showStatus(STATE_PENDING);
  }

  @Override
  public void handleMessage(Message message) {
    bridge.post(new PendingState(message));
    bridge.post(null);
  }

  /**
   * Code 3 always throws IllegalStateException. Every other code is handled by the superclass.
   */
  @Override
  public void onErrorCode(int code) {
    if (code == 3) {
      throw new IllegalStateException();
    }
    super.onErrorCode(code);
  }

  @Override
  public void onDialogAction(int dialogId) {
    // The ids match onPrepareDialog: 0 is attempts left, 1 is attempts exhausted, 2 is retry, and
    // 3 is the dialog built here.
    switch (dialogId) {
      case 0:
        restartSession();
        break;
      case 1:
      case 2:
        setResult(RESULT_CANCELED);
        finish();
        break;
      case 3:
        presenter.transition(StateEvent.RESTART);
        break;
      default:
        super.onDialogAction(dialogId);
        break;
    }
  }

  @Override
  public boolean onTrackballEvent(MotionEvent event) {
    // Returning true consumes every trackball event, so none reach the default handling.
    return true;
  }

  @Override
  public void onBackPressed() {
    navigateUp();
  }

  @Override
  public void onFingerprintEvent(FingerprintEvent event, int level) {
    FingerprintAuthenticationDialogUiFragment dialog = authDialog;
    if (dialog != null) {
      dialog.updateState(event, level);
    }
  }

  /**
   * After this, onResume's refresh branch and markSessionStart both find no session on the bridge.
   */
  @Override
  public void detachSession() {
    bridge.setSession(null);
    bridge.setCallback(null);
  }

  /**
   * Rebuilds the layout in place and keeps the typed PIN. The input is captured before the old
   * fragment is detached, and commitNow plus executePendingTransactions flush the detach before
   * the layout is inflated again. The new fragment is then rewired, initialised and given the
   * saved input. The presenter and handler are kept.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    applyConfiguration(newConfig);

    final PinInput input = uiFragment.getPinInput();
    final FragmentRegistry fm = fragments();
    fm.beginTransaction().detach(uiFragment).commitNow();
    fm.executePendingTransactions();
    super.onConfigurationChanged(newConfig);
    setContentView(R.layout.activate_fingerprint_activity);
    uiFragment =
        (ActivateFingerprintUiFragment)
            fm.findFragmentById(R.id.activate_fingerprint_fragment);
    uiFragment.setListener(this);
    uiFragment.setCallbacks(this);
    uiFragment.init();
    uiFragment.resetView();
    uiFragment.showInfo();
    uiFragment.bindPinInput(input);
  }

  @Override
  public void markSessionStart() {
    // Only the first call after a reset starts the session. The flag is set before the session
    // check, so if the session is missing the exception propagates and later calls do nothing
    // until resetSession clears the flag.
    synchronized (this.sessionLock) {
      if (!this.sessionStarted) {
        this.sessionStarted = true;

        final AuthSession session = bridge.getSession();

        if (session == null) {
          bridge.setSession(null);
          throw new IllegalStateException();
        }

        session.start();
        presenter.transition(StateEvent.START_AUTH);
      }
    }
  }

  @Override
  public void showAuthDialog() {
    synchronized (dialogLock) {
      // The new dialog is stored in the field and in a local in one assignment. The tag below
      // comes from ConstantH's value XORed with 0x330e.
      FingerprintAuthenticationDialogUiFragment dialog =
          authDialog = FingerprintAuthenticationDialogUiFragment.newInstance(this, 3);
      FragmentRegistry fc = fragments();
      int key = ConstantH.value();
      dialog.show(fc, TagDecoder.decode("", (short) (~13070 & key | ~key & 0x330e)));
      authDialog.setRetainInstance(true);
    }
  }

  /**
   * The category is decoded from two MaskSource values, XORed with 0x373f and with 0x95c. Ids 0, 1
   * and 2 go through DialogHelper.prepare with ATTEMPTS_LEFT, ATTEMPTS_EXHAUSTED and RETRY and
   * share the final setMessage. Id 3 builds its own dialog, and other ids go to the superclass.
   */
  @Override
  public void onPrepareDialog(DialogBuilder builder, int dialogId) {
    int firstKey = MaskSource.value();
    int secondKey = MaskSource.value();
    String category =
        PairKeyDecoder.decode(
            "",
            (short) ((firstKey | 0x373f) & (~firstKey | ~14143)),
            (short) ((secondKey | 0x95c) & (~secondKey | ~2396)));
    DialogBuilder prepared;
    String text;
    if (dialogId != 0) {
      String resourceKey;
      if (dialogId != 1) {
        if (dialogId != 2) {
          if (dialogId != 3) {
            super.onPrepareDialog(builder, dialogId);
            return;
          }
          // Decodes and sets the title, the buttons and the message of the dialog.
          int titleKey = OffsetSource.value();
          // titleBase is the bitwise complement of titleKey ^ 0x77bc, and the sum below reduces to
          // value + titleBase + index - titleShift.
          short titleBase = (short) (~-30653 & titleKey | ~titleKey & ~0x77bc);
          short titleShift = (short) (OffsetSource.value() ^ 0xfffff94e);
          int[] titleCodes = new int["".length()];
          CodePointIterator titleIterator = new CodePointIterator("");
          int titleLength = 0;
          while (titleIterator.hasNext()) {
            int codePoint = titleIterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int offset = titleBase + titleLength;
            titleCodes[titleLength] =
                codec.fromValue((offset & value) + (offset | value) - titleShift);
            titleLength++;
          }
          DialogBuilder withTitle =
              builder.setTitle(StringKeyResolver.resolve(new String(titleCodes, 0, titleLength)));

          int buttonKey = ConstantH.value();
          // Equals buttonKey ^ 0x5005. Each value then drops by twice that offset plus the index,
          // and the index grows by one.
          short buttonOffset = (short) ((buttonKey | 0x5005) & (~buttonKey | ~20485));
          int[] buttonCodes = new int["".length()];
          CodePointIterator buttonIterator = new CodePointIterator("");
          int buttonLength = 0;
          while (buttonIterator.hasNext()) {
            int codePoint = buttonIterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            buttonCodes[buttonLength] =
                codec.fromValue(
                    codec.toValue(codePoint) - (buttonOffset + buttonOffset + buttonLength));
            buttonLength = (buttonLength & 1) + (buttonLength | 1);
          }
          DialogBuilder withButton =
              withTitle.setPositiveButton(
                  StringKeyResolver.resolve(new String(buttonCodes, 0, buttonLength)));

          int messageKey = ConstantH.value();
          DialogBuilder withMessage =
              withButton.setMessage(
                  StringKeyResolver.resolve(
                      TextDecoder.decode(
                          "", (short) ((messageKey | 0x27cf) & (~messageKey | ~10191)))));

          int negativeKey = DispatchKey.value();
          // The bitwise complement of negativeKey ^ 0x5e06, cut down to a short.
          short negativeOffset = (short) (~-24071 & negativeKey | ~negativeKey & ~0x5e06);
          int[] negativeCodes = new int["".length()];
          CodePointIterator negativeIterator = new CodePointIterator("");
          int negativeLength = 0;
          while (negativeIterator.hasNext()) {
            int codePoint = negativeIterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // Adds the index to the offset bit by bit.
            int sum = negativeOffset;
            int carry = negativeLength;
            while (carry != 0) {
              int partial = sum ^ carry;
              carry = (sum & carry) << 1;
              sum = partial;
            }
            negativeCodes[negativeLength] = codec.fromValue(value - sum);
            negativeLength++;
          }
          withMessage.setNegativeButton(
              StringKeyResolver.resolve(new String(negativeCodes, 0, negativeLength)));
          // Returns early, so the shared setMessage below is not applied to dialog 3.
          return;
        }
        prepared = DialogHelper.prepare(ResultCode.RETRY, category, builder);
        // Each value drops by base plus the index, then extra is added back. extra is the
        // complement of seed ^ 0x6ef6. For example, with base 10, index 1 and extra 4, a value of
        // 50 becomes 43.
        short base = (short) (SeedSource.value() ^ 0xffffb8b6);
        int seed = SeedSource.value();
        short extra = (short) (~-28407 & seed | ~seed & ~0x6ef6);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.next();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          int value = codec.toValue(codePoint);
          int sum = base;
          int carry = length;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          int shifted = value - sum;
          codes[length] = codec.fromValue((shifted & extra) + (shifted | extra));
          length = (length & 1) + (length | 1);
        }
        resourceKey = new String(codes, 0, length);
      } else {
        prepared = DialogHelper.prepare(ResultCode.ATTEMPTS_EXHAUSTED, category, builder);
        // Each value drops by three times base plus the index. For example, with base 2 at index
        // 1, the value drops by 7.
        short base = (short) (ShiftSource.value() ^ 0x183);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.next();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          int value = codec.toValue(codePoint);
          int sum = base + base + base;
          int carry = length;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          codes[length] = codec.fromValue(value - sum);
          length++;
        }
        resourceKey = new String(codes, 0, length);
      }
      text = StringKeyResolver.resolve(resourceKey);
    } else {
      prepared = DialogHelper.prepare(ResultCode.ATTEMPTS_LEFT, category, builder);
      text = message;
    }
    prepared.setMessage(text);
  }

  @Override
  public boolean onActivationEvent(ActivationEvent event) {
    // The event is ignored, and readiness comes from the controller alone.
    return controller.isReady();
  }

  @Override
  public boolean getStatusFor(ActivationEvent ae) {
    // The code is narrowed to a byte, so 200 arrives as -56.
    return controller.getStatusFor((byte) ae.getCode());
  }

  @Override
  public int getState() {
    return controller.getState();
  }

  /** Id based entry point; ids not handled here go on to the superclass. */
  @Override
  public Object dispatch(int id, Object... args) {
    // Ids are reduced with the same modulus as dispatchStatic, and unmatched ids reach the
    // superclass as the reduced caseId. The pairs 85/1163 and 107/2330 share handlers. Arguments
    // are cast from args without checks, and boolean or int results come back boxed.
    int caseId = id % (0xe15c9796 ^ DispatchKey.current());
    switch (caseId) {
      case 61:
        handleMessage((Message) args[0]);
        return null;
      case 85:
      case 1163:
        navigateUp();
        return null;
      case 86:
        restartAuthentication();
        return null;
      case 107:
      case 2330:
        handleAuthResult((AuthResult) args[0]);
        return null;
      case 109:
        super.onDestroy();
        return null;
      case 110:
        return onOptionsItemSelected((MenuItem) args[0]);
      case 111:
        onPause();
        return null;
      case 112:
        onResume();
        return null;
      case 113:
        onStart();
        return null;
      case 114:
        return onTrackballEvent((MotionEvent) args[0]);
      case 1184:
        onConfigurationChanged((Configuration) args[0]);
        return null;
      case 2708:
        resetSession();
        return null;
      case 2724:
        return getMaxAttempts();
      case 2800:
        onRetry();
        return null;
      case 2840:
        onFingerprintEvent((FingerprintEvent) args[0], (Integer) args[1]);
        return null;
      case 2893:
        onDialogAction((Integer) args[0]);
        return null;
      case 2927:
        restartSession();
        return null;
      case 2960:
        markSessionStart();
        return null;
      case 3090:
        showAuthDialog();
        return null;
      case 3107:
        return canProceed();
      case 3214:
        onDialogDismissed();
        return null;
      case 3289:
        detachSession();
        return null;
      case 3368:
        onErrorCode((Integer) args[0]);
        return null;
      case 3427:
        return getState();
      case 3443:
        return onActivationEvent((ActivationEvent) args[0]);
      case 3462:
        return getStatusFor((ActivationEvent) args[0]);
      case 3559:
        onProgress((Integer) args[0]);
        return null;
      case 3696:
        onPrepareDialog((DialogBuilder) args[0], (Integer) args[1]);
        return null;
      default:
        return super.dispatch(caseId, args);
    }
  }
}
