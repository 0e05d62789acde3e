/*
 * Supplies a view model on demand for one of thirty screens, choosing the screen by an integer
 * fixed when the dispatcher is built. Each instance pairs that integer with a saved-state owner.
 * invoke() switches on the integer, casts the owner to the screen class that integer selects, and
 * hands it to that class's static view-model accessor. Nothing is fetched until invoke() runs, so
 * the object can be created early and its result pulled later through the ValueProducer interface.
 */
package app.ui;

import com.weltatro.bus.activities.activation.ActivationActivity;
import com.weltatro.bus.activities.activation.ActivationWaitActivity;
import com.weltatro.bus.activities.bluetooth.BluetoothTimeoutActivity;
import com.weltatro.bus.activities.emrtd.MrtdCancelledHelpActivity;
import com.weltatro.bus.activities.emrtd.MrtdDocumentSelectionActivity;
import com.weltatro.bus.activities.emrtd.MrtdDocumentTypeHelpActivity;
import com.weltatro.bus.activities.emrtd.MrtdIdRequirementsHelpActivity;
import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity;
import com.weltatro.bus.activities.emrtd.MrtdNfcActivity;
import com.weltatro.bus.activities.emrtd.MrtdNfcHelpActivity;
import com.weltatro.bus.activities.emrtd.MrtdNoIdHelpActivity;
import com.weltatro.bus.activities.emrtd.MrtdOcrActivity;
import com.weltatro.bus.activities.emrtd.MrtdOcrHelpActivity;
import com.weltatro.bus.activities.emrtd.MrtdOrderExpiredHelpActivity;
import com.weltatro.bus.activities.idcard.IdCardActivationCompleteActivity;
import com.weltatro.bus.activities.idcard.IdCardAgreementActivity;
import com.weltatro.bus.activities.idcard.IdCardIntroductionActivity;
import com.weltatro.bus.activities.idcard.IdCardNoNfcActivity;
import com.weltatro.bus.activities.idcard.IdCardPresentationActivity;
import com.weltatro.bus.activities.idcard.IdCardReplaceActivity;
import com.weltatro.bus.activities.idcard.IdCardSettingsActivity;
import com.weltatro.bus.activities.idcard.IdCardVerifiedActivity;
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionActivity;
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionHelpActivity;
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionReadMoreActivity;
import com.weltatro.bus.activities.permission.location.NoLocationPermissionActivity;
import com.weltatro.bus.activities.permission.location.NoLocationPermissionReadMoreActivity;
import com.weltatro.bus.activities.preferences.SettingsActivity;
import com.weltatro.bus.activities.preferences.fingerprint.FingerprintConfigurationActivity;

/**
 * Both fields are final and invoke() only reads them, so repeated calls always take the same
 * branch.
 */
public final class ActivityDispatcher implements ValueProducer {
    /**
     * Selects the branch in invoke(): 0 to 28 map to fixed screens, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class that kind selects; kind 0 accepts any owner. The cast
     * happens only inside invoke(), so a mismatch surfaces there as a ClassCastException rather
     * than at construction.
     */
    public final LifecycleSavedStateOwner owner;

    /**
     * Stores both arguments as given with no checks, so a kind/owner pair that does not match is
     * accepted here.
     */
    public ActivityDispatcher(LifecycleSavedStateOwner ownerView, int kind) {
        this.kind = kind;
        this.owner = ownerView;
    }

    /**
     * Returns whatever the chosen accessor returns. For example, kind 9 casts the owner to
     * MrtdNfcActivity and returns MrtdNfcActivity.getViewModel(owner).
     */
    @Override // app.ui.ValueProducer
    public final Object invoke() {
        LifecycleSavedStateOwner target;
        switch (kind) {
            // The only branch without a cast: the owner reaches ActivityHelper as its declared
            // type.
            case 0:
                target = this.owner;
                return ActivityHelper.getViewModel(target);
            case 1:
                return ActivationActivity.getViewModel((ActivationActivity) this.owner);
            case 2:
                return ActivationWaitActivity.getViewModel((ActivationWaitActivity) this.owner);
            case 3:
                return BluetoothTimeoutActivity.getViewModel((BluetoothTimeoutActivity) this.owner);
            case 4:
                return MrtdCancelledHelpActivity.getViewModel((MrtdCancelledHelpActivity) this.owner);
            case 5:
                return MrtdDocumentSelectionActivity.getViewModel((MrtdDocumentSelectionActivity) this.owner);
            case 6:
                return MrtdDocumentTypeHelpActivity.getViewModel((MrtdDocumentTypeHelpActivity) this.owner);
            case 7:
                return MrtdIdRequirementsHelpActivity.getViewModel((MrtdIdRequirementsHelpActivity) this.owner);
            case 8:
                return MrtdIntroductionActivity.getViewModel((MrtdIntroductionActivity) this.owner);
            case 9:
                return MrtdNfcActivity.getViewModel((MrtdNfcActivity) this.owner);
            case 10:
                return MrtdNfcHelpActivity.getViewModel((MrtdNfcHelpActivity) this.owner);
            case 11:
                // Kinds 11, 12 and 19 call accessors with other names (obtainViewModel,
                // obtainViewModelCompat, getActivityViewModel) rather than getViewModel.
                return MrtdNoIdHelpActivity.obtainViewModel((MrtdNoIdHelpActivity) this.owner);
            case 12:
                return MrtdOcrActivity.obtainViewModelCompat((MrtdOcrActivity) this.owner);
            case 13:
                return MrtdOcrHelpActivity.getViewModel((MrtdOcrHelpActivity) this.owner);
            case 14:
                return MrtdOrderExpiredHelpActivity.getViewModel((MrtdOrderExpiredHelpActivity) this.owner);
            case 15:
                return IdCardActivationCompleteActivity.getViewModel((IdCardActivationCompleteActivity) this.owner);
            case 16:
                return IdCardAgreementActivity.getViewModel((IdCardAgreementActivity) this.owner);
            case 17:
                return IdCardIntroductionActivity.getViewModel((IdCardIntroductionActivity) this.owner);
            case 18:
                return IdCardNoNfcActivity.getViewModel((IdCardNoNfcActivity) this.owner);
            case 19:
                return IdCardPresentationActivity.getActivityViewModel((IdCardPresentationActivity) this.owner);
            case 20:
                return IdCardReplaceActivity.getViewModel((IdCardReplaceActivity) this.owner);
            case 21:
                return IdCardSettingsActivity.getViewModel((IdCardSettingsActivity) this.owner);
            case 22:
                return IdCardVerifiedActivity.getViewModel((IdCardVerifiedActivity) this.owner);
            case 23:
                return NoBluetoothPermissionActivity.getViewModel((NoBluetoothPermissionActivity) this.owner);
            case 24:
                return NoBluetoothPermissionHelpActivity.getViewModel((NoBluetoothPermissionHelpActivity) this.owner);
            case 25:
                return NoBluetoothPermissionReadMoreActivity.getViewModel((NoBluetoothPermissionReadMoreActivity) this.owner);
            case 26:
                return NoLocationPermissionActivity.getViewModel((NoLocationPermissionActivity) this.owner);
            case 27:
                return NoLocationPermissionReadMoreActivity.getViewModel((NoLocationPermissionReadMoreActivity) this.owner);
            case 28:
                return SettingsActivity.getViewModel((SettingsActivity) this.owner);
            // Takes kind 29 and also any value outside 0–28. An unexpected kind therefore ends in
            // a ClassCastException here unless the owner is a FingerprintConfigurationActivity.
            default:
                return FingerprintConfigurationActivity.getViewModel((FingerprintConfigurationActivity) this.owner);
        }
    }
}
