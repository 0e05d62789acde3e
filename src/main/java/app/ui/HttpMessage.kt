package app.ui

import kotlin.jvm.JvmStatic

class HttpMessage(
    /** The headers of the http message. */
    val headers: KeyValueList,

    /**
     * The body of the http message.
     *
     * The body may be missing (`null`).
     */
    val body: RequestPayload?,
) {

    companion object {
        /** Creates an [HttpMessage] from the provided [body] with empty [headers]. */
        @JvmStatic
        fun create(body: RequestPayload) = HttpMessage(KeyValueList.of(), body)

        /** Creates an [HttpMessage] from [headers] and [body]. */
        @JvmStatic
        fun of(
            headers: KeyValueList,
            body: RequestPayload?
        ) =
            HttpMessage(headers, body)

        /**
         * Creates an [HttpMessage] from the [key] and [value] pair of headers with a missing
         * (`null`) body.
         */
        @JvmStatic
        fun of(key: String, value: String) = HttpMessage(KeyValueList.of(key, value), null)

        /**
         * Creates an [HttpMessage] from the [key] and [value] pair of headers with [body].
         */
        @JvmStatic
        fun create(
            key: String,
            value: String,
            body: RequestPayload
        ) = HttpMessage(KeyValueList.of(key, value), body)
    }


    /** [headers] of the http message. */
    @Deprecated("moved to val", ReplaceWith("headers"), level = DeprecationLevel.ERROR)
    fun headers() = headers

    /** [body] of the http message. */
    @Deprecated("moved to val", ReplaceWith("body"), level = DeprecationLevel.ERROR)
    fun body() = body
}
