/*
 * Supplies a per-screen object, mostly a view model but also a component, presenter, binding or
 * child list, for the target chosen by an index fixed at construction. invoke goes through
 * dispatchWith with a constant selector and no extra arguments. dispatchWith reduces the selector
 * modulo a divisor derived at runtime, and only a remainder of 1224 reaches the index switch; any
 * other remainder yields null. The target must be of the class tied to the index, or the cast
 * throws ClassCastException at invoke time, not at construction. Indices 0 through 28 have named
 * cases, and every other value, including negatives, takes the ActivationWaitUiFragment branch.
 */
package app.ui;

import com.weltatro.bus.activities.preferences.history.HistoryActivity;
import com.weltatro.bus.activities.preferences.history.HistoryDetailsActivity;
import com.weltatro.bus.activities.qr.ScanQrCodeActivity;
import com.weltatro.bus.activities.selfie.SelfieCaptureActivity;
import com.weltatro.bus.activities.selfie.SelfieCaptureHelpActivity;
import com.weltatro.bus.activities.selfie.SelfieOrderExpiredActivity;
import com.weltatro.bus.activities.selfie.SelfieTermsActivity;
import com.weltatro.bus.activities.selfie.SelfieTermsUnderAgeActivity;
import com.weltatro.bus.activities.selfie.SelfieTooManyAttemptsActivity;
import com.weltatro.bus.activities.selfie.SelfieTutorialActivity;
import com.weltatro.bus.activities.selfie.SelfieValidationActivity;
import com.weltatro.bus.activities.selfie.SelfieValidationHelpActivity;
import com.weltatro.bus.activities.selfie.SelfieValidationResultActivity;
import com.weltatro.bus.activities.stepup.StepUpMissingNFCActivity;
import com.weltatro.bus.activities.stepup.StepUpRequestedActivity;
import com.weltatro.bus.activities.stepup.StepUpSelectionActivity;
import com.weltatro.bus.activities.stepup.face.FaceActivationDoneActivity;
import com.weltatro.bus.activities.stepup.face.FaceIntroductionActivity;
import com.weltatro.bus.activities.stepup.face.FaceOldConsentVersionActivity;
import com.weltatro.bus.activities.stepup.face.FaceSettingsActivity;
import com.weltatro.bus.activities.stepup.face.FaceStepUpInformationActivity;
import com.weltatro.bus.activities.stepup.face.FaceTermsActivity;
import com.weltatro.bus.activities.transfer.ActivationFromOldVersionActivity;
import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity;
import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity;
import com.weltatro.bus.activities.widgets.ZoomLayout;
import com.weltatro.bus.fragments.activation.ActivationUiFragment;
import com.weltatro.bus.fragments.activation.ActivationWaitUiFragment;

public final class ScreenProvider implements Function0 {
    /**
     * Selects the branch in dispatchWith; values outside 0 to 28 reach the default branch.
     */
    public final int index;
    /**
     * Stored as Object and cast only when the value is requested, so a mismatched target and index
     * still construct without error.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        // The outcome depends only on index and target, since the selector is fixed and no
        // arguments are passed.
        return (Object) dispatchWith(632309);
    }

    /**
     * The constructor takes target first and index second, the reverse of the field order, so
     * callers must not swap them.
     */
    public ScreenProvider(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public Object dispatchWith(int i, Object... objArr) {
        Object lookupByKey;
        // Any remainder other than 1224 returns null without touching the target.
        switch (i % (0x866613cd ^ Constants.value())) {
            case 1224:
                // Each case casts the target to the class tied to its index and calls a static
                // accessor with it; for example, index 2 needs a ScanQrCodeActivity and returns
                // ScanQrCodeActivity.viewModelOf of it.
                switch (this.index) {
                    case 0:
                        // Index 0 is the only case that calls obtainViewModel; index 1 uses
                        // viewModelOf like most others.
                        lookupByKey = HistoryActivity.obtainViewModel((HistoryActivity) this.target);
                        break;
                    case 1:
                        lookupByKey = HistoryDetailsActivity.viewModelOf((HistoryDetailsActivity) this.target);
                        break;
                    case 2:
                        lookupByKey = ScanQrCodeActivity.viewModelOf((ScanQrCodeActivity) this.target);
                        break;
                    case 3:
                        // Indices 3 through 12 map to the selfie screens, each through that screen
                        // class's own viewModelOf.
                        lookupByKey = SelfieCaptureActivity.viewModelOf((SelfieCaptureActivity) this.target);
                        break;
                    case 4:
                        lookupByKey = SelfieCaptureHelpActivity.viewModelOf((SelfieCaptureHelpActivity) this.target);
                        break;
                    case 5:
                        lookupByKey = SelfieOrderExpiredActivity.viewModelOf((SelfieOrderExpiredActivity) this.target);
                        break;
                    case 6:
                        lookupByKey = SelfieTermsActivity.viewModelOf((SelfieTermsActivity) this.target);
                        break;
                    case 7:
                        lookupByKey = SelfieTermsUnderAgeActivity.viewModelOf((SelfieTermsUnderAgeActivity) this.target);
                        break;
                    case 8:
                        lookupByKey = SelfieTooManyAttemptsActivity.viewModelOf((SelfieTooManyAttemptsActivity) this.target);
                        break;
                    case 9:
                        lookupByKey = SelfieTutorialActivity.viewModelOf((SelfieTutorialActivity) this.target);
                        break;
                    case 10:
                        lookupByKey = SelfieValidationActivity.viewModelOf((SelfieValidationActivity) this.target);
                        break;
                    case 11:
                        lookupByKey = SelfieValidationHelpActivity.viewModelOf((SelfieValidationHelpActivity) this.target);
                        break;
                    case 12:
                        lookupByKey = SelfieValidationResultActivity.viewModelOf((SelfieValidationResultActivity) this.target);
                        break;
                    case 13:
                        // Indices 13 to 15 map to the step-up screens; index 14 calls viewModelFor
                        // instead of viewModelOf.
                        lookupByKey = StepUpMissingNFCActivity.viewModelOf((StepUpMissingNFCActivity) this.target);
                        break;
                    case 14:
                        lookupByKey = StepUpRequestedActivity.viewModelFor((StepUpRequestedActivity) this.target);
                        break;
                    case 15:
                        lookupByKey = StepUpSelectionActivity.viewModelOf((StepUpSelectionActivity) this.target);
                        break;
                    case 16:
                        // Indices 16 to 21 map to the face screens; index 16 returns componentOf
                        // and index 18 presenterFor, while the rest use viewModelOf.
                        lookupByKey = FaceActivationDoneActivity.componentOf((FaceActivationDoneActivity) this.target);
                        break;
                    case 17:
                        lookupByKey = FaceIntroductionActivity.viewModelOf((FaceIntroductionActivity) this.target);
                        break;
                    case 18:
                        lookupByKey = FaceOldConsentVersionActivity.presenterFor((FaceOldConsentVersionActivity) this.target);
                        break;
                    case 19:
                        lookupByKey = FaceSettingsActivity.viewModelOf((FaceSettingsActivity) this.target);
                        break;
                    case 20:
                        lookupByKey = FaceStepUpInformationActivity.viewModelOf((FaceStepUpInformationActivity) this.target);
                        break;
                    case 21:
                        lookupByKey = FaceTermsActivity.viewModelOf((FaceTermsActivity) this.target);
                        break;
                    case 22:
                        // Indices 22 to 24 map to the transfer screens, all through viewModelOf.
                        lookupByKey = ActivationFromOldVersionActivity.viewModelOf((ActivationFromOldVersionActivity) this.target);
                        break;
                    case 23:
                        lookupByKey = ReceiveIdentityVerifyCodeActivity.viewModelOf((ReceiveIdentityVerifyCodeActivity) this.target);
                        break;
                    case 24:
                        lookupByKey = TransferIdentityQRCodeActivity.viewModelOf((TransferIdentityQRCodeActivity) this.target);
                        break;
                    case 25:
                        // Index 25 is the first case whose accessor sits on a helper class rather
                        // than on the target's class; the target must be a ZoomLayout.
                        lookupByKey = ZoomChildHelper.childrenOf((ZoomLayout) this.target);
                        break;
                    case 26:
                        // Indices 26 and 27 also use helper classes: a Factory2 target goes to
                        // FallbackFactory.lookupByKey, and an ObserverMarker target to
                        // CameraPreviewController.attach, whose return value is passed back.
                        lookupByKey = FallbackFactory.lookupByKey((Factory2) this.target);
                        break;
                    case 27:
                        lookupByKey = CameraPreviewController.attach((ObserverMarker) this.target);
                        break;
                    case 28:
                        // Index 28 returns the fragment's binding rather than a view model.
                        lookupByKey = ActivationUiFragment.getBinding((ActivationUiFragment) this.target);
                        break;
                    default:
                        // Catch-all: any index not in 0 to 28, such as 29 or -1, treats the target
                        // as an ActivationWaitUiFragment, so a target of another class throws
                        // ClassCastException.
                        lookupByKey = ActivationWaitUiFragment.viewModelOf((ActivationWaitUiFragment) this.target);
                        break;
                }
                break;
            default:
                lookupByKey = null;
                break;
        }
        return lookupByKey;
    }
}
