/*
 * Immutable holder pairing an Item3 with a legacy-allowance flag and a trusted flag.
 */
package app.ui

internal class TrustConfig(
    val item: Item3,
    val allowLegacy: Boolean,
    val trusted: Boolean,
)
