/*
 * Measure policy whose base receives a decoded name and whose measure call always throws
 * IllegalStateException with a decoded message.
 */
package app.ui

class UnsupportedMeasurePolicy : MeasurePolicy2(
    TextDecoder.decode(
        "",
        (SeedSource2.value() xor 0x5e19).toShort(),
        (SeedSource2.value() xor 0x401a).toShort()
    )
) {
    /**
     * The Nothing return type marks that measuring never completes normally.
     */
    override fun measure(measureScope: LayoutScope, measurables: List<Anchor3>, constraints: Long): Nothing {
        throw IllegalStateException(
            RuntimeChecks.decodeString(
                "",
                (SeedSource1.value() xor 0xffffc7b4.toInt()).toShort(),
                (SeedSource1.value() xor 0xffffe700.toInt()).toShort()
            )
        )
    }
}
