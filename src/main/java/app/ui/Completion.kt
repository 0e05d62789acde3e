package app.ui

import com.weltatro.bus.activities.preferences.SecurityCodePrefActivity
import com.weltatro.bus.activities.preferences.fingerprint.FingerprintConditionsActivity
import com.weltatro.bus.activities.preferences.fingerprint.FingerprintConfigurationActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.BisaIdentityObserver

/**
 * An identity observer's answer for its owner: callback 10 binds it to the application's launcher shortcuts,
 * callback 4 posts it to the fingerprint conditions screen, callback 5 to the fingerprint configuration screen, callback 3 to the change-security-code screen.
 */
class Completion(private val owner: Any, private val callback: Int) :
    (BisaIdentityObserver, NativeHandle) -> Any? {
    override fun invoke(observer: BisaIdentityObserver, handle: NativeHandle): Any? = when (callback) {
        10 -> BankIDApplication.bindObserver(owner as BankIDApplication, observer, handle)
        4 -> FingerprintConditionsActivity.postIdentityMessage(owner as FingerprintConditionsActivity, observer, handle)
        5 -> FingerprintConfigurationActivity.identityCallback(owner as FingerprintConfigurationActivity, observer, handle)
        3 -> SecurityCodePrefActivity.notifyIdentityChanged(owner as SecurityCodePrefActivity, observer, handle)
        else -> null
    }
}
