/*
 * An IOException whose message is a decoded prefix followed by the DecodeInfo, which stays
 * available as detail.
 */
package app.ui

import java.io.IOException

class DecodeException3(info: DecodeInfo) : IOException(
    TextDecoder.decode("", (SeedSource2.value() xor 0xffffbcb8.toInt()).toShort()) +
            info
) {
    val detail: DecodeInfo = info
}
