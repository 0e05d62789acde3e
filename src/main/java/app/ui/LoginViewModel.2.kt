package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.application.BankIDApplication

class LoginViewModel(application: Application) : BaseViewModel(application) {

    private val account = (application as? BankIDApplication)?.getAccountStore()
    private val session = account?.session()

    // State lives in mutable — for private writes only
    private val state = MutableLiveData(ActionArgs.THREE)

    // Downstream: all distinct-until-changed where needed
    val stateData: LiveData<ActionArgs> = state.distinct()

    // Business data
    private val orientation: OrientationEnum? = session?.orientation()
    private val isBusy: LiveData<Boolean> = session?.busy ?: MutableLiveData()
    private val result: LiveData<State> = account?.resultStore()?.result ?: MutableLiveData()
    val successFlag: LiveData<Boolean> = result.map { it == State.OK }
    val progress: LiveData<Int> = stateData.map { state ->
        when (state) { ActionArgs.THREE -> ResourceIds.progressThree; else -> ResourceIds.progressDefault }
    }

    // Text that depends on the busy flag and the session's orientation
    val busyText: LiveData<String> = isBusy.map { busy ->
        when (orientation) {
            OrientationEnum.PORTRAIT -> StringPool.get(
                if (busy == true) {
                    val base = (AlphaKey.value() xor 25216).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        val mask = KeyTable.values[index % KeyTable.values.size].toInt()
                        codePoints[index] = codec.encode(codec.decode(c) - (mask xor (base + index)))
                        index++
                    }
                    String(codePoints, 0, index)
                } else {
                    EpsilonDecoder.decode(
                        "",
                        (EpsilonKey.value() xor -17125).toShort(),
                        (EpsilonKey.value() xor -7677).toShort()
                    )
                }
            )
            OrientationEnum.LANDSCAPE -> StringPool.get(
                if (busy == true) {
                    val base = (DeltaKey.value() xor -3126).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        codePoints[index] = codec.encode(codec.decode(c) - (base + index))
                        index++
                    }
                    String(codePoints, 0, index)
                } else {
                    val base = (BetaKey.value() xor 0x23c6).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        codePoints[index] = codec.encode((base xor index) + codec.decode(c))
                        index++
                    }
                    String(codePoints, 0, index)
                }
            )
            else -> ""
        }
    }

    // Using map for enum mapping
    val label: LiveData<String> = stateData.map { state ->
        when (state) {
            ActionArgs.ONE -> {
                val offset = (GammaKey.value() xor -0x5cba).toShort().toInt()
                val shift = (GammaKey.value() xor -6921).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    codePoints[index] = codec.encode(codec.decode(c) - (offset + index) + shift)
                    index++
                }
                StringPool.get(String(codePoints, 0, index))
            }
            ActionArgs.TWO -> StringPool.get(
                DeltaDecoder.decode(
                    "",
                    (AlphaKey.value() xor 4155).toShort(),
                    (AlphaKey.value() xor 5870).toShort()
                )
            )
            ActionArgs.THREE -> {
                val base = (AlphaKey.value() xor 15288).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    codePoints[index] = codec.encode(codec.decode(c) - (base + base + base + index))
                    index++
                }
                StringPool.get(String(codePoints, 0, index))
            }
        }
    }

    // Combine multiple sources
    val message: LiveData<String> = stateData.combine(isBusy) { state, busy ->
        when (state) {
            ActionArgs.ONE -> StringPool.get(
                EtaDecoder.decode(
                    "",
                    (EtaKey.value() xor 0x5fa9).toShort(),
                    (EtaKey.value() xor 0xf89).toShort()
                )
            )
            ActionArgs.TWO -> StringPool.get(
                if (busy == true) {
                    ZetaDecoder.decode("", (ZetaKey.value() xor -0x40ae).toShort())
                } else {
                    GammaDecoder.unmask("", (AlphaKey.value() xor 29077).toShort())
                }
            )
            ActionArgs.THREE -> StringPool.get(
                if (busy == true) {
                    val base = (DeltaKey.value() xor -1622).toShort().toInt()
                    val step = (DeltaKey.value() xor -0x4cbc).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        val mask = KeyTable.values[index % KeyTable.values.size].toInt()
                        codePoints[index] = codec.encode((mask xor (base + base + index * step)) + codec.decode(c))
                        index++
                    }
                    String(codePoints, 0, index)
                } else {
                    val base = (DeltaKey.value() xor -22348).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        codePoints[index] = codec.encode(codec.decode(c) - (base + base + index))
                        index++
                    }
                    String(codePoints, 0, index)
                }
            )
            else -> ""
        }
    }

    val description: LiveData<String> = stateData.map { state ->
        when (state) {
            ActionArgs.ONE -> StringPool.get(BetaDecoder.unmask("", (BetaKey.value() xor 0x6150).toShort()))
            ActionArgs.TWO -> {
                val base = (DeltaKey.value() xor -0x6917).toShort().toInt()
                val step = (DeltaKey.value() xor -6079).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val mask = KeyTable.values[index % KeyTable.values.size].toInt()
                    codePoints[index] = codec.encode(codec.decode(c) - ((index * step + base) xor mask))
                    index++
                }
                StringPool.get(String(codePoints, 0, index))
            }
            ActionArgs.THREE -> {
                val base = (ZetaKey.value() xor -0x239c).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val mask = KeyTable.values[index % KeyTable.values.size].toInt()
                    codePoints[index] = codec.encode(((base + base + index) xor mask) + codec.decode(c))
                    index++
                }
                StringPool.get(String(codePoints, 0, index))
            }
        }
    }

    val image: LiveData<Int?> = stateData.map { state ->
        when (state) {
            ActionArgs.ONE -> ResourceIds.imageOne
            ActionArgs.TWO -> ResourceIds.imageTwo
            else -> null
        }
    }

    val title: String = StringPool.get(
        AlphaDecoder.decode(
            "",
            (AlphaKey.value() xor 27070).toShort(),
            (AlphaKey.value() xor 0x730b).toShort()
        )
    )

    // Picked once, from the busy flag at construction time
    val subtitle: String = StringPool.get(
        if (isBusy.value == true) {
            BetaDecoder.decode(
                "",
                (AlphaKey.value() xor 0x2953).toShort(),
                (AlphaKey.value() xor 0x116a).toShort()
            )
        } else {
            GammaDecoder.decode("", (BetaKey.value() xor 0x1bc4).toShort())
        }
    )

    fun setState(newState: ActionArgs) {
        state.value = newState  // ActionArgs is non-null; no `if (!= null)` needed
    }

}
