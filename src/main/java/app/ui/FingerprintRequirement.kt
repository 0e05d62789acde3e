package app.ui

/**
 * What the device must offer before fingerprint login can be turned on ([FingerprintUtils.checkRequirements] gives
 * the ones it meets). The fingerprint settings list a missing [ABC] on its own, and of the others only the first one
 * missing, in this order.
 */
enum class FingerprintRequirement {
    /** A secure screen lock (PIN, pattern or password). */
    ABC,
    /** A fingerprint reader. */
    DEF,
    /** At least one enrolled fingerprint. */
    GHI,
    /** The reader counts as strong biometrics, so a key can be bound to it. */
    JKL
}
