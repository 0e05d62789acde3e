/*
 * Wraps a target object and a type index so that one ValueProducer can fetch a value from many
 * kinds of fragment, activity or helper object. Calls reach the private dispatch through invoke,
 * which uses a fixed key, or through call, which uses a key the caller supplies. dispatch first
 * tests the key against a divisor derived from SlotStore. When the test passes, it switches on the
 * stored index to pick one of thirty static accessors and hands it the target. The index and the
 * target's type have to be paired at construction, because each branch casts the target to one
 * type.
 */
package app.ui;

import com.weltatro.bus.activities.permission.camera.NoCameraPermissionActivity;
import com.weltatro.bus.fragments.bluetooth.BluetoothTimeoutUiFragment;
import com.weltatro.bus.fragments.mexx.MexxMessageUiFragment;
import com.weltatro.bus.fragments.preferences.SettingsUiFragment;
import com.weltatro.bus.fragments.preferences.SingleIdSettingsUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieTermsUnderAgeUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieTooManyAttemptsUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieTutorialPageUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieTutorialUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieValidationHelpUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieValidationResultUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieValidationUiFragment;
import com.weltatro.bus.fragments.stepup.StepUpMissingNFCUiFragment;
import com.weltatro.bus.fragments.stepup.StepUpRequestedUiFragment;
import com.weltatro.bus.fragments.stepup.face.FaceActivationDoneUiFragment;
import com.weltatro.bus.fragments.stepup.face.FaceIntroductionUiFragment;
import com.weltatro.bus.fragments.stepup.face.FaceOldConsentVersionUiFragment;
import com.weltatro.bus.fragments.stepup.face.FaceStepUpInformationUiFragment;
import com.weltatro.bus.fragments.stepup.face.FaceTermsUiFragment;
import com.weltatro.bus.fragments.transfer.ActivationFromOldVersionUiFragment;
import com.weltatro.bus.fragments.transfer.ReceiveIdentityVerifyCodeUiFragment;
import com.weltatro.bus.fragments.transfer.TransferIdentityQRCodeUiFragment;

public final class FragmentDispatcher implements ValueProducer {
    /**
     * Chooses the branch in dispatch. Values 0 to 28 pick their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int $t;
    /**
     * Target handed to the chosen accessor. Its runtime type must match the cast in the branch
     * that $t selects.
     */
    public final Object $this;

    /**
     * Nothing is checked here, so a mismatched index and target only shows up later as a
     * ClassCastException inside dispatch.
     */
    public FragmentDispatcher(Object obj, int i) {
        this.$t = i;
        this.$this = obj;
    }

    // Selects the accessor to run on the wrapped instance by the stored type index.
    private Object dispatch(int i, Object... objArr) {
        // The switch runs only when the key's remainder, divided by the XOR of the constant and
        // SlotStore.value(), equals 1224. Any other key skips every accessor.
        if (i % (0x866613cd ^ SlotStore.value()) == 1224) {
            // Each branch casts $this to the type its accessor takes. In cases 24, 27 and 28 that
            // parameter type differs from the class that declares the method, so the target must
            // be of the cast type, not of the declaring class.
            switch (this.$t) {
                case 0:
                    return SelfieTermsUnderAgeUiFragment.getViewModel((SelfieTermsUnderAgeUiFragment) this.$this);
                case 1:
                    return SelfieTooManyAttemptsUiFragment.getViewModel((SelfieTooManyAttemptsUiFragment) this.$this);
                case 2:
                    return SelfieTutorialPageUiFragment.getPageViewModel((SelfieTutorialPageUiFragment) this.$this);
                case 3:
                    return SelfieTutorialUiFragment.getTutorialViewModel((SelfieTutorialUiFragment) this.$this);
                case 4:
                    return SelfieValidationHelpUiFragment.getViewModelInstance((SelfieValidationHelpUiFragment) this.$this);
                case 5:
                    return SelfieValidationResultUiFragment.getViewModel((SelfieValidationResultUiFragment) this.$this);
                case 6:
                    return SelfieValidationUiFragment.getViewModelOrNull((SelfieValidationUiFragment) this.$this);
                case 7:
                    return FaceActivationDoneUiFragment.requireViewModel((FaceActivationDoneUiFragment) this.$this);
                case 8:
                    return FaceIntroductionUiFragment.obtainViewModel((FaceIntroductionUiFragment) this.$this);
                case 9:
                    return FaceOldConsentVersionUiFragment.requireViewModel((FaceOldConsentVersionUiFragment) this.$this);
                case 10:
                    return FaceStepUpInformationUiFragment.resolveBinding((FaceStepUpInformationUiFragment) this.$this);
                case 11:
                    return FaceTermsUiFragment.resolveTerms((FaceTermsUiFragment) this.$this);
                case 12:
                    return ActivationFromOldVersionUiFragment.viewModelOf((ActivationFromOldVersionUiFragment) this.$this);
                case 13:
                    return ReceiveIdentityVerifyCodeUiFragment.getVerifyCodeViewModel((ReceiveIdentityVerifyCodeUiFragment) this.$this);
                case 14:
                    return TransferIdentityQRCodeUiFragment.resolveQrCode((TransferIdentityQRCodeUiFragment) this.$this);
                case 15:
                    return NoCameraPermissionActivity.getPermissionHost((NoCameraPermissionActivity) this.$this);
                case 16:
                    return BluetoothTimeoutUiFragment.obtainViewModel((BluetoothTimeoutUiFragment) this.$this);
                case 17:
                    return AbstractClock.readMillis((AbstractClock) this.$this);
                case 18:
                    return SerialDescriptorImpl.getElementCount((SerialDescriptorImpl) this.$this);
                case 19:
                    return MexxMessageUiFragment.getMessageBinding((MexxMessageUiFragment) this.$this);
                case 20:
                    return SettingsUiFragment.getViewModel((SettingsUiFragment) this.$this);
                case 21:
                    return SingleIdSettingsUiFragment.getSettingsFrom((SingleIdSettingsUiFragment) this.$this);
                case 22:
                    return StepUpMissingNFCUiFragment.fetchViewModel((StepUpMissingNFCUiFragment) this.$this);
                case 23:
                    return StepUpRequestedUiFragment.fetchViewModel((StepUpRequestedUiFragment) this.$this);
                case 24:
                    return FlagsHolder.create((StateHolder) this.$this);
                case 25:
                    return Emitter.emitFor((Emitter) this.$this);
                case 26:
                    return ResultHolder.wrap((ResultHolder) this.$this);
                case 27:
                    return ResultHolder.process((ResultSource) this.$this);
                case 28:
                    return ResultHolder.finish((Holder2) this.$this);
                default:
                    // Every index outside 0 to 28 lands here and treats the target as a
                    // ClassLoaderSource.
                    return ClassLoaderSource.load((ClassLoaderSource) this.$this);
            }
        }
        // A failed key check gives null. Callers cannot tell this apart from an accessor that
        // itself returned null.
        return null;
    }

    @Override
    public final Object invoke() {
        // Uses a fixed key and an empty argument array. dispatch never reads the arguments, so
        // only the key decides whether an accessor runs.
        return dispatch(638952, new Object[0]);
    }

    @Override
    public Object call(int i, Object... objArr) {
        // Forwards the caller's key unchanged. The extra arguments are accepted but dispatch
        // ignores them.
        return dispatch(i, objArr);
    }
}
