package vh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.AppSettings3

/** Makes the verified card fragment's state: its screen's model of the verified card. */
class VerifiedStateInitializer(private val fragment: Fragment) : () -> AppSettings3 {
    override fun invoke(): AppSettings3 = ViewModelProvider(fragment.requireActivity()).get(AppSettings3::class.java)
}
