/*
 * Produces a value from a held Fragment by calling one of thirty static accessors on the
 * fragment's concrete class, chosen by an integer kind fixed at construction. Both invoke and call
 * enter the same private dispatch. Dispatch first takes the given code modulo a divisor derived
 * from SlotStore.seed(), and it consults kind only when the remainder is 1224. The fragment is
 * cast to the class matching kind at call time, so the caller must pair each kind with the right
 * fragment type. Any other remainder yields null.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.weltatro.bus.fragments.activation.SecurityCodeUiFragment;
import com.weltatro.bus.fragments.authsign.SignUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdCancelledHelpUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdDocumentSelectionUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdDocumentTypeHelpUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdIdCardIntroductionUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdIdRequirementsHelpUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdIntroductionUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdNfcHelpUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdNfcUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdOcrHelpUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdOcrUiFragment;
import com.weltatro.bus.fragments.emrtd.MrtdOrderExpiredHelpUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardActivationCompleteUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardAgreementUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardIntroductionUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardNoNfcUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardReplaceUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardVerifiedUiFragment;
import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionHelpUiFragment;
import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionReadMoreUiFragment;
import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionUiFragment;
import com.weltatro.bus.fragments.permission.camera.NoCameraPermissionUiFragment;
import com.weltatro.bus.fragments.permission.location.NoLocationPermissionUiFragment;
import com.weltatro.bus.fragments.preferences.fingerprint.FingerprintConditionsUiFragment;
import com.weltatro.bus.fragments.preferences.fingerprint.FingerprintConfigurationUiFragment;
import com.weltatro.bus.fragments.qr.ScanQrCodeUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieCaptureUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieOrderExpiredUiFragment;

/**
 * Both fields are final, so the accessor picked for a given kind never changes, though the
 * returned value comes from that fragment's accessor on each invocation.
 */
public final class FragmentActionInvoker implements ValueProducer {
    /**
     * Selects the accessor: 0 to 28 map to the explicit cases, and every other value, including
     * negatives, falls to the SelfieOrderExpiredUiFragment accessor.
     */
    public final int kind;
    /**
     * Held by reference, so the fragment stays reachable as long as this invoker is; its runtime
     * class must match kind or the cast in dispatch fails.
     */
    public final Fragment fragment;

    /**
     * Stores the pair without checking that kind fits the fragment's class, so a mismatch surfaces
     * only later as a ClassCastException from invoke.
     */
    public FragmentActionInvoker(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Passes the fixed code 366589, which is positive, so its remainder is never negative; the
        // result is the accessor value only when the seed-derived divisor gives remainder 1224,
        // and null otherwise.
        return dispatch(366589);
    }

    // Selects the fragment's accessor by the kind given at construction
    private Object dispatch(int i, Object... objArr) {
        // If the XOR yields zero, the modulo throws ArithmeticException; otherwise the remainder
        // takes the sign of i, so negative codes can never reach case 1224.
        switch (i % (0x866613cd ^ SlotStore.seed())) {
            case 1224:
                switch (this.kind) {
                    // Example: kind 0 with a SecurityCodeUiFragment returns its getStateHolder
                    // result, while kind 0 with a SignUiFragment throws ClassCastException at this
                    // cast.
                    case 0:
                        return SecurityCodeUiFragment.getStateHolder((SecurityCodeUiFragment) this.fragment);
                    case 1:
                        return SignUiFragment.getSignerState((SignUiFragment) this.fragment);
                    case 2:
                        return MrtdCancelledHelpUiFragment.obtainViewModel((MrtdCancelledHelpUiFragment) this.fragment);
                    case 3:
                        return MrtdDocumentSelectionUiFragment.viewModel((MrtdDocumentSelectionUiFragment) this.fragment);
                    case 4:
                        return MrtdDocumentTypeHelpUiFragment.viewModel((MrtdDocumentTypeHelpUiFragment) this.fragment);
                    case 5:
                        return MrtdIdCardIntroductionUiFragment.viewModel((MrtdIdCardIntroductionUiFragment) this.fragment);
                    case 6:
                        return MrtdIdRequirementsHelpUiFragment.viewModel((MrtdIdRequirementsHelpUiFragment) this.fragment);
                    case 7:
                        return MrtdIntroductionUiFragment.getViewModel((MrtdIntroductionUiFragment) this.fragment);
                    case 8:
                        return MrtdNfcHelpUiFragment.viewModel((MrtdNfcHelpUiFragment) this.fragment);
                    case 9:
                        return MrtdNfcUiFragment.getNfcState((MrtdNfcUiFragment) this.fragment);
                    case 10:
                        return MrtdOcrHelpUiFragment.getOcrState((MrtdOcrHelpUiFragment) this.fragment);
                    case 11:
                        return MrtdOcrUiFragment.getOcrHolder((MrtdOcrUiFragment) this.fragment);
                    case 12:
                        return MrtdOrderExpiredHelpUiFragment.viewModel((MrtdOrderExpiredHelpUiFragment) this.fragment);
                    case 13:
                        return IdCardActivationCompleteUiFragment.getViewModelOf((IdCardActivationCompleteUiFragment) this.fragment);
                    case 14:
                        return IdCardAgreementUiFragment.viewModel((IdCardAgreementUiFragment) this.fragment);
                    case 15:
                        return IdCardIntroductionUiFragment.getViewModelOf((IdCardIntroductionUiFragment) this.fragment);
                    case 16:
                        return IdCardNoNfcUiFragment.viewModelOf((IdCardNoNfcUiFragment) this.fragment);
                    case 17:
                        return IdCardPresentationUiFragment.getPresentationState((IdCardPresentationUiFragment) this.fragment);
                    case 18:
                        return IdCardReplaceUiFragment.viewModelOf((IdCardReplaceUiFragment) this.fragment);
                    case 19:
                        return IdCardVerifiedUiFragment.getActivityViewModel((IdCardVerifiedUiFragment) this.fragment);
                    case 20:
                        return NoBluetoothPermissionHelpUiFragment.getHelpState((NoBluetoothPermissionHelpUiFragment) this.fragment);
                    case 21:
                        return NoBluetoothPermissionReadMoreUiFragment.getViewModelFor((NoBluetoothPermissionReadMoreUiFragment) this.fragment);
                    case 22:
                        return NoBluetoothPermissionUiFragment.obtainViewModel((NoBluetoothPermissionUiFragment) this.fragment);
                    case 23:
                        return NoCameraPermissionUiFragment.getPermissionState((NoCameraPermissionUiFragment) this.fragment);
                    case 24:
                        return NoLocationPermissionUiFragment.getLocationState((NoLocationPermissionUiFragment) this.fragment);
                    case 25:
                        return FingerprintConditionsUiFragment.getViewModel((FingerprintConditionsUiFragment) this.fragment);
                    case 26:
                        return FingerprintConfigurationUiFragment.getViewModelInstance((FingerprintConfigurationUiFragment) this.fragment);
                    case 27:
                        return ScanQrCodeUiFragment.getQrState((ScanQrCodeUiFragment) this.fragment);
                    case 28:
                        return SelfieCaptureUiFragment.getViewModel((SelfieCaptureUiFragment) this.fragment);
                    // Reached for kind 29 and for any value outside 0 to 28, such as -1 or 40, so
                    // an out-of-range kind still casts to SelfieOrderExpiredUiFragment and fails
                    // unless the fragment is that class.
                    default:
                        return SelfieOrderExpiredUiFragment.findViewModel((SelfieOrderExpiredUiFragment) this.fragment);
                }
            // Codes whose remainder isn't 1224 ignore kind and fragment entirely and give null,
            // with no cast performed.
            default:
                return null;
        }
    }

    /**
     * Exposes dispatch for arbitrary codes; under the same remainder rule, call(366589) behaves
     * like invoke.
     */
    @Override
    public Object call(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
