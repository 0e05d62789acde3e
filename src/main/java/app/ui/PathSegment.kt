/*
 * Holds one path segment: a PathType, its PointF points and a float value. Two segments are equal
 * when their type, point contents and value match. The point array is compared and hashed element
 * by element rather than by reference.
 */
package app.ui

import android.graphics.PointF

class PathSegment(
    val type: PathType,
    val points: Array<PointF>,
    val value: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherClass = other?.javaClass
        // Objects with a different class return false here, before the cast check below runs.
        if (!Objects2.areSameClass(PathSegment::class.java, otherClass)) {
            return false
        }
        // rebuilds the masked cast message
        val low = (CastKeySeed.seed() xor 0x4b9b).toShort()
        val step = (CastKeySeed.seed() xor 0x44c0).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = GlyphCodec.forCode(code)
            val digit = codec.toValue(code)
            chars[count] = codec.fromValue(
                (KeyTable.keys[count % KeyTable.keys.size] xor (low + low + count * step)) + digit
            )
            count++
        }
        Objects2.checkCast(other, String(chars, 0, count))
        val segment = other as PathSegment
        // The types are compared by reference, so only the identical PathType instance matches.
        if (type !== segment.type) {
            return false
        }
        // contentEquals compares the points pairwise, so two distinct arrays holding equal points
        // count as equal.
        if (!points.contentEquals(segment.points)) {
            return false
        }
        return value == segment.value
    }

    override fun hashCode(): Int {
        // This uses contentHashCode to stay consistent with the contentEquals check in equals. For
        // example, a type hash of 1, a points hash of 2 and a value hash of 3 give (1*31+2)*31+3 =
        // 1026.
        val result = (type.hashCode() * 31 + points.contentHashCode()) * 31
        return value.hashCode() + result
    }

    /**
     * The points go through contentToString, so the printed text shows the elements rather than
     * the array reference.
     */
    override fun toString(): String = BuilderUtils.finish(
        StringBuilder(KeyTable.decode("", (TextKeySeed.seed() xor 0xffffa976.toInt()).toShort()))
            .append(type)
            .append(CryptoUtil.decode("", (TextKeySeed.seed() xor 0xffff8fd4.toInt()).toShort()))
            .append(points.contentToString())
            .append(StringRestorer.decode("", (TextKeySeed.seed() xor 0xffffc6f8.toInt()).toShort())),
        value,
        ')'
    )
}
