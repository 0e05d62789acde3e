package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.weltatro.bus.R

/**
 * The verify-code screen's views (layout receive_identity_verify_code): its texts, the code's field and indicator,
 * the keypad (`numpadLayout`), the error part and the progress shown while the code is checked.
 */
class ReceiveIdentityVerifyCodeBinding(
    val root: View,
    val headerText: TextView,
    val statusView: TextView,
    val inputContainer: View,
    val instructionText: TextView,
    val descriptionText: TextView,
    val codeInput: EditText,
    val codeIndicator: CodeIndicator,
    val errorLayout: ErrorLayout,
    val numpadLayout: NumpadLayout,
    val progressOverlay: ProgressOverlay,
) {
    /** The line under the code: it reads the code out to accessibility services. */
    class CodeIndicator(private val view: View, private val code: TextView) {
        fun announceContent() {
            view.announceForAccessibility(code.text)
        }

        fun reset() {
            view.contentDescription = null
        }
    }

    class ErrorLayout(val root: View, val errorText: TextView)

    class NumpadLayout(val numpad: GridView)

    class ProgressOverlay(val root: View, val progressMessage: TextView, val progressDetails: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ReceiveIdentityVerifyCodeBinding {
            val root = inflater.inflate(R.layout.receive_identity_verify_code, container, attach)
            val codeInput = root.findViewById<EditText>(R.id.verify_code_input)
            return ReceiveIdentityVerifyCodeBinding(
                root,
                root.findViewById(R.id.verify_code_header),
                root.findViewById(R.id.verify_code_status),
                root.findViewById(R.id.verify_code_input_container),
                root.findViewById(R.id.verify_code_instruction),
                root.findViewById(R.id.verify_code_description),
                codeInput,
                CodeIndicator(root.findViewById(R.id.verify_code_indicator), codeInput),
                ErrorLayout(root.findViewById(R.id.verify_code_error), root.findViewById(R.id.verify_code_error_text)),
                NumpadLayout(root.findViewById(R.id.verify_code_keypad)),
                ProgressOverlay(
                    root.findViewById(R.id.verify_code_progress),
                    root.findViewById(R.id.verify_code_progress_message),
                    root.findViewById(R.id.verify_code_progress_details),
                ),
            )
        }
    }
}
