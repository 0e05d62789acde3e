/*
 * Supplies the main-thread coroutine dispatcher. createDispatcher builds a class name and a method
 * name at runtime from encoded strings, then reflectively invokes that static method with no
 * arguments to obtain a Looper. It wraps the Looper in a HandlerContext over the handler from
 * HandlerUtils.asHandler(looper, true). When the Looper is null, it builds an error message the
 * same way and throws IllegalStateException. priority and hintOnError go through dispatchInternal,
 * which picks a fixed Int or a decoded string by the remainder of the id against a key-derived
 * divisor.
 */
package kotlinx.coroutines.android

import android.os.Looper

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import app.ui.CodePointIterator
import wz.CodeUnitTable
import com.weltatro.cava.ConfigConstants
import wz.DispatcherFactory
import wz.FlagConstants
import wz.HandlerContext
import wz.HandlerUtils
import wz.MainDispatcher
import wz.NumberConstants
import wz.SourceAnnotation
import app.ui.StringDecoder

@SourceAnnotation
class AndroidDispatcherFactory : DispatcherFactory {
    // Selects the value by the remainder of [id] against the runtime key.
    private fun dispatchInternal(id: Int, vararg args: Any?): Any? {
        when (id % (0xa575c36e.toInt() xor ConfigConstants.key())) {
            4294 -> return 1073741823

            4561 -> {
                // Decode the hint text
                val seed = (NumberConstants.key() xor 0xffffe063.toInt()).toShort()
                // The array is sized to the source length, but a surrogate pair yields one code
                // point for two units, so the result is built from only the first index entries.
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val table = CodeUnitTable.forCodePoint(codePoint)
                    var offset = table.decode(codePoint)
                    val keyUnit = StringDecoder.KEY[index % StringDecoder.KEY.size]
                    var sum = seed.toInt()
                    var carry = seed.toInt()
                    // Adds seed to itself without using +; for 3 and 3, xor gives 0 and the carry
                    // 6, then xor gives 6 and the carry 0, so sum becomes 6.
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    // (a and b) + (a or b) equals a + b; for 5 and 3 this is 1 + 7 = 8.
                    val shifted = (sum and index) + (sum or index)
                    // This is shifted xor keyUnit, written with and, or and inv.
                    var value = (shifted.inv() and keyUnit.toInt()) or (keyUnit.toInt().inv() and shifted)
                    // Adds the decoded offset into value with the same carry loop.
                    while (offset != 0) {
                        val next = value xor offset
                        offset = (value and offset) shl 1
                        value = next
                    }
                    codes[index] = table.encode(value)
                    var increment = 1
                    // Increments index by one through the carry loop.
                    while (increment != 0) {
                        val next = index xor increment
                        increment = (index and increment) shl 1
                        index = next
                    }
                }
                return String(codes, 0, index)
            }
        }

        return null
    }

    /**
     * Returns [HandlerContext] wrapping a looper obtained reflectively.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun createDispatcher(allFactories: List<DispatcherFactory>): MainDispatcher {
        val looperClass = Class.forName(StringDecoder.decode("",
            (FlagConstants.key() xor 0xffffc5f1.toInt()).toShort()))
        val parameterTypes = arrayOf<Class<*>>()
        val arguments = arrayOf<Any?>()

        // Decode the method name
        val key = FlagConstants.key()
        // The expression equals the complement of key xor 0x66bb, truncated to 16 bits.
        val seed = ((-26300).inv() and key or (key.inv() and 0x66bb.inv())).toShort()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val table = CodeUnitTable.forCodePoint(codePoint)
            val offset = table.decode(codePoint)
            var sum = seed.toInt()
            var carry = seed.toInt()
            // These two carry loops add seed three times, so each unit below is encoded from 3 ×
            // seed + index + offset.
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            var addend = seed.toInt()
            while (addend != 0) {
                val next = sum xor addend
                addend = (sum and addend) shl 1
                sum = next
            }
            codes[index] = table.encode(sum + index + offset)
            index++
        }

        // Empty parameter types select the no-argument overload, matching the empty arguments
        // passed to invoke.
        val declaredMethod: Method = looperClass.getDeclaredMethod(String(codes, 0, index), *parameterTypes)
        val looperObject: Any? = try {
            // Makes a non-public method callable; invoke with a null receiver requires the method
            // to be static.
            declaredMethod.isAccessible = true
            declaredMethod.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so callers see the invoked method's own exception.
            throw e.cause!!
        }
        // A plain cast: null passes through, and a non-Looper result throws ClassCastException.
        val looper = looperObject as Looper?
        if (looper != null) {
            return HandlerContext(HandlerUtils.asHandler(looper, true))
        }

        // Decode the error message
        val configKey = ConfigConstants.key()
        // The expression equals configKey xor the constant, because 0xffffb936 and (-18122) are
        // the same Int.
        val errorSeed = ((configKey or 0xffffb936.toInt()) and (configKey.inv() or (-18122).inv())).toShort()
        val errorCodes = IntArray("".length)
        val errorIterator = CodePointIterator("")
        var errorIndex = 0
        while (errorIterator.hasNext()) {
            val codePoint = errorIterator.next()
            val table = CodeUnitTable.forCodePoint(codePoint)
            errorCodes[errorIndex] = table.encode(
                ((errorSeed.toInt() or errorIndex) and (errorSeed.toInt().inv() or errorIndex.inv())) + table.decode(codePoint)
            )
            // (i and 1) + (i or 1) equals i + 1.
            errorIndex = (errorIndex and 1) + (errorIndex or 1)
        }
        val message = String(errorCodes, 0, errorIndex)
        throw IllegalStateException(message)
    }

    /**
     * The non-null Int cast requires the selected branch to be the one returning the fixed Int.
     */
    override fun priority(): Int = dispatchInternal(389242) as Int

    /**
     * The nullable cast accepts the decoded string or null from a non-matching remainder.
     */
    override fun hintOnError(): String? = dispatchInternal(72493) as String?

    override fun dispatch(id: Int, vararg args: Any?): Any? = dispatchInternal(id, *args)
}
