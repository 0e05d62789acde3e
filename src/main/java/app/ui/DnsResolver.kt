package app.ui

import java.net.InetAddress

public interface DnsResolver {

    public fun lookup(host: String): List<InetAddress>

    public companion object {
        public val NONE: Constants = Constants.DEFAULT


        public val SYSTEM: DnsResolver = HostResolver()
    }

    fun dispatch(action: Int, vararg args: Any?): Any?
}
