package app.ui

import com.weltatro.cava.BisaIdentityObserver

/** An identity observer that hands each update of the identities, with itself, to [callback]. */
class IdentityObserverAdapter(private val callback: (BisaIdentityObserver, NativeHandle) -> Any?) : BisaIdentityObserver() {
    override fun onIdentitiesUpdated(identities: NativeHandle) {
        callback(this, identities)
    }
}
