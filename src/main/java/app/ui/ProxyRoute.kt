/*
 * Holds one connection route as an immutable value made of the connection address, the proxy and
 * the target socket address, and bases equality and hashing on all three. A tunnel is required
 * only when the proxy is of HTTP type and the address has an SSL socket factory or lists
 * H2_PRIOR_KNOWLEDGE. toString writes the URL host and port. When the resolved socket host differs
 * from the URL host, it also writes connector text that depends on the proxy, then the socket host
 * and the socket port. The fixed texts are built at run time from key values.
 */
package app.ui

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

import kotlin.ReplaceWith

/**
 * The route a connection takes: the address it serves, the proxy it goes through and the socket
 * address it connects to.
 *
 * @param address The address that describes the connection.
 * @param proxy The [proxy][Proxy] for the connection. Never null.
 * @param socketAddress The socket address the connection is made to.
 */
class ProxyRoute(
  @get:JvmName("address") val address: ConnectionAddress,
  @get:JvmName("proxy") val proxy: Proxy,
  @get:JvmName("socketAddress") val socketAddress: InetSocketAddress
) {
  /** Returns true if this route goes through an HTTP proxy and needs a tunnel. */
  fun requiresTunnel() =
      proxy.type() == Proxy.Type.HTTP &&
          (address.sslSocketFactory != null ||
              address.protocols.contains(HttpProtocol.H2_PRIOR_KNOWLEDGE))

  /**
   * Each JvmName differs from the property getter names, so these functions do not clash with the
   * getters on the JVM; DeprecationLevel.ERROR stops Kotlin callers from compiling against them.
   */
  @JvmName("deprecatedSocketAddress")
  @Deprecated(
      message = "moved to val",
      replaceWith = ReplaceWith(expression = "socketAddress"),
      level = DeprecationLevel.ERROR)
  fun socketAddress(): InetSocketAddress = socketAddress

  @JvmName("deprecatedAddress")
  @Deprecated(
      message = "moved to val",
      replaceWith = ReplaceWith(expression = "address"),
      level = DeprecationLevel.ERROR)
  fun address(): ConnectionAddress = address

  @JvmName("deprecatedProxy")
  @Deprecated(
      message = "moved to val",
      replaceWith = ReplaceWith(expression = "proxy"),
      level = DeprecationLevel.ERROR)
  fun proxy(): Proxy = proxy

  /**
   * All three fields take part, which keeps equals consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean =
      other is ProxyRoute &&
          other.address == address &&
          other.proxy == proxy &&
          other.socketAddress == socketAddress

  /**
   * The hash starts at 17 and folds in each field as result * 31 + hash, in the order address,
   * proxy, socketAddress.
   */
  override fun hashCode(): Int {
    var result = 17
    result = 31 * result + address.hashCode()
    result = 31 * result + proxy.hashCode()
    result = 31 * result + socketAddress.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      val hostName = address.url.host
      // This is null when the socket address is unresolved, which makes socketHost null as well.
      val address: InetAddress? = socketAddress.address
      val addressString = address?.hostAddress

      val socketHost = addressString?.normalize()
      // A colon in the host marks an IPv6 literal, which gets wrapped in the beforeHost and
      // afterHost texts.
      val hostIsIpv6 = ':' in hostName

      // The texts below are decoded code point by code point.
      val afterHostKey = (MaskKey.value() xor 0xffffb657.toInt()).toShort()
      val afterHostMask = MaskKey.value()
      val afterHostOffset = (afterHostMask xor 0x500c.inv()).toShort()
      // The array is sized by the string's char count, and a code point never takes fewer than one
      // char, so the slots always suffice; only the filled prefix becomes the String.
      val afterHostCodes = IntArray("".length)
      val afterHostReader = CodePointReader("")
      var afterHostLength = 0
      while (afterHostReader.hasNext()) {
        val codePoint = afterHostReader.next()
        val codec = CharCodec.of(codePoint)
        afterHostCodes[afterHostLength] =
            codec.fromValue(
                afterHostKey + afterHostLength + codec.toValue(codePoint) + afterHostOffset)
        afterHostLength++
      }
      val afterHost = String(afterHostCodes, 0, afterHostLength)
      // beforeHost is shared between the URL host and an IPv6 socket host.
      val beforeHost = StringDecoder.decode("", (RootKey.value() xor 0x1db8).toShort())

      if (hostIsIpv6) {
        // Host is an IPv6 address.
        append(beforeHost).append(hostName).append(afterHost)
      } else {
        append(hostName)
      }

      // The qualified this is needed because the local val address above shadows the property
      // inside buildString.
      val urlPort = this@ProxyRoute.address.url.port
      val socketPort = socketAddress.port
      val portMask = ShiftKey.value()
      val beforePort =
          PairKeyDecoder.decode(
              "",
              (portMask xor 0xffffcc60.toInt()).toShort(),
              (ShiftKey.value() xor 0xffffec03.toInt()).toShort())
      // Example: with URL port 443 and socket port 8080, the port is written here. With equal
      // ports and different hosts, only the socket port is written, at the end.
      if (urlPort != socketPort || hostName == socketHost) {
        append(beforePort).append(this@ProxyRoute.address.url.port)
      }

      // Different hosts add a connector, the socket host (or a separate text when it is
      // unresolved) and the socket port.
      if (hostName != socketHost) {
        if (proxy == Proxy.NO_PROXY) {
          // For direct connections, each code point gets three times the key plus its index added.
          val directKey = (SeedKey.value() xor 0x4491).toShort()
          val directCodes = IntArray("".length)
          val directReader = CodePointReader("")
          var directLength = 0
          while (directReader.hasNext()) {
            val codePoint = directReader.next()
            val codec = CharCodec.of(codePoint)
            directCodes[directLength] =
                codec.fromValue(
                    directKey + directKey + directKey + directLength + codec.toValue(codePoint))
            directLength++
          }
          append(String(directCodes, 0, directLength))
        } else {
          val proxiedMask = RootKey.value()
          val proxiedKey = (proxiedMask xor 0x7aff).toShort()
          // For proxied routes, each code point gets (index * step) xor key added.
          val proxiedStep = (RootKey.value() xor 0x1dd5).toShort()
          val proxiedCodes = IntArray("".length)
          val proxiedReader = CodePointReader("")
          var proxiedLength = 0
          while (proxiedReader.hasNext()) {
            val codePoint = proxiedReader.next()
            val codec = CharCodec.of(codePoint)
            proxiedCodes[proxiedLength] =
                codec.fromValue(
                    ((proxiedLength * proxiedStep) xor proxiedKey.toInt()) +
                        codec.toValue(codePoint))
            proxiedLength++
          }
          append(String(proxiedCodes, 0, proxiedLength))
        }
        when {
          socketHost == null -> {
            val unresolvedKey = (SaltKey.value() xor 0xffffeec6.toInt()).toShort()
            val unresolvedOffset = (SaltKey.value() xor 0xffffd4df.toInt()).toShort()
            val unresolvedCodes = IntArray("".length)
            val unresolvedReader = CodePointReader("")
            var unresolvedLength = 0
            while (unresolvedReader.hasNext()) {
              val codePoint = unresolvedReader.next()
              val codec = CharCodec.of(codePoint)
              unresolvedCodes[unresolvedLength] =
                  codec.fromValue(
                      codec.toValue(codePoint) - (unresolvedKey + unresolvedLength) -
                          unresolvedOffset)
              unresolvedLength++
            }
            append(String(unresolvedCodes, 0, unresolvedLength))
          }
          ':' in socketHost -> {
            // Host is an IPv6 address.
            append(beforeHost).append(socketHost).append(afterHost)
          }
          else -> append(socketHost)
        }
        append(beforePort).append(socketAddress.port)
      }
    }
  }
}
