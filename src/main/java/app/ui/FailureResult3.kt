/*
 * Wraps the throwable of a failed result, so two instances are equal when their throwables are
 * equal. toString appends the throwable and a closing parenthesis to a decoded prefix.
 */
package app.ui

import java.io.Serializable

/**
 * Holds the exception of a failed result.
 */
internal class FailureResult3(
    @JvmField
    val throwable: Throwable
) : Serializable {
    override fun equals(other: Any?): Boolean = other is FailureResult3 && throwable == other.throwable
    override fun hashCode(): Int = throwable.hashCode()
    override fun toString(): String =
        StringBuilder(
            DualKeyCodec.decode(
                "",
                (KeySchedule.value() xor 0x639).toShort(),
                (KeySchedule.value() xor 0x16bd).toShort()
            )
        ).append(throwable).append(')').toString()
}
