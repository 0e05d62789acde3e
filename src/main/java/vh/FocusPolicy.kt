package vh

import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The one-time code screen's choice of where the code is sent: the chosen option goes to its [OtpViewModel]. */
class FocusPolicy(private val fragment: Fragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        ViewModelProvider(fragment.requireActivity())[OtpViewModel::class.java].select(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    companion object {
        /** Fields typed only with the screen's keypad: the keyboard stays hidden. */
        const val KEYPAD_ONLY = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    }
}
