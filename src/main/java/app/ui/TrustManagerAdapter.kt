/*
 * Abstract base declaring an opcode dispatcher and a certificate-chain builder that takes an auth
 * type.
 */
package app.ui

import java.security.cert.Certificate

abstract class TrustManagerAdapter {
    abstract fun dispatch(opcode: Int, vararg args: Any?): Any?
    abstract fun buildChain(chain: List<Certificate>, authType: String): List<Certificate>

    companion object
}
