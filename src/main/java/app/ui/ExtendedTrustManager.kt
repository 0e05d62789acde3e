/*
 * Checks a server certificate chain for a host through the platform trust manager extensions and
 * turns a rejection into an SSL peer-unverified error. The auth type string is rebuilt on each
 * call by shifting code points. Equality and hashing both follow the identity of the wrapped trust
 * manager, so they stay consistent with each other.
 */
package app.ui

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class ExtendedTrustManager(val trustManager: X509TrustManager,
                                   val extensions: X509TrustManagerExtensions): TrustManagerAdapter (){
    override fun checkServerTrusted(chain: List<Certificate>, hostname: String): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        // Decodes the string passed as the auth type.
        val key = StringSeed.value()
        // Keeps the bits where key and mask agree, which equals the complement of key xor the
        // mask, truncated to a short.
        val base = ((0x67da and key) or (key.inv() and 0x67da.inv())).toShort()
        val offset = (StringSeed.value() xor 0xffffcfff.toInt()).toShort()
        val encoded = ""
        val codes = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            // Each code point is shifted by base, offset and its own index, so equal characters at
            // different positions map to different codes.
            codes[count] = mapper.fromCode(base + count + mapper.toCode(codePoint) + offset)
            count++
        }
        val authType = String(codes, 0, count)
        try {
            return extensions.checkServerTrusted(certificates, authType, hostname)
        }
        catch (cause: CertificateException) {
            // Keeping the CertificateException as the cause lets callers that catch the SSL
            // exception still see why validation failed.
            throw SSLPeerUnverifiedException(cause.message).apply {
                initCause(cause)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is ExtendedTrustManager && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
    companion object
}
