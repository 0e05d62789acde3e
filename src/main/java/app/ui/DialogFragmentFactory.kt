/*
 * Builds a DialogUiFragment whose arguments Bundle carries the dialog kind, item, list target,
 * request code, positive and neutral values, and the title, message and button text, then passes
 * the configured fragment to an optional listener. newInstance is the static entry point and
 * delegates to the private create on the factory it is given. Every Bundle key is computed at
 * runtime, so code that reads these arguments must derive the same keys.
 */
package app.ui

import android.os.Bundle
import com.weltatro.bus.fragments.DialogUiFragment

class DialogFragmentFactory {
    companion object {
        /**
         * JvmStatic lets Java call this as a static method; it only forwards every argument
         * unchanged to create.
         */
        @JvmStatic
        fun newInstance(
            factory: DialogFragmentFactory,
            requestCode: Int,
            type: ActionKind2,
            listener: ArityFunction?,
            title: CharSequence,
            message: CharSequence,
            button: CharSequence,
            positive: Int,
            neutral: Int,
            item: Alpha,
            list: NavigationTarget,
        ): DialogUiFragment {
            return factory.create(
                requestCode,
                type,
                listener,
                title,
                message,
                button,
                positive,
                neutral,
                item,
                list,
            )
        }
    }

    private fun create(
        requestCode: Int,
        type: ActionKind2,
        listener: ArityFunction?,
        title: CharSequence,
        message: CharSequence,
        button: CharSequence,
        positive: Int,
        neutral: Int,
        item: Alpha,
        list: NavigationTarget,
    ): DialogUiFragment {
        val f: DialogUiFragment = DialogUiFragment()
        val args = Bundle()
        args.putSerializable(
            NameScrambler.unscramble("", (MaskSeed.value() xor 0xffffc1d1.toInt()).toShort()),
            type
        )
        args.putSerializable(
            PairScrambler.unscramble(
                "",
                (KeySeed.value() xor 0x3736).toShort(),
                (KeySeed.value() xor 0x1443).toShort()
            ),
            item
        )
        args.putSerializable(
            LabelScrambler.unscramble("", (SaltSeed.value() xor 0xffffdd08.toInt()).toShort()),
            list
        )
        args.putInt(
            KeyScrambler.unscramble(
                "",
                (SaltSeed.value() xor 0xffffeccd.toInt()).toShort(),
                (SaltSeed.value() xor 0xffffd84d.toInt()).toShort()
            ),
            requestCode
        )

        // The positive key shifts each code point of the source text up by three times
        // positiveShift plus its index; with a shift of 1, the code point at index 2 moves up by
        // 5.
        val positiveShift = (MaskSeed.value() xor 0xffffa07e.toInt()).toShort()
        // Sizing the array by char count is enough because a surrogate pair yields one code point
        // from two chars; the String is then cut to the count actually written.
        val positiveCodes = IntArray("".length)
        val positiveIterator = CodePointIterator("")
        var positiveLength = 0
        while (positiveIterator.hasNextCodePoint()) {
            val codePoint = positiveIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            positiveCodes[positiveLength] =
                codec.encode(codec.decode(codePoint) + (positiveShift + positiveShift + positiveShift + positiveLength))
            positiveLength++
        }
        args.putInt(String(positiveCodes, 0, positiveLength), positive)

        // The neutral key adds (index times neutralFactor) xor neutralMask to each code point;
        // with factor 3 and mask 1, index 2 adds 6 xor 1, which is 7.
        val neutralMask = (KeySeed.value() xor 0x7c8a).toShort()
        val neutralFactor = (KeySeed.value() xor 0x651c).toShort()
        val neutralCodes = IntArray("".length)
        val neutralIterator = CodePointIterator("")
        var neutralLength = 0
        while (neutralIterator.hasNextCodePoint()) {
            val codePoint = neutralIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            neutralCodes[neutralLength] =
                codec.encode(codec.decode(codePoint) + ((neutralLength * neutralFactor) xor neutralMask.toInt()))
            neutralLength++
        }
        args.putInt(String(neutralCodes, 0, neutralLength), neutral)

        // Each code point is lowered by titleShift plus its index, then by titleOffset; with shift
        // 2 and offset 4, index 1 drops by 7.
        val titleShift = (SaltSeed.value() xor 0xffffdb35.toInt()).toShort()
        val titleOffset = (SaltSeed.value() xor 0xffff8c28.toInt()).toShort()
        val titleCodes = IntArray("".length)
        val titleIterator = CodePointIterator("")
        var titleLength = 0
        while (titleIterator.hasNextCodePoint()) {
            val codePoint = titleIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            titleCodes[titleLength] =
                codec.encode(codec.decode(codePoint) - (titleShift + titleLength) - titleOffset)
            titleLength++
        }
        args.putCharSequence(String(titleCodes, 0, titleLength), title)

        args.putCharSequence(
            NameScrambler.unscrambleMasked("", (ShiftSeed.value() xor 0x7810).toShort()),
            message
        )
        args.putCharSequence(
            TagScrambler.unscramble("", (KeySeed.value() xor 0x425c).toShort()),
            button
        )
        f.arguments = args
        // Arguments are attached before the listener runs, so it sees the finished fragment along
        // with the request code; a null listener is skipped and the fragment is still returned.
        listener?.invoke(f, requestCode)
        return f
    }
}
