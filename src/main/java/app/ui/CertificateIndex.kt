/*
 * Groups X509 certificates by an X500Principal read from each one through a no-argument method
 * looked up and invoked by reflection, and finds which indexed certificate passes a check against
 * a given certificate. The constructor fills the map once. findSigner reads the queried
 * certificate's principal the same way and fetches the candidates that share it. For each
 * candidate it loads a public key and calls a one-argument check method on the queried certificate
 * with that key. Class and method names are built at run time from character streams, using seeds
 * from several `next()` sources.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import java.security.PublicKey
import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

internal class CertificateIndex(
    vararg certificates: X509Certificate,
) : CertificateLookup {
    /**
     * Read-only after init. Keys keep first-seen order and each set keeps insertion order, so
     * candidates are tried in the order the certificates were passed; equal certificates collapse
     * into one entry.
     */
    private val index: Map<X500Principal, Set<X509Certificate>>

    init {
        val map = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()
        for (certificate in certificates) {
            // Both the class name and the method name are decoded from encoded code points.
            val seed = SeedSource.next()
            // Both values are cut to Short before they feed the per-position offset below; base
            // blends the seed with a fixed mask bit by bit.
            val base = (((-6871).inv() and seed) or (seed.inv() and 0x1ad6.inv())).toShort()
            val step = (SeedSource.next() xor 0xffffad05.toInt()).toShort()
            val classChars = IntArray("".length)
            val classStream = CharStream("")
            var classLength = 0
            while (classStream.hasNext()) {
                val point = classStream.nextCodePoint()
                val codec = CharCodec.forChar(point)
                val value = codec.decode(point)
                val key = CipherTable.key[classLength % CipherTable.key.size]
                // The subtracted offset is the cycling CipherTable key entry XORed with
                // `classLength * step + base`, so it changes with position; e.g. key 5, step 2,
                // base 3 at position 1 gives 5 xor 5 = 0, leaving the value unchanged.
                classChars[classLength] = codec.encode(value - (key.toInt() xor (classLength * step + base)))
                classLength++
            }
            val certificateClass = Class.forName(String(classChars, 0, classLength))

            val nameSeed = (SeedSource.next() xor 0xffffef2b.toInt()).toShort()
            val nameChars = IntArray("".length)
            val nameStream = CharStream("")
            var nameLength = 0
            while (nameStream.hasNext()) {
                val point = nameStream.nextCodePoint()
                val codec = CharCodec.forChar(point)
                val value = codec.decode(point)
                // The added offset is three times the seed plus the position; e.g. seed 1 at
                // position 2 adds 5.
                nameChars[nameLength] = codec.encode(nameSeed + nameSeed + nameSeed + nameLength + value)
                nameLength++
            }
            // With no parameter types, getMethod matches only a public no-argument method,
            // inherited ones included; a failed lookup is not caught and aborts construction.
            val principalMethod = certificateClass.getMethod(String(nameChars, 0, nameLength))
            val principal = try {
                principalMethod.isAccessible = true
                principalMethod.invoke(certificate)
            } catch (e: InvocationTargetException) {
                // Unwrapping lets callers see the exception thrown by the invoked method itself
                // rather than the reflection wrapper.
                throw e.cause!!
            }

            // The cast throws ClassCastException if the method returns anything else; certificates
            // with the same principal share one set.
            map.getOrPut(principal as X500Principal) { LinkedHashSet() }.add(certificate)
        }
        index = map
    }

    /**
     * Map and set equality ignore order, so two indexes built from the same certificates in any
     * order compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is CertificateIndex && other.index == index

    override fun hashCode(): Int = index.hashCode()

    /**
     * Returns the first candidate whose check returns normally, or null when no principal matches
     * or every candidate is skipped or rejected.
     */
    override fun findSigner(certificate: X509Certificate): X509Certificate? {
        val certificateClass = Class.forName(
            DigestHelper.digest("", (PcgRandom.next() xor 0x3bf3).toShort(), (PcgRandom.next() xor 0x552a).toShort()),
        )
        val principalMethod = certificateClass.getMethod(
            PairDecoder.decode("", (RandomSource2.next() xor 0x2f09).toShort(), (RandomSource2.next() xor 0x459f).toShort()),
        )
        val principal = try {
            principalMethod.isAccessible = true
            principalMethod.invoke(certificate)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A principal with no entry ends the search before any key or check class is loaded.
        val candidates = index[principal as X500Principal] ?: return null

        for (candidate in candidates) {
            val keyClassName = DecryptHelper.decryptString("", (PcgRandom.next() xor 0x8e4).toShort())
            val keyClass = try {
                Class.forName(keyClassName)
            } catch (e: Exception) {
                // A class that cannot be loaded skips only this candidate; the search continues.
                continue
            }
            val keyMethodName = CipherTable.decode("", (SeedSource3.next() xor 0xffffd531.toInt()).toShort())
            val key = try {
                val keyMethod = keyClass.getMethod(keyMethodName)
                val result = try {
                    keyMethod.isAccessible = true
                    keyMethod.invoke(candidate)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Any failure while getting the key, including a result that is not a PublicKey,
                // moves on to the next candidate.
                result as PublicKey
            } catch (e: Exception) {
                continue
            }

            val checkBase = (RandomSource2.next() xor 0x57c5).toShort()
            val checkStep = (RandomSource2.next() xor 0xbd9).toShort()
            val checkClassChars = IntArray("".length)
            val checkClassStream = CharStream("")
            var checkClassLength = 0
            while (checkClassStream.hasNext()) {
                val point = checkClassStream.nextCodePoint()
                val codec = CharCodec.forChar(point)
                val value = codec.decode(point)
                checkClassChars[checkClassLength] =
                    codec.encode(value - ((checkClassLength * checkStep) xor checkBase.toInt()))
                checkClassLength++
            }
            val checkClassName = String(checkClassChars, 0, checkClassLength)
            val checkClass = try {
                Class.forName(checkClassName)
            } catch (e: Exception) {
                continue
            }
            // A single parameter slot, so getMethod matches a one-argument method whose parameter
            // type is loaded next.
            val checkTypes = arrayOfNulls<Class<*>>(1)

            val keyTypeName = DigestHelper.digestPair(
                "",
                (PcgRandom.next() xor 0x71cb).toShort(),
                (PcgRandom.next() xor 0x3f91).toShort(),
            )
            try {
                checkTypes[0] = Class.forName(keyTypeName)
            } catch (e: Exception) {
                continue
            }
            // The candidate's public key is the only argument passed to the check.
            val checkArgs = arrayOf<Any?>(key)

            val checkNameSeed = (SeedSource2.next() xor 0xffff96aa.toInt()).toShort()
            val checkNameChars = IntArray("".length)
            val checkNameStream = CharStream("")
            var checkNameLength = 0
            while (checkNameStream.hasNext()) {
                val point = checkNameStream.nextCodePoint()
                val codec = CharCodec.forChar(point)
                val value = codec.decode(point)
                // The subtracted offset is seed plus position; e.g. seed 4 at position 1 subtracts
                // 5.
                checkNameChars[checkNameLength] = codec.encode(value - (checkNameSeed + checkNameLength))
                checkNameLength++
            }
            val checkMethodName = String(checkNameChars, 0, checkNameLength)

            // A missing method and a rejection thrown by the check both end in the handler below.
            // Causes that are Errors, not Exceptions, escape findSigner.
            try {
                val checkMethod = checkClass.getMethod(checkMethodName, *checkTypes)
                try {
                    checkMethod.isAccessible = true
                    // The check signals rejection only by throwing, so its return value is ignored
                    // and a normal return accepts the candidate.
                    checkMethod.invoke(certificate, *checkArgs)
                    return candidate
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            } catch (e: Exception) {
                // The check failed for this candidate; try the next one.
            }
        }

        // Reached only when every candidate was skipped or rejected.
        return null
    }
}
