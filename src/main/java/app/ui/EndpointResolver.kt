/*
 * Builds an endpoint string through a private dispatch whose case is chosen by methodId modulo a
 * value mixed from SlotStore.tag(). Case 1 reads the user-setting URL. When that URL is non-empty,
 * case 1 puts a decoded prefix before it and may append a decoded suffix. The result joins a
 * decoded head, 4947 as text, and that path. Any other case returns null, so the endpoint getter's
 * String cast depends on 391938 landing on case 1.
 */
package app.ui

import com.weltatro.bus.application.ServerEndpointsUserSetting

/**
 * resolves the endpoint
 */
object EndpointResolver {
    private fun dispatch(methodId: Int, vararg args: Any?): Any? {
        when (methodId % (0x866613cd.toInt() xor SlotStore.tag())) {
            1 -> {
                val url = ServerEndpointsUserSetting.INSTANCE.settings().url()
                val length = url.length
                var path = ""
                // An empty URL skips both prefix and suffix, so path keeps its initial value and
                // the URL contributes nothing.
                if (length > 0) {
                    val seed = (PrefixSeed.value() xor 0xffffec6d.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    // each code is shifted back by the seed plus its position
                    while (cursor.hasNext()) {
                        val next = cursor.nextCode()
                        val codec = CharCodec.of(next)
                        val code = codec.toCode(next)
                        // For example, with seed 3 the code at index 2 has 5 subtracted before
                        // being turned back into a character.
                        codes[index] = codec.fromCode(code - (seed + index))
                        index++
                    }
                    val joined = TextJoin.join(String(codes, 0, index), url)
                    path = if ("".length > 0) {
                        TextJoin.append(
                            joined,
                            StringDecoderD.decode("", (RandomSource2.seedValue() xor 0x2110).toShort())
                        )
                    } else {
                        joined
                    }
                }
                val numberText = Integer.toString(4947)
                val seedValue = SeedGenerator2.value()
                return TextJoin.join(
                    CryptoUtils.decode(
                        "",
                        ((seedValue or 0xc6b) and (seedValue.inv() or 3179.inv())).toShort(),
                    ),
                    numberText,
                    path
                )
            }

            else -> return null
        }
    }

    val endpoint: String
        get() {
            return dispatch(391938) as String
        }

    /**
     * The extra args are forwarded, but no case reads them.
     */
    fun invokeDispatch(methodId: Int, vararg args: Any?): Any? {
        return dispatch(methodId, *args)
    }
}
