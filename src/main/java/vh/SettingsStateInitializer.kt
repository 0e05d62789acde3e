package vh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.IdCardViewModel

/** Makes the ID card settings fragment's state over its screen's model. */
class SettingsStateInitializer(private val fragment: Fragment) : () -> IdCardSettingsState {
    override fun invoke(): IdCardSettingsState =
        IdCardSettingsState(ViewModelProvider(fragment.requireActivity()).get(IdCardViewModel::class.java))
}
