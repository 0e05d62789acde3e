package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication
import kotlinx.coroutines.launch

/**
 * View model exposing the screen state and the texts shown on the screen.
 */
class BankIdViewModel(application: Application) : BaseViewModel(application) {

    private val account = (application as? BankIDApplication)?.account()

    private val mutableState = MutableLiveData<ScreenState>(ScreenState.IDLE)
    val state: LiveData<ScreenState> = mutableState

    fun refreshState() {
        viewModelScope.launch {
            LocationFetchCoroutine4(this@BankIdViewModel)
        }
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
    fun getTitle() = title

    private val subtitle: String = StringCache.intern(
        KeyTable.decode("", (XorSeed.value() xor 0xffffec49.toInt()).toShort())
    )
    fun getSubtitle() = subtitle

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

    fun getMessageText() = messageText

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

    fun getFooterText() = footerText

}
