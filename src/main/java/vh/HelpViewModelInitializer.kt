package vh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The help fragment's [HelpViewModel]: its screen's. */
class HelpViewModelInitializer(private val fragment: Fragment) : () -> HelpViewModel {
    override fun invoke(): HelpViewModel = ViewModelProvider(fragment.requireActivity())[HelpViewModel::class.java]
}
