/*
 * Answers a request from a stored entry, from the network, or from both, based on a strategy
 * computed from the current time, the original request and any stored candidate. The public
 * `intercept` and the private `dispatchWith` both go through `dispatch`, which picks a branch from
 * its selector argument. The main branch can end in four ways: a synthetic 504, the stored
 * response, a stored response merged with a 304 reply, or a network response that may be offered
 * to the cache. A second branch rewraps a network response body so that it is read through a
 * source tied to the cache request and a buffered cache sink.
 */
package app.ui

import java.io.IOException

class CacheInterceptor(val cache: EntrySource?) : Dispatcher24 {
    companion object {
        val FILTER = AttributeFilter(null)
    }

    /**
     * The branch reached here must produce a non-null `DispatchResult`, because the cast to the
     * non-null type fails on null.
     */
    override fun intercept(chain: ProxyChain): DispatchResult = dispatch(351687, chain) as DispatchResult

    /**
     * Returns the network response unchanged when `body` is null, so the result is nullable
     * exactly when `response` is.
     */
    private fun dispatchWith(body: Dispatcher26?, response: DispatchResult?): DispatchResult? =
        dispatch(471657, body, response) as DispatchResult?

    override fun dispatch(i: Int, vararg os: Any?): Any? {
        // The case is picked from the remainder of `i` after division by a value derived from
        // `SlotStore.currentSlot()`, so which branch runs depends on the current slot; a divisor
        // of zero would throw `ArithmeticException`.
        return when (i % (0x866613CD.toInt() xor SlotStore.currentSlot())) {
            6251 -> {
                val chain = os[0] as ProxyChain
                val request = chain.request()
                // A stored candidate is looked up only when a cache exists, keyed by the original
                // request rather than any rewritten one.
                val cacheCandidate =
                    if (cache != null) cache.get(DispatchHelper5.keyFor(chain.originalRequest())) else null

                // The strategy's two outputs, a network request and a cached response, each
                // possibly null, decide every later path.
                val strategy = StrategyFactory(
                    System.currentTimeMillis(),
                    chain.originalRequest(),
                    cacheCandidate
                ).compute()
                val networkRequest = strategy.networkRequest()
                val cacheResponse = strategy.cacheResponse()

                if (cache != null) {
                    // Each strategy is reported to the cache before any of the returns below.
                    cache.trackResponse(strategy)
                }

                val call = request as? TaskOwner2
                // Requests that are not `TaskOwner2` fall back to the no-op listener, so listener
                // calls below never need null checks.
                val eventListener = call?.listener() ?: CallEventListener.NONE

                // The strategy rejected the stored candidate, so its body is closed here because
                // nothing else will read it.
                if (cacheCandidate != null && cacheResponse == null) {
                    ChunkIo.closeQuietly(cacheCandidate.body())
                }

                // When network use is ruled out and nothing usable is stored, a 504 is built
                // locally; `sentRequestAtMillis` of -1 marks that nothing was sent.
                if (networkRequest == null && cacheResponse == null) {
                    val response = RequestBuilder()
                        .request(chain.originalRequest())
                        .method(MethodConstants.value)
                        .code(504)
                        .message(AppInitializer.decode("", (SlotStore.currentSlot() xor 0x5BF5).toShort(), ((SlotStore.currentSlot() or 0x1117) and (SlotStore.currentSlot().inv() or 0x1117.inv())).toShort()))
                        .sentRequestAtMillis(-1L)
                        .receivedResponseAtMillis(System.currentTimeMillis())
                        .build()
                    // Neither a network request nor a cached response: answer with 504.
                    eventListener.satisfactionFailure(request, response)
                    return response
                }

                // Both-null was handled above, so `cacheResponse` cannot be null here.
                if (networkRequest == null) {
                    val resultResponse = cacheResponse!!.newBuilder()
                        .cacheResponse(strip(cacheResponse))
                        .build()
                    eventListener.cacheHit(request, resultResponse)
                    // No network call was needed. We're done.
                    return resultResponse
                }

                // A miss is reported only when a cache exists; with no cache, neither event fires.
                if (cacheResponse != null) {
                    eventListener.cacheConditionalHit(request, cacheResponse)
                } else if (cache != null) {
                    eventListener.cacheMiss(request)
                }

                var networkResponse: DispatchResult? = null
                try {
                    networkResponse = chain.proceed(networkRequest)
                } finally {
                    // If `proceed` throws, `networkResponse` stays null, so the candidate body is
                    // closed before the exception propagates.
                    if (networkResponse == null && cacheCandidate != null) {
                        ChunkIo.closeQuietly(cacheCandidate.body())
                    }
                }

                if (cacheResponse != null) {
                    // For a 304 reply, the headers are merged through `FILTER`, timings come from
                    // the network reply, and the stored entry is updated with the merged result.
                    if (networkResponse != null && networkResponse.code() == 304) {
                        val response = cacheResponse.newBuilder()
                            .headers(
                                AttributeFilter.combine(FILTER, cacheResponse.headers(), networkResponse.headers())
                            )
                            .sentRequestAtMillis(networkResponse.sentRequestAtMillis())
                            .receivedResponseAtMillis(networkResponse.receivedResponseAtMillis())
                            .cacheResponse(strip(cacheResponse))
                            .networkResponse(strip(networkResponse))
                            .build()
                        networkResponse.body().close()

                        cache!!.trackConditionalCacheHit()
                        cache.update(cacheResponse, response)
                        eventListener.cacheHit(request, response)
                        return response
                    } else {
                        // Any non-304 reply replaces the stored copy, so that copy's body is
                        // released.
                        ChunkIo.closeQuietly(cacheResponse.body())
                    }
                }

                val response = networkResponse!!.newBuilder()
                    .cacheResponse(if (cacheResponse != null) strip(cacheResponse) else null)
                    .networkResponse(strip(networkResponse))
                    .build()

                if (cache != null) {
                    val cacheNetworkRequest = DispatchHelper5.keyFor(networkRequest)
                    // Only responses that have a body and are cacheable for this key are offered
                    // to the cache.
                    if (CacheEncoder.hasBody(response) && CacheDecision.isCacheable(
                            response,
                            cacheNetworkRequest
                        )
                    ) {
                        // Offer this request to the cache.
                        val cacheRequest = cache.put(response.newBuilder().request(cacheNetworkRequest).build())
                        // The body is rewrapped so that reading the returned response also feeds
                        // the cache request.
                        val finalResponse = dispatchWith(cacheRequest, response)
                        if (cacheResponse != null) {
                            // This will log a conditional cache miss only.
                            eventListener.cacheMiss(request)
                        }
                        return finalResponse
                    }

                    // Methods that invalidate the cache remove the stored entry; an `IOException`
                    // here does not fail the request.
                    if (Utils.invalidatesCache(networkRequest.method())) {
                        try {
                            cache.remove(networkRequest)
                        } catch (ignored: IOException) {
                            // Failures to remove the entry are ignored.
                        }
                    }
                }

                return response
            }

            1 -> cache
            4 -> {
                val cacheRequest = os[0] as Dispatcher26?
                val networkResponse = os[1] as DispatchResult?
                if (cacheRequest == null) {
                    return networkResponse
                }
                val cacheBodyUnbuffered = cacheRequest.sink()
                val source = networkResponse!!.body().source()
                val cacheBody = StreamsKt.buffer(cacheBodyUnbuffered)
                // The original source is wrapped together with the cache request and a buffered
                // sink over its unbuffered sink.
                val cacheWritingSource = ForwardingSource3(source, cacheRequest, cacheBody)

                val contentType = networkResponse.header(
                    StringCrypt.decodeLegacy(
                        "",
                        ((SeedGenerator.seedA() or 0xFFFFB36D.toInt()) and (SeedGenerator.seedA().inv() or 0x4C92)).toShort()
                    )
                )
                // Content type and length are copied from the original body so that the
                // replacement body keeps the same metadata.
                val contentLength = networkResponse.body().contentLength()
                return networkResponse.newBuilder().body(
                    TaggedValue3(contentType, contentLength, StreamsKt.bytes(cacheWritingSource))
                ).build()
            }

            else -> null
        }
    }
}
