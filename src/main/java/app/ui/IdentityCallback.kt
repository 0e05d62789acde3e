package app.ui

import com.weltatro.bus.activities.StartupActivity
import com.weltatro.cava.BisaIdentityObserver

/** The start page's identity observer callback: the identities' count goes to the page. */
class IdentityCallback(private val activity: StartupActivity, private val kind: Int) :
    Function2<BisaIdentityObserver, NativeHandle, Any?> {
    override fun invoke(observer: BisaIdentityObserver, handle: NativeHandle): Any? =
        StartupActivity.createFlagPresenter(activity, observer, handle)
}
