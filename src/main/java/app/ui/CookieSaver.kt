/*
 * Acts as a Controller that fills in an outgoing request's headers before passing it down a
 * ProxyChain, then processes the reply. lookup and dispatchCall both go through dispatch, which
 * picks a branch from the remainder of its code against a runtime-seeded divisor; one branch does
 * the work and every other returns null. That branch reads the request's header builder and
 * payload and adds length, host-style, default and consent cookie headers when they are missing.
 * It then binds the built headers to the chain and stores the returned cookies through the
 * ConsentHandler. Header names and values are produced at run time by code-point loops keyed by
 * seed generators.
 */
package app.ui

import java.net.ProtocolException

/**
 * consents supplies the stored cookies for a request key and receives the cookies carried by the
 * chain's reply.
 */
class CookieSaver(private val consents: ConsentHandler) : Controller {

    /**
     * Passes a fixed code to dispatch and casts the result; a null from an unmatched branch
     * becomes a null DispatchResult.
     */
    @Throws(ProtocolException::class)
    override fun lookup(chain: ProxyChain): DispatchResult? = dispatch(298543, chain) as DispatchResult?

    @Throws(ProtocolException::class)
    override fun dispatchCall(byteValue: Int, vararg args: Any?): Any? = dispatch(byteValue, *args)

    /**
     * Joins each cookie as name=value, with a separator produced at run time placed before every
     * cookie except the first. For example, two cookies give name1=value1, then the separator,
     * then name2=value2.
     */
    private fun buildHeader(list: List<Cookie>): String {
        val builder = StringBuilder()
        list.forEachIndexed { i, cookie ->
            if (i > 0) {
                // s4 and s5 combine fresh SeedGenerator values with constants and are truncated
                // through toShort, so each lies in the signed 16-bit range before being widened
                // back to Int.
                val s4 = (SeedGenerator.nextValue() xor 0xffff96b3.toInt()).toShort().toInt()
                val seed = SeedGenerator.nextValue()
                val s5 = (((-19827).inv() and seed) or (seed.inv() and 0x4d72.inv())).toShort().toInt()
                val ch = IntArray("".length)
                val iterator2 = CharReader("")
                var index = 0
                while (iterator2.hasNext()) {
                    val pos = iterator2.nextCodePoint()
                    val glyph = Glyph.of(pos)
                    val code = glyph.decode(pos)
                    val key = StringCrypt.keys[index % StringCrypt.keys.size].toInt()
                    val scaled = index * s5
                    // (a and b) + (a or b) always equals a + b, so mixed is index * s5 + s4; the
                    // next line subtracts mixed xor key from each decoded code.
                    val mixed = (scaled and s4) + (scaled or s4)
                    ch[index] = glyph.encode(code - ((mixed.inv() and key) or (key.inv() and mixed)))
                    // (i and 1) + (i or 1) equals i + 1; for example, i = 2 gives 0 + 3 = 3.
                    index = (index and 1) + (index or 1)
                }
                // Only the first index entries of ch are filled, so the String is built from that
                // prefix alone.
                builder.append(String(ch, 0, index))
            }
            builder.append(cookie.name).append('=').append(cookie.value)
        }
        return builder.toString()
    }

    @Throws(ProtocolException::class)
    private fun dispatch(byteValue: Int, vararg args: Any?): Any? {
        // The divisor is recomputed from RuntimeSeed on every call, so which code reaches the
        // header branch depends on that seed; any other remainder returns null without reading
        // args.
        when (byteValue % (0x866613cd.toInt() xor RuntimeSeed.value())) {
            6251 -> {
                // args[0] must be a ProxyChain; the cast throws ClassCastException otherwise, and
                // an empty args array throws an index error.
                val chain = args[0] as ProxyChain
                val info = chain.proxyInfo()
                // headers is a builder that is changed throughout this branch and frozen only by
                // build near the end, so every put must come before that call.
                val headers = info.headers()
                val requestBody = info.payload()

                // Each loop below decodes an obfuscated string from its code points
                val seed1 = SeedCounter.current()
                val s3 = (((-17036).inv() and seed1) or (seed1.inv() and 0x428b.inv())).toShort().toInt()
                val ch = IntArray("".length)
                val iterator = CharReader("")

                var index = 0
                while (iterator.hasNext()) {
                    val pos = iterator.nextCodePoint()
                    val glyph = Glyph.of(pos)
                    val code = glyph.decode(pos)
                    // (s3 and s3) + (s3 or s3) is 2*s3, and the carry loop adds s3 again by ripple
                    // addition, so sum ends as 3*s3. For example, s3 = 5 gives 10, then 10 xor 5 =
                    // 15 with no carry left.
                    var sum = (s3 and s3) + (s3 or s3)
                    var carry = s3
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    // (sum and index) + (sum or index) is sum + index, so each code point is
                    // shifted by 3*s3 plus its position.
                    ch[index] = glyph.encode((sum and index) + (sum or index) + code)
                    index++
                }
                val cookieName = String(ch, 0, index)

                val seed2 = SeedCounter.current()
                val s7 = ((seed2 or 0xffffb915.toInt()) and (seed2.inv() or (-18155).inv())).toShort().toInt()
                val seed3 = SeedCounter.current()
                val s8 = ((seed3 or 0xffffe64a.toInt()) and (seed3.inv() or (-6582).inv())).toShort().toInt()
                val ch2 = IntArray("".length)
                val iterator3 = CharReader("")

                var index2 = 0
                while (iterator3.hasNext()) {
                    val pos3 = iterator3.nextCodePoint()
                    val glyph = Glyph.of(pos3)
                    val code = glyph.decode(pos3)
                    val scaled = index2 * s8
                    // ((a or b) and (a.inv() or b.inv())) is a xor b, so the shift added here is
                    // (index2 * s8) xor s7.
                    ch2[index2] = glyph.encode(((scaled or s7) and (scaled.inv() or s7.inv())) + code)
                    index2++
                }
                val cookieLen = String(ch2, 0, index2)

                // Digest and length headers are added only when the request has a payload; a
                // request without one keeps the headers it already had.
                if (requestBody != null) {
                    val digest = requestBody.digest()
                    if (digest != null) {
                        // A null digest skips this header instead of writing the text null.
                        headers.put(cookieName, digest.toString())
                    }

                    val size = requestBody.size()
                    val sKey1 = (SeedGenerator.nextValue() xor 0xffff96ba.toInt()).toShort()
                    val sKey2 = SeedGenerator.nextValue()
                    val keyValue = RuntimeChecks.decodeString(
                        "",
                        sKey1,
                        ((sKey2 or 0xffffaae2.toInt()) and (sKey2.inv() or (-21790).inv())).toShort()
                    )
                    // A size of -1 marks an unknown length. A known size writes the length header
                    // and passes keyValue to putRaw, while an unknown size sets keyValue instead
                    // and passes the length header name to putRaw, so the two headers are handled
                    // in opposite ways.
                    if (size != -1L) {
                        headers.put(cookieLen, size.toString())
                        headers.putRaw(keyValue)
                    } else {
                        val keyLen = (PcgRandom.getSeedLong() xor 0xffffb503.toInt()).toShort()
                        headers.put(keyValue, ZipEntryVerifier.decryptString("", keyLen))
                        headers.putRaw(cookieLen)
                    }
                }

                val sKey10 = SeedGenerator2.nextState()
                val sIv10 = ((sKey10 or 0x50b1) and (sKey10.inv() or 20657.inv())).toShort().toInt()
                val ch3 = IntArray("".length)
                val iterator5 = CharReader("")

                var index3 = 0
                while (iterator5.hasNext()) {
                    val pos5 = iterator5.nextCodePoint()
                    val glyph = Glyph.of(pos5)
                    val code = glyph.decode(pos5)
                    // sum starts at sIv10 and the loop adds sIv10, giving 2*sIv10. The shift
                    // subtracted is therefore 2*sIv10 + sIv10 + index3, which is 3*sIv10 plus the
                    // position.
                    var sum = sIv10
                    var carry = sIv10
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    ch3[index3] = glyph.encode(code - ((sum and sIv10) + (sum or sIv10) + index3))
                    // The step loop is a ripple-carry increment of index3 by one, ending once no
                    // carry remains.
                    var step = 1
                    while (step != 0) {
                        val next = index3 xor step
                        step = (index3 and step) shl 1
                        index3 = next
                    }
                }
                val pathKey1 = String(ch3, 0, index3)
                val pathValue1 = info.findHeader(pathKey1)

                var splitSmall = false

                // When the request has no header under pathKey1, hostHeader derives the value from
                // info.key(); an existing value is left as it is.
                if (pathValue1 == null) {
                    val key6 = info.key()
                    val alterNativePathValue1 = hostHeader(key6)
                    headers.put(pathKey1, alterNativePathValue1)
                }

                val sKey21 = SeedGenerator.nextValue()
                val sKey22 = SeedGenerator.nextValue()
                val sKey23 = AppInitializer.decode(
                    "",
                    ((sKey21 or 0xffffc687.toInt()) and (sKey21.inv() or (-14713).inv())).toShort(),
                    ((sKey22 or 0xffffbdcc.toInt()) and (sKey22.inv() or (-16948).inv())).toShort()
                )
                val headerValue1 = info.findHeader(sKey23)

                // A default value is supplied only when the caller set nothing under sKey23.
                if (headerValue1 == null) {
                    val seed13 = RuntimeSeed.value()
                    val s13 = ((seed13 or 0x5798) and (seed13.inv() or 22424.inv())).toShort().toInt()
                    val s12 = (RuntimeSeed.value() xor 0xf06).toShort().toInt()
                    val ch6 = IntArray("".length)
                    val iterator8 = CharReader("")

                    var index5 = 0
                    while (iterator8.hasNext()) {
                        val pos7 = iterator8.nextCodePoint()
                        val glyph = Glyph.of(pos7)
                        // Each code point is lowered by s13 + index5, and the next line raises it
                        // by s12.
                        val code = glyph.decode(pos7) - ((s13 and index5) + (s13 or index5))
                        ch6[index5] = glyph.encode((code and s12) + (code or s12))
                        var step = 1
                        while (step != 0) {
                            val next = index5 xor step
                            step = (index5 and step) shl 1
                            index5 = next
                        }
                    }
                    headers.put(sKey23, String(ch6, 0, index5))
                }

                val sKey14 = SeedGenerator2.nextState()
                val sKey15 = ((sKey14 or 0x3fc5) and (sKey14.inv() or 16325.inv())).toShort().toInt()
                val ch7 = IntArray("".length)
                val iterator9 = CharReader("")

                var index6 = 0
                while (iterator9.hasNext()) {
                    val pos8 = iterator9.nextCodePoint()
                    val glyph = Glyph.of(pos8)
                    // Each code point is lowered by sKey15 plus its position, and index6 then
                    // grows by one.
                    ch7[index6] = glyph.encode(glyph.decode(pos8) - (sKey15 + index6))
                    index6 = (index6 and 1) + (index6 or 1)
                }
                val pathValue2 = String(ch7, 0, index6)
                val pathKey2 = info.findHeader(pathValue2)

                val s20Seed = SeedSource.next()
                val s20 = ((s20Seed or 0xffff9bd1.toInt()) and (s20Seed.inv() or (-25647).inv())).toShort().toInt()
                val ch8 = IntArray("".length)
                val iterator10 = CharReader("")

                var index7 = 0
                while (iterator10.hasNext()) {
                    val pos9 = iterator10.nextCodePoint()
                    val glyph = Glyph.of(pos9)
                    val code = glyph.decode(pos9)
                    // mixed is s20 xor index7 and is added to the decoded code.
                    val mixed = (s20 or index7) and (s20.inv() or index7.inv())
                    ch8[index7] = glyph.encode((mixed and code) + (mixed or code))
                    var step = 1
                    while (step != 0) {
                        val next = index7 xor step
                        step = (index7 and step) shl 1
                        index7 = next
                    }
                }
                val pathValue3 = String(ch8, 0, index7)

                // The pathValue2 header is added only if neither it nor the second run-time name
                // is present. splitSmall records that this branch added it, which enables the
                // reply-body handling further down.
                if (pathKey2 == null && info.findHeader(
                        CryptoUtils.decode("", (PcgRandom.getSeedLong() xor 0xffffd664.toInt()).toShort())
                    ) == null
                ) {
                    headers.put(pathValue2, pathValue3)
                    splitSmall = true
                }

                // loadConsents is queried with the same key used for the host-style header; an
                // empty list adds no cookie header.
                val consentsDomain = consents.loadConsents(info.key())
                if (consentsDomain.isNotEmpty()) {
                    val sKey17Seed = SeedSource.next()
                    val sKey17 = ((sKey17Seed or 0xffffd2fd.toInt()) and (sKey17Seed.inv() or (-11523).inv())).toShort().toInt()
                    val sKey18 = (SeedSource.next() xor 0xffffff67.toInt()).toShort().toInt()
                    val ch9 = IntArray("".length)
                    val keys = CharReader("")

                    var index8 = 0
                    while (keys.hasNext()) {
                        val pos11 = keys.nextCodePoint()
                        val glyph = Glyph.of(pos11)
                        val code = glyph.decode(pos11)
                        // The carry loop makes sum equal sKey17 + index8, and the code point is
                        // shifted by that minus sKey18. For example, sKey17 = 4 at index 3 shifts
                        // the code point by 7 - sKey18.
                        var sum = sKey17
                        var carry = index8
                        while (carry != 0) {
                            val next = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = next
                        }
                        ch9[index8] = glyph.encode(sum + code - sKey18)
                        index8++
                    }
                    val cookieHeaderName = String(ch9, 0, index8)
                    val cookiesHeader = this.buildHeader(consentsDomain)
                    headers.put(cookieHeaderName, cookiesHeader)
                }

                val s21Seed = SeededRandom.nextRawLong()
                val s21 = (((-31242).inv() and s21Seed) or (s21Seed.inv() and 0x7a09.inv())).toShort().toInt()
                val sKey22Seed = SeededRandom.nextRawLong()
                val s22 = (((-25210).inv() and sKey22Seed) or (sKey22Seed.inv() and 0x6279.inv())).toShort().toInt()
                val ch10 = IntArray("".length)
                val iterator11 = CharReader("")
                var index9 = 0
                while (iterator11.hasNext()) {
                    val pos12 = iterator11.nextCodePoint()
                    val glyph = Glyph.of(pos12)
                    val code = glyph.decode(pos12)
                    val key = StringCrypt.keys[index9 % StringCrypt.keys.size].toInt()
                    // (s21 and s21) + (s21 or s21) is 2*s21, so mod is 2*s21 + index9*s22, and key
                    // xor mod is added to the code.
                    val mod = (s21 and s21) + (s21 or s21) + index9 * s22
                    ch10[index9] = glyph.encode(((key or mod) and (key.inv() or mod.inv())) + code)
                    var step = 1
                    while (step != 0) {
                        val next = index9 xor step
                        step = (index9 and step) shl 1
                        index9 = next
                    }
                }
                val pathValue4 = String(ch10, 0, index9)
                val headerValue4 = info.findHeader(pathValue4)

                if (headerValue4 == null) {
                    val iv22 = (SeedSource.next() xor 0xfffff8ca.toInt()).toShort().toInt()
                    val ch11 = IntArray("".length)
                    val iterator12 = CharReader("")

                    var index11 = 0
                    while (iterator12.hasNext()) {
                        val pos13 = iterator12.nextCodePoint()
                        val glyph = Glyph.of(pos13)
                        // (iv22 and iv22) + (iv22 or iv22) doubles iv22, so each code point drops
                        // by 2*iv22 plus its index.
                        ch11[index11] = glyph.encode(glyph.decode(pos13) - ((iv22 and iv22) + (iv22 or iv22) + index11))
                        var step = 1
                        while (step != 0) {
                            val next = index11 xor step
                            step = (index11 and step) shl 1
                            index11 = next
                        }
                    }
                    val pathValue5 = String(ch11, 0, index11)
                    headers.put(pathValue4, pathValue5)
                }

                // Header changes made after build do not reach the chain. bind sends the built
                // headers onward and returns the reply, whose request goes to Cookies.save along
                // with the consent store and key.
                val headers5 = headers.build()
                val result = chain.bind(headers5)
                Cookies.save(consents, headers5.key(), result.request())

                // outRequest starts from the reply's response and the built headers and is
                // returned in every case; the body handling below runs only when splitSmall is
                // set.
                val outRequest = result.response().builderFor(headers5)
                if (splitSmall) {
                    val s14 = SeedGenerator2.nextState()
                    val iv7 = ((10839.inv() and s14) or (s14.inv() and 0x2a57)).toShort().toInt()
                    val ch4 = IntArray("".length)
                    val iterator4 = CharReader("")

                    var index4 = 0
                    while (iterator4.hasNext()) {
                        val pos4 = iterator4.nextCodePoint()
                        val glyph = Glyph.of(pos4)
                        // The shift subtracted from each code point is iv7 xor index4.
                        ch4[index4] = glyph.encode(glyph.decode(pos4) - ((iv7 or index4) and (iv7.inv() or index4.inv())))
                        index4 = (index4 and 1) + (index4 or 1)
                    }
                    val headerValue2 = String(ch4, 0, index4)
                    // The body is rewrapped only when the value resolved under headerValue2
                    // matches pathValue3 through matchesSuffix and Cookies.isValid accepts the
                    // reply; a null body leaves outRequest unchanged.
                    if (matchesSuffix(pathValue3, result.resolve(headerValue2)) && Cookies.isValid(result)) {
                        val body = result.body()
                        if (body != null) {
                            // WrappedSource wraps the body's source before Base64Decoder.encode
                            // consumes it. The attached TaggedValue3 carries the value resolved
                            // under cookieName, with -1 as its length.
                            val gz = WrappedSource(body.source())
                            val request = result.request()
                            // builder4 starts from the request URL with headerValue2 and cookieLen
                            // appended and is added to outRequest.
                            val builder4 = request.url().append(headerValue2).append(cookieLen).builder()
                            outRequest.add(builder4)
                            val headerValue3 = result.resolve(cookieName)
                            outRequest.attach(TaggedValue3(headerValue3, -1L, Base64Decoder.encode(gz)))
                        }
                    }
                }
                return outRequest.finish()
            }

            else -> {
                // Any code outside the single handled remainder yields null, which lookup passes
                // on as a null DispatchResult.
                return null
            }
        }
    }
}
