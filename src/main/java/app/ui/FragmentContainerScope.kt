/*
 * Builds a FragmentException whose message joins four parts in order: a decoded prefix, the
 * fragment, a decoded middle segment and the container. The constructor does all the work, and the
 * container is kept as a property.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentContainerScope(
    fragment: Fragment,
    val container: ViewGroup,
) : FragmentException(
        fragment,
        buildString {
            // Decodes the text before the fragment.
            val seed = (KeySource.value() xor 0xffffb15f.toInt()).toShort()
            val prefixCodes = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixCount = 0
            while (prefixReader.hasNext()) {
                val code = prefixReader.next()
                val mapper = CharMapper.of(code)
                val offset = mapper.offsetOf(code)
                // Each code point is shifted within its CharMapper range by a key. The key comes
                // from KeyTable, cycling with the index, and is XORed with twice the seed plus the
                // index.
                prefixCodes[prefixCount] = mapper.charFor(
                    (KeyTable.keys[prefixCount % KeyTable.keys.size] xor (seed + seed + prefixCount)) + offset,
                )
                prefixCount++
            }
            /**
             * Only the filled part of the array becomes text.
             */
            append(String(prefixCodes, 0, prefixCount))
            append(fragment)

            // Decodes the text before the container.
            val mask = (KeySalt.value() xor 0xffffce3a.toInt()).toShort()
            val step = (KeySalt.value() xor 0xffff9e03.toInt()).toShort()
            val middleCodes = IntArray("".length)
            val middleReader = CodePointReader("")
            var middleCount = 0
            while (middleReader.hasNext()) {
                val code = middleReader.next()
                val mapper = CharMapper.of(code)
                // Unlike the prefix loop, this one subtracts the key, which here is XORed with the
                // index times step plus mask.
                middleCodes[middleCount] = mapper.charFor(
                    mapper.offsetOf(code) -
                        (KeyTable.keys[middleCount % KeyTable.keys.size] xor (middleCount * step + mask)),
                )
                middleCount++
            }
            append(String(middleCodes, 0, middleCount))
            append(container)
        },
    )
