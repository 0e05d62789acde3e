/*
 * Collects an int into an Android Bundle through chained calls that each return this builder. The
 * bundle property exposes that same Bundle instance, and version reports 4.
 */
package app.ui

import android.os.Bundle

/**
 * Builder for bundles.
 */
internal class BundleBuilder5 : RequestBuilder2<BundleBuilder5>() {
    @JvmField
    val extras = Bundle()

    fun putValue(value: Int): BundleBuilder5 {
        extras.putInt("", value)
        return this
    }

    override val version: Int
        get() = 4
    override fun self() = this

    fun putState(state: LoadState): BundleBuilder5 {
        // Stores the state's numeric value, not the state object.
        extras.putInt("", state.value)
        return this
    }

    fun putInt(i: Int): BundleBuilder5 {
        extras.putInt("", i)
        return this
    }

    override val bundle: Bundle
        get() = extras
}
