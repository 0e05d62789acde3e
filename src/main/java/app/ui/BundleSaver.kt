/*
 * Unwraps a BundleWrapper when invoked and passes its Bundle to saveBundle.
 */
package app.ui

import android.os.Bundle

object BundleSaver : SingleArgFunction<BundleWrapper, Unit> {
    override operator fun invoke(bundle: BundleWrapper) {
        saveBundle(bundle.bundle())
    }

    fun saveBundle(bundle: Bundle) {

    }

}
