/*
 * Sends suppressed-exception calls to `Throwable`'s own methods when the SDK check passes, else to
 * the parent class.
 */
package app.ui

import android.os.Build

/**
 * Bridges differences between platform suppression APIs.
 * Uses compat methods to access add/getSuppressed.
 */
open class ThrowableSuppressor : ThrowableSuppressor2() {

	/**
	 * A null `sdkLevel` counts as meeting any minimum, so the platform path is taken.
	 */
	private fun atLeastSdk(sdk: Int) =
		FlagHolder.sdkLevel?.let{ it >= sdk } != false

	override fun addSuppressedCompat(main: Throwable, suppressed: Throwable) {
		if(atLeastSdk(Build.VERSION_CODES.KITKAT)) {
			main.addSuppressed(suppressed)
		} else {
			super.addSuppressedCompat(main, suppressed)
		}
	}

	override fun getSuppressedCompat(main: Throwable): List<Throwable> =
		if(atLeastSdk(Build.VERSION_CODES.KITKAT)) {
			main.suppressed.toList()
		} else {
			super.getSuppressedCompat(main)
		}

}
