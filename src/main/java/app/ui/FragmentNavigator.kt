/*
 * Reified helpers pass a fragment type's Java class to the FragmentOperations replace and add
 * calls and return whatever those calls return.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun <reified F : Fragment> FragmentOperations.replaceFragment(containerId: Int, tag: String? = null, args: Bundle? = null): FragmentOperations
{
    return replace(containerId, F::class.java, args, tag)
}

inline fun <reified F : Fragment> FragmentOperations.addFragment(containerId: Int, tag: String? = null, args: Bundle? = null): FragmentOperations
{
    return add(containerId, F::class.java, args, tag)
}

/**
 * No container id is given here, and name goes in the slot the other helpers use for tag.
 */
inline fun <reified F : Fragment> FragmentOperations.addFragmentByName(name: String?, args: Bundle? = null): FragmentOperations
{
    return add(F::class.java, args, name)
}
