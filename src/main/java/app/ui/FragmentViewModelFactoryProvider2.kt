/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is detached.
 */
package app.ui

import androidx.fragment.app.Fragment

class FragmentViewModelFactoryProvider2(
    private val fragment: Fragment
) : () -> ComponentFactory2 {
    override fun invoke(): ComponentFactory2 {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
