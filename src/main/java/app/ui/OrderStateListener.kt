package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.OrderControllerStateListener

class OrderStateListener(
    private val application: BankIDApplication,
    private val authViewModel: AuthViewModel2
) : OrderControllerStateListener {
    var orderState: Int = 0
    private var active: Boolean = false

    fun resetState() {
        if (!OrderSession.isAvailable()) return
        authViewModel.setWaiting(false)
        authViewModel.setPending(false)
        if (authViewModel.getPendingAction() == null) {
            authViewModel.setStartupReady(false)
        }
        setListening(false)
        OrderSession.instance().clearResult()
        application.uiMessageQueue?.flush()
        application.uiMessageQueue?.drop()
        active = false
    }

    fun isActive(): Boolean {
        if (!OrderSession.isAvailable()) return active
        val i = OrderSession.instance().getState()
        return 1 == i
    }

    fun updateReferrer() {
        if (!OrderSession.isAvailable()) return
        var referrer = application.settings.referrer()
        val bridge = OrderSession.instance()
        if (referrer == null) {
            val seed = OffsetSeed.value()
            val base = (seed xor 0x6731).toShort().toInt()
            val decoded = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val mapper = GlyphMapper.forCodePoint(codePoint)
                val shift = ShiftTable.SHIFTS[count % ShiftTable.SHIFTS.size].toInt()
                // rolling key: table entry xor (2 * base + position)
                decoded[count] = mapper.fromValue(mapper.toValue(codePoint) + (shift xor (base + base + count)))
                count++
            }
            referrer = String(decoded, 0, count)
        }
        bridge.setReferrer(referrer)
    }

    fun enableListening() {
        setListening(true)
        if (OrderSession.isAvailable()) {
            OrderSession.instance().setEnabled(true)
        }
    }

    private var listening = false
    private val lock = Any()
    fun isListening(): Boolean = listening

    fun setListening(enabled: Boolean) {
        synchronized(lock) { listening = enabled }
    }

    override fun getOrderControllerState(): Int {
        return orderState
    }

    override fun onOrderControllerStateChanged(i: Int) {
        orderState = i
        active = 1 == i

        synchronized(lock) {
            if (listening) {
                application.uiMessageQueue?.post(Message.obtain(null, 20, i, 0))
            }
        }
    }
}
