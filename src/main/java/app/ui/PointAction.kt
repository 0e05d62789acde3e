/*
 * A one-argument function on an AnimationTarget that first sets the target's label to text decoded
 * from a seeded shift loop. It then builds a second decoded string. It passes x, the target's
 * canvas, that string and the target to `BitMath.transform`, and draws decoded text on the result
 * at y converted with `FloatDp.of`. The label is set before the transform call.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class PointAction(val x: Float, val y: Float) : Function1<AnimationTarget, Unit>, Lambda<Unit>(1) {

    override fun invoke(target: AnimationTarget) {
        val s = (SeededRandom.current() xor 0xffffc9d0.toInt()).toShort()
        val s1 = (SeededRandom.current() xor 0xffffc6b1.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val i1 = cursor.nextCodePoint()
            val cInt = CharDecoder.lookup(i1)
            // Each code point is lowered by the seed key plus its position, and then by a second
            // seed key.
            chars[i] = cInt.toChar(cInt.codeOf(i1) - (s + i) - s1)
            i++
        }
        target.label = String(chars, 0, i)
        val canvas = target.canvas
        val s3 = (PcgRandom.current() xor 0xffffb9dc.toInt()).toShort()
        val chars3 = IntArray("".length)
        val cursor1 = StringCursor("")
        var i3 = 0
        while (cursor1.hasNext()) {
            val i4 = cursor1.nextCodePoint()
            val cInt1 = CharDecoder.lookup(i4)
            // This loop adds, where the label loop subtracts: key plus position plus the code
            // point.
            chars3[i3] = cInt1.toChar(s3 + i3 + cInt1.codeOf(i4))
            i3++
        }
        BitMath.transform(x, canvas, String(chars3, 0, i3), target).drawText(KeyTable.decode("", (SeedSource2.current() xor 0x1768.toInt()).toShort()), FloatDp.of(y))
    }
}
