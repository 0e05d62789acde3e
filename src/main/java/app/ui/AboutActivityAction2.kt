/*
 * Wraps AboutActivity.onAction as a zero-argument function bound to the receiver passed to the
 * constructor, so it can be handed out as () -> Unit. The companion builds the name and signature
 * strings that the function-reference base needs, and it does so while the constructor runs.
 */
package app.ui

import com.weltatro.bus.activities.preferences.AboutActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class AboutActivityAction2(obj: Any?) : FunctionReferenceImpl(
    0, obj, AboutActivity::class.java, decodeName(), decodeSignature(), 0
), () -> Unit {

    fun runAction() {
        // The cast throws ClassCastException if the bound receiver is not an AboutActivity.
        AboutActivity.onAction(receiver as AboutActivity)
    }

    override fun invoke() {
        runAction()
    }

    private companion object {
        fun decodeName(): String {
            val seed = SeedSource.value()
            return StringCipher.decode("", ((seed or 0xffffb823.toInt()) and (seed.inv() or (-18397).inv())).toShort())
        }

        fun decodeSignature(): String {
            val s = (SaltSource.value() xor 0xffff9e84.toInt()).toShort()
            val iArr = IntArray("".length)
            val stringCursor = StringCursor("")
            var i2 = 0
            while (stringCursor.hasNext()) {
                val next = stringCursor.next()
                val mapper = CodePointMapper.of(next)
                // The expression (s and i2) + (s or i2) equals s + i2, so each code point is
                // lowered by the key plus its index.
                iArr[i2] = mapper.fromValue(mapper.toValue(next) - ((s.toInt() and i2) + (s.toInt() or i2)))
                // This advances the index by one, since (i and 1) + (i or 1) equals i + 1; for i =
                // 2 that is 0 + 3 = 3.
                i2 = (i2 and 1) + (i2 or 1)
            }
            return String(iArr, 0, i2)
        }
    }
}
