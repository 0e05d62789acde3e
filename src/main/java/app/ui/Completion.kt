package app.ui

import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.BisaIdentityObserver

/** A callback of the application; callback 10 binds an identity observer's answer to the launcher shortcuts. */
class Completion(private val application: BankIDApplication, private val callback: Int) :
    (BisaIdentityObserver, NativeHandle) -> Any? {
    override fun invoke(observer: BisaIdentityObserver, handle: NativeHandle): Any? =
        if (callback == 10) BankIDApplication.bindObserver(application, observer, handle) else null
}
