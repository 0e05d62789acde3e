/*
 * Wraps a fixed Fragment as a no-argument function that returns that same instance on every call.
 */
package app.ui

import androidx.fragment.app.Fragment

@Marker4
class FragmentProvider2(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment

}
