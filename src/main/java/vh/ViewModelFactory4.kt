package vh

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/** Makes the help screen's [HelpViewModel], shared with its fragment. */
class ViewModelFactory4(private val activity: FragmentActivity) : () -> Any? {
    override fun invoke(): Any? = ViewModelProvider(activity)[HelpViewModel::class.java]
}
