package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.OrderControllerStateListener

class OrderStateListener(
    private val application: BankIDApplication,
    private val authViewModel: Account
) : OrderControllerStateListener {
    var orderState: Int = 0
    private var active: Boolean = false

    fun resetState() {
        if (!BankIdBridge.isAvailable()) return
        authViewModel.postBusy(false)
        authViewModel.pending = false
        if (authViewModel.pendingMessage == null) {
            authViewModel.isStartupReady = false
        }
        setListening(false)
        BankIdBridge.instance().clearResult()
        application.uiMessageQueue?.clearQueue()
        application.uiMessageQueue?.clearDelayed()
        active = false
    }

    fun isActive(): Boolean {
        if (!BankIdBridge.isAvailable()) return active
        val i = BankIdBridge.instance().getState()
        return 1 == i
    }

    fun updateReferrer() {
        if (!BankIdBridge.isAvailable()) return
        val bridge = BankIdBridge.instance()
        var referrer = bridge.referrer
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
        bridge.referrer = referrer
    }

    fun enableListening() {
        setListening(true)
        if (BankIdBridge.isAvailable()) {
            BankIdBridge.instance().setEnabled(true)
        }
    }

    private var listening = false
    private val lock = Any()
    fun isListening(): Boolean = listening

    /** The application lets the listener go: no more state changes reach the queue. */
    fun dispose() = setListening(false)

    fun setListening(enabled: Boolean) {
        synchronized(lock) { listening = enabled }
    }

    override val orderControllerState: Int
        get() = orderState

    override fun invoke(i: Int, vararg args: Any?): Any? =
        if (args.isEmpty()) orderControllerState else onOrderControllerStateChanged(args[0] as Int)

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
