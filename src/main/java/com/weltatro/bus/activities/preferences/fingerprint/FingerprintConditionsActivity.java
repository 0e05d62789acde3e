/*
 * Runs the fingerprint-conditions screen. Every overridden callback passes a numeric id and its
 * arguments to invoke, which reduces the id modulo a value derived from SlotStore.seed() and runs
 * the matching case; ids without a case go to the base class's dispatch. The cases share the
 * handler, view model, UI fragment, identity observer, mode and the shared ScreenSession. Creation
 * builds the handler, view model, fragment and observer; resume starts the controller and
 * registers the observer, and pause undoes both. A message arriving at the handler can launch the
 * activation screen for a result, which later returns through onActivityResult.
 */
package com.weltatro.bus.activities.preferences.fingerprint;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.weltatro.bus.application.BasicMessageHandlingActivity;
import com.weltatro.bus.fragments.preferences.fingerprint.FingerprintConditionsUiFragment;
import com.weltatro.cava.BisaIdentityObserver;

import app.ui.ActivityDecorator;
import app.ui.AnalyticsEvent;
import app.ui.BankIdBridge;
import app.ui.CharDecoder;
import app.ui.Completion;
import app.ui.ConditionsListener;
import app.ui.ContentViewModel;
import app.ui.EventQueueKt;
import app.ui.FaceStepUpSession;
import app.ui.FingerprintConditionsHandler;
import app.ui.LayoutIds;
import app.ui.MessageKind;
import app.ui.MessageListener;
import app.ui.NativeHandle;
import app.ui.NativeMessage;
import app.ui.ObserverFactory;
import app.ui.ScreenSession;
import app.ui.PendingAuthRequest;
import app.ui.SlotStore;
import app.ui.StringCrypt;
import app.ui.StringCursor;
import app.ui.StringSeed;
import app.ui.ViewIds;

public class FingerprintConditionsActivity
extends BasicMessageHandlingActivity
implements MessageListener, ConditionsListener {
    /**
     * Same value as the literal request code passed to launchForResult in the message case and
     * checked in the activity-result case.
     */
    public static final int REQUEST_CODE = 1;
    /** The activation screen, opened by class name until it is in the build. */
    public static final String ACTIVATE_FINGERPRINT_ACTIVITY = "com.weltatro.bus.activities.preferences.fingerprint.ActivateFingerprintActivity";
    /**
     * Created during creation with a Completion bound to this activity and 4. It is registered on
     * resume and deregistered on pause.
     */
    public BisaIdentityObserver identityObserver;
    /**
     * Taken from ViewModelProvider, so it survives configuration changes. It supplies the title
     * and the FaceStepUpSession, and stores the latest NativeHandle.
     */
    public ContentViewModel viewModel;
    /**
     * Set to 1 on each resume. Read and written by the two small cases at the end of invoke.
     */
    public int mode;
    /**
     * Looked up again after every configuration change, because the layout is inflated again.
     */
    public FingerprintConditionsUiFragment uiFragment;
    /**
     * Wraps a FingerprintConditionsHandler built on this activity. The controller feeds it on
     * resume and in continueFlow, and identity events are posted to it.
     */
    public Handler handler;
    /** The request the screen works on and the messages it shows. */
    public final ScreenSession session = ScreenSession.shared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.invoke(345677, savedInstanceState);
    }

    /**
     * Goes through invoke like the callbacks. The static overload below reaches this method
     * through dispatchStatic.
     */
    private Object postIdentityMessage(BisaIdentityObserver identityObserver, NativeHandle nativeHandle) {
        return this.invoke(73312, identityObserver, nativeHandle);
    }

    /** A screen opened for a result came back cancelled while the flow had a message: it is shown here. */
    private boolean shouldFinish(int requestCode, int resultCode) {
        // The request code is not part of the check. For example, RESULT_CANCELED with no session
        // message gives false.
        return resultCode == RESULT_CANCELED && this.session.getMessage() != null;
    }

    /** Shows the flow's message in its dialog (by the message's code). */
    private void showMessage(NativeMessage message) {
        // Hides the loading indicator, then starts the flow registered for the message's code with
        // this activity as host.
        this.hideLoading();
        this.findFlow(message.code()).start(this);
    }

    /** The flow goes on after the user answered its message: the screen takes the queue's messages again. */
    private void continueFlow() {
        // Restarts the controller with the same handler that onResume uses.
        this.getController().start(this, this.handler);
    }

    @Override
    public void onNativeRequest(NativeHandle nativeHandle) {
        this.invoke(342628, nativeHandle);
    }

    @Override
    public void onCode(int n) {
        this.invoke(403987, n);
    }

    @Override
    public void onFinish() {
        this.invoke(568140, new Object[0]);
    }

    @Override
    public void onComplete() {
        this.invoke(568695, new Object[0]);
    }

    @Override
    public void onEventPosted() {
        this.invoke(411905, new Object[0]);
    }

    @Override
    public void onMessage(Message message) {
        this.invoke(370611, message);
    }

    @Override
    public int getState() {
        return (Integer)this.invoke(557846, new Object[0]);
    }

    @Override
    public void onActivityResult(int n, int n2, Intent intent) {
        this.invoke(332390, n, n2, intent);
    }

    @Override
    public void onStart() {
        this.invoke(505113, new Object[0]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return (Boolean)this.invoke(438680, menuItem);
    }

    @Override
    public void onResume() {
        this.invoke(332394, new Object[0]);
    }

    @Override
    public void onPause() {
        this.invoke(544969, new Object[0]);
    }

    @Override
    public void onPositiveButtonClick(int n) {
        this.invoke(506523, n);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        this.invoke(101174, newConfig);
    }

    /**
     * Goes through dispatchStatic, not the instance invoke. Its only case calls the private
     * instance method on the given activity.
     */
    public static Object postIdentityMessage(FingerprintConditionsActivity fingerprintConditionsActivity, BisaIdentityObserver identityObserver, NativeHandle nativeHandle) {
        return dispatchStatic(644609, fingerprintConditionsActivity, identityObserver, nativeHandle);
    }

    // Every entry point is routed here; the case is the call id modulo a runtime value.
    private Object invoke(int n, Object ... objectArray) {
        Object object = null;
        // The divisor depends on SlotStore.seed() at run time, so an id does not name a case by
        // itself. The same id reduces the same way here and in dispatchStatic.
        int id = n % (0x866613cd ^ SlotStore.seed());
        switch (id) {
            case 39: {
                break;
            }
            case 239: {
                NativeHandle nativeHandle = (NativeHandle)objectArray[1];
                // Message.obtain with a null target still works, because Handler.sendMessage sets
                // this handler as the target. The result is sendMessage's boolean, boxed.
                object = this.handler.sendMessage(Message.obtain(null, MessageKind.IDENTITY_EVENT.getWhat(), nativeHandle));
                break;
            }
            case 240: {
                int requestCode = (Integer)objectArray[0];
                int resultCode = (Integer)objectArray[1];
                super.onActivityResult(requestCode, resultCode, (Intent)objectArray[2]);
                // Request 0: if the flow held a message when that screen was cancelled, the
                // message is shown here. Either way, the session is reset and marked not running.
                if (requestCode == 0) {
                    if (this.shouldFinish(requestCode, resultCode)) {
                        this.showMessage(this.session.getMessage());
                    }
                    this.session.reset();
                    this.session.setRunning(false);
                    break;
                }
                // Request 1 is the activation screen. Any result except 4 also closes this screen.
                // For example, RESULT_CANCELED (0) finishes it, while 4 keeps it open.
                if (requestCode == 1 && resultCode != 4) {
                    this.finish();
                }
                break;
            }
            case 241: {
                super.onCreate((Bundle)objectArray[0]);
                // Without the bridge the screen returns result 0 (RESULT_CANCELED) and finishes.
                // The break leaves handler, viewModel, uiFragment and identityObserver unset.
                if (!BankIdBridge.isAvailable()) {
                    this.setResult(0);
                    this.finish();
                    break;
                }
                this.handler = new Handler(new FingerprintConditionsHandler(this, this, this));
                this.viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
                // The layout must be inflated before findFragmentById, since the fragment comes
                // from that layout.
                this.setContentView(LayoutIds.FINGERPRINT_CONDITIONS);
                this.uiFragment = (FingerprintConditionsUiFragment)this.fragmentHost().findFragmentById(ViewIds.FINGERPRINT_CONDITIONS_FRAGMENT);
                this.uiFragment.setListener(this);
                this.setTitle(this.viewModel.getTitle());
                this.identityObserver = ObserverFactory.create(new Completion(this, 4));
                ActivityDecorator.decorate(this);
                break;
            }
            case 242: {
                MenuItem menuItem = (MenuItem)objectArray[0];
                boolean handled;
                // The Up button goes through onFinish and the item counts as consumed. Other items
                // go to the superclass.
                if (menuItem.getItemId() != android.R.id.home) {
                    handled = super.onOptionsItemSelected(menuItem);
                } else {
                    this.onFinish();
                    handled = true;
                }
                object = handled;
                break;
            }
            case 243: {
                super.onPause();
                // Mirrors the resume case in reverse, so no identity or controller messages reach
                // the handler while paused.
                this.identityObserver.deregister();
                this.getController().stop();
                break;
            }
            case 244: {
                super.onResume();
                // Clears the status flag and sets mode to 1 before the controller starts
                // delivering to the handler, then begins observing identity events.
                this.session.getStatusHolder().setFlag(0);
                this.mode = 1;
                this.getController().start(this, this.handler);
                this.identityObserver.register();
                break;
            }
            case 245: {
                super.onStart();
                // Posts the screen-opened event on every start, including returns from other
                // screens.
                EventQueueKt.post(AnalyticsEvent.SCREEN_OPENED);
                break;
            }
            case 1529: {
                Configuration configuration = (Configuration)objectArray[0];
                this.applyConfig(configuration);
                FragmentManager fragmentHost = this.fragmentHost();
                // The removal runs synchronously through executePendingTransactions. This makes
                // the old fragment gone before setContentView inflates the layout again, so
                // findFragmentById afterwards returns the new one.
                fragmentHost.beginTransaction().remove(this.uiFragment).commit();
                fragmentHost.executePendingTransactions();
                super.onConfigurationChanged(configuration);
                this.setContentView(LayoutIds.FINGERPRINT_CONDITIONS);
                ActivityDecorator.decorate(this);
                this.uiFragment = (FingerprintConditionsUiFragment)fragmentHost.findFragmentById(ViewIds.FINGERPRINT_CONDITIONS_FRAGMENT);
                this.uiFragment.setListener(this);
                break;
            }
            case 1655: {
                int button = (Integer)objectArray[0];
                // Only button 133 is handled here. For it, a pending message is marked with mode 1
                // and cleared, and the flow continues even when none was pending.
                if (button != 133) {
                    super.onPositiveButtonClick(button);
                    break;
                }
                NativeMessage nativeMessage = this.session.getPendingMessage();
                if (nativeMessage != null) {
                    nativeMessage.setMode(1);
                    this.session.setPendingMessage(null);
                }
                this.continueFlow();
                break;
            }
            case 3485: {
                // 4 is the result code that the activity-result case exempts from finishing for
                // request 1.
                this.setResult(4);
                this.finishScreen(this.getRequestCode());
                break;
            }
            case 3835: {
                NativeHandle nativeHandle = (NativeHandle)objectArray[0];
                this.viewModel.setNativeHandle(nativeHandle);
                break;
            }
            case 4040: {
                // When the session is busy, nothing happens. When the view model has no session,
                // the screen is finished.
                if (!this.session.isBusy()) {
                    FaceStepUpSession nativeRequest = this.viewModel.getSession();
                    if (nativeRequest != null) {
                        this.session.setRequest(nativeRequest);
                        Intent intent = this.getIntent();
                        // Decodes the key of the first extra.
                        int seed = StringSeed.value();
                        short mask = (short) (~-31487 & seed | ~seed & ~0x7afe);
                        short offset = (short) (StringSeed.value() ^ 0xffffc19b);
                        int[] codePoints = new int["435/\\/-.".length()];
                        StringCursor cursor = new StringCursor("435/\\/-.");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(ch);
                            int value = decoder.decode(ch);
                            // The inner loop adds index to mask with XOR for the partial sum and a
                            // shifted AND for the carry. For example, mask 5 and index 3 give 6/2,
                            // then 4/4, then 0/8, then 8/0, so sum ends at 8.
                            int sum = mask;
                            int carry = index;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = partial;
                            }
                            codePoints[index] = decoder.encode(sum + value - offset);
                            index = (index & 1) + (index | 1);
                        }
                        // getBooleanExtra returns false when the extra is missing. The same holds
                        // for the second flag.
                        boolean bl = intent.getBooleanExtra(new String(codePoints, 0, index), false);
                        Intent intent2 = this.getIntent();
                        // Decodes the key of the second extra.
                        int seed2 = StringSeed.value();
                        short base = (short) ((seed2 | 0xffffe20c) & (~seed2 | ~-7668));
                        int seed3 = StringSeed.value();
                        short step = (short) (~-2687 & seed3 | ~seed3 & ~0xa7e);
                        int[] codePoints2 = new int["]uI<\"|qo".length()];
                        StringCursor cursor2 = new StringCursor("]uI<\"|qo");
                        int index2 = 0;
                        while (cursor2.hasNext()) {
                            int ch = cursor2.next();
                            CharDecoder decoder = CharDecoder.forChar(ch);
                            int value = decoder.decode(ch);
                            short key = StringCrypt.KEY[index2 % StringCrypt.KEY.length];
                            // (b & b) + (b | b) is 2 * b, and the line below adds index2 * step
                            // the same way. For example, base 3, index2 2 and step 5 give 6 + 10 =
                            // 16.
                            int doubled = (base & base) + (base | base);
                            int scaled = index2 * step;
                            int total = (doubled & scaled) + (doubled | scaled);
                            // (k | t) & (~k | ~t) is k XOR t. The key cycles through
                            // StringCrypt.KEY by index.
                            codePoints2[index2] = decoder.encode(((key | total) & (~key | ~total)) + value);
                            index2 = (index2 & 1) + (index2 | 1);
                        }
                        boolean bl2 = intent2.getBooleanExtra(new String(codePoints2, 0, index2), false);
                        // Both flags go to the request only after it has been stored in the
                        // session.
                        nativeRequest.applyFlags(bl, bl2);
                        break;
                    }
                    this.onFinish();
                }
                break;
            }
            case 5246: {
                Message message = (Message)objectArray[0];
                // The request wraps the incoming Message. It is held by the session when stored,
                // and released at once when the session is busy.
                PendingAuthRequest pendingAuthRequest = new PendingAuthRequest(message);
                if (!this.session.isBusy()) {
                    this.session.setPendingRequest(pendingAuthRequest);
                    // The target screen is named by class string, so a missing class only shows
                    // when the activity is started.
                    Intent intent = new Intent().setClassName(this, ACTIVATE_FINGERPRINT_ACTIVITY);
                    this.hideLoading();
                    // Uses request code 1, which the activity-result case handles by finishing
                    // unless the result is 4.
                    this.launchForResult(intent, 1, this.getRequestCode());
                    break;
                }
                pendingAuthRequest.release();
                break;
            }
            case 5407: {
                // Unboxes the Integer argument, so a null argument throws NullPointerException.
                this.mode = (Integer)objectArray[0];
                break;
            }
            case 6477: {
                object = this.mode;
                break;
            }
            default: {
                // The reduced id, not the original, is passed on to the base class.
                return super.dispatch(id, objectArray);
            }
        }
        return object;
    }

    public static Object dispatchStatic(int n, Object ... objectArray) {
        // Uses the same reduction as invoke. Case 238 is the only one here, and any other id
        // returns null.
        switch (n % (0x866613cd ^ SlotStore.seed())) {
            case 238: {
                return ((FingerprintConditionsActivity)objectArray[0]).postIdentityMessage((BisaIdentityObserver)objectArray[1], (NativeHandle)objectArray[2]);
            }
            default: {
                return null;
            }
        }
    }

    public Object dispatchMethod(int n, Object ... objectArray) {
        // Lets callers outside this class reach invoke's cases with raw ids.
        return this.invoke(n, objectArray);
    }
}
