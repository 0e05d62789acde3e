package vh

import android.view.View
import androidx.lifecycle.Observer
import com.weltatro.bus.fragments.idcard.IdCardSettingsUiFragment

/** Shows or hides [view] as the observed flag changes (the ID card settings' rows and header). */
class LiveDataObserver4(private val view: View, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        IdCardSettingsUiFragment.dispatchVisibility(view, value)
    }
}
