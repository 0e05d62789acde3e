/*
 * Wraps a fragment in a FragmentHolder whose second argument is a decoded value followed by the
 * fragment.
 */
package app.ui

import androidx.fragment.app.Fragment

class FragmentIdentity(fragment: Fragment) : FragmentHolder(
    fragment,
    KeyedDecoder.decode("", (KeySeed.value() xor 0x6223).toShort()) + fragment
)
