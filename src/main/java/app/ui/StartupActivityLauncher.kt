/*
 * Function reference to a method on a StartupActivity receiver, with the method's name and
 * signature decoded when the reference is built. invoke and onStartup both route through
 * dispatchInternal with fixed codes, and dispatch lets outside callers enter the same path. Codes
 * that the when does not handle go to the base dispatch.
 */
package app.ui

import com.weltatro.bus.activities.StartupActivity

class StartupActivityLauncher(target: Any?) :
    FunctionReference(0, target, StartupActivity::class.java, decodeName(), decodeSignature(), 0), Function0<Any?> {

    private fun dispatchInternal(i: Int, vararg os: Any?): Any? {
        var result: Unit? = null
        // Call codes are reduced by a key that is only known at runtime
        val key = i % (0x866613cd.toInt() xor DispatchKey.value())
        when (key) {
            // Calls handleAction on the receiver, which must be a StartupActivity or the cast
            // throws; the result stays null.
            1 -> (receiver as StartupActivity).handleAction()
            1224 -> {
                // Runs onStartup, which re-enters dispatchInternal with its own code, and then
                // reports Unit.
                onStartup()
                result = Unit.INSTANCE
            }
            else -> return super.dispatch(key, *os)
        }
        return result
    }

    override fun invoke(): Any? {
        return dispatchInternal(605737)
    }

    override fun dispatch(i: Int, vararg os: Any?): Any? {
        return dispatchInternal(i, *os)
    }

    fun onStartup() {
        dispatchInternal(551370)
    }

    companion object {
        // Decodes the signature of the referenced method
        private fun decodeSignature(): String {
            val seed = StringSeed.value()
            val seed1 = StringSeed.value()
            return TextDecoder.decode(
                "",
                (seed xor 0xffff8f14.toInt()).toShort(),
                (seed1 xor 0xffff90a8.toInt()).toShort()
            )
        }

        // Decodes the name of the referenced method
        private fun decodeName(): String {
            // Each code point is shifted down by shift plus its index, so the offset grows by one
            // per character.
            val shift = (StringSalt.value() xor 0xffffd32e.toInt()).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val mapper = CodePointMapper.forCodePoint(codePoint)
                val value = mapper.toValue(codePoint)
                codePoints[index] = mapper.fromValue(value - (shift + index))
                index++
            }
            return String(codePoints, 0, index)
        }
    }
}
