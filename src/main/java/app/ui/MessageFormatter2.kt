/*
 * Builds a display message for a sign request from an optional prefix and the request's auth-info
 * text. The static format and the instance format both reach dispatchImpl through a selector
 * reduced modulo a value from SlotStore.mask(). The static path casts its first argument back to a
 * MessageFormatter2 and calls the private format. A prefix is built only when the auth info has
 * kind 1, and sequence 2 selects a different prefix ending and leaves the text untouched. Any
 * other sequence has pattern matches in the text replaced by s2, with optional edge trimming.
 */
package app.ui

class MessageFormatter2 {
    companion object {
        @JvmStatic
        fun staticDispatch(i: Int, vararg os: Any?): Any? {
            when (i % (0x866613cd.toInt() xor SlotStore.mask())) {
                3 -> return (os[0] as MessageFormatter2).format(os[1] as AuthSignMessage?, os[2] as Boolean)
            }
            return null
        }

        @JvmStatic
        fun format(messageFormatter: MessageFormatter2, request: AuthSignMessage?, flag: Boolean): String {
            return staticDispatch(46504, messageFormatter, request, flag) as String
        }
    }

    private fun dispatchImpl(i: Int, vararg os: Any?): Any? {
        when (i % (0x866613cd.toInt() xor SlotStore.mask())) {
            4 -> {
                val request = os[0] as AuthSignMessage?
                val flag = os[1] as Boolean
                // A null request or null auth info leaves authInfo null, and later tests treat
                // that the same as any sequence other than 2.
                val authInfo11: OrderChallenge? = request?.getAuthInfo()
                val authInfo: Int? = if (authInfo11 != null)
                    authInfo11.getSequence()
                else
                    null
                // s stays empty unless the request carries auth-info text, so the message can
                // reduce to the prefix alone.
                var s = ""
                val slot = SlotStore.mask()
                // s2 serves twice: as the joiner after the prefix and as the replacement for
                // pattern matches in the text.
                val s2 = CryptoUtil.decodeShort("W", ((slot or 0xd80) and (slot.inv() or 3456.inv())).toShort())
                val s3: String
                if (request != null) {
                    val authInfo0 = request.getAuthInfo()
                    // Kind 1 is the only case that builds a prefix; any other kind, null auth info
                    // or a null request leaves s3 empty.
                    if (authInfo0 != null && authInfo0.getKind() == 1) {
                        val seed = Seeds.nextSeed()
                        val key = (((-20890).inv() and seed) or (seed.inv() and 0x5199.inv())).toShort()
                        // decodes the prefix one code point at a time
                        val codePoints = IntArray("EXVI?HLQAIN8@<799E".length)
                        val cursor = StringCursor("EXVI?HLQAIN8@<799E")
                        var index = 0
                        while (cursor.hasNext()) {
                            val c = cursor.next()
                            val codec = CharCodec.of(c)
                            val value = codec.decode(c)
                            // doubles the key using xor and carry
                            var sum = key.toInt()
                            var carry = key.toInt()
                            while (carry != 0) {
                                val partial = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = partial
                            }
                            // (a and b) + (a or b) equals a + b, so each code point becomes its
                            // value plus the doubled key plus its position; the index step is
                            // likewise index + 1.
                            val shifted = (sum and index) + (sum or index)
                            codePoints[index] = codec.encode((shifted and value) + (shifted or value))
                            index = (index and 1) + (index or 1)
                        }
                        val prefix = PropertyLoader.decode(String(codePoints, 0, index))
                        // Any sequence other than 2, including a missing one, appends s2 to the
                        // prefix; sequence 2 appends a separately decoded suffix instead.
                        s3 = if ((authInfo == null) || (authInfo != 2)) {
                            prefix
                                .concatTwo(s2)
                        } else {
                            val seedA = SeededRandom.nextInt()
                            val keyA = ((seedA or -30712) and (seedA.inv() or (-30712).inv())).toShort()
                            val seedB = SeededRandom.nextInt()
                            val keyB = (((-14094).inv() and seedB) or (seedB.inv() and 0x370d.inv())).toShort()
                            // decodes the suffix one code point at a time
                            val suffixPoints = IntArray("@et?".length)
                            val suffixCursor = StringCursor("@et?")
                            var suffixIndex = 0
                            while (suffixCursor.hasNext()) {
                                val c = suffixCursor.next()
                                val codec = CharCodec.of(c)
                                val value = codec.decode(c)
                                val offset = keyA + suffixIndex
                                // By the same sum identity, each suffix code point is its value
                                // plus keyA, its position and keyB; each call draws two fresh
                                // seeds for these keys.
                                val shifted = (offset and value) + (offset or value)
                                suffixPoints[suffixIndex] = codec.encode((shifted and keyB.toInt()) + (shifted or keyB.toInt()))
                                suffixIndex = (suffixIndex and 1) + (suffixIndex or 1)
                            }
                            prefix
                                .concatTwo(String(suffixPoints, 0, suffixIndex))
                        }
                    } else {
                        s3 = ""
                    }
                } else {
                    s3 = ""
                }
                if (request != null) {
                    val authInfoText = request.getAuthInfoText()
                    if (authInfoText != null) {
                        s = authInfoText
                    }
                }
                val message: String
                // This repeats the prefix's sequence test, so only sequence 2 joins the text
                // unchanged.
                if ((authInfo == null) || (authInfo != 2)) {
                    val stateSeed = SeedGenerator2.nextState()
                    // c is compiled as a regular expression, so every match in the text is
                    // replaced by s2.
                    val c = KeyedDecoder.decode(
                        "_G3m<pZ",
                        ((stateSeed or 0x2f3) and (stateSeed.inv() or 755.inv())).toShort()
                    )
                    // Example: with kind 1, sequence 2 and text t, the result is the prefix and
                    // suffix joined with t; with kind 0 and sequence 1, it is t with matches of c
                    // replaced by s2.
                    message = s3
                        .concatTwo(
                            if (flag == true) s
                                .replace(
                                    c.toRegex(),
                                    s2
                                )
                                .trimEdges()
                            else s
                                .replace(
                                    c.toRegex(),
                                    s2
                                )
                        )
                } else {
                    message = s3
                        .concatTwo(s)
                }
                return message
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg os: Any?): Any? {
        return dispatchImpl(i, *os)
    }

    /**
     * Outside callers reach this private method only through the static format, which passes the
     * instance explicitly.
     */
    private fun format(request: AuthSignMessage?, flag: Boolean): String {
        return dispatchImpl(438442, request, flag) as String
    }
}
