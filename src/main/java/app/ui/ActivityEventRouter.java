/*
 * Binds one of eight static event handlers to a fixed receiver and extra argument, so a single
 * ValueSink object can stand in for any of them. The constructor stores the pair and an integer
 * kind, and accept later forwards its argument to the handler that kind selects. Each handler
 * takes the stored receiver, the stored extra and the accepted value, cast to the types that
 * handler expects. dispatch gives a second, code-based way to reach accept.
 */
package app.ui;

import com.weltatro.bus.activities.emrtd.MrtdDocumentTypeHelpActivity;
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionActivity;
import com.weltatro.bus.activities.permission.camera.NoCameraPermissionActivity;
import com.weltatro.bus.activities.permission.location.NoLocationPermissionActivity;
import com.weltatro.bus.activities.preferences.SettingsActivity;
import com.weltatro.bus.activities.selfie.SelfieTutorialActivity;
import com.weltatro.bus.location.GeolocationListener;

/**
 * Instances are immutable once built, because every field is final and set only in the
 * constructor.
 */
public final class ActivityEventRouter implements ValueSink {
    /**
     * Selects the handler in accept; values 0 to 6 pick a specific case and any other value,
     * including negatives, falls to the camera-permission handler.
     */
    public final int kind;
    public final Object activity;
    public final Object extra;

    public ActivityEventRouter(Object activity, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra; }

    @Override
    public final void accept(Object param0) {
        // The casts run on every call, so a kind paired with a receiver or extra of the wrong type
        // throws ClassCastException here rather than at construction.
        switch (this.kind) {
            case 0: MrtdDocumentTypeHelpActivity.handleResult((MrtdDocumentTypeHelpActivity) this.activity, (CameraActivityRouter) this.extra, (StringIndexMap) param0); break;
            case 1: NoBluetoothPermissionActivity.onBluetoothDeniedRequest((NoBluetoothPermissionActivity) this.activity, (PackageInfoProvider) this.extra, (StringIndexMap) param0); break;
            case 2: NoLocationPermissionActivity.onSettingsResult((NoLocationPermissionActivity) this.activity, (ActivityInfoProvider) this.extra, (StringIndexMap) param0); break;
            case 3: SettingsActivity.launchSignFlow((SettingsActivity) this.activity, (CameraActivityRouter) this.extra, (StringIndexMap) param0); break;
            case 4: SelfieTutorialActivity.dispatchRequest((SelfieTutorialActivity) this.activity, (CameraActivityRouter) this.extra, (StringIndexMap) param0); break;
            // Unlike the other cases, the value is passed on as a plain Object, with no
            // StringIndexMap cast.
            case 5: OneShotLiveData.post((OneShotLiveData) this.activity, (ValueSink) this.extra, (Object) param0); break;
            case 6: GeolocationListener.handlePermission((GeolocationListener) this.activity, (ActivityInfoProvider) this.extra, (StringIndexMap) param0); break;
            default: NoCameraPermissionActivity.onCameraPermissionRequest((NoCameraPermissionActivity) this.activity, (CameraActivityRouter) this.extra, (StringIndexMap) param0); } }

    // Routes an operation code to the member it stands for.
    public Object dispatch(int op, Object... args) {
        // Java's % keeps the sign of op, so a negative op never reaches case 5954 and returns
        // null, and a divisor of zero from DispatchKey would throw ArithmeticException.
        switch (op % (0x866613cd ^ DispatchKey.value())) {
            case 5954:
                accept(args[0]);
                return null;
            default:
                return null;
        }
    }
}
