package ek
import app.ui.StringKey
import app.ui.DispatchKey
import app.ui.CodePointReader

import kotlin.ReplaceWith

abstract class _u1abfu861u1ac5<in T, out R> {
    private fun dispatchInternal(selector: Int, vararg args: Any?): Any? {
        return when (selector % (0x866613cd.toInt() xor DispatchKey.get())) {
            3 -> {
                val block = args[0] as u86au861u1ac5<*, *>
                val value = args[1]
                // toShort keeps only the low 16 bits, which are sign-extended back when used in
                // the Int arithmetic below.
                val firstKey = (StringKey.get() xor 0xffffa1a0.toInt()).toShort()
                val secondKey = (StringKey.get() xor 0xffff8a21.toInt()).toShort()
                // The array is sized by UTF-16 length, which is at least the code-point count, so
                // index never overruns and only the first index entries form the message.
                val codes = IntArray("\u0015+3:2+g79?k/3n32>?99u=JHGz BCO2FEXVXO]M<MZ\\R".length)
                val reader = CodePointReader("\u0015+3:2+g79?k/3n32>?99u=JHGz BCO2FEXVXO]M<MZ\\R")
                var index = 0
                // Decodes the exception message one code point at a time
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forCode(code)
                    // Each codec value is reduced by firstKey plus its position and then by
                    // secondKey, so the third code point loses firstKey + 2 + secondKey.
                    codes[index] = codec.fromValue(codec.toValue(code) - (firstKey + index) - secondKey)
                    index++
                }
                val message = String(codes, 0, index)
                throw UnsupportedOperationException(message)
            }
            else -> null
        }
    }

    abstract suspend fun <U, S> `ࡠ᫘᫅`(block: u86au861u1ac5<U, S>, value: U): S

    abstract suspend fun `_᫄᫘᫅`(value: T): R

    open fun dispatch(selector: Int, vararg args: Any?): Any? {
        return dispatchInternal(selector, *args)
    }

    @Deprecated(
        message = "'invoke' should not be called from DeepRecursiveScope. " +
                "Use 'callRecursive' to do recursion in the heap instead of the call stack.",
        ReplaceWith("this.callRecursive(value)"),
        level = _u861u1ac5_5.___43
    )
    fun `_᫗᫘᫅`(block: u86au861u1ac5<*, *>, value: Any?): Nothing? {
        return dispatchInternal(139506, block, value) as Nothing?
    }
}
