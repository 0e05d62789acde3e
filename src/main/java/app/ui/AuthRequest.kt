package app.ui

/**
 * The core's request to sign with the fingerprint (the activation's message 26): the challenge and the signature to
 * check with the crypto object the finger unlocks, and the answer it is given (0 accepted, 6 the signature does not
 * hold, 7 given up).
 */
class AuthRequest(private val challenge: ByteArray?, private val signature: ByteArray?) {
    private var result = -1

    fun getChallenge(): ByteArray? = challenge
    fun getSignature(): ByteArray? = signature
    fun setResult(result: Int) { this.result = result }
}
