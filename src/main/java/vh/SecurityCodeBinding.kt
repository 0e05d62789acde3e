package vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.weltatro.bus.R

/** The views of the security code screen (layout security_code.xml). */
class SecurityCodeBinding private constructor(val root: View) {
    val primaryLabel: TextView = root.findViewById(R.id.security_code_label)
    val secondaryLabel: TextView = root.findViewById(R.id.security_code_confirm_label)
    val firstCodeInput: EditText = root.findViewById(R.id.security_code)
    val secondCodeInput: EditText = root.findViewById(R.id.security_code_confirm)
    val keypad = Keypad(root.findViewById(R.id.keypad))

    class Keypad(val keys: GridView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): SecurityCodeBinding =
            SecurityCodeBinding(inflater.inflate(R.layout.security_code, container, attach))
    }
}
