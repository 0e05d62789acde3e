/*
 * Data class holding a nullable Step for StepContainer, with value equality from the data class.
 */
package app.ui

import com.weltatro.cava.steps.Step

data class StepHolder3(
    override val step: Step?
) : StepContainer {
    /**
     * The step is placed between two strings decoded with key-derived shorts.
     */
    override fun toString(): String =
        StringBuilder(StringCipher.decode("", (CipherKeys.key() xor 0x7dcb).toShort()))
            .append(step)
            .append(TextCipher.decode("", (TextKeys.key() xor 0xffffd43c.toInt()).toShort()))
            .toString()
}
