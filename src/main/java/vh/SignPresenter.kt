package vh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import com.weltatro.bus.R

/**
 * Buttons for [listener]: the one-time code screen's action row (cancel, send again, start over), or, with a
 * keypad's keys, the security code screen's keypad. The selected button is the one the screen offers first; the
 * keypad's active field is the code that its keys type into.
 */
class SignPresenter private constructor(
    private val context: Context,
    private val listener: ActivationListener,
    private val keys: List<ActivationEvent>,
    private val keypad: Boolean,
) : BaseAdapter() {

    constructor(context: Context, listener: ActivationListener) : this(context, listener, ActivationEvent.ACTIONS, false)

    constructor(context: Context, listener: ActivationListener, keys: List<ActivationEvent>) :
        this(context, listener, keys, true)

    private val disabled = HashSet<ActivationEvent>()
    private val labels = HashMap<Int, String>()
    private var selection = -1
    private var activeField = 0

    fun setSelection(index: Int) {
        selection = index
        notifyDataSetChanged()
    }

    fun setActiveField(index: Int) {
        activeField = index
    }

    fun getActiveField(): Int = activeField

    fun setCancelEnabled(enabled: Boolean) = setEnabled(ActivationEvent.CANCEL, enabled)

    fun setResendEnabled(enabled: Boolean) = setEnabled(ActivationEvent.RESEND, enabled)

    fun setRestartEnabled(enabled: Boolean) = setEnabled(ActivationEvent.RESTART, enabled)

    fun setClearEnabled(enabled: Boolean) = setEnabled(ActivationEvent.CLEAR, enabled)

    fun setDeleteEnabled(enabled: Boolean) = setEnabled(ActivationEvent.DELETE, enabled)

    fun setDigitsEnabled(enabled: Boolean) = keys.filter { it.isInputKey() }.forEach { setEnabled(it, enabled) }

    /** The next key. */
    fun setActionEnabled(enabled: Boolean) = setEnabled(ActivationEvent.NEXT, enabled)

    /** Shows [label] on the key at [index] in place of its own. */
    fun setKeyLabel(index: Int, label: String) {
        labels[index] = label
        notifyDataSetChanged()
    }

    private fun setEnabled(event: ActivationEvent, enabled: Boolean) {
        if (if (enabled) disabled.remove(event) else disabled.add(event)) notifyDataSetChanged()
    }

    override fun getCount(): Int = keys.size

    override fun getItem(position: Int): ActivationEvent = keys[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun areAllItemsEnabled(): Boolean = false

    override fun isEnabled(position: Int): Boolean = keys[position] !in disabled

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val button = convertView as? Button ?: Button(context)
        val event = getItem(position)
        button.text = labels[position] ?: if (event.isInputKey()) event.digit().toString() else context.getString(label(event))
        button.isEnabled = isEnabled(position)
        button.isSelected = position == selection
        button.setOnClickListener {
            if (keypad) listener.onKeyClicked(event) else listener.onActivationEvent(event)
        }
        return button
    }

    private fun label(event: ActivationEvent): Int = when (event) {
        ActivationEvent.CANCEL -> R.string.otp_cancel
        ActivationEvent.RESEND -> R.string.otp_resend
        ActivationEvent.RESTART -> R.string.otp_restart
        ActivationEvent.DELETE -> R.string.key_delete
        ActivationEvent.CLEAR -> R.string.key_clear
        else -> R.string.key_next
    }
}
