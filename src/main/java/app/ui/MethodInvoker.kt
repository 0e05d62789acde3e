/*
 * Invokes a reflected method using the argument layout described by RenderParams. The layout is
 * the caller's value arguments, then the composer, then zeroed slots, then bitmasks marking which
 * value arguments were missing or null. Equality and hashing depend on the method alone.
 * getParameters and getParameterTypes expose only the first parameterCount entries.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Parameter

internal class MethodInvoker(
    val method: Method,
    private val params: RenderParams
) {
    fun getParameters(): Array<Parameter> {
        // copyOfRange throws if parameterCount exceeds the method's parameter count.
        return method.parameters.copyOfRange(0, params.parameterCount)
    }

    override fun hashCode(): Int {
        return method.hashCode()
    }

    fun getParameterCount(): Int {
        return params.parameterCount
    }

    override fun equals(other: Any?): Boolean {
        return other is MethodInvoker && method == other.method
    }

    fun getParameterTypes(): Array<Class<*>> {
        return method.parameterTypes.copyOfRange(0, params.parameterCount)
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun invokeWith(composer: Composer, receiver: Any?, vararg args: Any?): Any? {
        val startIndex = params.valueCount
        val changedCount = params.trailingCount
        val maskCount = params.maskCount
        val totalParams = method.parameterTypes.size
        val changedBase = startIndex + 1
        val defaultsBase = changedCount + changedBase
        // One bit per missing or null argument, 31 arguments per mask
        val defaultsMasks = Array(maskCount) { mask ->
            val rangeStart = mask * 31
            // The last mask stops at startIndex, so only value arguments get bits.
            val rangeEnd = minOf(rangeStart + 31, startIndex)
            (rangeStart until rangeEnd)
                .fold(0) { acc, i ->
                    acc or if (i >= args.size || args[i] == null) {
                        1 shl (i - rangeStart)
                    } else {
                        0
                    }
                }
        }
        // Example: with valueCount 2, trailingCount 1, maskCount 1, five parameters and one
        // argument, this yields [arg0, default for slot 1, composer, 0, 2]. Slot 1 is missing, so
        // it sets bit 1 and the mask is 2.
        val invokeArgs = Array(totalParams) { index ->
            when {
                index in 0 until startIndex ->
                    if (index in args.indices) {
                        args[index]
                    } else {
                        // Missing trailing arguments are filled with a default for the parameter's
                        // type, so the reflective call still gets one value per slot.
                        DefaultValues.defaultValueOf(method.parameterTypes[index])
                    }

                index == startIndex -> composer
                index == changedBase || index in startIndex + 2 until defaultsBase -> 0
                index in defaultsBase until totalParams -> defaultsMasks[index - defaultsBase]
                else -> {
                    val first = (StringKey.get() xor 0x63d9).toShort()
                    val second = (StringKey.get() xor 0x562a).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var count = 0
                    while (reader.hasNext()) {
                        val code = reader.nextCodePoint()
                        val codec = CharCodec.of(code)
                        codePoints[count] = codec.encode(first + count + codec.decode(code) + second)
                        count++
                    }
                    throw IllegalStateException(String(codePoints, 0, count))
                }
            }
        }
        return method.invoke(receiver, *invokeArgs)
    }
}
