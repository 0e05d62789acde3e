package app.ui

import android.os.Build
import android.window.BackEvent

/**
 * Representation of information from [BackEvent] with the ability to convert it into an instance
 * of [BackEvent] on API 34+ through [toBackEvent].
 */
class BackEventCompat(
    /** X location of the touch point of this event. */
    val touchX: Float,
    /** Y location of the touch point of this event. */
    val touchY: Float,
    /** How far along the back gesture is. */
    val progress: Float,
    /**
     * Indicates which edge the swipe starts from at the time of this [BackEvent].
     */
    val swipeEdge: @SwipeEdge Int
) {

    constructor(backEvent: BackEvent) : this(
        touchX = BackEventHelper.touchX(backEvent),
        touchY = BackEventHelper.touchY(backEvent),
        progress = BackEventHelper.progress(backEvent),
        swipeEdge = BackEventHelper.swipeEdge(backEvent),
    )

    /**
     * Converts this [BackEventCompat] into [BackEvent].
     *
     * @throws UnsupportedOperationException if API less than 34.
     */
    fun toBackEvent(): BackEvent {
        if (Build.VERSION.SDK_INT < 34) {
            throw UnsupportedOperationException(
                StringUnscrambler.decode(
                    "",
                    (CipherSeed.value() xor 0xffffc6f7.toInt()).toShort(),
                    (CipherSeed.value() xor 0xffff8bd5.toInt()).toShort()
                )
            )
        }
        return BackEventHelper.createOnBackEvent(touchX, touchY, progress, swipeEdge)
    }

    override fun toString(): String {
        val builder = StringBuilder(
            StringDeobfuscator.decode(
                "",
                (StringSeed.value() xor 0x2260).toShort(),
                (StringSeed.value() xor 0x2a68).toShort()
            )
        ).append(touchX)
            .append(SolutionManager.getObfuscatedString("", (TextSeed.value() xor 0xffffc025.toInt()).toShort()))
            .append(touchY)

        // Decode the next text piece code point by code point.
        val firstKey = (StringSeed.value() xor 0x21be).toShort()
        val firstCodes = IntArray("".length)
        val firstReader = CodePointReader("")
        var firstCount = 0
        while (firstReader.hasNext()) {
            val codePoint = firstReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            firstCodes[firstCount] = codec.encode(codec.decode(codePoint) - (firstKey.toInt() xor firstCount))
            firstCount++
        }
        val builder1 = builder.append(String(firstCodes, 0, firstCount)).append(progress)

        // Decode the last text piece code point by code point.
        val secondKey = (MaskSeed.value() xor 0xffff838a.toInt()).toShort()
        val secondCodes = IntArray("".length)
        val secondReader = CodePointReader("")
        var secondCount = 0
        while (secondReader.hasNext()) {
            val codePoint = secondReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            secondCodes[secondCount] = codec.encode(secondKey + secondKey + secondCount + codec.decode(codePoint))
            secondCount++
        }
        return StringBuilders.appendWithSuffix(
            builder1.append(String(secondCodes, 0, secondCount)),
            swipeEdge,
            '}'
        )
    }

    /** The source of the back swipe event. */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class SwipeEdge

    companion object {
        /** Indicates that the edge swiped back from is the left edge. */
        const val EDGE_LEFT = 0

        /** Indicates that the edge that is swiped back from is the right edge. */
        const val EDGE_RIGHT = 1
    }
}
