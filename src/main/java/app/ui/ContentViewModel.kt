/*
 * Holds five settings loaded through PropertyLoader when the view model is constructed, plus a
 * nullable NativeHandle kept in LiveData. Every public getter and action passes a fixed code to
 * dispatchCall, and dispatch reduces it to pick one branch: return a stored setting, open a
 * session on the current handle, swap the handle, or release everything on clearing. The handle is
 * closed whenever it is replaced and when the view model is cleared.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContentViewModel : ViewModel() {

    /**
     * Starts empty; only the handle-swapping branch assigns it, and the old handle is closed
     * before replacement or on clearing.
     */
    private val handle = MutableLiveData<NativeHandle?>()

    private val firstSettingRaw = PropertyLoader.load(
        run {
            val base = (SeedGenerator2.nextValue() xor 0x6d79).toShort()
            val step = (SeedGenerator2.nextValue() xor 0x6693).toShort()
            // Sized by the source's char count, which is never less than its code point count, so
            // codes[index] stays in bounds.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val mapper = CharMapper.forCode(code)
                val key = KeyTable.values[index % KeyTable.values.size].toInt() xor (base + base + index * step)
                codes[index] = mapper.fromIndex(key + mapper.toIndex(code))
                index++
            }
            // Only the first index slots are filled, so the string is cut there.
            String(codes, 0, index)
        }
    )
    private val secondSettingRaw = PropertyLoader.load(
        run {
            val offset = (SeededRandom.nextValue() xor 0xffffca62.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val mapper = CharMapper.forCode(code)
                codes[index] = mapper.fromIndex(mapper.toIndex(code) - (offset + offset + index))
                index++
            }
            String(codes, 0, index)
        }
    )
    private val thirdSettingRaw = PropertyLoader.load(
        CryptoUtil.decodeStatic("", (SeededRandom.nextValue() xor 0xffffa945.toInt()).toShort())
    )
    private val fourthSettingRaw = PropertyLoader.load(
        ZipEntryVerifier.decryptAlt("", (SeedGenerator2.nextValue() xor 0x169d).toShort())
    )
    private val fifthSettingRaw = PropertyLoader.load(
        ReflectionUtils2.decodeWithOffset(
            "",
            (SlotStore.nextValue() xor 0x65ba).toShort(),
            (SlotStore.nextValue() xor 0x4167).toShort()
        )
    )

    /**
     * The cast throws if the selected branch yields null or a non-String.
     */
    val title: String
        get() = dispatchCall(7) as String

    val hint: String
        get() = dispatchCall(99653) as String

    /**
     * Nullable cast, because the session branch yields null when no handle is set.
     */
    val session: FaceStepUpSession?
        get() = dispatchCall(119586) as FaceStepUpSession?

    val buttonLabel: String
        get() = dispatchCall(571308) as String

    val description: String
        get() = dispatchCall(584593) as String

    val fifthSetting: String
        get() = dispatchCall(617810) as String

    override fun onCleared() {
        dispatchCall(179367)
    }

    fun setNativeHandle(nativeHandle: NativeHandle) {
        dispatchCall(405236, nativeHandle)
    }

    // The code is reduced modulo a divisor derived at runtime before it selects a branch.
    private fun dispatch(code: Int, args: Array<out Any?>): Any? = when (code % (0x866613cd.toInt() xor SlotStore.nextValue())) {
        6 -> {
            super.onCleared()
            handle.value?.close()
            null
        }
        7 -> firstSettingRaw
        8 -> thirdSettingRaw
        9 -> secondSettingRaw
        10 -> fourthSettingRaw
        11 -> fifthSettingRaw
        12 -> handle.value?.openSession(4, true, false)
        13 -> {
            // Requires at least one argument; a null argument leaves the handle empty after the
            // old one is closed.
            val next = args[0] as NativeHandle?
            handle.value?.close()
            handle.value = next
            null
        }
        else -> null
    }

    fun dispatchCall(code: Int, vararg args: Any?): Any? = dispatch(code, args)
}
