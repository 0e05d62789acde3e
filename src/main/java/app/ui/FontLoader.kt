package app.ui

class FontLoader(
    private val request: FontRequest
) : Function0<Any?> {

    override fun invoke(): Any? {
        val cached = FontRequest.cachedValue(request)
        if (cached != null) return cached

        val key = request.sizeHint
        if (!key.isNaN()) {
            val computed = request.cache().lookup(request.sizeHint) ?: return request.fallback()
            return computed
        }
        return request.fallback()
    }
}
