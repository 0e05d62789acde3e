package vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.weltatro.bus.R

/** The views of the one-time code screen (layout fragment_otp.xml). */
class FragmentOtpBinding private constructor(val root: View) {
    val inputLayout = InputLayout(root.findViewById(R.id.otp_input))
    val spinner: OptionSpinner = root.findViewById(R.id.otp_spinner)
    val instructionText: TextView = root.findViewById(R.id.otp_instruction)
    val detailText: TextView = root.findViewById(R.id.otp_detail)
    val optionText: TextView = root.findViewById(R.id.otp_option)
    val statusView: TextView = root.findViewById(R.id.otp_status)

    /** The code field and the action row under it. */
    class InputLayout(val root: View) {
        val presenterInput: EditText = root.findViewById(R.id.otp_code)
        val actionList: GridView = root.findViewById(R.id.otp_actions)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentOtpBinding =
            FragmentOtpBinding(inflater.inflate(R.layout.fragment_otp, container, attach))
    }
}
