/*
 * Holds one string from KeyTable.decodeLegacy, computed when the object initializes.
 */
package app.ui

internal object StringConstants {
    @JvmField
    val VALUE: String = KeyTable.decodeLegacy(
        "", (SeedGenerator.seed() xor -25000).toShort()
    )
}
