/*
 * Value holder for one nullable Step whose accessors, equals, hashCode, toString and replace all
 * call dispatch with fixed ids. Dispatch reduces each id by a modulus derived from DispatchSeed,
 * and the index selects the case. Two holders are equal when they are the same object or both hold
 * steps that EqualityChecks deems equal; the hash is the step's, or 0 when it is null. replace and
 * the static of build new holders rather than changing this one.
 */
package app.ui

import com.weltatro.cava.steps.Step

@DeferredNull
class StepHolder(@JvmField val step: Step?) : StepContainer {

    fun component1(): Step? = dispatch(239149) as Step?

    override fun stepOrNull(): Step? = dispatch(342490) as Step?

    override fun container(): StepContainer = dispatch(369866) as StepContainer

    override fun toString(): String = dispatch(274716) as String

    override fun equals(other: Any?): Boolean = dispatch(518796, other) as Boolean

    override fun hashCode(): Int = dispatch(200465) as Int

    fun replace(step: Step?): StepHolder = dispatch(611158, step) as StepHolder

    // Routes each call id to its operation.
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        // Indices with no case return null.
        return when (id % (0x866613cd.toInt() xor DispatchSeed.get())) {
            1 -> step
            2 -> StepHolder(args[0] as Step?)
            642 -> {
                val other = args[0]
                var equal = true
                if (this !== other) {
                    if (other !is StepHolder) {
                        equal = false
                    } else if (!EqualityChecks.areEqual(step, other.step)) {
                        equal = false
                    }
                }
                equal
            }
            1175 -> if (step == null) 0 else step.hashCode()
            // Builds the text as a decoded prefix, then the step, then a decoded suffix; the
            // decode keys come from ArgSeed and TextSeed.
            2353 -> {
                val first = ArgSeed.get()
                val second = ArgSeed.get()
                val builder = StringBuilder(
                    StringDecoder.decode(
                        "",
                        (((-25208).inv() and first) or (first.inv() and 0x6277.inv())).toShort(),
                        (((-17033).inv() and second) or (second.inv() and 0x4288.inv())).toShort()
                    )
                ).append(step as Any?)
                // Decode the closing text.
                val base = (TextSeed.get() xor 0x330a).toShort()
                val factor = (TextSeed.get() xor 0x3fac).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    val value = mapper.toValue(codePoint)
                    val key = KeyTable.KEYS[count % KeyTable.KEYS.size].toInt()
                    val doubled = base + base
                    val scaled = count * factor
                    // (a and b) + (a or b) equals a + b, so mixed is 2 * base + count * factor.
                    val mixed = (doubled and scaled) + (doubled or scaled)
                    // The masked or equals mixed xor key, and that is added to the code point's
                    // value.
                    codes[count] = mapper.fromValue(((mixed.inv() and key) or (key.inv() and mixed)) + value)
                    // By the same identity, count becomes count + 1.
                    count = (count and 1) + (count or 1)
                }
                builder.append(String(codes, 0, count)).toString()
            }
            3697 -> step
            4501 -> super.container()
            else -> null
        }
    }

    companion object {
        @JvmStatic
        fun of(holder: StepHolder, step: Step?, mask: Int, marker: Any?): StepHolder {
            return dispatchStatic(245795, holder, step, mask, marker) as StepHolder
        }

        // Bit 0 of the mask keeps the holder's own step.
        @JvmStatic
        fun dispatchStatic(id: Int, vararg args: Any?): Any? =
            when (id % (0x866613cd.toInt() xor DispatchSeed.get())) {
                4 -> {
                    val holder = args[0] as StepHolder
                    val step = args[1] as Step?
                    val mask = args[2] as Int
                    // For example, mask 3 gives 4 - 3 = 1 and keeps the holder's step, while mask
                    // 2 gives 3 - 3 = 0 and uses the given step.
                    holder.replace(if (mask + 1 - (mask or 1) != 0) holder.step else step)
                }
                else -> null
            }
    }
}
