package app.ui

import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.GregorianCalendar

object DateHelper {

    private var lastCheckEpochSeconds: Long = 0L

    /** Record that we did show the expire-warning; avoids repeats within the same day. */
    @JvmStatic
    fun didShowExpireWarning() {
        try {
            lastCheckEpochSeconds = ZonedDateTime.now(ZoneId.systemDefault()).toEpochSecond()
        } catch (_: Exception) {
            // silently ignore
        }
    }

    /** Midnight-start of today as a Unix timestamp (seconds). */
    @JvmStatic
    fun startOfToday(): Long {
        try {
            val zone = ZoneId.systemDefault()
            val today = ZonedDateTime.now(zone).toLocalDate()
            return today.atStartOfDay(zone).toEpochSecond()
        } catch (_: Exception) {
            return Long.MAX_VALUE
        }
    }

    /** True if the expiry warning should be displayed. */
    @JvmStatic
    fun shouldShowExpireWarning(request: NativeRequest): Boolean {
        val daysLeft = NativeRequest.daysBetween(
            request.expiryCalendar,
            request.sessionToken
        )
        // Within 60 days of expiry warn once a day; from one day left on, every time.
        if (daysLeft > 60) return false
        if (daysLeft <= 1) return true
        return lastCheckEpochSeconds < startOfToday()
    }

    /** Humanize the expiry of [request] into text. */
    @JvmStatic
    fun formatExpiry(request: NativeRequest?, bindings: DatePattern): String =
        formatExpiry(request?.expiryCalendar, request?.sessionToken, bindings)

    /**
     * Humanize an expiry timestamp pair into text.
     * Missing input counts as -1 days left.
     */
    @JvmStatic
    fun formatExpiry(
        userProvided: GregorianCalendar?,
        verificationToken: String?,
        bindings: DatePattern
    ): String {
        val days = if (userProvided != null && verificationToken != null) {
            NativeRequest.daysBetween(userProvided, verificationToken)
        } else {
            -1
        }

        val prefix = if (DatePattern.SHORT == bindings) {
            val key = (CipherSeed.value() xor 0x7a62).inv().toShort()
            decode("") { code, n -> code - (key + key + n) }
        } else {
            val key = (CipherSalt.value() xor 0x76f6).toShort()
            decode("") { code, n -> code - (key.toInt() xor n) }
        }

        return when {
            days > 1 -> {
                val key = (CipherMask.value() xor 0x557c).inv().toShort()
                val text = StringDecoder.decode(prefix + decode("") { code, n -> key + key + n + code })
                val tokenStart = (CipherSalt.value() xor 0x21d0).toShort()
                val tokenEnd = (CipherSalt.value() xor 0x5cd9).toShort()
                val token = decode("") { code, n -> tokenStart + n + code + tokenEnd }
                Placeholders.fill(text, token, days.toString())
            }
            days == 1 -> {
                val key = (CipherSeed.value() xor -19874).toShort()
                StringDecoder.decode(prefix + decode("") { code, n ->
                    (CipherTable.table[n % CipherTable.table.size].toInt() xor (key + key + n)) + code
                })
            }
            days == 0 -> StringDecoder.decode(
                prefix + PairKeyDecoder.decode(
                    "",
                    (CipherShift.value() xor 0x21da).inv().toShort(),
                    (CipherShift.value() xor -5439).toShort()
                )
            )
            else -> StringDecoder.decode(
                prefix + SingleKeyDecoder.decode("", (CipherBase.value() xor 0x35ba).toShort())
            )
        }
    }

    /** Rebuilds an obfuscated literal, mapping each char code with [transform] (code, position). */
    private inline fun decode(encoded: String, transform: (Int, Int) -> Int): String {
        val reader = CharReader(encoded)
        val chars = IntArray(encoded.length)
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            chars[n] = codec.fromCode(transform(codec.toCode(c), n))
            n++
        }
        return String(chars, 0, n)
    }
}
