/*
 * Interceptor-chain contract. A link exposes the current LookupRequest and passes a request on
 * through proceed to get a DispatchResult. It also reports the connection, which may be null, the
 * route and timeout settings. The with* methods take a timeout with its unit and return a
 * ProxyChain. Every member is declared to throw ProtocolException.
 */
package app.ui

import java.net.ProtocolException
import java.util.concurrent.TimeUnit

@Metadata2
interface ProxyChain {
  @Throws(ProtocolException::class)
  fun request(): LookupRequest

  @Throws(ProtocolException::class)
  fun proceed(request: LookupRequest): DispatchResult

  @Throws(ProtocolException::class)
  fun connection(): SocketConnection2?

  @Throws(ProtocolException::class)
  fun withTimeout(timeout: Int, unit: TimeUnit): ProxyChain

  @Throws(ProtocolException::class)
  fun connectTimeout(): Int

  @Throws(ProtocolException::class)
  fun withConnectTimeout(timeout: Int, unit: TimeUnit): ProxyChain

  @Throws(ProtocolException::class)
  fun writeTimeout(): Int

  @Throws(ProtocolException::class)
  fun withWriteTimeout(timeout: Int, unit: TimeUnit): ProxyChain

  @Throws(ProtocolException::class)
  fun readTimeoutMillis(): Int

  @Throws(ProtocolException::class)
  fun route(): RouteInfo

  /**
   * Takes an integer id with variable arguments and returns an untyped, possibly null result.
   */
  @Throws(ProtocolException::class)
  fun invokeRaw(id: Int, vararg args: Any?): Any?
}
