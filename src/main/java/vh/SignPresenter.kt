package vh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import com.weltatro.bus.R

/**
 * The one-time code screen's action row: a button for each [ActivationEvent] (cancel, send again, start
 * over); a click goes to [listener]. The selected button is the one the screen offers first.
 */
class SignPresenter(private val context: Context, private val listener: ActivationListener) : BaseAdapter() {

    private val enabled = BooleanArray(EVENTS.size)
    private var selection = -1

    fun setSelection(index: Int) {
        selection = index
        notifyDataSetChanged()
    }

    fun setCancelEnabled(enabled: Boolean) = setEnabled(ActivationEvent.CANCEL, enabled)

    fun setResendEnabled(enabled: Boolean) = setEnabled(ActivationEvent.RESEND, enabled)

    fun setRestartEnabled(enabled: Boolean) = setEnabled(ActivationEvent.RESTART, enabled)

    private fun setEnabled(event: ActivationEvent, value: Boolean) {
        if (enabled[event.ordinal] != value) {
            enabled[event.ordinal] = value
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int = EVENTS.size

    override fun getItem(position: Int): ActivationEvent = EVENTS[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun areAllItemsEnabled(): Boolean = false

    override fun isEnabled(position: Int): Boolean = enabled[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val button = convertView as? Button ?: Button(context)
        val event = getItem(position)
        button.setText(LABELS[position])
        button.isEnabled = enabled[position]
        button.isSelected = position == selection
        button.setOnClickListener { listener.onActivationEvent(event) }
        return button
    }

    companion object {
        private val EVENTS = ActivationEvent.values()
        private val LABELS = intArrayOf(R.string.otp_cancel, R.string.otp_resend, R.string.otp_restart)
    }
}
