/*
 * Builds an app dialog whose content and button layout come from its arguments Bundle. A caller
 * creates it through newInstance, which hands off to a shared DialogFragmentFactory, and may chain
 * the DialogBuilder setters to add more entries to that Bundle. When shown, onCreateDialog reads
 * the ActionKind2 entry to choose a plain message or one, two or three buttons, and wires each
 * button to the host activity by the stored request code. onStart rereads the same kind to remove
 * the background dim for plain-message dialogs, while dialogKind and resultKind expose other
 * Bundle entries to callers.
 */
package com.weltatro.bus.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.weltatro.bus.application.BankIDActivity
import app.ui.ActionKind2
import app.ui.AnalyticsEvent
import app.ui.DialogBuilder
import app.ui.DialogFactory
import app.ui.DialogFragmentFactory
import app.ui.ElementVisitor
import app.ui.IntentExtras3
import app.ui.KeyProvider3
import app.ui.Marker4
import app.ui.NavigationTarget
import java.io.NotSerializableException
import java.io.Serializable

@Marker4
class DialogUiFragment : AppCompatDialogFragment(), DialogBuilder {

    companion object {

        /**
         * Every argument is forwarded unchanged to the shared factory, so that factory decides the
         * Bundle contents later read back in onCreateDialog.
         */
        @JvmStatic
        fun newInstance(
            requestCode: Int,
            alertFlags: ActionKind2,
            theme: ElementVisitor,
            title: CharSequence,
            description: CharSequence,
            error: CharSequence,
            primaryArg: Int,
            secondaryArg: Int,
            uri: AnalyticsEvent,
            serial: NavigationTarget
        ): DialogUiFragment =
            KIND_ARG.create(
                requestCode,
                alertFlags,
                theme,
                title,
                description,
                error,
                primaryArg,
                secondaryArg,
                uri,
                serial
            )

        const val REQUEST_CODE = 8
        const val BUTTON_POSITIVE_CODE = 5

        /**
         * Setters and readers must use these same constants as Bundle keys for values to
         * round-trip.
         */
        const val ARG_KIND = ""

        const val ARG_REQUEST_CODE = ""

        const val ARG_TITLE = ""

        const val ARG_MESSAGE = ""

        const val ARG_PRIMARY_TEXT = ""

        const val ARG_SECONDARY_TEXT = ""

        const val ARG_TERTIARY_TEXT = ""

        const val ARG_CANCELABLE_FLAG = ""

        const val ARG_BUTTON_FLAG = ""

        const val ARG_DIALOG_KIND = ""

        const val ARG_RESULT_KIND = ""

        const val ARG_EXTRA_CODE = ""

        const val ARG_THEME = ""

        private val KIND_ARG = DialogFragmentFactory()
    }

    /**
     * With cancelation off, the back button cannot dismiss the dialog; together with
     * setCanceledOnTouchOutside(false) below, only a button or code closes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments() throws when no arguments are set
        requestCode
        // Arguments are mandatory because neither the kind nor the request code can be read
        // without them.
        val arguments = getArguments() ?: throw IllegalStateException("")
        var view: View? = null
        // From API 33 the kind is read through the IntentExtras3 helper. On older versions a value
        // of another type becomes null through the safe cast. A NotSerializableException also
        // gives null, so each of these cases ends in the IllegalStateException below.
        val serializable: Serializable? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                IntentExtras3.getSerialExtra(arguments)
            else
                arguments.getSerializable(ARG_KIND) as? ActionKind2
        } catch (e: NotSerializableException) {
            null
        }
        val kind = serializable as ActionKind2? ?: throw IllegalStateException("")
        val code = arguments.getInt(ARG_REQUEST_CODE)
        val title = arguments.getString(ARG_TITLE)
        val message = arguments.getCharSequence(ARG_MESSAGE)
        val primaryText = arguments.getString(ARG_PRIMARY_TEXT)
        val secondaryText = arguments.getString(ARG_SECONDARY_TEXT)
        val tertiaryText = arguments.getString(ARG_TERTIARY_TEXT)
        // Missing flags default to false, so an absent cancelable entry gives a non-cancelable
        // dialog.
        val cancelableFlag = arguments.getBoolean(ARG_CANCELABLE_FLAG, false)
        // A custom view is fetched only when the button flag is set and the host is the expected
        // activity type; otherwise view stays null.
        if (arguments.getBoolean(ARG_BUTTON_FLAG, false)) {
            view = (activity as? BankIDActivity)?.getDialogView(code)
        }
        val dialog: Dialog? = when (kind) {
            ActionKind2.NONE ->
                DialogFactory.createMessageDialog(activity, title, message)
            ActionKind2.ONE_BUTTON -> {
                // The activity is looked up at click time, and a host that does not implement
                // KeyProvider3 makes the click reach no callback. Passing the request code lets
                // one activity tell several dialogs apart.
                val positiveClick = DialogInterface.OnClickListener { _, _ ->
                    (activity as? KeyProvider3)?.onPositiveButtonClick(code)
                }
                DialogFactory.createSingleButtonDialog(
                    activity, title, view, message, positiveClick, primaryText, cancelableFlag
                )
            }
            ActionKind2.TWO_BUTTONS -> {
                val positiveClick = DialogInterface.OnClickListener { _, _ ->
                    (activity as? KeyProvider3)?.onPositiveButtonClick(code)
                }
                val negativeClick = DialogInterface.OnClickListener { _, _ ->
                    (activity as? KeyProvider3)?.onNegativeButtonClick(code)
                }
                DialogFactory.createButtonDialog(
                    activity, title, view, message,
                    primaryText, positiveClick,
                    null, null,
                    secondaryText, negativeClick,
                    cancelableFlag
                )
            }
            // Arguments go in a different order here: secondary text with the negative listener
            // first, then primary with positive, then tertiary with neutral. The two-button case
            // passes primary first and nulls in the middle pair.
            ActionKind2.THREE_BUTTONS -> {
                val positiveClick = DialogInterface.OnClickListener { _, _ ->
                    (activity as? KeyProvider3)?.onPositiveButtonClick(code)
                }
                val negativeClick = DialogInterface.OnClickListener { _, _ ->
                    (activity as? KeyProvider3)?.onNegativeButtonClick(code)
                }
                val neutralClick = DialogInterface.OnClickListener { _, _ ->
                    (activity as? KeyProvider3)?.onNeutralButtonClick(code)
                }
                DialogFactory.createButtonDialog(
                    activity, title, view, message,
                    secondaryText, negativeClick,
                    primaryText, positiveClick,
                    tertiaryText, neutralClick,
                    cancelableFlag
                )
            }
        }
        // Applied after the dialog is built, so a tap outside never dismisses it whatever the
        // cancelable flag says.
        dialog?.setCanceledOnTouchOutside(false)
        return dialog!!
    }

    override fun onStart() {
        super.onStart()
        // Only a bundled NONE kind matches, so message-only dialogs show without dimming while
        // button dialogs keep the default dim. If arguments are missing or the kind cannot be
        // read, the bundled value is null and nothing changes.
        val dialogKind =
            ActionKind2.NONE
        getArguments()?.let { args ->
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    IntentExtras3.getSerialExtra(args)
                else
                    args.getSerializable(ARG_KIND) as? ActionKind2
            } catch (e: NotSerializableException) {
                null
            }
        }.let { bundledDialogKind ->
            if (dialogKind == bundledDialogKind)
                getDialog()?.window?.run {
                    // The attributes are reassigned, not only changed in place, so the window
                    // applies the cleared dim flag and zero dim amount.
                    attributes = attributes.apply {
                        // clear FLAG_DIM_BEHIND
                        flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                        dimAmount = 0f
                    }
                }
        }
    }

    /**
     * Returns null when there are no arguments, when the stored value is not an AnalyticsEvent on
     * older API levels, or when reading throws NotSerializableException.
     */
    override val dialogKind: AnalyticsEvent?
        get() = getArguments()?.run {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    IntentExtras3.getUriExtra(this)
                else
                    getSerializable(ARG_DIALOG_KIND) as? AnalyticsEvent
            } catch (e: NotSerializableException) {
                null
            }
        } as AnalyticsEvent?

    override val resultKind: NavigationTarget?
        get() = getArguments()?.run {
            // Has the same null cases as dialogKind, here for the NavigationTarget entry.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    IntentExtras3.getDecodedSerializable(this)
                else
                    getSerializable(ARG_RESULT_KIND) as? NavigationTarget
            } catch (e: NotSerializableException) {
                null
            }
        } as NavigationTarget?

    val requestCode: Int
        get() = requireArguments().getInt(ARG_REQUEST_CODE)

    /**
     * Returns -1 when no extra code was stored; like requestCode, it throws if the fragment has no
     * arguments.
     */
    val extraCode: Int
        get() = requireArguments().getInt(ARG_EXTRA_CODE, -1)

    /**
     * Each setter writes into the existing arguments and returns this for chaining. If no
     * arguments exist the write is skipped silently, so setters only take effect once arguments
     * are set and before onCreateDialog reads them.
     */
    override fun setTitleText(title: CharSequence): DialogBuilder =
        apply { arguments = arguments?.apply { putCharSequence(ARG_TITLE, title) } }

    override fun setMessageText(message: String): DialogBuilder =
        apply { arguments = arguments?.apply { putString(ARG_MESSAGE, message) } }

    /**
     * A null value stores true, so setCancelableFlag(null) makes the dialog cancelable; only an
     * explicit false stores false.
     */
    override fun setCancelableFlag(cancelable: Boolean?): DialogBuilder =
        apply { arguments = arguments?.apply { putBoolean(ARG_CANCELABLE_FLAG, cancelable ?: true) } }

    /**
     * Null likewise stores true, which requests the activity's custom view in onCreateDialog.
     */
    override fun setButtonFlag(hasButton: Boolean?): DialogBuilder =
        apply { arguments = arguments?.apply { putBoolean(ARG_BUTTON_FLAG, hasButton ?: true) } }

    override fun setPrimaryText(text: String): DialogBuilder =
        apply { arguments = arguments?.apply { putString(ARG_PRIMARY_TEXT, text) } }

    override fun setSecondaryText(buttonText: CharSequence): DialogBuilder {
        return this
    }

    /**
     * The tertiary entry is read only by the three-button layout, for the neutral button.
     */
    override fun setTertiaryText(secondaryText: String): DialogBuilder =
        apply { arguments = arguments?.apply { putString(ARG_TERTIARY_TEXT, secondaryText) } }

    /**
     * The secondary entry labels the negative button in both the two- and three-button layouts.
     */
    override fun setSecondaryButtonText(text: String): DialogBuilder =
        apply { arguments = arguments?.apply { putString(ARG_SECONDARY_TEXT, text) } }

}
