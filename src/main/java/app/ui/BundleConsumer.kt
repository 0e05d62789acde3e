/*
 * Converts each incoming BundleWrapper to a Bundle and passes it to consume, whose body takes no
 * action.
 */
package app.ui

import android.os.Bundle

internal object BundleConsumer : Function1<BundleWrapper, Unit> {
    override fun invoke(wrapper: BundleWrapper) {
        consume(wrapper.toBundle())
    }

    fun consume(bundle: Bundle) {
    }
}
