/*
 * Runs the fingerprint conditions screen. onCreate builds the message handler, view model, UI
 * fragment and identity observer. Every other lifecycle, menu, message and listener callback
 * passes a fixed operation code and its arguments to dispatchLocal, which switches on the code's
 * remainder. Resume attaches the shared UiMessageQueue to messageHandler and registers the
 * observer, and pause undoes both, so the queue is bound to this activity only between those two
 * calls. A message that arrives while the presenter is inactive is held as pending while
 * ActivateFingerprintActivity is launched, and that activity's result decides whether this screen
 * finishes.
 */
package com.weltatro.bus.activities.preferences;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import com.weltatro.bus.R;
import com.weltatro.bus.application.BasicMessageHandlingActivity;
import com.weltatro.bus.fragments.FingerprintConditionsUiFragment;
import com.weltatro.cava.BisaIdentityObserver;
import com.weltatro.cava.UiMessageQueue;

import vh.ConditionsViewModel;
import vh.CardEntry;
import vh.MessageListener;
import vh.ResultMessage;
import app.ui.DispatchKey;
import vh.CharCodec;
import vh.ModelProvider;
import vh.StateListener;
import app.ui.CodePointIterator;
import vh.MessageWrapper;
import vh.MessageCodes;
import vh.MessageCallback;
import vh.IntentKeySeed;
import vh.FragmentController;
import vh.FeatureCheck;
import vh.BisaObserverFactory;
import vh.ResultCode;
import vh.IdentityListener;
import vh.ErrorDecoder;
import vh.BisaSession;
import vh.ObserverCallback;
import vh.ErrorReporter;
import vh.ActivityUtil;

/**
 * This activity shows the fingerprint conditions.
 */
public class FingerprintConditionsActivity extends BasicMessageHandlingActivity implements MessageListener, StateListener, IdentityListener {

    /**
     * Replaced on every configuration change, so any reference kept to an earlier fragment goes
     * stale.
     */
    public FingerprintConditionsUiFragment uiFragment;
    public ConditionsViewModel viewModel;
    /**
     * Created in onCreate, registered on resume and deregistered on pause.
     */
    public BisaIdentityObserver fingerprintObserver;
    /**
     * Built in onCreate around a MessageCallback and handed to UiMessageQueue on resume.
     */
    public Handler messageHandler;
    /**
     * Request code for the activation screen; results for it other than 419 finish this activity.
     */
    public static final int REQUEST_ACTIVATE = 1;
    /**
     * Set to 1 on each resume, and read and written through the state-listener cases.
     */
    public int pendingState;

    /**
     * Passes the observer and session to dispatchLocal under this method's own operation code.
     */
    private Object sendIdentityMessage(BisaIdentityObserver observer, BisaSession session) {
        return (Object) dispatchLocal(261273, observer, session);
    }

    /**
     * Static entry point: dispatchStatic can call sendIdentityMessage back on the given activity.
     */
    public static Object requestIdentityMessage(FingerprintConditionsActivity activity, BisaIdentityObserver observer, BisaSession session) {
        return (Object) dispatchStatic(211273, activity, observer, session);
    }

    /** Routes an operation code to its handler. */
    private Object dispatchLocal(int operation, Object... args) {
        // Stays null for cases that return nothing; callers that unbox to Boolean or Integer
        // depend on their case setting it.
        Object result = null;
        // The divisor is 0xe15c9796 XORed with DispatchKey.current(), so the case a caller's code
        // reaches depends on that key at run time; remainders without a case go to super.dispatch
        // with the reduced value, not the original code.
        int reduced = operation % (0xe15c9796 ^ DispatchKey.current());
        switch (reduced) {
            case 21:
                // Nothing to do when ready.
                break;
            // Posts the session to messageHandler as an IDENTITY message, and returns
            // sendMessage's boolean as the result.
            case 85: {
                BisaIdentityObserver observer = (BisaIdentityObserver) args[0];
                BisaSession session = (BisaSession) args[1];
                result = messageHandler.sendMessage(Message.obtain(null, MessageCodes.IDENTITY.code(), session));
                break;
            }
            // super runs first. Request code 0 resets and hides the presenter, and for
            // REQUEST_ACTIVATE any result code other than 419 closes this screen.
            case 86: {
                int requestCode = (Integer) args[0];
                int resultCode = (Integer) args[1];
                super.onActivityResult(requestCode, resultCode, (Intent) args[2]);
                if (requestCode == 0) {
                    presenter.reset();
                    presenter.setVisible(false);
                    break;
                }
                if (requestCode == REQUEST_ACTIVATE && resultCode != 419) {
                    finish();
                }
                break;
            }
            // The home item behaves like back and counts as handled, and other items return
            // whatever super decides.
            case 106: {
                MenuItem item = (MenuItem) args[0];
                boolean handled;
                if (item.getItemId() != android.R.id.home) {
                    handled = super.onOptionsItemSelected(item);
                } else {
                    onBackPressed();
                    handled = true;
                }
                result = handled;
                break;
            }
            // Pause releases the observer and the shared queue, so messages are no longer routed
            // to this handler.
            case 107:
                super.onPause();
                fingerprintObserver.deregister();
                UiMessageQueue.getInstance().detach();
                break;
            // Resets the presenter's state machine to 0 and pendingState to 1 before the queue is
            // attached and the observer registered, so messages arriving after that see fresh
            // state.
            case 108:
                super.onResume();
                presenter.stateMachine.setState(0);
                pendingState = 1;
                UiMessageQueue.getInstance().attach(this, messageHandler);
                fingerprintObserver.register();
                break;
            case 109:
                super.onStart();
                ErrorReporter.report(ResultCode.STARTED);
                break;
            // Returns 419, the same value the REQUEST_ACTIVATE branch treats as the one result
            // that does not finish the screen.
            case 1163:
                setResult(419);
                finishWith(createArgs());
                break;
            // Rebuilds the UI for the new configuration, and calls super only after the new
            // fragment is attached.
            case 1184: {
                Configuration configuration = (Configuration) args[0];
                applyConfiguration(configuration);
                FragmentController fragmentHelper = getFragmentController();
                // Recreate the fragment so that it picks up the new configuration.
                fragmentHelper.beginTransaction().remove(uiFragment).commit();
                // Makes the removal take effect before setContentView inflates the layout again,
                // so findFragmentById returns the new fragment.
                fragmentHelper.executePendingTransactions();
                setContentView(R.layout.fingerprint_conditions_activity);
                (uiFragment = (FingerprintConditionsUiFragment) fragmentHelper.findFragmentById(R.id.fingerprint_conditions_fragment))
                        .attach(this);
                super.onConfigurationChanged(configuration);
                break;
            }
            // When the presenter is inactive, the message is stored as pending and activation is
            // launched; otherwise it is delivered at once.
            case 2860: {
                Message msg = (Message) args[0];
                ResultMessage message = new ResultMessage(msg);
                if (!presenter.isActive()) {
                    presenter.setPending(message);
                    Intent intent = new Intent(this, ActivateFingerprintActivity.class);
                    prepare();
                    launch(intent, REQUEST_ACTIVATE, createArgs());
                    break;
                }
                message.deliver();
                break;
            }
            // Code 133 marks any pending message with code 1, clears it and dismisses the dialog;
            // every other code goes to super.
            case 2893: {
                int code = (Integer) args[0];
                if (code != 133) {
                    super.handleResultCode(code);
                    break;
                }
                MessageWrapper pendingMessage = presenter.pendingMessage();
                if (pendingMessage != null) {
                    pendingMessage.setCode(1);
                    presenter.setPendingMessage(null);
                }
                dismissDialog();
                break;
            }
            // Setter and getter pair behind onStateChanged and getCurrentState.
            case 3206:
                pendingState = (Integer) args[0];
                break;
            case 3448:
                result = pendingState;
                break;
            // Runs only when the presenter is inactive: with an entry the presenter is updated and
            // two boolean extras, each defaulting to false, become the entry's flags, and without
            // an entry the screen is left through onBackPressed.
            case 3644:
                if (!presenter.isActive()) {
                    CardEntry activateEntry = viewModel.getEntry();
                    if (activateEntry != null) {
                        presenter.update(activateEntry);
                        Intent intent = getIntent();
                        short firstMask = (short) (IntentKeySeed.value() ^ 0x49ad);
                        int firstSeed = IntentKeySeed.value();
                        // The first extra's key comes from ErrorDecoder, given two masks derived
                        // from IntentKeySeed.
                        boolean hardwareDetected = intent.getBooleanExtra(ErrorDecoder.decode("",
                                firstMask, (short) (~11215 & firstSeed | ~firstSeed & 0x2bcf)), false);
                        Intent secondIntent = getIntent();
                        int secondSeed = IntentKeySeed.value();
                        short secondMask = (short) (~3727 & secondSeed | ~secondSeed & 0xe8f);
                        // Decodes the extra's key.
                        int[] codePoints = new int["".length()];
                        CodePointIterator iterator = new CodePointIterator("");
                        int index = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int value = codec.toValue(codePoint);
                            // These two carry loops add secondMask to itself and then add index,
                            // using XOR for sum bits and AND-shift for carries, so sum is
                            // 2*secondMask+index; for example mask 3 and index 2 give 6 and then
                            // 8, which is subtracted from the code point's value.
                            int sum = secondMask;
                            int carry = secondMask;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = partial;
                            }
                            int addend = index;
                            while (addend != 0) {
                                int partial = sum ^ addend;
                                addend = (sum & addend) << 1;
                                sum = partial;
                            }
                            codePoints[index] = codec.fromValue(value - sum);
                            index++;
                        }
                        // The first flag uses the ErrorDecoder key and the second uses the key
                        // built in the loop.
                        activateEntry.setFlags(hardwareDetected, secondIntent.getBooleanExtra(new String(codePoints, 0, index), false));
                        break;
                    }
                    onBackPressed();
                }
                break;
            // Hands the session to the view model.
            case 3654: {
                BisaSession session = (BisaSession) args[0];
                viewModel.onIdentity(session);
                break;
            }
            default:
                return super.dispatch(reduced, args);
        }
        return result;
    }

    public static Object dispatchStatic(int operation, Object... args) {
        // Only one remainder leads anywhere, to sendIdentityMessage on the activity in args[0];
        // every other remainder returns null.
        switch (operation % (0xe15c9796 ^ DispatchKey.current())) {
            case 18:
                return ((FingerprintConditionsActivity) args[0]).sendIdentityMessage((BisaIdentityObserver) args[1],
                        (BisaSession) args[2]);
            default:
                return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the feature is off, the activity returns result 0 and finishes before any field is
        // assigned, so the fields stay null.
        if (!FeatureCheck.isEnabled()) {
            setResult(0);
            finish();
            return;
        }

        // The same activity fills all three listener roles of the callback.
        messageHandler = new Handler(new MessageCallback(this, this, this));

        viewModel = new ModelProvider(this).get(ConditionsViewModel.class);

        setContentView(R.layout.fingerprint_conditions_activity);

        FragmentController fragmentHelper = getFragmentController();
        // This lookup works only after setContentView has inflated the layout that holds the
        // fragment.
        uiFragment = (FingerprintConditionsUiFragment) fragmentHelper.findFragmentById(R.id.fingerprint_conditions_fragment);
        uiFragment.attach(this);

        setTitle(viewModel.getTitle());

        // The observer calls back into this activity; it is registered later, in onResume.
        fingerprintObserver = BisaObserverFactory.create(new ObserverCallback(this, 2));
        ActivityUtil.initialize(this);
    }

    /** {@inheritDoc} */
    @Override
    public void onPause() {
        // super.onPause, like the other super lifecycle calls, runs inside the dispatched case
        // rather than here.
        dispatchLocal(157588);
    }

    /** {@inheritDoc} */
    @Override
    public void onResume() {
        dispatchLocal(272819);
    }

    /** {@inheritDoc} */
    @Override
    public void onStart() {
        dispatchLocal(292025);
    }

    /** {@inheritDoc} */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dispatchLocal(180613, requestCode, resultCode, data);
    }

    /** {@inheritDoc} */
    @Override
    public void onBackPressed() {
        dispatchLocal(369899);
    }

    /** {@inheritDoc} */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        dispatchLocal(8866, configuration);
    }

    /** {@inheritDoc} */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unboxing throws NullPointerException if the reached case leaves result null.
        return (Boolean) dispatchLocal(119177, item);
    }

    /** {@inheritDoc} */
    @Override
    public void onIdentityUpdate(BisaSession session) {
        dispatchLocal(222591, session);
    }

    /** {@inheritDoc} */
    @Override
    public int getCurrentState() {
        // Needs a case that sets result to an Integer, or the unboxing throws.
        return (Integer) dispatchLocal(333774);
    }

    /** {@inheritDoc} */
    @Override
    public void onStateChanged(int state) {
        dispatchLocal(118436, state);
    }

    /** {@inheritDoc} */
    @Override
    public void refresh() {
        dispatchLocal(326288);
    }

    /** {@inheritDoc} */
    @Override
    public void onReady() {
        dispatchLocal(364916);
    }

    /** {@inheritDoc} */
    @Override
    public void handleMessage(Message msg) {
        dispatchLocal(244843, msg);
    }

    /** {@inheritDoc} */
    @Override
    public void handleResultCode(int code) {
        dispatchLocal(244876, code);
    }

    /** {@inheritDoc} */
    @Override
    public Object dispatch(int operation, Object... args) {
        // Lets callers reach dispatchLocal with any operation code.
        return dispatchLocal(operation, args);
    }
}
