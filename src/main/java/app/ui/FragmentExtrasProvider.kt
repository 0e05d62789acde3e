/*
 * Supplies the fragment's default view-model creation extras, read again on every invoke.
 */
package app.ui

import androidx.fragment.app.Fragment

class FragmentExtrasProvider(@JvmField val fragment: Fragment) : LambdaBase<_u1abfu86au1acb>(0),
    _u1ac1u1ace<_u1abfu86au1acb> {
    override fun invoke(): _u1abfu86au1acb = fragment.defaultViewModelCreationExtras
}
