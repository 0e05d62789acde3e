/*
 * Wraps a fixed Fragment as a zero-argument producer that returns the same fragment on every call.
 */
package app.ui

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : ArityLambda<Fragment>(0), ValueProducer<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
