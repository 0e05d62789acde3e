/*
 * A ProxySelector singleton that answers every non-null URI with a one-item list holding
 * Proxy.NO_PROXY, so those connections go direct. A null URI is refused with
 * IllegalArgumentException, whose message is built by shifting each character of a source string
 * by a key plus its index. Connection failures are passed to handle, whose branches all return
 * null.
 */
package app.ui

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

object NoProxySelector : ProxySelector() {
    private fun handle(id: Int, vararg args: Any?): Any? {
        // The branch is picked by id modulo a divisor computed at runtime; only a remainder of 3
        // matches the case below.
        when (id % (0x866613cd.toInt() xor DispatchKey.value())) {
            3 -> {
                val uri = args[0] as URI?
                val address = args[1] as SocketAddress?
                val e = args[2] as IOException?
                return null
            }
            else -> return null
        }
    }

    public override fun select(uri: URI?): List<Proxy> {
        if (uri != null) {
            return CollectionUtils.singletonList(Proxy.NO_PROXY)
        } else {
            val key: Short = (SelectorKey.value() xor 0xffffbdd0.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val mapper = CodePointMapper.of(c)
                codes[i] = mapper.encode(mapper.decode(c) - (key + i))
                i++
            }
            val message = String(codes, 0, i)
            throw IllegalArgumentException(message)
        }
    }

    public override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        handle(3, uri, sa, ioe)
    }

    fun dispatch(id: Int, vararg args: Any?): Any? = handle(id, *args)
}
