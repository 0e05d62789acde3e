/*
 * Sends a set of typed wrapper functions through one switch. Each wrapper passes a fixed integer
 * tag and its arguments to dispatch. Dispatch reduces the tag modulo a key built from
 * SeedStore.next(), runs the matching branch and casts the arguments back to their types. The
 * branch returns its result as Any?, and the wrapper casts it to its declared type, so a result of
 * another type fails at that cast.
 */
package app.ui

import java.nio.charset.Charset

import javax.net.ssl.SSLSocket

// Every public function below is routed through here by its tag.
@Suppress("UNCHECKED_CAST")
fun dispatch(tag: Int, vararg args: Any?): Any? {
    // The key is rebuilt from SeedStore.next() on every call, so the branch taken depends on that
    // value as well as on the tag.
    val key = 0x866613cd.toInt() xor SeedStore.next()
    // Kotlin's % keeps the sign of tag. Only remainders 1 to 12 reach a branch, and any other
    // remainder returns null.
    return when (tag % key) {
        1 -> (args[0] as HeaderBuilder).appendName(args[1] as String)
        2 -> (args[0] as HeaderBuilder).appendPair(args[1] as String, args[2] as String)
        // applySocket's own result is dropped and the branch yields null, which applyToSocket
        // ignores.
        3 -> {
            (args[0] as Connection).applySocket(args[1] as SSLSocket, args[2] as Boolean)
            null
        }
        4 -> {
            // The scheduler becomes the holder's pattern and the listener becomes its parent.
            val path = args[0] as EventSink4
            val pattern = args[1] as Scheduler
            Unit2Holder(pattern = pattern, parent = path)
        }
        5 -> (args[0] as EntrySource).lookup(args[1] as ProxyInfo2)
        6 -> {
            // The name resolves to a charset when possible. A null name, or one that does not
            // resolve, falls back to LongOctetCharsets.default.
            val build = args[0] as CharsetName?
            if (build != null) return build.resolve() ?: LongOctetCharsets.default
            LongOctetCharsets.default
        }
        7 -> {
            var build = args[0] as CharsetName?
            var resolve: Charset = LongOctetCharsets.default
            // resolve stays at the default unless the name resolves. When it does not resolve, the
            // name itself is replaced by a newly parsed one.
            if (build != null) {
                val found = build.resolve()
                if (found == null) {
                    val companion = CharsetName.Companion
                    val cache = StringBuilder().append(build)
                    val firstSeed = SeededRandom.next()
                    // Both masks mix a SeededRandom value with fixed bits and are cut to Short, so
                    // they may be negative.
                    val mask = (((-24143).inv() and firstSeed) or (firstSeed.inv() and 0x5e4e.inv())).toShort()
                    val secondSeed = SeededRandom.next()
                    val contents = ((secondSeed or 0xffffc26f.toInt()) and (secondSeed.inv() or (-15761).inv())).toShort()
                    val key2Int = IntArray("".length)
                    val iterator = CodeIterator("")
                    var key2Count = 0
                    // This loop turns each code from the iterator into one shifted code point, and
                    // key2Count counts how many are filled.
                    while (iterator.hasNext()) {
                        val code = iterator.next()
                        val codePoint = CharCodec.of(code)
                        val value = codePoint.codeOf(code)
                        // adds key2Count to mask by carrying bits
                        var sum = mask.toInt()
                        // Worked example of the bit-carry addition: sum 5, carry 3 gives sum 6 and
                        // carry 2, then sum 4 and carry 4, then sum 0 and carry 8, and finally sum
                        // 8.
                        var carry = key2Count
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        // Each output code point is the input value minus (mask + position) minus
                        // the second mask.
                        key2Int[key2Count] = codePoint.shift(value - sum - contents)
                        // increments key2Count by carrying bits
                        var step = 1
                        while (step != 0) {
                            val partial = key2Count xor step
                            step = (key2Count and step) shl 1
                            key2Count = partial
                        }
                    }
                    // The decoded suffix is appended to the original name's text, and the result
                    // is parsed again through the companion.
                    build = companion.parse(cache.append(String(key2Int, 0, key2Count)).toString())
                } else {
                    resolve = found
                }
            }
            // The pair carries the charset together with the name, which may be replaced. For a
            // name that did not resolve, the charset is still the default.
            pairOf(resolve, build)
        }
        8 -> (args[0] as HostRecord).toBoolean(args[1] as Boolean)
        9 -> {
            val connection = args[0] as Connection
            var suggestions = args[1] as Array<String>
            // The suggestions are returned unchanged when the connection has no filter. Otherwise
            // they are filtered against it and ordered by the SuiteOrder comparator.
            val filter = connection.applyFilter()
            if (filter != null) {
                suggestions = ChunkIo.filter(filter, suggestions, SuiteOrder.Companion.comparator())
            }
            suggestions
        }
        10 -> {
            val unwrap = (args[0] as DispatchResult).unwrap()
            // unwrap() must not return null here, or the !! throws a NullPointerException.
            unwrap!!.value()
        }
        11 -> {
            val pattern = args[0] as Long
            val parent = args[1] as HostInfo
            val name = args[2] as String
            // The arguments are passed in the order time, host, name.
            HostRecord.Companion.resolveHost(pattern, parent, name)
        }
        12 -> {
            val items = (args[0] as ClientBuilder).combine(args[1] as Scheduler)
            items
        }
        else -> null
    }
}

fun composeTag(p: HeaderBuilder, s: String): HeaderBuilder =
    dispatch(53145, p, s) as HeaderBuilder

fun resolveHandle(s: EntrySource, p: ProxyInfo2): DispatchResult? =
    dispatch(624447, s, p) as DispatchResult?

fun findRecord(r: ClientBuilder, s: Scheduler): ClientBuilder =
    dispatch(657669, r, s) as ClientBuilder

fun charsetOf(s: CharsetName?): Charset =
    dispatch(657663, s) as Charset

fun invokeWithPair(h: HeaderBuilder, s: String, v: String): HeaderBuilder =
    dispatch(471655, h, s, v) as HeaderBuilder

/**
 * The cast checks only that the result is an array, and its elements are not checked.
 */
@Suppress("UNCHECKED_CAST")
fun namesOf(c: Connection, e: Array<String>): Array<String> =
    dispatch(418518, c, e) as Array<String>

fun formatRecord(r: HostRecord, obsolete: Boolean): String =
    dispatch(318872, r, obsolete) as String

fun linkOf(r: DispatchResult): ActiveLink =
    dispatch(146156, r) as ActiveLink

/**
 * The type arguments of Pair4 are not checked at runtime, so a wrong element type only fails when
 * the element is used.
 */
@Suppress("UNCHECKED_CAST")
fun charsetPairOf(s: CharsetName?): Pair4<Charset, CharsetName?> =
    dispatch(285656, s) as Pair4<Charset, CharsetName?>

fun parseRecord(time: Long, host: HostInfo, s: String): HostRecord? =
    dispatch(112942, time, host, s) as HostRecord?

fun applyToSocket(c: Connection, socket: SSLSocket, fallback: Boolean) {
    // Only the side effect on the socket matters, and dispatch's return value is discarded.
    dispatch(232508, c, socket, fallback)
}

fun newHolder(listener: EventSink4, scheduler: Scheduler): Unit2Holder =
    dispatch(391941, listener, scheduler) as Unit2Holder
