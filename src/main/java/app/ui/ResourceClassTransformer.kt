package app.ui

import java.lang.instrument.ClassFileTransformer
import java.security.ProtectionDomain

object ResourceClassTransformer : ClassFileTransformer {
    override fun transform(
        loader: ClassLoader?,
        className: String?,
        classBeingRedefined: Class<*>?,
        protectionDomain: ProtectionDomain?,
        classfileBuffer: ByteArray?
    ): ByteArray? {
        if (loader != null) {
            val seed = DecodeSeed.get()
            val key = ((seed or 0xffffdecb.toInt()) and (seed.inv() or (-8501).inv())).toShort()
            val encoded = ""
            val codePoints = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forChar(codePoint)
                var value = codec.toValue(codePoint)
                val mask = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
                val doubled = key + key
                val offset = (doubled and index) + (doubled or index)
                var sum = (mask.toInt() or offset) and (mask.toInt().inv() or offset.inv())
                // carry-propagating addition of value onto sum
                while (value != 0) {
                    val carryless = sum xor value
                    value = (sum and value) shl 1
                    sum = carryless
                }
                codePoints[index] = codec.fromValue(sum)
                index = (index and 1) + (index or 1)
            }
            if (className == String(codePoints, 0, index)) {
                AppGraph2.markLoaded(true)
                val resourceSeed = DecodeMask.get()
                return loader.getResourceAsStream(
                    PairKeyDecoder.decode(
                        "",
                        ((resourceSeed or 0x2652) and (resourceSeed.inv() or 9810.inv())).toShort(),
                        (DecodeMask.get() xor 0x1896).toShort()
                    )
                ).readBytes()
            }
        }
        return null
    }
}
