package ek
import app.ui.ShiftProvider
import app.ui.SeedProvider
import app.ui.MaskProvider
import app.ui.SaltProvider
import app.ui.LabelCodec
import app.ui.DigestHelper
import app.ui.CharReader
import app.ui.Account
import app.ui.Marker7
import app.ui.NamePair
import app.ui.Options
import app.ui.Sentinel5
import app.ui.Sentinel6
import app.ui.Sentinel7
import app.ui.FlagPair2
import app.ui.TextCodec
import app.ui.TextToken
import vh.CharCodec
import vh.OffsetProvider

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weltatro.bus.application.BankIDApplication

class CredentialsViewModel(application: Application) : AndroidViewModel(application) {

    val account: Account? = (application as? BankIDApplication)?.account
    val accountType: Int? = account?.messageWrapper?.nativeHandler?.modeValue

    // Mutable state holders
    val stateData = MutableLiveData<Marker7>(Sentinel6)
    val activationWait = MutableLiveData<ActivationWaitAction?>()

    val hint: String = run {
        val shift1 = ShiftProvider.get()
        val shift2 = ShiftProvider.get()
        val s = DigestHelper.decode(
            "",
            ((shift1 or 0xffff80ab.toInt()) and (shift1.inv() or (-32597).inv())).toShort(),
            ((shift2 or 0xffffb0fd.toInt()) and (shift2.inv() or (-20227).inv())).toShort()
        )
        when (accountType) {
            2 -> Sentinel5.decode(s)
            3 -> Sentinel5.decode(s)
            else -> {
                val key = (SaltProvider.get() xor 0xffffb739.toInt()).toShort()
                val salt = SaltProvider.get()
                val off = (((-30357).inv() and salt) or (salt.inv() and 0x7694.inv())).toShort()
                var acc = 0
                var arr = IntArray("".length)
                var it = CharReader("")
                while (it.hasNext()) {
                    val ch = it.nextChar()
                    val codec = CharCodec.codecFor(ch)
                    val decoded = codec.decode(ch)
                    arr[acc] = codec.encode(decoded - (key + acc) - off)
                    acc = (acc and 1) + (acc or 1)
                }
                Sentinel5.decode(String(arr, 0, acc))
            }
        }
    }

    val credentials: NamePair = run {
        // Shared second value for account types 2 and 3
        val sharedKey = (KeyProvider.get() xor 0x799c).toShort()
        val sharedCodes = IntArray("".length)
        val sharedReader = CharReader("")
        var sharedCount = 0
        while (sharedReader.hasNext()) {
            val ch = sharedReader.nextChar()
            val codec = CharCodec.codecFor(ch)
            val decoded = codec.decode(ch)
            sharedCodes[sharedCount] = codec.encode(sharedKey + sharedKey + sharedCount + decoded)
            sharedCount++
        }
        val sharedText = String(sharedCodes, 0, sharedCount)

        when (accountType) {
            2 -> {
                val key = (OffsetProvider.get() xor 0x586f).toShort()
                val offsetMask = OffsetProvider.get()
                val offset = ((offsetMask or 0x37fc) and (offsetMask.inv() or 14332.inv())).toShort()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var count = 0
                while (reader.hasNext()) {
                    val ch = reader.nextChar()
                    val codec = CharCodec.codecFor(ch)
                    val decoded = codec.decode(ch)
                    codes[count] = codec.encode(key + count + decoded + offset)
                    count++
                }
                val first = Sentinel5.decode(String(codes, 0, count))
                val second = Sentinel5.decode(sharedText)

                NamePair(first, second)
            }

            3 -> {
                val first = Sentinel5.decode(
                    LabelCodec.decode(
                        "",
                        (SaltProvider.get() xor 0xffff824d.toInt()).toShort()
                    )
                )
                val second = Sentinel5.decode(sharedText)

                NamePair(first, second)
            }

            else -> {
                val mask1 = MaskProvider.get()
                val mask2 = MaskProvider.get()
                val first = Sentinel5.decode(
                    TextCodec.decode(
                        "",
                        (((-19747).inv() and mask1) or (mask1.inv() and 0x4d22.inv())).toShort(),
                        ((mask2 or 0xffffc342.toInt()) and (mask2.inv() or (-15550).inv())).toShort()
                    )
                )
                val key = KeyProvider.get()
                val second = Sentinel5.decode(
                    PasswordCodec.decode(
                        "",
                        ((key or 0x41f0) and (key.inv() or 16880.inv())).toShort()
                    )
                )

                NamePair(first, second)
            }
        }
    }

    val labels: StringTriple = run {
        val firstKey = (KeyProvider.get() xor 0xf97).toShort()
        val firstCodes = IntArray("".length)
        val firstReader = CharReader("")
        var firstCount = 0
        while (firstReader.hasNext()) {
            val ch = firstReader.nextChar()
            val codec = CharCodec.codecFor(ch)
            val decoded = codec.decode(ch)
            firstCodes[firstCount] = codec.encode(firstKey + firstCount + decoded)
            firstCount++
        }
        val first = Sentinel5.decode(String(firstCodes, 0, firstCount))

        val secondMask = KeyProvider.get()
        val secondKey = ((secondMask or 0x7008) and (secondMask.inv() or 28680.inv())).toShort()
        val secondCodes = IntArray("".length)
        val secondReader = CharReader("")
        var secondCount = 0
        while (secondReader.hasNext()) {
            val ch = secondReader.nextChar()
            val codec = CharCodec.codecFor(ch)
            val decoded = codec.decode(ch)
            val tripled = secondKey + secondKey + secondKey
            secondCodes[secondCount] = codec.encode(decoded - (tripled + secondCount))
            secondCount++
        }
        val second = Sentinel5.decode(String(secondCodes, 0, secondCount))

        val thirdMask = SeedProvider.get()
        val thirdXor = (((-25576).inv() and thirdMask) or (thirdMask.inv() and 0x63e7.inv())).toShort()
        val thirdStepMask = SeedProvider.get()
        val thirdStep = ((thirdStepMask or 0xffffd575.toInt()) and (thirdStepMask.inv() or (-10891).inv())).toShort()
        val thirdCodes = IntArray("".length)
        val thirdReader = CharReader("")
        var thirdCount = 0
        while (thirdReader.hasNext()) {
            val ch = thirdReader.nextChar()
            val codec = CharCodec.codecFor(ch)
            thirdCodes[thirdCount] = codec.encode(codec.decode(ch) - ((thirdCount * thirdStep) xor thirdXor.toInt()))
            thirdCount++
        }
        val third = Sentinel5.decode(String(thirdCodes, 0, thirdCount))

        StringTriple(first, second, third)
    }

    fun setActivationWait(next: ActivationWaitAction?) {
        activationWait.value = next
    }

    fun postFlags(flag: Boolean, flag2: Boolean) {
        stateData.postValue(FlagPair2(flag, flag2))
    }

    val uiState: LiveData<Sentinel7?> = LiveDataTransforms.distinct(
        LiveDataTransforms.combine(stateData, activationWait) { state, action ->
            buildState(this@CredentialsViewModel, state, action)
        }
    )

    companion object {

        // Maps the current state and pending action to the emitted UI state
        @JvmStatic
        fun buildState(
            vm: CredentialsViewModel,
            base: Marker7?,
            wait: ActivationWaitAction?
        ): Sentinel7? {
            return when (base) {
                is Sentinel6 -> {
                    val text = when (wait) {
                        ActivationWaitAction.SELECT -> {
                            val offsetMask = OffsetProvider.get()
                            val key = ((offsetMask or 0x174a) and (offsetMask.inv() or 5962.inv())).toShort()
                            val codes = IntArray("".length)
                            val reader = CharReader("")
                            var count = 0
                            while (reader.hasNext()) {
                                val ch = reader.nextChar()
                                val codec = CharCodec.codecFor(ch)
                                codes[count] = codec.encode((key.toInt() xor count) + codec.decode(ch))
                                count = (count and 1) + (count or 1)
                            }
                            Sentinel5.decode(String(codes, 0, count))
                        }
                        ActivationWaitAction.DELETE -> {
                            val mask = MaskProvider.get()
                            Sentinel5.decode(
                                MessageCodec.decode(
                                    "",
                                    ((mask or 0xffff975e.toInt()) and (mask.inv() or (-26786).inv())).toShort()
                                )
                            )
                        }
                        else -> {
                            val key = (NonceProvider.get() xor 0xffff860a.toInt()).toShort()
                            val nonce = NonceProvider.get()
                            Sentinel5.decode(
                                DigestHelper.reveal(
                                    "",
                                    key,
                                    (((-8790).inv() and nonce) or (nonce.inv() and 0x2255.inv())).toShort()
                                )
                            )
                        }
                    }

                    TextToken(text)
                }

                is FlagPair2 -> {
                    val creds = vm.credentials

                    val raw = if (base.first) {
                        val mask = MaskProvider.get()
                        TextCodec.decodeSingleKey(
                            "",
                            ((mask or 0xffffcfd4.toInt()) and (mask.inv() or (-12332).inv())).toShort()
                        )
                    } else {
                        val shift1 = ShiftProvider.get()
                        val key = ((shift1 or 0xffffb91e.toInt()) and (shift1.inv() or (-18146).inv())).toShort()
                        val shift2 = ShiftProvider.get()
                        val offset = ((shift2 or 0xfffff7fe.toInt()) and (shift2.inv() or (-2050).inv())).toShort()
                        val codes = IntArray("".length)
                        val reader = CharReader("")
                        var count = 0
                        while (reader.hasNext()) {
                            val ch = reader.nextChar()
                            val codec = CharCodec.codecFor(ch)
                            val decoded = codec.decode(ch)
                            codes[count] = codec.encode(key + count + decoded - offset)
                            count++
                        }
                        String(codes, 0, count)
                    }
                    val password = Sentinel5.decode(raw)

                    Options(
                        creds,
                        password,
                        base.second && !base.first
                    )
                }

                else -> null
            }
        }
    }
}

class SlotBuffer<T>(
    val size: Int,
    initial: T
) {
    var index: Int = 0
    val slots: Array<Any?> = Array(size) { initial }

    fun put(value: T) {
        val n = slots.size
        if (index >= 0 && index < n) {
            slots[index] = value
            index = (index + 1).rem(size) // wrap around when exceeding size
        }
    }

    fun count(value: T): Int = slots.count { it == value }

    @Suppress("UNCHECKED_CAST")
    fun countMatching(predicate: (T) -> Boolean): Int = slots.count { predicate(it as T) }
}
