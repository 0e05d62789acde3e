/*
 * A non-cancelable fingerprint dialog whose title, message, description and button texts live in
 * the fragment's arguments Bundle, so they survive re-creation and are read back when the view is
 * built. newInstance creates the Bundle with a button index, and the builder-style setters add
 * texts to it before the dialog is shown. applyState can run before or after the views exist: it
 * records the latest code and state under a lock, and onCreateView replays them once every view is
 * assigned. Button clicks pass the stored index to the host activity.
 */
package com.weltatro.bus.fragments

import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.weltatro.bus.application.BankIDActivity as ActivityCallback3
import app.ui.ConfigConstants
import android.content.Context as DialogHost
import app.ui.FingerprintCodes
import app.ui.LayoutIds
import app.ui.ResourceIds
import app.ui.ResourceIds34
import vh.TextResolver
import android.hardware.biometrics.BiometricPrompt as UiPrompt
import app.ui.ScreenSession as UiSession
import app.ui.ValueBuilder2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class FingerprintAuthenticationDialogUiFragment : DialogFragment(), ValueBuilder2 {
  /**
   * Guards pendingState, state and the view updates, so applyState and the replay in onCreateView
   * never interleave.
   */
  private val lock: Any = Any()
  private var state: Int = 0
  /**
   * Last code passed to applyState, kept so it can be replayed after the views are created; null
   * selects the idle look.
   */
  private var pendingState: FingerprintCodes? = null
  private var iconView: ImageView? = null
  private lateinit var messageView: TextView
  private lateinit var positiveButton: Button

  // Cancellation is deliberately ignored; the dialog is not cancelable.
  override fun onCancel(di: DialogInterface) {
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    val act = activity
    val uiMode = if (act != null) {
      // The hosting activity's resources are looked up reflectively.
      val getter: Method = Class.forName(STYLE_CLASS_NAME).getMethod(STYLE_METHOD_NAME)
      val result = try {
        getter.isAccessible = true
        getter.invoke(act)
      } catch (e: InvocationTargetException) {
        // Rethrows the exception raised inside the invoked method rather than the reflection
        // wrapper.
        throw e.cause!!
      }
      // A missing activity or a null Resources gives uiMode 0, which selects the light theme
      // below.
      val res = result as Resources?
      res?.configuration?.uiMode ?: 0
    } else {
      0
    }
    // For example, uiMode 0x21 masked with 0x30 gives 0x20 (night yes), so the dark Material
    // dialog theme is used.
    val themeId = if ((uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
      android.R.style.Theme_Material_Dialog
    } else {
      android.R.style.Theme_Material_Light_Dialog
    }
    // The style must be set here in onCreate, before the dialog is created, for the theme to take
    // effect.
    setStyle(0, themeId)
    isCancelable = false
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View? {
    dialog?.setCanceledOnTouchOutside(false)
    // Arguments are required; a fragment not made by newInstance fails here.
    val args = arguments ?: throw IllegalStateException()
    // Missing entries read back as 0 for the index and null for the texts.
    val buttonIndex = args.getInt(KEY_BUTTON_INDEX)
    val title = args.getString(KEY_TITLE)
    val message = args.getCharSequence(KEY_MESSAGE)
    val positive = args.getString(KEY_POSITIVE)
    val negative = args.getString(KEY_NEGATIVE)

    dialog?.setTitle(title)
    val titleView = dialog?.findViewById<TextView>(android.R.id.title)
    titleView?.setTextColor(resources.getColor(ResourceIds34.resourceId1))

    val root = inflater.inflate(LayoutIds.resourceId001, group, false)
    val msgTv = root.findViewById<View>(ResourceIds.resId2131361795) as TextView
    msgTv.text = message

    iconView = root.findViewById(ResourceIds.resId2131361796)
    iconView?.apply { setImageResource(ConfigConstants.resourceIdIcon) }

    messageView = root.findViewById(ResourceIds.resId2131361808)
    messageView.text = TextResolver.resolve("")

    positiveButton = root.findViewById(ResourceIds.resId2131361812)
    positiveButton.text = positive
    // Both listeners capture the index read from arguments, so the host can tell which dialog was
    // clicked.
    positiveButton.setOnClickListener { onButtonClick(it, buttonIndex) }

    val negativeBtn = root.findViewById<View>(ResourceIds.resId2131361809) as Button
    negativeBtn.text = negative
    negativeBtn.setOnClickListener { onNegativeClick(it, buttonIndex) }

    // Runs only after every view is assigned, so the replayed applyState finds them ready; with no
    // pending code, the status line keeps the text set above.
    synchronized(lock) {
      val fp = pendingState
      fp?.let { applyState(fp, state) }
    }

    return root
  }

  fun applyState(codes: FingerprintCodes?, stateValue: Int) {
    synchronized(lock) {
      pendingState = codes
      state = stateValue
      // Views are not created yet; the state is applied in onCreateView.
      if (iconView == null) {
        return
      }
      when (codes) {
        null -> {
          // The idle state shows the description stored by setDescription, in the idle color.
          val description = arguments?.getCharSequence(KEY_DESCRIPTION)
          iconView?.setImageResource(ConfigConstants.resourceIdIconIdle)
          messageView.setTextColor(resources.getColor(ResourceIds34.resourceIdIdle))
          messageView.text = description
          positiveButton.text = TextResolver.resolve("")
        }
        FingerprintCodes.HELP -> {
          iconView?.setImageResource(ConfigConstants.resourceIdIconStatus)
          messageView.setTextColor(resources.getColor(ResourceIds34.resourceIdStatus))
          // The status text depends on whether the help state equals HELP_PARTIAL.
          val key = if (stateValue == FingerprintCodes.HELP_PARTIAL) {
            ""
          } else {
            ""
          }
          messageView.text = TextResolver.resolve(key)
        }
        else -> {
          iconView?.setImageResource(ConfigConstants.resourceIdIconStatus)
          messageView.setTextColor(resources.getColor(ResourceIds34.resourceIdStatus))
          // Each listed lockout, timeout or hardware state gets its own text key, and any other
          // value falls to the default.
          val key = when (stateValue) {
            FingerprintCodes.ERROR_LOCKOUT -> ""
            FingerprintCodes.ERROR_LOCKOUT_PERMANENT -> ""
            FingerprintCodes.ERROR_TIMEOUT -> ""
            FingerprintCodes.ERROR_HW_UNAVAILABLE -> ""
            else -> ""
          }
          messageView.text = TextResolver.resolve(key)
        }
      }
    }
  }

  override fun setMessage(message: CharSequence?): ValueBuilder2 {
    // Writes into the existing Bundle; if the fragment has no arguments yet, the value is dropped
    // but this is still returned for chaining.
    val args = arguments
    args?.putCharSequence(KEY_MESSAGE, message)
    arguments = args
    return this
  }

  /**
   * No platform BiometricPrompt is built; this fragment is itself the prompt UI.
   */
  override fun buildPrompt(): UiPrompt? {
    return null
  }

  override fun setTitle(title: String?): ValueBuilder2 {
    val args = arguments
    args?.putString(KEY_TITLE, title)
    arguments = args
    return this
  }

  /**
   * Accepted to satisfy ValueBuilder2 but has no effect on this dialog.
   */
  override fun setConfirmationRequired(required: Boolean?): ValueBuilder2 {
    return this
  }

  override fun setDeviceCredentialAllowed(allowed: Boolean?): ValueBuilder2 {
    return this
  }

  override fun setSubtitle(subtitle: String?): ValueBuilder2 {
    return this
  }

  override fun setDescription(description: CharSequence?): ValueBuilder2 {
    val args = arguments
    args?.putCharSequence(KEY_DESCRIPTION, description)
    arguments = args
    return this
  }

  override fun setNegativeButtonText(text: String?): ValueBuilder2 {
    val args = arguments
    args?.putString(KEY_NEGATIVE, text)
    arguments = args
    return this
  }

  override fun setFallbackLabel(label: String?): ValueBuilder2 {
    return this
  }

  override fun getSession(): UiSession? {
    return null
  }

  private fun onButtonClick(view: View?, index: Int) {
    // Disabled buttons are ignored, and the click is dropped if the activity is not
    // ActivityCallback3.
    if (view != null && view.isEnabled) {
      (activity as? ActivityCallback3)?.onPositiveButtonClick(index)
    }
  }

  private fun onNegativeClick(view: View?, index: Int) {
    if (view != null && view.isEnabled) {
      (activity as? ActivityCallback3)?.onNegativeButtonClick(index)
    }
  }

  companion object {
    private const val STYLE_CLASS_NAME: String = ""
    private const val STYLE_METHOD_NAME: String = ""
    const val KEY_BUTTON_INDEX: String = ""
    const val KEY_TITLE: String = ""
    const val KEY_MESSAGE: String = ""
    const val KEY_NEGATIVE: String = ""
    const val KEY_POSITIVE: String = ""
    const val KEY_DESCRIPTION: String = ""

    /**
     * Stores only the button index; the setters add the texts before the dialog is shown.
     */
    @JvmStatic
    fun newInstance(
      host: DialogHost?,
      index: Int
    ): FingerprintAuthenticationDialogUiFragment {
      val fragment = FingerprintAuthenticationDialogUiFragment()
      fragment.arguments = Bundle().apply { putInt(KEY_BUTTON_INDEX, index) }
      return fragment
    }
  }
}
