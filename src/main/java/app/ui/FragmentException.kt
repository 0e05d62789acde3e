/*
 * Base runtime exception that carries the Fragment involved along with an optional message.
 */
package app.ui

import androidx.fragment.app.Fragment

abstract class FragmentException constructor(
    val fragment: Fragment,
    message: String? = null,
) : RuntimeException(message)
