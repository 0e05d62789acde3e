/*
 * Turns a stored target object and an integer id into a one-argument function. invoke forwards its
 * single argument to invokeWithIndex with a fixed index. A guard on that index decides whether
 * dispatch happens at all. If it does, the id picks one static method, which is called with the
 * target and the argument, each cast to the type that method expects. Most ids call a handler on
 * an activity class with that activity as the target. Ids 25 to 28 and the fallback use a layout,
 * touch event, string, label or advertiser as the target instead.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.weltatro.bus.activities.bluetooth.BluetoothTimeoutActivity;
import com.weltatro.bus.activities.emrtd.MrtdCancelledHelpActivity;
import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity;
import com.weltatro.bus.activities.emrtd.MrtdNoIdHelpActivity;
import com.weltatro.bus.activities.idcard.IdCardActivationCompleteActivity;
import com.weltatro.bus.activities.idcard.IdCardAgreementActivity;
import com.weltatro.bus.activities.idcard.IdCardIntroductionActivity;
import com.weltatro.bus.activities.idcard.IdCardReplaceActivity;
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionHelpActivity;
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionReadMoreActivity;
import com.weltatro.bus.activities.permission.location.NoLocationPermissionActivity;
import com.weltatro.bus.activities.permission.location.NoLocationPermissionReadMoreActivity;
import com.weltatro.bus.activities.preferences.AboutActivity;
import com.weltatro.bus.activities.preferences.SettingsActivity;
import com.weltatro.bus.activities.preferences.history.HistoryActivity;
import com.weltatro.bus.activities.selfie.SelfieOrderExpiredActivity;
import com.weltatro.bus.activities.selfie.SelfieTermsActivity;
import com.weltatro.bus.activities.selfie.SelfieTermsUnderAgeActivity;
import com.weltatro.bus.activities.selfie.SelfieTooManyAttemptsActivity;
import com.weltatro.bus.activities.selfie.SelfieTutorialActivity;
import com.weltatro.bus.activities.selfie.SelfieValidationActivity;
import com.weltatro.bus.activities.stepup.StepUpRequestedActivity;
import com.weltatro.bus.activities.stepup.StepUpSelectionActivity;
import com.weltatro.bus.activities.stepup.face.FaceStepUpInformationActivity;
import com.weltatro.bus.activities.widgets.ttbs.ZoomableContentLayout;

import java.io.File;

public final class ActivityDispatcher implements SingleArgFunction {
    /**
     * Passed as the first argument to the chosen method. Its runtime type must match the cast for
     * this id, or the call throws ClassCastException.
     */
    public final Object target;
    /**
     * Ids 0 to 28 each map to one method. Any other value, negative ones included, falls to the
     * advertise-failure handler.
     */
    public final int id;

    public ActivityDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Every single-argument call takes the same route through the fixed index 21154, with param
     * arriving as args[0].
     */
    @Override public final Object invoke(Object param) { return invokeWithIndex(21154, param); }

    /**
     * Once the id switch is reached, args must hold at least one element, or
     * ArrayIndexOutOfBoundsException is thrown. Elements past the first are ignored.
     */
    @Override public Object invokeWithIndex(int index, Object... args) {
        // The divisor is recomputed on every call from SlotStore.nextSlot(). The id switch runs
        // only when the remainder of index by that divisor is 1225. A divisor of zero throws
        // ArithmeticException, as Java integer remainder does.
        switch (index % (0x866613cd ^ SlotStore.nextSlot())) {
            // Any other remainder returns null without reading the target or args.
            default: return null;
            case 1225: switch (this.id) {
                    // Each case casts both values to its method's parameter types. A null argument
                    // passes the cast unchanged, while a wrong type throws ClassCastException
                    // before the method runs.
                    case 0: return BluetoothTimeoutActivity.applyTitle((BluetoothTimeoutActivity) target, (String) args[0]);
                    case 1: return MrtdCancelledHelpActivity.onStateChanged((MrtdCancelledHelpActivity) target, (HelpFlowStep) args[0]);
                    case 2: return MrtdIntroductionActivity.applyIntroState((MrtdIntroductionActivity) target, (IntroState) args[0]);
                    case 3: return MrtdNoIdHelpActivity.obtainFlowResult((MrtdNoIdHelpActivity) target, (HelpFlowStep) args[0]);
                    case 4: return IdCardActivationCompleteActivity.getNavigator((IdCardActivationCompleteActivity) target, (NativeMessage) args[0]);
                    case 5: return IdCardAgreementActivity.onNativeMessage((IdCardAgreementActivity) target, (NativeMessage) args[0]);
                    case 6: return IdCardIntroductionActivity.handleCardIntro((IdCardIntroductionActivity) target, (IdCardIntroState) args[0]);
                    case 7: return IdCardReplaceActivity.getStateFor((IdCardReplaceActivity) target, (StepState) args[0]);
                    case 8: return NoBluetoothPermissionHelpActivity.getStateLiveData((NoBluetoothPermissionHelpActivity) target, (String) args[0]);
                    case 9: return NoBluetoothPermissionReadMoreActivity.getNavigation((NoBluetoothPermissionReadMoreActivity) target, (String) args[0]);
                    case 10: return NoLocationPermissionActivity.resolveString((NoLocationPermissionActivity) target, (String) args[0]);
                    case 11: return NoLocationPermissionReadMoreActivity.getNavigation((NoLocationPermissionReadMoreActivity) target, (String) args[0]);
                    case 12: return AboutActivity.handleFile((AboutActivity) target, (File) args[0]);
                    // Unlike its neighbours, id 13 takes a StorageViewModel as the target and
                    // calls into Dispatcher23, not into the target's own class.
                    case 13: return Dispatcher23.createToggle((StorageViewModel) target, (Boolean) args[0]);
                    case 14: return SettingsActivity.applyToggle((SettingsActivity) target, (Boolean) args[0]);
                    case 15: return HistoryActivity.createPageForTitle((HistoryActivity) target, (String) args[0]);
                    case 16: return SelfieOrderExpiredActivity.handleEvent((SelfieOrderExpiredActivity) target, (SelfieEvent) args[0]);
                    case 17: return SelfieTermsActivity.handleStateChange((SelfieTermsActivity) target, (SignMode) args[0]);
                    case 18: return SelfieTermsUnderAgeActivity.eventHandler((SelfieTermsUnderAgeActivity) target, (SelfieTermsEvent) args[0]);
                    case 19: return SelfieTooManyAttemptsActivity.handleEvent((SelfieTooManyAttemptsActivity) target, (SelfieEvent) args[0]);
                    case 20: return SelfieTutorialActivity.getRouter((SelfieTutorialActivity) target, (LoadStatus) args[0]);
                    case 21: return SelfieValidationActivity.handleValidationStep((SelfieValidationActivity) target, (ValidationStep) args[0]);
                    case 22: return StepUpRequestedActivity.postAction((StepUpRequestedActivity) target, (StepUpAction) args[0]);
                    case 23: return StepUpSelectionActivity.handleNavigation((StepUpSelectionActivity) target, (StepUpAction) args[0]);
                    case 24: return FaceStepUpInformationActivity.showInformation((FaceStepUpInformationActivity) target, (String) args[0]);
                    case 25: return ZoomableContentLayout.getFlattenedViews((ZoomableContentLayout) target, (View) args[0]);
                    // From here on the target is not an activity: id 26 treats it as a
                    // MotionEvent, id 27 as a String and id 28 as an IndexedLabel, each paired
                    // with a different argument type.
                    case 26: return PointerInputHandler3.onTouch((MotionEvent) target, (SensorTracker) args[0]);
                    case 27: return TextDispatcher.dispatchText((String) target, (ValueStore) args[0]);
                    case 28: return InvokeTarget.invokeWith((IndexedLabel) target, (ValueStore) args[0]);
                    // Reached for every id outside 0 to 28. It reads the target as a BleAdvertiser
                    // and the argument as a Throwable.
                    default: return AdvertiseCallbackHandler.handleFailure((BleAdvertiser) target, (Throwable) args[0]);
                } } }
}
