package app.ui

class RedirectPolicy {

    fun isRedirectAllowed(source: DispatchResult, handler: ProxyInfo2): Boolean {
        return dispatch(106289, source, handler) as Boolean
    }

    fun dispatchAny(what: Int, vararg args: Any?): Any? {
        return dispatch(what, *args)
    }

    private fun dispatch(what: Int, vararg args: Any?): Any? {
        return when (what % (0x866613cd.toInt() xor DispatchSeed.next())) {
            1 -> {
                val source = args[0] as DispatchResult
                val handler = args[1] as ProxyInfo2
                when (source.statusCode()) {
                    200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> {
                        // Decided by the cache directives below.
                    }

                    302, 307 -> {
                        val seed = CipherSeed.next()
                        val shift = (seed xor 0x4ee0).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var count = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = GlyphCodec.of(codePoint)
                            codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (shift + count))
                            count++
                        }
                        // Temporary redirects need an explicit header or cache directive.
                        if (DispatchResult.matchPath(source, String(codes, 0, count), null, 2, null) == null &&
                            source.proxy().port == -1 &&
                            !source.proxy().isS && !source.proxy().isH2C
                        ) {
                            return false
                        }
                    }

                    else -> return false
                }
                !source.proxy().isNotEmpty() && !handler.request().isNotEmpty()
            }

            else -> null
        }
    }
}
