/*
 * Converts a positive Int to nanoseconds through NanoConversions, and reports a requirement
 * failure for zero or negative values.
 */
package app.ui

fun Int.toNanos(): Long {
    if (this <= 0) {
        requirementFailed(
            StringCipher.decode("", (SecondarySeeds.seed() xor 0xfffff2ac.toInt()).toShort())
        )
    }

    return NanoConversions.fromInt(this)
}
