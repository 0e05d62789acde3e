package app.ui

import java.lang.reflect.InvocationTargetException
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object CertificateHostVerifier : HostnameVerifier {
    const val TYPE_IP = 7
    const val TYPE_DNS = 2

    fun verifyHost(host: String, certificate: X509Certificate): Boolean {
        return if (IpAddresses.isIpv6Literal(host)) {
            matchIpv6(host, certificate)
        } else {
            verifyDns(host, certificate)
        }
    }

    private fun lowercaseIfAscii(host: String): String {
        return if (isIpAddress(host)) host.lowercase(Locale.US) else host
    }

    // True when every character of the string is encoded as a single UTF-8 byte.
    private fun isIpAddress(host: String): Boolean {
        return host.length == Utf8Length.byteCountDefault(host, 0, 0, 3, null).toInt()
    }

    private fun matchesPattern(host: String?, pattern: String?): Boolean {
        val matches = if (host == null || host.isEmpty()) {
            false
        } else {
            val seed = SeedGenerator.seedA()
            val suffixKey = ((30361 and seed) or (seed.inv() and -30362)).toShort()
            val suffixShift = (SeedGenerator.seedA() xor -21070).toShort()
            val encodedSuffix = ""
            val suffixChars = IntArray(encodedSuffix.length)
            val suffixReader = CodePointReader(encodedSuffix)
            var suffixLength = 0
            while (suffixReader.hasNext()) {
                val codePoint = suffixReader.next()
                val mapper = CharMapper.of(codePoint)
                val offset = mapper.toIndex(codePoint)
                suffixChars[suffixLength] = mapper.fromIndex(suffixKey + suffixLength + offset - suffixShift)
                suffixLength++
            }
            val suffix = String(suffixChars, 0, suffixLength)

            if (StringOps.equalsIgnoreCase(host, suffix)) {
                false
            } else {
                val endingSeed = SeedGenerator2.seedA()
                val rejectedEnding = DualKeyDecoder.decode(
                    "",
                    ((endingSeed or -3350) and (endingSeed.inv() or 3349)).toShort(),
                    (SeedGenerator2.seedA() xor -30581).toShort()
                )

                if (!StringOps.endsWith(
                        host,
                        rejectedEnding
                    ) && pattern != null && pattern.isNotEmpty() && !StringOps.equalsIgnoreCase(
                        pattern,
                        suffix
                    ) && !StringOps.endsWith(pattern, rejectedEnding)
                ) {
                    val fullHost = if (!StringOps.endsWith(host, suffix)) host + suffix else host
                    val fullPattern = lowercaseIfAscii(if (!StringOps.endsWith(pattern, suffix)) pattern + suffix else pattern)
                    val markerSeed = SeededRandom.seedA()

                    if (!StringOps.containsKey(
                            fullPattern,
                            KeyTable.decode("", ((markerSeed or 32261) and (markerSeed.inv() or -32262)).toShort())
                        )
                    ) {
                        Objects2.equalsNullable(fullHost, fullPattern)
                    } else {
                        val prefixSeed = CryptoUtil.seedA()
                        val patternPrefix = SingleKeyDecoder.decode(
                            "",
                            ((prefixSeed or -32368) and (prefixSeed.inv() or 32367)).toShort()
                        )

                        if (!StringOps.equalsIgnoreCase(fullPattern, patternPrefix) || StringOps.indexOfCharIn(fullPattern, '*', 1, 4) != -1 || fullHost.length < fullPattern.length || Objects2.equalsNullable(
                                patternPrefix,
                                fullPattern
                            )
                        ) false else {
                            val substring = fullPattern.substring(1)
                            if (!StringOps.endsWith(fullHost, substring)) false else {
                                val i = fullHost.length - substring.length
                                !(i > 0 && StringOps.lastIndexOfChar(fullHost, '.', i - 1, 4) != -1)
                            }
                        }
                    }
                } else false
            }
        }
        return matches
    }

    private fun verifyDns(host: String, certificate: X509Certificate): Boolean {
        val lowercaseHost: String = lowercaseIfAscii(host)
        val subjectAltNames = subjectAltNames(certificate, TYPE_DNS)
        var matched = false
        if (subjectAltNames.isNotEmpty()) {
            for (next in subjectAltNames) {
                if (matchesPattern(lowercaseHost, next)) {
                    matched = true
                    break
                }
            }
        }
        return matched
    }

    private fun matchIpv6(host: String, certificate: X509Certificate): Boolean {
        val normalize: String = IpAddresses.normalize(host)
        val subjectAltNames = subjectAltNames(certificate, TYPE_IP)
        var matched = false
        if (subjectAltNames.isNotEmpty()) {
            for (next in subjectAltNames) {
                if (Objects2.equalsNullable(
                        normalize,
                        IpAddresses.normalize(next)
                    )
                ) {
                    matched = true
                    break
                }
            }
        }
        return matched
    }

    private fun subjectAltNames(
        certificate: X509Certificate?,
        type: Int
    ): List<String> {
        return try {
            val className = KeyedDecoder.decode("", (SeedGenerator.seedA() xor -12761).toShort())

            val clazz = Class.forName(className)
            val parameterTypes = arrayOf<Class<*>>()
            val args = arrayOf<Any?>()

            val methodKey = (SeedGenerator2.seedA() xor -30464).toShort()
            val encodedMethodName = ""
            val methodNameChars = IntArray(encodedMethodName.length)
            val methodNameReader = CodePointReader(encodedMethodName)
            var methodNameLength = 0
            while (methodNameReader.hasNext()) {
                val codePoint = methodNameReader.next()
                val mapper = CharMapper.of(codePoint)
                val offset = mapper.toIndex(codePoint)
                val key = KeyTable.KEYS[methodNameLength % KeyTable.KEYS.size].toInt()
                methodNameChars[methodNameLength] =
                    mapper.fromIndex(offset - (key.toInt() xor (methodKey + methodNameLength)))
                methodNameLength++
            }
            val methodName = String(methodNameChars, 0, methodNameLength)

            val method = clazz.getMethod(methodName, *parameterTypes)

            val collection: Collection<*>?
            try {
                method.isAccessible = true
                collection = method.invoke(certificate, *args) as Collection<*>?
            } catch (e: InvocationTargetException) {
                throw e.getCause()!!
            }
            if (collection == null) {
                return emptyList()
            }
            val arrayList = ArrayList<String>()
            val it = collection.iterator()
            while (it.hasNext()) {
                val next = it.next() as List<*>?
                if (next != null && next.size >= 2 && Objects2.equalsNullable(next[0], type)) {
                    val value = next[1] ?: continue
                    arrayList.add(value as String)
                }
            }
            arrayList
        } catch (e: CertificateParsingException) {
            emptyList()
        }
    }

    override fun verify(host: String, session: SSLSession): Boolean {
        if (isIpAddress(host)) {
            return try {
                val certificate = session.getPeerCertificates().get(0)

                val key = (SeedSource.seed() xor -19663).toShort()
                val encodedMessage = ""
                val messageChars = IntArray(encodedMessage.length)
                val messageReader = CodePointReader(encodedMessage)
                var messageLength = 0
                while (messageReader.hasNext()) {
                    val codePoint = messageReader.next()
                    val mapper = CharMapper.of(codePoint)
                    val offset = mapper.toIndex(codePoint)
                    messageChars[messageLength] = mapper.fromIndex(key + key + messageLength + offset)
                    messageLength++
                }
                val message = String(messageChars, 0, messageLength)

                Objects2.checkNotNull(certificate, message)
                verifyHost(host, certificate as X509Certificate)
            } catch (e: SSLException) {
                false
            }
        }
        return false
    }

    fun allSubjectAltNames(certificate: X509Certificate?): List<String> {
        return subjectAltNames(certificate, TYPE_IP) + subjectAltNames(certificate, TYPE_DNS)
    }
}
