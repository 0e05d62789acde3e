/*
 * Produces a text description and two digests of an X.509 certificate's public key. describe
 * rejects other certificate types, then appends the text of publicKeyDigest to a decoded prefix.
 * Both digest methods load a class and a no-argument method by names decoded at run time, invoke
 * that method on the certificate, and digest the encoded key bytes through AcePrefix. They differ
 * only in how the names are decoded and which digest is taken.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.X509Certificate

internal object CertificateHelper {

    @JvmStatic
    fun describe(certificate: Certificate): String {
        // Any other Certificate type fails here with an IllegalArgumentException carrying a
        // decoded message.
        require(certificate is X509Certificate) {
            TextCipher.decode("",
                    (MessageSeed.next() xor 0x5322).toShort(),
                    (MessageSeed.next() xor 0x74d6).toShort())
        }
        return StringBuilder(StringDecoder.decode("", (SeedSource.next() xor 0xfffffea1.toInt()).toShort()))
                .append(publicKeyDigest(certificate).asText())
                .toString()
    }

    @JvmStatic
    fun publicKeyDigest(certificate: X509Certificate): AcePrefix {
        val classSeed = SeedSource.next()
        val owner = Class.forName(StringDecoder.decodeWithKey("",
                (classSeed xor 0xfffffbb8.toInt()).toShort(),
                (SeedSource.next() xor 0xffff99e6.toInt()).toShort()))
        val method = owner.getMethod(NameDecoder.decode("", (SeedSource.next() xor 0xffffa365.toInt()).toShort()))
        // Reads the certificate's public key reflectively.
        val key = try {
            method.isAccessible = true
            method.invoke(certificate)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so callers see the exception the accessor itself
            // threw.
            throw e.cause!!
        }
        // The invoked result must be a PublicKey, and its encoded form is what gets digested.
        return AcePrefix.of((key as PublicKey).encoded).digest()
    }

    @JvmStatic
    fun publicKeyAltDigest(certificate: X509Certificate): AcePrefix {
        // Decodes the owner class name.
        val classSeed = (SeedSource.next() xor 0xffffbf18.toInt()).toShort()
        val classCodes = IntArray("".length)
        val classCursor = StringCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val codePoint = classCursor.nextCode()
            val decoder = CharDecoder.of(codePoint)
            // Each code point is shifted back by three times the seed plus its index: with a seed
            // of 2, index 1 shifts by 7.
            classCodes[classLength] = decoder.decode(
                    decoder.offset(codePoint) - (classSeed + classSeed + classSeed + classLength))
            classLength++
        }
        val owner = Class.forName(String(classCodes, 0, classLength))
        // Decodes the accessor method name.
        val methodSeed = (SeedSource.next() xor 0xfffffc43.toInt()).toShort()
        val methodStep = (SeedSource.next() xor 0xffffd5bb.toInt()).toShort()
        val methodCodes = IntArray("".length)
        val methodCursor = StringCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val codePoint = methodCursor.nextCode()
            val decoder = CharDecoder.of(codePoint)
            // Here the shift is the index times the step, xor the seed: with step 3 and seed 5,
            // index 2 gives 6 xor 5 = 3.
            methodCodes[methodLength] = decoder.decode(
                    decoder.offset(codePoint) - ((methodLength * methodStep) xor methodSeed.toInt()))
            methodLength++
        }
        val method = owner.getMethod(String(methodCodes, 0, methodLength))
        // Reads the certificate's public key reflectively.
        val key = try {
            method.isAccessible = true
            method.invoke(certificate)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return AcePrefix.of((key as PublicKey).encoded).altDigest()
    }
}
