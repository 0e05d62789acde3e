/*
 * Abstract FragmentException base that carries a fragment and an optional message.
 */
package app.ui

import androidx.fragment.app.Fragment

abstract class FragmentHolder(fragment: Fragment, message: String? = null): FragmentException(fragment, message)
