package core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.weltatro.bus.R

/** The views of the activation screen (layout activation_ui.xml): the user id, the activation code, the keypad. */
class ActivationUiBinding private constructor(val rootLayout: View) {
    val subtitleText: TextView = rootLayout.findViewById(R.id.activation_subtitle)
    val firstFieldLayout: TextInputLayout = rootLayout.findViewById(R.id.activation_user_id_layout)
    val firstField: EditText = rootLayout.findViewById(R.id.activation_user_id)
    val secondTextLayout: TextInputLayout = rootLayout.findViewById(R.id.activation_code_layout)
    val secondText: EditText = rootLayout.findViewById(R.id.activation_code)
    val descriptionText: TextView = rootLayout.findViewById(R.id.activation_description)
    val keypad = Keypad(rootLayout.findViewById(R.id.activation_keypad))

    class Keypad(val keyGrid: GridView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ActivationUiBinding =
            ActivationUiBinding(inflater.inflate(R.layout.activation_ui, container, attach))
    }
}
