/*
 * Keeps a fragment and its index and hands the host plus a message to FragmentHost2. The message
 * is assembled inside the super-constructor call from decoded text, the fragment, the index and
 * the host.
 */
package app.ui

import androidx.fragment.app.Fragment

class FragmentEntry(
    host: Fragment,
    val fragment: Fragment,
    val index: Int,
) : FragmentHost2(
    host,
    run {
        /**
         * This runs before any property here is set, so it reads only constructor parameters. It
         * subtracts three times the key plus the position from each code.
         */
        val key = (CipherKey.value() xor 0xffffcefd.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CharReader("")
        var offset = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            codes[offset] = codec.fromCode(codec.toCode(c) - (key + key + key + offset))
            offset++
        }
        /**
         * append uses toString, so the message holds the fragment's and host's string forms.
         */
        StringBuilder(String(codes, 0, offset)).append(fragment)
            .append(
                TextDecoder.decode(
                    "",
                    (TextKey.value() xor 0x3cae).toShort(),
                    (TextKey.value() xor 0x45e6).toShort(),
                ),
            ).append(index)
            .append(
                LabelDecoder.decode(
                    "",
                    (NameKey.value() xor 0xffffb623.toInt()).toShort(),
                    (NameKey.value() xor 0xffffd293.toInt()).toShort(),
                ),
            ).append(host).toString()
    },
)
