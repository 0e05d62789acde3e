/*
 * Span computer whose result is leftStart minus rightStart, rightEnd and leftEnd; for example,
 * (10, 4, 3, 2) gives 10 − 3 − 2 − 4 = 1.
 */
package app.ui

object SubtractionOp : SpanComputer {
    const val CODE = 0
    override fun toString(): String = LabelCipher.decode("", (SeedGenerator.next() xor 0xFFFF830D.toInt()).toShort())
    override fun compute(leftStart: Int, leftEnd: Int, rightStart: Int, rightEnd: Int, leftValue: Int, rightValue: Int): Int = leftStart - rightStart - rightEnd - leftEnd
}
