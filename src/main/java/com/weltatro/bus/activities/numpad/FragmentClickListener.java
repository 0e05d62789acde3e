package com.weltatro.bus.activities.numpad;

import android.view.View;

import com.weltatro.bus.fragments.TermsUiFragment;
import com.weltatro.bus.fragments.WrongClientVersionUiFragment;
import com.weltatro.bus.fragments.bluetooth.BluetoothTimeoutUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdCancelledHelpUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdIdCardIntroductionUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdIdRequirementsHelpUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdNfcHelpUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdOcrHelpUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdOrderExpiredHelpUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardAgreementUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardNoNfcUiFragment;
import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionHelpUiFragment;
import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionReadMoreUiFragment;
import com.weltatro.bus.fragments.permission.camera.NoCameraPermissionUiFragment;
import com.weltatro.bus.fragments.permission.location.NoLocationPermissionReadMoreUiFragment;
import com.weltatro.bus.fragments.preferences.fingerprint.FingerprintConditionsUiFragment;
import com.weltatro.bus.fragments.preferences.fingerprint.FingerprintConfigurationUiFragment;
import com.weltatro.bus.fragments.qr.ScanQrCodeUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieCaptureHelpUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieCaptureUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieOrderExpiredUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieTermsUnderAgeUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieTooManyAttemptsUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieValidationHelpUiFragment;
import com.weltatro.bus.fragments.stepup.StepUpMissingNFCUiFragment;
import com.weltatro.bus.fragments.stepup.face.FaceActivationDoneUiFragment;
import com.weltatro.bus.fragments.stepup.face.FaceStepUpInformationUiFragment;
import com.weltatro.bus.fragments.transfer.ActivationFromOldVersionUiFragment;
import com.google.android.material.datepicker.MaterialDatePicker;

import app.ui.NumpadAdapter;
import app.ui.SlotStore;

/**
 * One click listener class shared by many screens: kind picks the handler and target is the object
 * it acts on, so each instance must be built with a matching pair.
 */
public final class FragmentClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; 0 to 28 each name a handler, and any other value falls to the
    * StepUpMissingNFC handler.
    */
   public final int kind;

   /**
    * Typed as Object because its class depends on kind; it is cast only when a click arrives.
    */
   public final Object target;

   public FragmentClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

    // The call code is reduced modulo a runtime mask to pick the branch.
    private Object dispatch(int n, Object... args) {
        switch (n % (0x866613cd ^ SlotStore.dispatchSeed())) {
         case 1524:
            {
                // args[0] must be the clicked View; any extra arguments are ignored.
                View view = (View) args[0];
                // Case labels are not in numeric order; only the value matters. A target whose
                // class does not match its kind fails with ClassCastException at click time, not
                // when the listener is built.
                switch (kind) {
                case 0:
                   NumpadAdapter.onViewClicked((NumpadAdapter) target, view);
                   break;
                case 25:
                   FaceStepUpInformationUiFragment.onActionClick((FaceStepUpInformationUiFragment) target, view);
                   break;
                case 24:
                   FaceActivationDoneUiFragment.onCloseClick((FaceActivationDoneUiFragment) target, view);
                   break;
                case 23:
                   SelfieValidationHelpUiFragment.onViewClicked((SelfieValidationHelpUiFragment) target, view);
                   break;
                case 22:
                   SelfieTooManyAttemptsUiFragment.onViewClicked((SelfieTooManyAttemptsUiFragment) target, view);
                   break;
                case 21:
                   SelfieTermsUnderAgeUiFragment.onViewClicked((SelfieTermsUnderAgeUiFragment) target, view);
                   break;
                case 20:
                   SelfieOrderExpiredUiFragment.onViewClicked((SelfieOrderExpiredUiFragment) target, view);
                   break;
                case 27:
                   // Kind 27 is the one handler outside this app's fragments; target must be the
                   // MaterialDatePicker itself.
                   MaterialDatePicker.b((MaterialDatePicker) target, view);
                   break;
                case 19:
                   SelfieCaptureUiFragment.onCaptureClicked((SelfieCaptureUiFragment) target, view);
                   break;
                case 18:
                   SelfieCaptureHelpUiFragment.onViewClicked((SelfieCaptureHelpUiFragment) target, view);
                   break;
                case 17:
                   ScanQrCodeUiFragment.onCancelClick((ScanQrCodeUiFragment) target, view);
                   break;
                case 16:
                   FingerprintConfigurationUiFragment.onBackClicked((FingerprintConfigurationUiFragment) target, view);
                   break;
                case 15:
                   FingerprintConditionsUiFragment.onViewClicked((FingerprintConditionsUiFragment) target, view);
                   break;
                case 14:
                   NoLocationPermissionReadMoreUiFragment.onViewClicked((NoLocationPermissionReadMoreUiFragment) target,
                         view);
                   break;
                case 26:
                   ActivationFromOldVersionUiFragment.onViewClicked((ActivationFromOldVersionUiFragment) target, view);
                   break;
                case 13:
                   NoCameraPermissionUiFragment.onViewClicked((NoCameraPermissionUiFragment) target, view);
                   break;
                case 28:
                   BluetoothTimeoutUiFragment.onViewClicked((BluetoothTimeoutUiFragment) target, view);
                   break;
                case 12:
                   NoBluetoothPermissionReadMoreUiFragment.onViewClicked((NoBluetoothPermissionReadMoreUiFragment) target,
                         view);
                   break;
                case 11:
                   NoBluetoothPermissionHelpUiFragment.onViewClicked((NoBluetoothPermissionHelpUiFragment) target, view);
                   break;
                case 10:
                   IdCardNoNfcUiFragment.onViewClicked((IdCardNoNfcUiFragment) target, view);
                   break;
                case 9:
                   IdCardAgreementUiFragment.onContinueClicked((IdCardAgreementUiFragment) target, view);
                   break;
                case 8:
                   MrtdOrderExpiredHelpUiFragment.onViewClicked((MrtdOrderExpiredHelpUiFragment) target, view);
                   break;
                case 7:
                   MrtdOcrHelpUiFragment.onButtonClick((MrtdOcrHelpUiFragment) target, view);
                   break;
                case 6:
                   MrtdNfcHelpUiFragment.onHelpButtonClick((MrtdNfcHelpUiFragment) target, view);
                   break;
                case 5:
                   MrtdIdRequirementsHelpUiFragment.onViewClicked((MrtdIdRequirementsHelpUiFragment) target, view);
                   break;
                case 4:
                   MrtdIdCardIntroductionUiFragment.onViewClicked((MrtdIdCardIntroductionUiFragment) target, view);
                   break;
                case 3:
                   MrtdCancelledHelpUiFragment.onViewClicked((MrtdCancelledHelpUiFragment) target, view);
                   break;
                case 2:
                   WrongClientVersionUiFragment.onViewClicked((WrongClientVersionUiFragment) target, view);
                   break;
                case 1:
                   TermsUiFragment.onCancelClick((TermsUiFragment) target, view);
                   break;
                // Catches every kind not listed above, so a mistyped kind reaches this handler and
                // its cast rather than being ignored.
                default:
                   StepUpMissingNFCUiFragment.onViewClicked((StepUpMissingNFCUiFragment) target, view);
                   break;
                }
            }
            // Click handlers produce no value; both branches return null, so callers of invoke get
            // nothing back either way.
            return null;
         default:
            return null;
        }
    }

   @Override
   public final void onClick(View view) {
      // This code must reduce to the 1524 branch; any other remainder returns null and the click
      // does nothing.
      dispatch(606037, view);
   }
    /**
     * Passes any call code straight to dispatch; codes that miss 1524 are ignored, and args must
     * hold a View first when they hit it.
     */
    public Object invoke(int n, Object... args) {
        return dispatch(n, args);
    }
}
