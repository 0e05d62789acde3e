package vh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The security code screen's model, shared by the fragment and its activity. */
class ViewModelFactory3(private val fragment: Fragment) : () -> SecurityCodeViewModel {
    override fun invoke(): SecurityCodeViewModel =
        ViewModelProvider(fragment.requireActivity())[SecurityCodeViewModel::class.java]
}
