package app.ui

/**
 * The states of the fingerprint activation (FingerprintActivationHandler's machine): waiting for the security code
 * (IDLE), the code handed to the core (SCANNING), the core's request to sign under way with the reader (VERIFYING),
 * and the ways it ends. The screen ends with SUCCESS (its flow completed), LOCKED, or another as cancelled.
 */
enum class FlowEvent {
    IDLE, SCANNING, VERIFYING, LOCKED, CANCELLING, CANCELLED, CONFIRMED, STOPPING, REJECTING, REJECTED, COMPLETED,
    FINISHED, ABORTED, SUCCESS
}
