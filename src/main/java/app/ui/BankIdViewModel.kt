package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.StringPool as StringCache
import com.weltatro.bus.application.BankIDApplication

/**
 * The cancelled-reading help's model: its state (the help shows while the chip-reading flow holds a reading to
 * explain, else it finishes) and the texts shown on the screen.
 */
class BankIdViewModel(application: Application) : BaseViewModel(application) {

    private val account = (application as? BankIDApplication)?.account

    private val mutableState = MutableLiveData<HelpFlowStep?>(null)
    val state: LiveData<HelpFlowStep?> = mutableState

    fun stateLiveData(): LiveData<HelpFlowStep?> = state

    fun startFlow() {
        mutableState.value = if (core.Session.getCurrentState() != null) HelpFlowStep.HELP else HelpFlowStep.FINISH
    }

    private val title: String = run {
        val mask1 = MaskSeed.value()
        val mask2 = MaskSeed.value()
        StringCache.intern(
            PairDecoder.decode(
                "",
                (0x73D4 and mask1 or (mask1.inv() and 0x73D4.inv())).toShort(),
                (0x84 and mask2 or (mask2.inv() and 0x84.inv())).toShort()
            )
        )
    }
    fun titleText() = title

    private val subtitle: String = StringCache.intern(
        KeyTable.decode("", (XorSeed.value() xor 0xffffec49.toInt()).toShort())
    )
    fun bodyText() = subtitle

    private val messageText: String = run {
        val seed = ShiftSeed.value()
        val key = ((seed or 0x53ca) and (seed.inv() or 21450.inv())).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val mapper = CharMapper.of(c)
            codes[count] = mapper.fromIndex(mapper.toIndex(c) + (key.toInt() xor count))
            count++
        }
        StringCache.intern(String(codes, 0, count))
    }

    fun linkText() = messageText

    private val hint: String = run {
        val key = (OffsetSeed.value() xor 0xffff85fa.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val mapper = CharMapper.of(c)
            val tableKey = KeyTable.keys[count % KeyTable.keys.size]
            codes[count] = mapper.fromIndex(mapper.toIndex(c) - (tableKey.toInt() xor (key + count)))
            count++
        }
        StringCache.intern(String(codes, 0, count))
    }

    fun getHint() = hint

    private val footerText: String = run {
        val first = (XorSeed.value() xor 0xffffd355.toInt()).toShort()
        val second = (XorSeed.value() xor 0xffffdaf9.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val mapper = CharMapper.of(c)
            codes[count] = mapper.fromIndex((first + count) + mapper.toIndex(c) - second)
            count++
        }
        StringCache.intern(String(codes, 0, count))
    }

    fun buttonText() = footerText

}
