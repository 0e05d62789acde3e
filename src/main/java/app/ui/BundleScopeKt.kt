/*
 * Runs a block against a reader or wrapper built around a Bundle and returns whatever the block
 * returns.
 */
package app.ui

import android.os.Bundle

public inline fun <T> withBundleReader(bundle: Bundle, block: BundleReader.() -> T): T {
    val view = BundleReader.wrap(BundleReader.box(bundle))
    return view.block()
}

public inline fun <T> withBundleWrapper(bundle: Bundle, block: BundleWrapper.() -> T): T =
    when (val b = BundleWrapper.wrap(bundle)) {
        else -> BundleWrapper.box(b).block()
    }
