/*
 * Builds a BaseAuthRequest with fixed leading arguments, a label decoded at construction from a
 * seeded string, the caller's two QR flags and a null last argument.
 */
package app.ui

class CardReaderRequest(useHighQrCode: Boolean, showQrAnimation: Boolean = true) : BaseAuthRequest(
    0,
    ConfigConstants.defaultValue,
    PropertyLoader.decode(
        LegacyDecoder.decode(
            "rnjon\u0001s",
            RandomSource2.next().let { seed -> ((13357.inv() and seed) or (seed.inv() and 0x342d)).toShort() }
        )
    ),
    useHighQrCode,
    showQrAnimation,
    null
)
